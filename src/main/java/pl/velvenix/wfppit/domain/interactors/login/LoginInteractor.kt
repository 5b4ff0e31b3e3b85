package pl.velvenix.wfppit.domain.interactors.login

import org.slf4j.LoggerFactory
import pl.velvenix.wfppit.data.network.LoginApiHelper
import pl.velvenix.wfppit.data.network.LoginRequest
import pl.velvenix.wfppit.data.network.LoginResponse
import pl.velvenix.wfppit.data.network.TokenRequest
import pl.velvenix.wfppit.session.AuthenticatedPrincipal
import pl.velvenix.wfppit.session.SessionStorage

/**
 * Signs in, with credentials or with a single sign-on token, and stores what the server returns in
 * the session. A refused sign-in throws the server's HttpException and leaves the session as it was.
 */
class LoginInteractor(
    private val loginApiHelper: LoginApiHelper,
    private val sessionStorage: SessionStorage,
) {
    private val logger = LoggerFactory.getLogger(LoginInteractor::class.java)

    sealed class Input {
        class WithCredentials(val request: LoginRequest) : Input()
        class WithToken(val request: TokenRequest) : Input()
    }

    suspend fun execute(input: Input) {
        when (input) {
            is Input.WithCredentials -> store(loginApiHelper.login(input.request), input.request.username)
            is Input.WithToken -> {
                val response = loginApiHelper.loginWithToken(input.request)
                store(response, response.user.email)
            }
        }
    }

    /**
     * The session is closed even when the server cannot be told, so signing out always works.
     */
    suspend fun logout() {
        try {
            loginApiHelper.logout()
        } catch (e: Exception) {
            logger.error("logout error: {}", e)
        }
        sessionStorage.logout()
    }

    /**
     * The app's version code is recorded with a new sign-in, so MainActivity's check for a version
     * that needs a full sync passes until the next upgrade. The user is stored last, because a
     * stored user is what marks the session as signed in.
     */
    private fun store(response: LoginResponse, username: String) {
        sessionStorage.resetAppVersion()
        sessionStorage.principalAuthenticated(AuthenticatedPrincipal(response.accessToken, username))
        sessionStorage.setOffices(response.offices)
        sessionStorage.setPermissions(response.permissions)
        sessionStorage.userAuthenticatedAndFetched(response.user)
    }
}
