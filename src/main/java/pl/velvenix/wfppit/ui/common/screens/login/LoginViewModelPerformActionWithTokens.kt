/*
 * Sends an access token to the login interactor and refreshes state on success; a 401 answer means
 * the account has no access to this tool.
 */
package pl.velvenix.wfppit.ui.common.screens.login

import pl.velvenix.wfppit.data.network.TokenRequest
import pl.velvenix.wfppit.domain.interactors.login.LoginInteractor
import pl.velvenix.wfppit.mvvm.showError
import pl.velvenix.wfppit.mvvm.showMessage
import pl.velvenix.wfppit.productiontest.R
import retrofit2.HttpException

suspend fun LoginViewModel.performActionWithTokens(accessToken: String?) {
    try {
        // A null token is sent as an empty string; the request is not skipped.
        loginInteractor.execute(LoginInteractor.Input.WithToken(TokenRequest(accessToken.orEmpty())))
        refreshState()
    } catch (e: HttpException) {
        logger.error("performActionWithTokens error: {}", e)
        if (e.code() == 401) {
            messageDisplayer.showMessage(R.string.you_do_not_have_access_to_this_tool)
        } else {
            messageDisplayer.showError(e)
        }
    }
}
