package pl.velvenix.wfppit.ui.countries.template.verification.simcards.requestotp

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import compose.observeAsComposeState
import app.comment.ui.DistributeLeaveDialog
import dialogs.UpdatePhoneNumberDialog
import app.injection2.ViewModelFactory
import navigation.ApiComponent
import ui.overlay.LoadingOverlay
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.getLocalizedString
import text.maskAllButLast3

/**
 * Fragment that shows the one-time-code request step of the SIM card flow. All screen state lives
 * in viewModel, and the composables only change it by copying its value.
 */
class TEVerificationSimCardRequestOTPScreen : BaseFragment() {

    lateinit var viewModelFactory: ViewModelFactory<TEVerificationSimCardRequestOTPViewModel>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val factory = viewModelFactory
        val navController = ApiComponent.findScopeHolder(this)
        viewModel = kotlin.jvm.internal.a_2.h(
            ViewModelProvider(this, factory),
            TEVerificationSimCardRequestOTPViewModel::class.java,
            navController,
            container,
        )
        // This must be assigned before any callback runs, because onSendSMSCode and onSendResult
        // read the lateinit verificationFlowData.
        viewModel.verificationFlowData = args.templateVerificationFlowData
        // Missing numbers become empty strings, so the state never holds null phone numbers.
        viewModel.value = viewModel.value.copy(
            phoneNumber = viewModel.verificationFlowData.phoneNumber ?: "",
            maskedPhoneNumber = viewModel.verificationFlowData.sourcePhoneNumber?.maskAllButLast3() ?: "",
        )
        return ComposeView(context = requireContext()).apply {
            setContent {
                val viewState = viewModel.data.observeAsComposeState().value
                // Nothing is drawn until the observed state has its first value.
                if (viewState != null) {
                    Content(viewState)
                }
            }
        }
    }

    @Composable
    fun Content(viewState: RequestOtpState) {
        // Back does not leave the screen directly. It only raises the leave dialog, and leaving
        // happens on its confirm.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                TopBar(onBackClick = { viewModel.value = viewModel.value.copy(showDistributeLeaveDialog = true) })
            },
        ) { paddingValues ->
            AttachDevice(
                cardNumber = viewState.maskedPhoneNumber,
                modifier = Modifier.padding(paddingValues),
                onSendCode = { viewModel.onSendSMSCode() },
                onUpdatePhoneNumber = { viewModel.value = viewModel.value.copy(showUpdatePhoneNumberDialog = true) },
                onOpenWirelessSettings = {
                    requireContext().startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
                },
            )
        }
        // The dialog stays while the flag is true. Cancel and dismiss both clear the flag, while
        // confirm hands the new number to onSendResult.
        if (viewState.showUpdatePhoneNumberDialog) UpdatePhoneNumberDialog.show(
            title = getLocalizedString(R.string.update_phone_number_dialog_title),
            subtitle = getLocalizedString(R.string.update_phone_number_dialog_subtitle),
            cancelText = getLocalizedString(R.string.cancel_text),
            confirmText = getLocalizedString(R.string.send_result),
            onCancel = { viewModel.value = viewModel.value.copy(showUpdatePhoneNumberDialog = false) },
            onConfirm = { newPhoneNumber -> viewModel.onSendResult(newPhoneNumber) },
            onDismiss = { viewModel.value = viewModel.value.copy(showUpdatePhoneNumberDialog = false) }
        )
        // On confirm, the back stack pops to templateVerificationStartingScreen and keeps that
        // screen itself (inclusive is false).
        if (viewState.showDistributeLeaveDialog) DistributeLeaveDialog.show(
            title = getLocalizedString(R.string.distribute_leave_dialog_title),
            info = getLocalizedString(R.string.distribute_leave_dialog_info),
            cancelText = getLocalizedString(R.string.cancel_text),
            confirmText = getLocalizedString(R.string.confirm),
            onCancel = { viewModel.value = viewModel.value.copy(showDistributeLeaveDialog = false) },
            onConfirm = { viewModel.navigator.popBackStack(R.id.templateVerificationStartingScreen, false) }
        )
        // This is placed after the scaffold and dialogs and follows isLoading alone.
        LoadingOverlay(isSomethingLoading = viewState.isLoading)
    }

    lateinit var viewModel: TEVerificationSimCardRequestOTPViewModel

    private val args by navArgs<TEVerificationSimCardRequestOTPScreenArgs>()
}
