/*
 * Pins resolve's rule with three cases: four slashes after file: shrink to three, three slashes
 * stay as they are, and doubled slashes in an http path are left alone.
 */
package config

import org.junit.Assert.assertEquals
import org.junit.Test

class UrlResolverTest {

    @Test
    fun fileUrlsGetExactlyThreeSlashesOthersStay() {
        assertEquals("file:///android_asset/web/third.html", UrlResolver.resolve("file:////android_asset/web/third.html"))
        assertEquals("file:///android_asset/web/a.html", UrlResolver.resolve("file:///android_asset/web/a.html"))
        assertEquals("http://127.0.0.1//a.html", UrlResolver.resolve("http://127.0.0.1//a.html"))
    }
}
