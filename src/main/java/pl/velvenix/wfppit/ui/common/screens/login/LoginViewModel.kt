package pl.velvenix.wfppit.ui.common.screens.login

import androidx.lifecycle.MutableLiveData
import auth.manager.AuthStateManager
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationService
import org.slf4j.LoggerFactory
import pl.velvenix.wfppit.data.network.LoginApiHelper
import pl.velvenix.wfppit.di.modules.http.LogoutHelper
import pl.velvenix.wfppit.domain.interactors.login.LoginInteractor
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.session.SessionStorage
import pl.velvenix.wfppit.session.hasUser
import pl.velvenix.wfppit.utils.SyncHelper
import services.AuthService

/**
 * Shared by LoginActivity and LoginScreen. Signing in goes through login and
 * performActionWithTokens; data tells both screens whether a user is signed in.
 */
class LoginViewModel(
    val sessionStorage: SessionStorage,
    loginApiHelper: LoginApiHelper,
    logoutHelper: LogoutHelper,
    syncHelper: SyncHelper,
    val authStateManager: AuthStateManager,
    val authService: AuthorizationService,
    val loginInteractor: LoginInteractor,
) : ObservableViewModel<LoginActivityData>(LoginActivityData()) {

    val logger = LoggerFactory.getLogger(LoginViewModel::class.java)

    /**
     * The single sign-on request LoginActivity opens the sign-in page for.
     */
    val authRequest = MutableLiveData<AuthorizationRequest>()

    fun refreshState() {
        value = value.copy(isLoggedIn = hasUser(sessionStorage))
    }

    fun startOauthLogin() {
        authRequest.value = AuthService.authorizationRequest(sessionStorage.getCustomUrl() ?: DEFAULT_SERVER_URL)
    }

    companion object {
        const val DEFAULT_SERVER_URL = "https://staging.server.example/"
    }
}
