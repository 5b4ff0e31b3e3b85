package pl.velvenix.wfppit.session

/**
 * A language a country configuration offers.
 */
enum class Language {
    ENGLISH,
    FRENCH,
    SPANISH,
    PORTUGUESE,
    ARABIC,
    TIGRIGNA,
}
