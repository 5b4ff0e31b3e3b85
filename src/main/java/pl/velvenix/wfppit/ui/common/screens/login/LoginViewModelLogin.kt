/*
 * Signs in with a user name and password and refreshes the view model state on success; an empty
 * field or incorrect credentials end in a message instead of an error.
 */
package pl.velvenix.wfppit.ui.common.screens.login

import pl.velvenix.wfppit.data.network.LoginRequest
import pl.velvenix.wfppit.domain.interactors.login.LoginInteractor
import pl.velvenix.wfppit.mvvm.showError
import pl.velvenix.wfppit.mvvm.showMessage
import pl.velvenix.wfppit.productiontest.R
import retrofit2.HttpException

suspend fun LoginViewModel.login(username: String?, password: String?) {
    if (username.isNullOrEmpty() || password.isNullOrEmpty()) {
        messageDisplayer.showMessage(R.string.email_and_password_required)
        return
    }
    try {
        loginInteractor.execute(LoginInteractor.Input.WithCredentials(LoginRequest(username, password)))
        refreshState()

    } catch (e: HttpException) {
        // A 404 is read as wrong credentials; any other HTTP code goes to showError, and
        // exceptions that are not HttpException reach the caller.
        if (e.code() == 404) {
            messageDisplayer.showMessage(R.string.login_or_password_is_incorrect)
        } else {
            messageDisplayer.showError(e)
        }
    }
}
