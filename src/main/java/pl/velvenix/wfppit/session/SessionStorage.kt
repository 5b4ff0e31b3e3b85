package pl.velvenix.wfppit.session

import net.openid.appauth.AuthState
import pl.velvenix.wfppit.domain.model.User

/**
 * The session as a whole: what FlowSession and AuthSessionSource read, plus the sign-in state
 * that signing in and out writes. PreferencesSessionStore keeps it in SharedPreferences.
 */
interface SessionStorage : AuthSessionSource {

    fun getAuthState(): AuthState?

    fun setAuthState(authState: AuthState)

    fun principalAuthenticated(principal: AuthenticatedPrincipal)

    fun userAuthenticatedAndFetched(user: User)

    fun logout()
}
