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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.compose.wrappers.LabelValueRow
import app.injection2.ViewModelFactory
import buttons.ProceedButton
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import text.maskAllButLast3
import ui.overlay.LoadingOverlay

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
        viewModel = createViewModel(
            ViewModelProvider(this, viewModelFactory),
            TEVerificationSimCardRequestOTPViewModel::class.java,
            findNavController(),
            container,
        )
        // This must be assigned before any callback runs, because onSendSMSCode and onSendResult
        // read the lateinit verificationFlowData.
        viewModel.verificationFlowData = args.templateVerificationFlowData
        // Missing numbers become empty strings, so the state never holds null numbers.
        viewModel.value = viewModel.value.copy(
            identifierNumber = viewModel.verificationFlowData.identifier ?: "",
            maskedPhoneNumber = viewModel.verificationFlowData.phoneNumber?.maskAllButLast3() ?: "",
        )
        return ComposeView(context = requireContext()).apply {
            setContent {
                Content(viewModel.data.observeAsState(viewModel.value).value)
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Content(viewState: TEVerificationSimCardRequestOTPViewState) {
        // Back does not leave the screen directly. It only raises the leave dialog, and leaving
        // happens on its confirm.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            // The first commit's title bar (the duplicate-ID ScreenContentLambda's case 8): back asks.
            topBar = Lowered.composable(ScreenContentLambda(8, this) as (Composer, Int) -> Unit),
        ) { paddingValues ->
            Column(modifier = Modifier.padding(paddingValues)) {
                LabelValueRow(label = stringResource(R.string.identifier).uppercase(), value = viewState.identifierNumber)
                LabelValueRow(label = stringResource(R.string.phone_number).uppercase(), value = viewState.maskedPhoneNumber)
                Spacer(Modifier.weight(1f))
                ProceedButton(text = stringResource(R.string.send_code), enabled = viewState.isOnline, onClick = { viewModel.onSendSMSCode() })
                ProceedButton(text = stringResource(R.string.update_phone_number_dialog_title),
                    onClick = { viewModel.value = viewModel.value.copy(isReportNewNumberDialogVisible = true) })
                // Offline, the wireless settings are a tap away.
                if (!viewState.isOnline) {
                    TextButton(onClick = { requireContext().startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS)) }) {
                        Text(stringResource(R.string.open_wireless_settings))
                    }
                }
            }
        }
        // The dialog stays while the flag is true. Cancel and dismiss both clear the flag, while
        // confirm hands the new number to onSendResult.
        if (viewState.isReportNewNumberDialogVisible) {
            var newPhoneNumber by remember { mutableStateOf("") }
            AlertDialog(
                onDismissRequest = { viewModel.value = viewModel.value.copy(isReportNewNumberDialogVisible = false) },
                title = { Text(stringResource(R.string.update_phone_number_dialog_title)) },
                text = {
                    Column {
                        Text(stringResource(R.string.update_phone_number_dialog_subtitle))
                        OutlinedTextField(newPhoneNumber, { newPhoneNumber = it }, singleLine = true)
                    }
                },
                confirmButton = {
                    TextButton(onClick = { viewModel.onSendResult(newPhoneNumber) }, enabled = newPhoneNumber.isNotBlank()) {
                        Text(stringResource(R.string.send_result))
                    }
                },
                dismissButton = {
                    TextButton(onClick = { viewModel.value = viewModel.value.copy(isReportNewNumberDialogVisible = false) }) {
                        Text(stringResource(R.string.cancel_text))
                    }
                },
            )
        }
        // On confirm, the back stack pops to templateVerificationStartingScreen and keeps that
        // screen itself (inclusive is false).
        if (viewState.isExitFlowDialogVisible) {
            AlertDialog(
                onDismissRequest = { viewModel.value = viewModel.value.copy(isExitFlowDialogVisible = false) },
                title = { Text(stringResource(R.string.distribute_leave_dialog_title)) },
                text = { Text(stringResource(R.string.distribute_leave_dialog_info)) },
                confirmButton = {
                    TextButton(onClick = { viewModel.navigator.popBackStack(R.id.templateVerificationStartingScreen, false) }) {
                        Text(stringResource(R.string.confirm))
                    }
                },
                dismissButton = {
                    TextButton(onClick = { viewModel.value = viewModel.value.copy(isExitFlowDialogVisible = false) }) {
                        Text(stringResource(R.string.cancel_text))
                    }
                },
            )
        }
        // This is placed after the scaffold and dialogs and follows isLoading alone.
        LoadingOverlay(viewState.isLoading)
    }

    lateinit var viewModel: TEVerificationSimCardRequestOTPViewModel

    private val args by navArgs<TEVerificationSimCardRequestOTPScreenArgs>()
}
