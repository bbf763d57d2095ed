package config

object UrlResolver {

    /**
     * Returns the address to load: a file URL with more than three slashes after "file:" comes
     * back with exactly three, any other URL unchanged.
     */
    fun resolve(url: String) = url.replace(Regex("^file:/{4,}"), "file:///")
}
