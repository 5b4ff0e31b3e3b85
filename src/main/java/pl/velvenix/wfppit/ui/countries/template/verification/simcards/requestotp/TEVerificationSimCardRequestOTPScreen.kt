/*
 * Shows the step where a beneficiary's SIM card is checked by sending a one-time code to the
 * number on record, or by reporting a new number instead. onCreateView builds the ViewModel, gives
 * it the flow data from the navigation arguments and seeds its state with the identifier and
 * masked number before any UI is composed. Content renders the state held by the ViewModel's
 * LiveData. Taps and dialog answers either call the ViewModel's send methods or write a copied
 * state back into viewModel.value, which recomposes the screen.
 */
package pl.velvenix.wfppit.ui.countries.template.verification.simcards.requestotp

import composeutils.Lowered
import androidx.compose.runtime.Composer
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.duplicateidselection.ScreenContentLambda
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import compose.observeAsComposeState
import app.comment.ui.DistributeLeaveDialog
import dialogs.UpdatePhoneNumberDialog
import app.compose.wrappers.LabelValueRow
import app.injection2.ViewModelFactory
import buttons.ProceedButton
import ui.overlay.LoadingOverlay
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.getLocalizedString
import text.maskAllButLast3
import pl.velvenix.wfppit.ui.countries.template.verification.simcards.requestotp.TEVerificationSimCardRequestOTPViewState as RequestOtpState

class TEVerificationSimCardRequestOTPScreen : BaseFragment() {

    /**
     * Must be assigned before onCreateView runs, since it is read there first; an unassigned
     * lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelFactory<TEVerificationSimCardRequestOTPViewModel>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val factory = viewModelFactory
        val navController = findNavController()
        viewModel = createViewModel(
            ViewModelProvider(this, factory),
            TEVerificationSimCardRequestOTPViewModel::class.java,
            navController,
            container,
        )
        // args is resolved lazily here from the fragment's argument Bundle through
        // TEVerificationSimCardRequestOTPScreenArgs.fromBundle, so missing or null flow data
        // throws at this point.
        viewModel.verificationFlowData = args.templateVerificationFlowData
        // A null identifier shows as an empty string, and a null phone number skips masking and
        // also shows as an empty string.
        viewModel.value = viewModel.value.copy(
            identifierNumber = viewModel.verificationFlowData.identifier ?: "",
            maskedPhoneNumber = viewModel.verificationFlowData.phoneNumber?.maskAllButLast3() ?: "",
        )
        return ComposeView(context = requireContext()).apply {
            setContent {
                // Composes nothing while the LiveData holds no value; after that, each new state
                // recomposes Content.
                val viewState = viewModel.data.observeAsComposeState().value
                if (viewState != null) {
                    Content(viewState)
                }
            }
        }
    }

    /**
     * Draws the scaffold, then whichever dialogs and loading overlay the state asks for; the
     * suppression covers the cast of ScreenContentLambda to the (Composer, Int) -> Unit shape that
     * Lowered.composable takes.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun Content(viewState: RequestOtpState) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            // The title bar (the duplicate-ID ScreenContentLambda's case 8): back asks.
            topBar = Lowered.composable(ScreenContentLambda(8, this) as (Composer, Int) -> Unit),
        ) { paddingValues ->
            AttachDevice(
                cardNumber = viewState.maskedPhoneNumber,
                modifier = Modifier.padding(paddingValues),
                onSendCode = { viewModel.onSendSMSCode() },
                onUpdatePhoneNumber = { viewModel.value = viewModel.value.copy(isReportNewNumberDialogVisible = true) },
                onOpenWirelessSettings = {
                    requireContext().startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
                },
            )
        }
        // Cancel and dismiss only clear isReportNewNumberDialogVisible; confirm passes the entered
        // number to onSendResult, which reports it and moves on to the confirmation screen.
        if (viewState.showUpdatePhoneNumberDialog) UpdatePhoneNumberDialog.show(
            title = getLocalizedString(R.string.update_phone_number_dialog_title),
            subtitle = getLocalizedString(R.string.update_phone_number_dialog_subtitle),
            cancelText = getLocalizedString(R.string.cancel_text),
            confirmText = getLocalizedString(R.string.send_result),
            onCancel = { viewModel.value = viewModel.value.copy(isReportNewNumberDialogVisible = false) },
            onConfirm = { newPhoneNumber -> viewModel.onSendResult(newPhoneNumber) },
            onDismiss = { viewModel.value = viewModel.value.copy(isReportNewNumberDialogVisible = false) }
        )
        // Confirming pops the back stack down to templateVerificationStartingScreen with inclusive
        // false, so that screen stays and becomes current; cancel clears isExitFlowDialogVisible.
        if (viewState.showDistributeLeaveDialog) DistributeLeaveDialog.show(
            title = getLocalizedString(R.string.distribute_leave_dialog_title),
            info = getLocalizedString(R.string.distribute_leave_dialog_info),
            cancelText = getLocalizedString(R.string.cancel_text),
            confirmText = getLocalizedString(R.string.confirm),
            onCancel = { viewModel.value = viewModel.value.copy(isExitFlowDialogVisible = false) },
            onConfirm = { viewModel.navigator.popBackStack(R.id.templateVerificationStartingScreen, false) }
        )
        LoadingOverlay(viewState.isLoading)
    }

    /**
     * The code request's body: the beneficiary's identifier and the number the code goes to, Send
     * code while online, the report of a new number, and the wireless settings while offline.
     */
    @Composable
    private fun AttachDevice(
        cardNumber: String,
        modifier: Modifier,
        onSendCode: () -> Unit,
        onUpdatePhoneNumber: () -> Unit,
        onOpenWirelessSettings: () -> Unit,
    ) {
        // Observed again with viewModel.value as the initial value, so this state is never null,
        // even before the LiveData emits; the phone number comes from Content as cardNumber
        // instead.
        val viewState = viewModel.data.observeAsState(viewModel.value).value
        Column(modifier = modifier) {
            LabelValueRow(label = stringResource(R.string.identifier).uppercase(), value = viewState.identifierNumber)
            LabelValueRow(label = stringResource(R.string.phone_number).uppercase(), value = cardNumber)
            // The weighted spacer takes the Column's leftover height, which pushes the buttons
            // below it to the bottom.
            Spacer(Modifier.weight(1f))
            // Sending needs a connection, so this button is disabled while offline; the button
            // that reports a new number stays enabled either way.
            ProceedButton(text = stringResource(R.string.send_code), enabled = viewState.isOnline, onClick = onSendCode)
            ProceedButton(text = stringResource(R.string.update_phone_number_dialog_title), onClick = onUpdatePhoneNumber)
            // The link to the system wireless settings appears only while offline, the same
            // condition that disables Send code.
            if (!viewState.isOnline) {
                TextButton(onClick = onOpenWirelessSettings) {
                    Text(stringResource(R.string.open_wireless_settings))
                }
            }
        }
    }

    /**
     * Assigned in onCreateView; Content, AttachDevice and their callbacks read it, so none of them
     * may run before that.
     */
    lateinit var viewModel: TEVerificationSimCardRequestOTPViewModel

    private val args by navArgs<TEVerificationSimCardRequestOTPScreenArgs>()
}
