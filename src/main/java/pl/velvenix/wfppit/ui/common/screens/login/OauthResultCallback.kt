/*
 * Receives the result of the authorization activity launched by LoginActivity and records it in
 * the stored auth state. On success it starts the token exchange, whose outcome goes to
 * TokenResponseCallback. Cancelled results and results without data are ignored.
 */
package pl.velvenix.wfppit.ui.common.screens.login

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse
import pl.velvenix.wfppit.mvvm.showError

class OauthResultCallback(
    val activity: LoginActivity
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            if (data != null) {
                val response = AuthorizationResponse.fromIntent(data)
                val ex = AuthorizationException.fromIntent(data)
                // The auth state is updated and saved whenever the response or the error is
                // present, before the code chooses between the token exchange and showing the
                // error.
                if (ex != null || response != null) {
                    val vm = activity.vm
                    val authStateManager = vm.authStateManager
                    val authState = authStateManager.authState
                    authState.update(response, ex)
                    authStateManager.saveAuthState(authState)
                    if (ex == null && response != null) {
                        vm.authService.performTokenRequest(
                            response.createTokenExchangeRequest(),
                            TokenResponseCallback(vm)
                        )
                        return
                    }
                    // Here ex is never null, because the branch above handles the only case
                    // without an error.
                    vm.logger.error("proceedWithOauthResponse error: {}", ex)
                    ex?.let { vm.messageDisplayer.showError(it) }
                    return
                }
                // Reached when both the response and the error are missing. This is only logged
                // at debug level, and the user sees nothing.
                activity.logger.debug("exception: $ex")
            }
        }
    }

}
