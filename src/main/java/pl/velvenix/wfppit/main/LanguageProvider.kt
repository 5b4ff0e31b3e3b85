package pl.velvenix.wfppit.main

import pl.velvenix.wfppit.session.SessionConfig

/**
 * The languages the app offers (configuration) next to the one it shows (localeProvider).
 */
class LanguageProvider(val configuration: SessionConfig, val localeProvider: LocaleHelper)
