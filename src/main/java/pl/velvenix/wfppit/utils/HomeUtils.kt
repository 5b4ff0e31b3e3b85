package pl.velvenix.wfppit.utils

import pl.velvenix.wfppit.session.AuthSessionSource

/**
 * The home screen's handlers by country. No line of the app names a country's handler or what
 * one does, so there is nothing to run for any country.
 */
class HomeUtils {
    fun handle(session: AuthSessionSource) = Unit
}
