package pl.velvenix.wfppit.ui.common.screens.login

import android.view.View
import pl.velvenix.wfppit.mvvm.launchLoadingSingular

/**
 * Signs in with the user name and password typed in; a second tap while one sign-in runs is
 * ignored.
 */
class LoginClickListener(private val screen: LoginScreen) : View.OnClickListener {
    override fun onClick(v: View) {
        val binding = screen._binding ?: return
        val username = binding.login.text?.toString()
        val password = binding.password.text?.toString()
        val vm = screen.vm
        vm.launchLoadingSingular {
            vm.login(username, password)
        }
    }
}
