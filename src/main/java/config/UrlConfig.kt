/*
 * Supplies the two bases that page addresses are built on: the remote one is read again on every
 * call, the bundled one never changes.
 */
package config

object UrlConfig {

    /**
     * Base of the hosted pages, from the "xfrs2.remoteBase" system property; by default this
     * machine, so no run reaches a remote host.
     */
    fun remoteBase(): String = System.getProperty("xfrs2.remoteBase", "http://127.0.0.1/")

    /**
     * The pages bundled under assets/web.
     */
    fun localBase() = "file:///android_asset/web/"
}
