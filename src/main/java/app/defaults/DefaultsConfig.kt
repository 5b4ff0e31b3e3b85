package app.defaults

/**
 * Five lists of default values; Defaults.empty holds one with all of them empty.
 */
data class DefaultsConfig(
    val first: List<Any>,
    val second: List<Any>,
    val third: List<Any>,
    val fourth: List<Any>,
    val fifth: List<Any>,
)
