package pl.velvenix.wfppit.ui.common.screens.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.internal.mlkit_vision_common.wa_2
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import databinding.LoginScreenBinding
import app.injection2.ViewModelFactory
import java.util.Locale
import app.dispatch3.ScreenClickListener
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.main.LocaleHelper
import pl.velvenix.wfppit.mvvm.showMessage
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.utils.AppEnvironment
import pl.velvenix.wfppit.utils.AppEnvironmentHelper

/**
 * Login form fragment. It shares the activity-scoped LoginViewModel with LoginActivity.
 */
class LoginScreen : BaseFragment() {

    lateinit var localeHelper: LocaleHelper
    lateinit var vmFactory: ViewModelFactory<LoginViewModel>
    lateinit var userSessionReader: AuthSessionSource
    lateinit var appEnvironmentHelper: AppEnvironmentHelper
    var _binding: LoginScreenBinding? = null
    lateinit var vm: LoginViewModel

    /**
     * Valid only between onCreateView and onDestroyView. Outside that window the !! throws
     * NullPointerException.
     */
    private val binding: LoginScreenBinding
        get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.login_screen, container, false)
        // Id of the view currently looked up, reported when it is missing
        var missingId = R.id.appDescriptionLabel
        // Every view is required. missingId is advanced before each lookup so the exception names
        // the first view not found. The logo is checked but not kept in the binding.
        val appDescriptionLabel = wa_2.C<TextView>(view, R.id.appDescriptionLabel)
        if (appDescriptionLabel != null) {
            missingId = R.id.enterUrlButton
            val enterUrlButton = wa_2.C<ImageButton>(view, R.id.enterUrlButton)
            if (enterUrlButton != null) {
                missingId = R.id.languageSpinner
                val languageSpinner = wa_2.C<AppCompatSpinner>(view, R.id.languageSpinner)
                if (languageSpinner != null) {
                    missingId = R.id.login
                    val login = wa_2.C<TextInputEditText>(view, R.id.login)
                    if (login != null) {
                        missingId = R.id.loginButton
                        val loginButton = wa_2.C<MaterialButton>(view, R.id.loginButton)
                        if (loginButton != null) {
                            missingId = R.id.logo
                            if (wa_2.C<ImageView>(view, R.id.logo) != null) {
                                missingId = R.id.oauthLoginButton
                                val oauthLoginButton = wa_2.C<MaterialButton>(view, R.id.oauthLoginButton)
                                if (oauthLoginButton != null) {
                                    missingId = R.id.password
                                    val password = wa_2.C<TextInputEditText>(view, R.id.password)
                                    if (password != null) {
                                        missingId = R.id.progressBar
                                        val progressBar = wa_2.C<ProgressBar>(view, R.id.progressBar)
                                        if (progressBar != null) {
                                            // Assumes the layout root is a ConstraintLayout. Any
                                            // other root throws ClassCastException.
                                            val root = view as ConstraintLayout
                                            _binding = LoginScreenBinding(
                                                root, appDescriptionLabel, enterUrlButton, languageSpinner,
                                                login, loginButton, oauthLoginButton, password, progressBar
                                            )
                                            return root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment keeps no reference to the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vm = kotlin.jvm.internal.a_2.h(
            ViewModelProvider(requireActivity(), vmFactory),
            LoginViewModel::class.java,
            NavHostFragment.findNavController(this),
            this.view
        )
        observe(vm.data, ScreenDataObserver(this, 0))
        // The description label is shown only in the STAGE environment.
        binding.appDescriptionLabel.isVisible = appEnvironmentHelper.currentEnvironment == AppEnvironment.STAGE
        binding.loginButton.setOnClickListener(LoginClickListener(this))
        binding.oauthLoginButton.setOnClickListener(OauthLoginClickListener(this))
        binding.enterUrlButton.setOnClickListener(ScreenClickListener(16, this))

        val languages = resources.getStringArray(R.array.languages)
        val languagesTags = resources.getStringArray(R.array.locales)
        ArrayAdapter(requireContext(), R.layout.item_spinner, R.id.spinnerText, languages).apply {
            setDropDownViewResource(R.layout.item_spinner_dropdown)
            binding.languageSpinner.adapter = this
        }
        val locale = localeHelper.currentLocale()
        // The index found in R.array.locales is used as a position in the languages adapter, so
        // both arrays must list entries in the same order.
        binding.languageSpinner.setSelection(languagesTags.indexOf(Locale(locale).language), false)
        binding.languageSpinner.onItemSelectedListener = LanguageSelectionListener(this)
        // The extra is optional. If it is absent or 0, nothing is shown; any other value is passed
        // on as a string resource id.
        val logoutMsgExtra = requireActivity().intent.extras?.getInt("logout_message_arg")
        logoutMsgExtra?.takeIf { it != 0 }?.let { resource ->
            vm.messageDisplayer.showMessage(resource)
        }

    }

}
