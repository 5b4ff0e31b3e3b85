package pl.velvenix.wfppit.ui.common.screens.login

import android.view.View

/**
 * Starts the single sign-on; LoginActivity opens the sign-in page for the request.
 */
class OauthLoginClickListener(private val screen: LoginScreen) : View.OnClickListener {
    override fun onClick(v: View) {
        screen.vm.startOauthLogin()
    }
}
