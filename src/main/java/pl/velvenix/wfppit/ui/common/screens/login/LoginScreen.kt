/*
 * Binds the login form by hand and wires it to the LoginViewModel kept in the hosting activity's
 * store: credential and OAuth buttons, a language spinner and a dialog for changing the server
 * URL. onCreateView looks up every required child view in turn and either builds a
 * LoginScreenBinding or throws with the first missing id. onDestroyView drops the binding, so the
 * binding property may only be read between these two calls. onViewCreated obtains the view model,
 * observes its screen data and shows a logout message passed in the activity's intent.
 * showSetUrlDialog binds its own dialog layout the same way and reads and writes the custom URL
 * through AuthSessionSource.
 */
package pl.velvenix.wfppit.ui.common.screens.login

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import databinding.LoginScreenBinding
import app.injection2.ViewModelFactory
import java.util.Locale
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.main.LocaleHelper
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.mvvm.showMessage
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.utils.AppEnvironment
import pl.velvenix.wfppit.utils.EnvironmentConfig

class LoginScreen : BaseFragment() {

    lateinit var localeHelper: LocaleHelper
    lateinit var vmFactory: ViewModelFactory<LoginViewModel>
    lateinit var userSessionReader: AuthSessionSource
    lateinit var appEnvironmentHelper: EnvironmentConfig
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever the fragment has no
     * view.
     */
    var _binding: LoginScreenBinding? = null
    lateinit var vm: LoginViewModel

