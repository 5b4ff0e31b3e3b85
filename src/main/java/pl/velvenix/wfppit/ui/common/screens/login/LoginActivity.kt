/*
 * Hosts the login navigation graph and turns the LoginViewModel's authorization requests into an
 * authorization activity, whose result comes back through OauthResultCallback. onCreate injects
 * dependencies, applies the stored locale, inflates the layout and builds the view model on this
 * activity's store, where LoginScreen also looks it up. It then observes screen actions and
 * authorization requests. onResume moves on to MainActivity once the session source reports a
 * user, and resets the logout helper's pending action.
 */
package pl.velvenix.wfppit.ui.common.screens.login

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.ui.handlers.ScreenActionHandler
import dagger.android.AndroidInjection
import app.injection2.ViewModelFactory
import net.openid.appauth.AuthorizationService
import org.slf4j.LoggerFactory
import pl.velvenix.wfppit.di.modules.http.LogoutHelper
import pl.velvenix.wfppit.main.BaseActivity
import pl.velvenix.wfppit.main.LocaleHelper
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.mvvm.showMessage
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.hasUser
import pl.velvenix.wfppit.utils.ApplyWindowInsetsListener
import pl.velvenix.wfppit.utils.DialogHelper

class LoginActivity : BaseActivity() {
    val logger = LoggerFactory.getLogger(LoginActivity::class.java)

    lateinit var vmFactory: ViewModelFactory<LoginViewModel>
    lateinit var localeHelper: LocaleHelper
    lateinit var userSessionReader: AuthSessionSource
    lateinit var logoutHelper: LogoutHelper
    /**
     * Wrapped in dagger.Lazy, so the AuthorizationService is built only on the first get(), when
     * an authorization request arrives.
     */
    lateinit var authService: dagger.Lazy<AuthorizationService>

    /**
     * OauthResultCallback also reads this, so it must be assigned in onCreate before any activity
     * result is delivered.
     */
    lateinit var vm: LoginViewModel

    /**
     * Registered in a property initializer because the activity result API needs registration
     * before the activity is started; results go to OauthResultCallback.
     */
    val authLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        OauthResultCallback(this)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so that the lateinit fields are set before
        // anything below reads them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // Runs before setContentView, so the layout is inflated after the locale is applied.
        localeHelper.applyLocale(this, localeHelper.currentLocale())
        setContentView(R.layout.activity_login)
        val navHostView: View = findViewById(R.id.login_nav_host)
        ViewCompat.setOnApplyWindowInsetsListener(
            navHostView,
            ApplyWindowInsetsListener(0, navHostView, true)
        )
        vm = createViewModel(
            ViewModelProvider(this, vmFactory),
            LoginViewModel::class.java,
            (supportFragmentManager.findFragmentById(R.id.login_nav_host) as NavHostFragment).navController,
            findViewById<View>(android.R.id.content)
        )
        observe(vm.data, ScreenActionHandler(2, this))
        observe(vm.authRequest) { authRequest ->
            try {
                val signInIntent = authService.get().getAuthorizationRequestIntent(authRequest)
                authLauncher.launch(signInIntent)
            } catch (unused: ActivityNotFoundException) {
                val string = getString(R.string.browser_not_supported)
                val string2 = getString(R.string.browser_not_supported_description)
                DialogHelper.showInfoDialog(this, string, string2, true) {}
            } catch (th: Exception) {
                vm.messageDisplayer.showMessage(R.string.something_went_wrong)
                vm.logger.error("sign-in request error", th)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // With a user already in the session, login is skipped; finish() does not end this method,
        // so the log and reset below still run.
        if (hasUser(userSessionReader)) {
            startActivity(Intent(this@LoginActivity, MainActivity::class.java))
            finish()
        }

        logger.info("refreshed logged out state")
        logoutHelper.actions.postValue(LogoutHelper.Action.NO_ACTION)
    }

    companion object
}
