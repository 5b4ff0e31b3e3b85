/*
 * A fragment that hosts a Compose screen showing the verification code details for a SIM card.
 * From it the user can report a new number or leave the flow. onCreateView builds the OTPViewModel
 * through the injected factory, gives it the flow data from the navigation arguments, seeds the
 * state with the identifier and masked phone number, and returns a ComposeView. That view redraws
 * renderContent from the ViewModel's collected state. Every button and dialog callback writes back
 * through updateState, so which dialogs are visible depends only on flags in that state.
 * viewModelFactory must be injected before onCreateView runs.
 */
package pl.velvenix.wfppit.ui.countries.so.verification.simcards.requestotp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment.Companion.findNavController
import javax.inject.Inject
import app.mapping.maskSomaliPhoneNumber
import androidx.navigation.NavArgsLazy
import app.comment.ui.DistributeLeaveDialog
import app.comment.ui.ReportNewNumberDialog
import app.injection2.ViewModelFactory
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.translatedString
import ui.overlay.LoadingOverlay
import interop.collectState

class SOVerificationSimCardRequestOTPScreen : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<OTPViewModel>

    /**
     * This is assigned in onCreateView, and renderContent and all its callbacks depend on it being
     * set by then.
     */
    lateinit var viewModel: OTPViewModel

    /**
     * The arguments are parsed only on the first access to value, in onCreateView. A fragment
     * started without arguments throws IllegalStateException at that point.
     */
    private val navArgsLazy = NavArgsLazy(SOVerificationSimCardRequestOTPScreenArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val factory = viewModelFactory
        val navController = findNavController(this)
        // The cast throws ClassCastException if createViewModel hands back a different type.
        viewModel = createViewModel(
            ViewModelProvider(this, factory),
            OTPViewModel::class.java,
            navController,
            container
        ) as OTPViewModel
        val flowData = navArgsLazy.value.soVerificationFlowData
        // The flow data must be set before the state is seeded, because the next step reads the
        // identifier back through the ViewModel.
        viewModel.verificationFlowData = flowData
        val initialState = viewModel.value
        // This seeds the display fields once. A null identifier or phone number becomes an empty
        // string, so the form shows a blank value instead of the text null.
        viewModel.updateState(
            initialState.copy(
                identifierNumber = viewModel.verificationFlowData.identifier ?: "",
                maskedPhoneNumber = flowData.phoneNumber?.let { maskSomaliPhoneNumber(it) } ?: ""
            )
        )
        return ComposeView(requireContext()).apply {
            setContent {
                // Every recomposition reads the latest state, and nothing is drawn while that
                // state is still null.
                val content = viewModel.data.collectState().value
                if (content != null) {
                    renderContent(state = content)
                }
            }
        }
    }

    @Composable
    fun renderContent(
        state: SOVerificationSimCardRequestOTPViewState
    ) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                SOTopAppBar(onCloseClick = {
                    viewModel.updateState(viewModel.value.copy(isExitFlowDialogVisible = true))
                })
            }
        ) { paddingValues ->
            ConstraintLayout(modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .padding(horizontal = 20.dp)) {
                // The header is pinned to the top and the button to the bottom, and the form
                // stretches between them.
                val (header, form, sendButton) = createRefs()
                HeaderPage(header = translatedString(R.string.so_request_verify_sim_card_title),
                    data = translatedString(R.string.so_registration_complete),
                    modifier = Modifier.constrainAs(header) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    })
                // Four rows in a fixed order: the first and fourth are editable and get an empty
                // inputCode. The second and third are read-only and show the masked phone number
                // and the identifier from state.
                Form(
                    items = buildList {
                        add(
                            FormItem(
                                label = translatedString(R.string.so_we_ve_also_generated_a_verification_code_for_this_family),
                                inputCode = "",
                                info = translatedString(R.string.so_verification_code_one_idea),
                                isReadOnly = false
                            )
                        )
                        add(
                            FormItem(
                                label = translatedString(R.string.so_ask_this_person_to_send_a_text_with_this_verificaiton_code_to_the_following_number),
                                inputCode = "${state.maskedPhoneNumber}",
                                info = translatedString(R.string.so_verification_code_two_idea),
                                isReadOnly = true
                            )
                        )
                        add(
                            FormItem(
                                label = translatedString(R.string.so_verification_code_thre_label),
                                inputCode = "${state.identifierNumber}",
                                info = translatedString(R.string.so_verification_code_thre_info),
                                isReadOnly = true
                            )
                        )
                        add(
                            FormItem(
                                label = translatedString(R.string.enter_the_verification_code_response_and_click_verify),
                                inputCode = "",
                                info = translatedString(R.string.so_verification_code_four_idea),
                                isReadOnly = false
                            )
                        )
                    },
                    modifier = Modifier.constrainAs(form) {
                        top.linkTo(header.bottom, margin = 12.dp)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(sendButton.top)
                    }
                )
                GenericButton(
                    text = translatedString(R.string.so_report_new_number),
                    onClick = {
                        viewModel.updateState(
                            state.copy(isReportNewNumberDialogVisible = true)
                        )
                    },
                    modifier = Modifier.constrainAs(sendButton) {
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                )
            }
        }
        // The dialog exists only while the flag is set, and it is hidden by clearing the flag.
        if (state.isReportNewNumberDialogVisible) {
            val title = translatedString(R.string.update_phone_number_dialog_title)
            val subtitle = translatedString(R.string.update_phone_number_dialog_subtitle)
            val cancelText = translatedString(R.string.cancel_text)
            val confirmText = translatedString(R.string.send_result)
            // Each of the three callbacks only clears the flag, and the value passed to the
            // confirm callback is not used here.
            ReportNewNumberDialog(
                null,
                title,
                subtitle,
                cancelText,
                {
                    viewModel.updateState(viewModel.value.copy(isReportNewNumberDialogVisible = false))
                },
                confirmText,
                { _ ->
                    viewModel.updateState(viewModel.value.copy(isReportNewNumberDialogVisible = false))
                },
                {
                    viewModel.updateState(viewModel.value.copy(isReportNewNumberDialogVisible = false))
                }
            )
        }
        if (state.isExitFlowDialogVisible) {
            // Confirming pops the back stack to soVerificationStartingScreen and keeps that
            // screen, since inclusive is false. Cancelling only clears the flag.
            DistributeLeaveDialog(
                title = translatedString(R.string.distribute_leave_dialog_title),
                info = translatedString(R.string.distribute_leave_dialog_info),
                cancelText = translatedString(R.string.cancel_text),
                confirmText = translatedString(R.string.confirm),
                onCancel = {
                    viewModel.updateState(state.copy(isExitFlowDialogVisible = false))
                },
                onConfirm = {
                    viewModel.navigator.popBackStack(
                        R.id.soVerificationStartingScreen,
                        false
                    )
                }
            )
        }
        // It is drawn after the scaffold so it covers the screen while isLoading is true.
        LoadingOverlay(state.isLoading)
    }
}
