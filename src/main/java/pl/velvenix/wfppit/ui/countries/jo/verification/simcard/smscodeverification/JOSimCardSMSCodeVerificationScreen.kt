/*
 * Shows the step where the SMS code is entered and the photo match is answered. The verification
 * flow data from the navigation arguments seeds the view model, and the phone number is masked to
 * all but its last four characters. Each new view state sets the buttons, the digit error, the
 * progress bar and the photo chips. Editing the digits resets the code state to INITIAL, and
 * choosing a chip writes isPhotoMatched back into the flow data. Taps go to separate click
 * listeners that call the view model, and a back press clears a completed code instead of leaving
 * the screen.
 */
package pl.velvenix.wfppit.ui.countries.jo.verification.simcard.smscodeverification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import app.injection2.ViewModelFactory
import functional.ValueCallback
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.productiontest.databinding.JoSimCardSmsCodeVerificationScreenBinding

class JOSimCardSMSCodeVerificationScreen : BaseFragment() {
    private val args: JOSimCardSMSCodeVerificationScreenArgs by navArgs()

    /**
     * Must be set before onViewCreated, since createViewModel reads it there; reading it unset
     * throws UninitializedPropertyAccessException.
     */
    lateinit var vmFactory: ViewModelFactory<JOSimCardSMSCodeVerificationViewModel>
    lateinit var viewModel: JOSimCardSMSCodeVerificationViewModel
    /**
     * Set in onCreateView and cleared in onDestroyView, so every binding!! below holds only while
     * the view exists; use outside that window throws NullPointerException.
     */
    var binding: JoSimCardSmsCodeVerificationScreenBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val itemBinding = JoSimCardSmsCodeVerificationScreenBinding.inflate(inflater, container, false)
        binding = itemBinding
        return itemBinding.root
    }

    override fun onDestroyView() {
        // Drops the reference so the destroyed view hierarchy is not kept alive by the fragment.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.toolbar.setupWithNavController(findNavController(), appBarConfiguration())

        viewModel = createViewModel(
            ViewModelProvider(this, vmFactory),
            JOSimCardSMSCodeVerificationViewModel::class.java,
            findNavController(),
            view,
        )

        // Replaces the whole view state with a default state that carries only the document number
        // and the masked phone number taken from the arguments.
        with(args.verificationFlowData) {
            viewModel.verificationFlowData = this
            viewModel.value = JOSimCardSMSCodeVerificationViewState().copy(
                documentNumber = this.documentNumber,
                phoneNumber = viewModel.getHiddenPhoneNumberInteractor.maskAllButLastFour(
                    this.phoneNumber ?: ""
                ),
            )
        }

        observe(viewModel.data) { viewState ->
            viewState.run {
                // Sending a result needs both flags; either one false disables the button.
                binding!!.sendResultBtn.isEnabled = showSendResultButton && canManageUpdatedDocuments
                with(binding!!.digitsInput) {
                    error = digitsInputError
                }
                binding!!.verifyBtn.isEnabled = isVerifyEnabled
                binding!!.verifyProgressBar.isInvisible = !isLoading

                with(photoMatchState) {
                    with(binding!!.photoMatch) {
                        // Unanswered leaves both chips enabled. Answered and matched enables only
                        // Yes, and answered but not matched enables only No.
                        photoMatchYesChip.isEnabled = !isAnswered || isMatched
                        photoMatchNoChip.isEnabled = !isAnswered || !isMatched
                        // isMatched is tested first, so No is checked only when a selection exists
                        // and the photo is not matched.
                        when {
                            isMatched -> photoMatchYesChip.isChecked = true
                            isMatchSelected -> photoMatchNoChip.isChecked = true
                            else -> photoMatchPicker.clearCheck()
                        }
                    }
                }

                // Branches other than VERIFIED end in disableInputs, so the chip enablement set
                // above is overridden unless the code is verified. ERROR also wipes the entered digits.
                when (codeState) {
                    VerificationCodeState.VERIFIED -> {
                        binding!!.verifyIcon.isVisible = true
                        binding!!.photoMatch.photoMatchTitle.alpha = 1f
                        binding!!.photoMatch.photoMatchPicker.alpha = 1f
                    }

                    VerificationCodeState.ERROR -> {
                        binding!!.verifyIcon.isVisible = false
                        disableInputs()
                        binding!!.digitsInput.clearDigits()
                    }

                    else -> {
                        binding!!.verifyIcon.isVisible = false
                        disableInputs()
                    }
                }
            }
        }

        with(binding!!.digitsInput) {
            // On each digit change, verify is enabled only when the code is complete and the
            // device is online; a full code entered offline keeps it disabled. Resetting to
            // INITIAL sends the observer to its else branch, which dims the photo chips again.
            onInputChanged = ValueCallback {
                val isVerifyEnabled = isComplete()
                viewModel.value = viewModel.value.copy(isCodeChanged = true).copy(
                    isVerifyEnabled = isVerifyEnabled && viewModel.value.isOnline
                ).withCodeState(VerificationCodeState.INITIAL)
            }
        }

        with(binding!!.photoMatch) {
            // Yes maps to true and No to false; a cleared selection, as after clearCheck, stores
            // null.
            photoMatchPicker.setOnCheckedChangeListener { _, valueId ->
                when (valueId) {
                    R.id.photoMatchYesChip -> viewModel.verificationFlowData =
                        viewModel.verificationFlowData.copy(isPhotoMatched = true)

                    R.id.photoMatchNoChip -> viewModel.verificationFlowData =
                        viewModel.verificationFlowData.copy(isPhotoMatched = false)

                    else -> viewModel.verificationFlowData =
                        viewModel.verificationFlowData.copy(isPhotoMatched = null)
                }
            }
        }

        // Each listener gets the screen itself and reaches the view model and binding through it.
        binding!!.apply {
            verifyBtn.setOnClickListener(VerifyClickListener(this@JOSimCardSMSCodeVerificationScreen))
            sendResultBtn.setOnClickListener(
                SendResultClickListener(this@JOSimCardSMSCodeVerificationScreen)
            )
            codeNotReceivedBtn.setOnClickListener(
                CodeNotReceivedClickListener(this@JOSimCardSMSCodeVerificationScreen)
            )
        }
    }

    /**
     * Dims and disables the photo chips; the next state re-enables them at the chip checks above,
     * but only a VERIFIED state escapes this call again.
     */
    private fun disableInputs() {
        binding!!.photoMatch.photoMatchTitle.alpha = 0.5f
        binding!!.photoMatch.photoMatchPicker.alpha = 0.5f
        binding!!.photoMatch.photoMatchYesChip.isEnabled = false
        binding!!.photoMatch.photoMatchNoChip.isEnabled = false
    }

    /**
     * The callback is tied to this fragment's lifecycle and never disabled, so while it is active
     * a back press runs onBackPressed and does not leave the screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(this) { onBackPressed() }
    }

    private fun onBackPressed() {
        with(binding!!) {
            // With an incomplete code a back press does nothing. With a complete code it clears
            // the digits, refocuses the first one and clears the photo answer, which the chip
            // listener stores as null.
            if (digitsInput.isComplete()) {
                digitsInput.clearDigits()
                digitsInput.focusFirstAndShowKeyboard()
                photoMatch.photoMatchPicker.clearCheck()
            }
        }
    }
}
