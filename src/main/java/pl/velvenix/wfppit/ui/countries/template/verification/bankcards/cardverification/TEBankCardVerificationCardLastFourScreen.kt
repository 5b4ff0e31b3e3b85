package pl.velvenix.wfppit.ui.countries.template.verification.bankcards.cardverification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.comment.ui.DistributeLeaveDialog
import app.injection2.ViewModelFactory
import buttons.ProceedButton
import javax.inject.Inject
import pl.velvenix.design.components.input.DigitsInput
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.template.verification.cardlastfourscanner.TEVerificationCardLastFourScannerScreenArgs
import theme.SpacingLocal
import ui.overlay.LoadingOverlay

/**
 * The bank card's check after the photo: the last four digits of the holder's card typed, or read
 * by the last-four scanner (Scan), and the result sent; leaving goes back to the verification's start.
 */
class TEBankCardVerificationCardLastFourScreen : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<BankCardVerificationViewModel>

    lateinit var viewModel: BankCardVerificationViewModel

    private val navArgs by navArgs<TEBankCardVerificationCardLastFourScreenArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), BankCardVerificationViewModel::class.java,
            findNavController(), container)
        viewModel.start(navArgs.templateVerificationCollectorFlowData)
        return ComposeView(requireContext()).apply {
            setContent { Content(viewModel.data.observeAsState(viewModel.value).value) }
        }
    }

    private fun showLeaveDialog(visible: Boolean) {
        viewModel.value = viewModel.value.copy(showLeaveDialog = visible)
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Content(state: CardLastFourUiState) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                TopAppBar(
                    title = { Text(stringResource(R.string.verification)) },
                    navigationIcon = { IconButton(onClick = { showLeaveDialog(true) }) { Icon(Icons.Filled.Close, stringResource(R.string.cancel_text)) } },
                )
            },
        ) { padding ->
            Column(
                Modifier.padding(padding).padding(SpacingLocal.current.x4),
                verticalArrangement = Arrangement.spacedBy(SpacingLocal.current.x4),
            ) {
                Text(stringResource(R.string.identifier) + ": " + state.identifierNumber)
                Text(stringResource(R.string.insert_or_scan_last_4_digits_card))
                DigitsInput(value = state.lastFourDigits, onValueChange = viewModel::onCardNumberEntered, onBackspace = {},
                    state = state.digitInputState)
                ProceedButton(text = stringResource(R.string.scan), onClick = {
                    viewModel.navigator.navigate(R.id.openVerificationCardLastFourScannerScreen,
                        TEVerificationCardLastFourScannerScreenArgs(viewModel.flowData).toBundle())
                })
                ProceedButton(text = stringResource(R.string.cancel_text), onClick = { showLeaveDialog(true) })
                ProceedButton(text = stringResource(R.string.send_result), enabled = state.sendResultEnabled, onClick = { viewModel.sendResult() })
            }
        }
        if (state.showLeaveDialog) {
            DistributeLeaveDialog(
                title = stringResource(R.string.distribute_leave_dialog_title),
                info = stringResource(R.string.distribute_leave_dialog_info),
                cancelText = stringResource(R.string.cancel_text),
                confirmText = stringResource(R.string.confirm),
                onCancel = { showLeaveDialog(false) },
                onConfirm = { viewModel.navigator.popBackStack(R.id.templateVerificationStartingScreen, false) },
            )
        }
        LoadingOverlay(state.isLoading)
    }
}
