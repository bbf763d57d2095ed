/*
 * Hands out a new white drawable with rounded corners on each call, so no two popups ever share
 * one instance.
 */
package com.bravatro.xfrs2.application

import android.app.Application
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

class App : Application() {

    companion object {
        /**
         * Background of the popups' content card: white with rounded corners.
         */
        fun background(): Drawable = GradientDrawable().apply {
            setColor(Color.WHITE)
            // GradientDrawable takes this radius in pixels, not dp, so the corners look smaller on
            // denser screens.
            cornerRadius = 24f
        }
    }
}
