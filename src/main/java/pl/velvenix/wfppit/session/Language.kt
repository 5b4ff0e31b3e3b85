package pl.velvenix.wfppit.session

/**
 * A language a country configuration offers; tag is its language tag, as the app's locale takes it.
 */
enum class Language(val tag: String) {
    ENGLISH("en"),
    FRENCH("fr"),
    SPANISH("es"),
    PORTUGUESE("pt"),
    ARABIC("ar"),
    TIGRIGNA("ti"),
}
