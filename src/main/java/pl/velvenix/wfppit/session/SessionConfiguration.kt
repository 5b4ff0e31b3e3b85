package pl.velvenix.wfppit.session

/**
 * The app-wide settings the main shell checks against: the clock drift allowed before the user is
 * sent to the date settings, the link a forced update opens and the languages the app offers.
 * Nothing in the tree loads them from the server yet, so currentConfig holds the defaults: no clock
 * check, the store link, every language.
 */
class SessionConfiguration {
    var currentConfig = CurrentConfig()

    data class CurrentConfig(
        val allowedTimeDifferenceMinutes: Int = 0,
        val appVersionInfo: String = "https://play.google.com/store/apps/details?id=pl.velvenix.wfppit.cbt",
        val availableLanguages: List<Language> = Language.entries,
    )
}
