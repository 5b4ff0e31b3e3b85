/*
 * Lock screen that keeps the user out until they prove they own the device. onCreate marks the
 * session locked, blocks back presses and registers the credential-result launcher. The button
 * calls authenticate, which on API 30 and above uses a BiometricPrompt allowing strong biometrics
 * or the device credential, and on older versions the keyguard confirm-credential intent. Either
 * success path calls unlock, which clears the lock flag and navigates up. On older versions with
 * no screen lock set, the user is sent to the security requirement screen instead.
 */
package pl.velvenix.wfppit.ui.common.screens.lockscreen

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActionOnlyNavDirections
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.main.MainActivityViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.productiontest.databinding.LockedScreenBinding
import pl.velvenix.wfppit.session.AuthSessionSource

class LockedScreen: BaseFragment() {
    /**
     * Held only between onCreateView and onDestroyView, so the fragment does not keep a destroyed
     * view hierarchy alive.
     */
    private var binding: LockedScreenBinding? = null
    private lateinit var deviceCredentialResultLauncher: ActivityResultLauncher<Intent>
    @Inject lateinit var userSessionReader: AuthSessionSource
    @Inject lateinit var vmFactory: ViewModelFactory<MainActivityViewModel>
    private lateinit var viewModel: MainActivityViewModel
    /**
     * Built lazily on the first API 30+ authenticate call and reused for later taps; it delivers
     * callbacks on the main executor.
     */
    private var biometricPrompt: BiometricPrompt? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewBinding = LockedScreenBinding.inflate(inflater, container, false)
        binding = viewBinding
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so this yields the activity's shared instance, whose navigator
        // performs both the unlock and the fallback navigation.
        viewModel = ViewModelProvider(requireActivity(), vmFactory).get(MainActivityViewModel::class.java)
        binding!!.authenticateButton.setOnClickListener { authenticate() }
    }

    fun authenticate() {
        // R is API 30; below it the keyguard confirm-credential intent replaces the combined
        // biometric-or-credential prompt.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val title = getString(R.string.authentication_prompt_title)
            val subtitle = getString(R.string.authentication_prompt_subtitle)
            val allowedAuthenticators = BiometricManager.Authenticators.BIOMETRIC_STRONG or BiometricManager.Authenticators.DEVICE_CREDENTIAL
            val promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle(title)
                .setSubtitle(subtitle)
                .setAllowedAuthenticators(allowedAuthenticators)
                .build()
            if (biometricPrompt == null) {
                val executor = ContextCompat.getMainExecutor(requireContext())
                val authenticationCallback = object : BiometricPrompt.AuthenticationCallback() {
                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        unlock()
                    }
                }
                biometricPrompt = BiometricPrompt(this, executor, authenticationCallback)
            }
            // Only success is handled, so an error or a cancel leaves the screen locked and the
            // user can tap again.
            biometricPrompt?.authenticate(promptInfo)
        } else {
            val keyguardManager = requireContext().getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            val intent = keyguardManager.createConfirmDeviceCredentialIntent(
                getString(R.string.authentication_prompt_title),
                getString(R.string.authentication_prompt_subtitle)
            )
            // The launcher is registered in onCreate because registerForActivityResult must run
            // before the fragment starts. Without a screen lock there is no intent, and the
            // security requirement screen asks for one.
            if (intent != null) {
                deviceCredentialResultLauncher.launch(intent)
            } else {
                viewModel.navigator.navigate(ActionOnlyNavDirections(R.id.showSecurityRequirementScreen))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set first, so the session counts as locked as soon as the fragment is created, before
        // any authentication is offered.
        userSessionReader.setScreenLocked(true)
        // Tied to this fragment's lifecycle, so back presses are swallowed only while the lock
        // screen exists.
        val onBackPressedCallback = BackPressBlocker(true)
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        deviceCredentialResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Any other result code, such as a cancelled credential screen, leaves the lock in
            // place.
            if (it.resultCode == Activity.RESULT_OK) {
                unlock()
            }
        }
    }

    /**
     * Once the user has proved to be the device's owner, the session is unlocked and the screen
     * that was locked shows again.
     */
    private fun unlock() {
        // Cleared before navigating, so the flag is already false when the previously locked
        // screen comes back.
        userSessionReader.setScreenLocked(false)
        viewModel.navigator.navigateUp()
    }
}
