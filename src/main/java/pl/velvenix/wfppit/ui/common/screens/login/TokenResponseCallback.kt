package pl.velvenix.wfppit.ui.common.screens.login

import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationService
import net.openid.appauth.TokenResponse
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.mvvm.showError

/**
 * Receives the single sign-on token: it is stored with the auth state and then exchanged for the
 * app's own session.
 */
class TokenResponseCallback(private val vm: LoginViewModel) : AuthorizationService.TokenResponseCallback {
    override fun onTokenRequestCompleted(response: TokenResponse?, ex: AuthorizationException?) {
        val authState = vm.authStateManager.authState
        authState.update(response, ex)
        vm.authStateManager.saveAuthState(authState)
        if (response == null) {
            vm.logger.error("performTokenRequest error: {}", ex)
            ex?.let { vm.messageDisplayer.showError(it) }
            return
        }
        vm.launchLoadingSingular {
            vm.performActionWithTokens(response.accessToken)
        }
    }
}
