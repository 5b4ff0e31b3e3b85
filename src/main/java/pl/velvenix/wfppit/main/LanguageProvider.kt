package pl.velvenix.wfppit.main

import pl.velvenix.wfppit.session.SessionConfiguration

/**
 * The languages the app offers (configuration) next to the one it shows (localeProvider).
 */
class LanguageProvider(val configuration: SessionConfiguration, val localeProvider: LocaleHelper)
