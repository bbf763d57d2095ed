// Small replacement for ClickUtils of the com.dreamlin common library, which no registry serves.
package com.dreamlin.common

import android.os.SystemClock

object ClickUtils {

    private const val WINDOW = 500L

    private var last = -WINDOW

    /**
     * True when the previous call was less than WINDOW ms ago; the first call never is.
     */
    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        val fast = now - last < WINDOW
        last = now
        return fast
    }
}
