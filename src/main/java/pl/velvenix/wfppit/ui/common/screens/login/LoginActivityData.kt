package pl.velvenix.wfppit.ui.common.screens.login

import pl.velvenix.wfppit.mvvm.Loadable

/**
 * The login state both login screens observe: whether a sign-in is running and whether a user is
 * signed in.
 */
data class LoginActivityData(
    override val isLoading: Boolean = false,
    val isLoggedIn: Boolean = false,
) : Loadable {
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}
