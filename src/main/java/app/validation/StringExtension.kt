package app.validation

/**
 * The check of a typed identifier against the configured form, for its caller
 * (ScreenTextWatcher): a text matches when no form is configured or the whole text fits it.
 */
object StringExtension {
    fun matchesRegex(text: String, regex: String?): Boolean = regex == null || Regex(regex).matches(text)
}