    /**
     * Throws NullPointerException if read while _binding is null, for example after onDestroyView.
     */
    private val binding: LoginScreenBinding
        get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.login_screen, container, false)
        // Id of the view currently looked up, reported when it is missing
        var missingId = R.id.appDescriptionLabel
        // Each lookup runs only if the previous one found its view, and missingId is moved ahead
        // first, so the first null drops straight to the throw below with that id.
        val appDescriptionLabel = ViewBindings.findChildViewById<TextView>(view, R.id.appDescriptionLabel)
        if (appDescriptionLabel != null) {
            missingId = R.id.enterUrlButton
            val enterUrlButton = ViewBindings.findChildViewById<ImageButton>(view, R.id.enterUrlButton)
            if (enterUrlButton != null) {
                missingId = R.id.languageSpinner
                val languageSpinner = ViewBindings.findChildViewById<AppCompatSpinner>(view, R.id.languageSpinner)
                if (languageSpinner != null) {
                    missingId = R.id.login
                    val login = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.login)
                    if (login != null) {
                        missingId = R.id.loginButton
                        val loginButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.loginButton)
                        if (loginButton != null) {
                            missingId = R.id.logo
                            // The logo is only checked for presence; it is not passed to
                            // LoginScreenBinding.
                            if (ViewBindings.findChildViewById<ImageView>(view, R.id.logo) != null) {
                                missingId = R.id.oauthLoginButton
                                val oauthLoginButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.oauthLoginButton)
                                if (oauthLoginButton != null) {
                                    missingId = R.id.password
                                    val password = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.password)
                                    if (password != null) {
                                        missingId = R.id.progressBar
                                        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar)
                                        if (progressBar != null) {
                                            // The cast assumes that login_screen has a
                                            // ConstraintLayout at its root; any other root type
                                            // throws ClassCastException here.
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
        // getResourceName turns the numeric id into its package:type/name form for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The provider is built on requireActivity(), as LoginActivity builds its own, so both ask
        // the same ViewModelStore for LoginViewModel.
        vm = createViewModel(
            ViewModelProvider(requireActivity(), vmFactory),
            LoginViewModel::class.java,
            NavHostFragment.findNavController(this),
            this.view
        )
        observe(vm.data, ScreenDataObserver(this, 0))
        // isVisible set to false hides the label, so it is shown only in the STAGE environment.
        binding.appDescriptionLabel.isVisible = appEnvironmentHelper.environment == AppEnvironment.STAGE
        binding.loginButton.setOnClickListener(LoginClickListener(this))
        binding.oauthLoginButton.setOnClickListener(OauthLoginClickListener(this))
        binding.enterUrlButton.setOnClickListener { showSetUrlDialog() }

        // The spinner shows the entries of R.array.languages, while its position is looked up in
        // R.array.locales, so both arrays must list their entries in the same order.
        val languages = resources.getStringArray(R.array.languages)
        val languagesTags = resources.getStringArray(R.array.locales)
        ArrayAdapter(requireContext(), R.layout.item_spinner, R.id.spinnerText, languages).apply {
            setDropDownViewResource(R.layout.item_spinner_dropdown)
            binding.languageSpinner.adapter = this
        }
        val locale = localeHelper.currentLocale()
        // Locale(...).language gives the lower-case language code, and its index in the locales
        // array becomes the spinner position; indexOf returns -1 when the code is not in that
        // array. The false argument turns off the selection animation.
        binding.languageSpinner.setSelection(languagesTags.indexOf(Locale(locale).language), false)
        binding.languageSpinner.onItemSelectedListener = LanguageSelectionListener(this)
        // extras is null when the intent has none, and getInt yields 0 for a missing key, so the
        // takeIf below shows a message only for a nonzero resource id.
        val logoutMsgExtra = requireActivity().intent.extras?.getInt("logout_message_arg")
        logoutMsgExtra?.takeIf { it != 0 }?.let { resource ->
            vm.messageDisplayer.showMessage(resource)
        }

    }

    /**
     * Lets the user set the server URL the app talks to. The dialog is prefilled with the stored
     * URL; OK stores the text typed in, the default button fills in the default URL.
     */
    private fun showSetUrlDialog() {
        // Null when no custom URL has been stored; the dialog then opens with the fallback URL
        // below.
        val prev = userSessionReader.getCustomUrl()
        val currentContext = requireContext()
        val currentText = prev ?: "https://test-server.example/"
        // Binds the URL dialog layout; the last id tried names the view that is missing
        val dialogView = LayoutInflater.from(currentContext).inflate(R.layout.layout_set_url_dialog, null, false)
        var missingViewId = R.id.distributeDialogTitle
        // The title and the two plain views are only checked for presence.
        if ((ViewBindings.findChildViewById(dialogView, R.id.distributeDialogTitle) as TextView?) != null) {
            missingViewId = R.id.enterUrlEditText
            val urlEditText = ViewBindings.findChildViewById(dialogView, R.id.enterUrlEditText) as EditText?
            if (urlEditText != null) {
                missingViewId = R.id.setUrlCancelBtn
                val cancelButton = ViewBindings.findChildViewById(dialogView, R.id.setUrlCancelBtn) as TextView?
                if (cancelButton != null) {
                    missingViewId = R.id.setUrlDefaultBtn
                    val defaultButton = ViewBindings.findChildViewById(dialogView, R.id.setUrlDefaultBtn) as TextView?
                    if (defaultButton != null) {
                        missingViewId = R.id.setUrlOkBtn
                        val okButton = ViewBindings.findChildViewById(dialogView, R.id.setUrlOkBtn) as TextView?
                        if (okButton != null) {
                            missingViewId = R.id.view1
                            if ((ViewBindings.findChildViewById(dialogView, R.id.view1) as View?) != null) {
                                missingViewId = R.id.view2
                                if ((ViewBindings.findChildViewById(dialogView, R.id.view2) as View?) != null) {
                                    val root = dialogView as ConstraintLayout
                                    // The dialog is created before the listeners are set so that
                                    // OK and Cancel can dismiss it.
                                    val dialog: Dialog = AlertDialog.Builder(currentContext).setView(root).create()
                                    urlEditText.setText(currentText)
                                    okButton.setOnClickListener {
                                        // Stores the field's text as it is, empty or not, and then
                                        // closes the dialog.
                                        userSessionReader.setCustomUrl(urlEditText.text.toString())
                                        dialog.dismiss()
                                    }
                                    defaultButton.setOnClickListener {
                                        // Only replaces the text in the field; nothing is stored
                                        // until OK is pressed.
                                        urlEditText.setText("https://qa.server.example/")
                                        // Moves the cursor to the end of the new text.
                                        urlEditText.setSelection(urlEditText.text.length)
                                    }
                                    cancelButton.setOnClickListener { dialog.dismiss() }
                                    dialog.show()
                                    // Makes the window background transparent so only the inflated
                                    // layout is drawn.
                                    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(dialogView.resources.getResourceName(missingViewId)))
    }

}
