package pl.velvenix.wfppit.ui.common.screens.login

import androidx.core.view.isVisible

/**
 * Shows the login state on the login form: while a sign-in runs, the progress bar is shown and
 * both sign-in buttons are disabled.
 */
class ScreenDataObserver(private val screen: LoginScreen, caseIndex: Int) : (LoginActivityData) -> Unit {
    override fun invoke(data: LoginActivityData) {
        val binding = screen._binding ?: return
        binding.progressBar.isVisible = data.isLoading
        binding.loginButton.isEnabled = !data.isLoading
        binding.oauthLoginButton.isEnabled = !data.isLoading
    }
}
