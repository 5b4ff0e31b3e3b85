/*
 * Shows whether the card on record has a correct status, with the document and card numbers, all
 * read from the flow data in the fragment's arguments. Send result goes to the view model, which
 * keeps the result through the interactor and then navigates to the confirmation. The close button
 * only sets showGoBackToMainMenuDialog in the view model's state. The dialog's Yes pops back to
 * the starting screen, and No clears the flag again.
 */
package pl.velvenix.wfppit.ui.countries.sy.verification.fullnumbervailidation.cardvalidationresult

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.comment.ui.DistributeLeaveDialog
import app.injection2.ViewModelFactory
import buttons.ProceedButton
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.sy.verification.EvriTraFlowData
import pl.velvenix.wfppit.ui.countries.sy.verification.models.VerificationCardType

/**
 * The card's status on record (correct or not) shown with the holder's document after the photo
 * match; Send result keeps the result and opens the confirmation, the close button asks before
 * going back to the start.
 */
class SYCardValidationResultScreen : BaseFragment() {

    /**
     * lateinit; it must be set before onCreateView, which builds the view model from it.
     */
    lateinit var viewModelFactory: ViewModelFactory<SYCardValidationResultViewModel>

    lateinit var viewModel: SYCardValidationResultViewModel

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), SYCardValidationResultViewModel::class.java,
            findNavController(), container)
        // The flow data must be under flowData or the !! throws; the local copy lets the body read
        // it directly.
        val flowData = requireArguments().getParcelable<EvriTraFlowData>("flowData")!!
        // sendResult reads verificationFlowData, so it is set here, before any click can reach it.
        viewModel.verificationFlowData = flowData
        return ComposeView(requireContext()).apply {
            setContent {
                // Only the dialog flag comes from observed state; the texts come from the flow
                // data read once above.
                val state by viewModel.data.observeAsState(viewModel.value)
                Scaffold(topBar = {
                    TopAppBar(title = { Text(stringResource(R.string.verification)) }, navigationIcon = {
                        IconButton(onClick = { viewModel.value = state.copy(showGoBackToMainMenuDialog = true) }) {
                            Icon(Icons.Filled.Close, stringResource(R.string.cancel_text))
                        }
                    })
                }) { padding ->
                    Column(Modifier.padding(padding).padding(16.dp)) {
                        // Only CARD_CORRECT_STATUS shows the correct text; any other type, or
                        // none, shows the incorrect one.
                        Text(stringResource(if (flowData.cardType == VerificationCardType.CARD_CORRECT_STATUS) R.string.sy_card_status_correct
                            else R.string.sy_card_status_incorrect))
                        Text("${stringResource(R.string.identifier_number)}: ${flowData.documentNumber.orEmpty()}")
                        // No card line is shown when the record carried no card or document
                        // number.
                        flowData.cardOrDocumentNumber?.let { Text("${stringResource(R.string.card_number)}: $it") }
                        // Each tap calls sendResult, which saves the result and then navigates to
                        // the confirmation.
                        ProceedButton(text = stringResource(R.string.send_result), onClick = { viewModel.sendResult() })
                    }
                }
                if (state.showGoBackToMainMenuDialog) {
                    // Leaving skips sendResult, so nothing from this verification is saved before
                    // the pop.
                    DistributeLeaveDialog(
                        title = stringResource(R.string.sy_go_back_to_main_menu),
                        info = stringResource(R.string.sy_result_not_kept),
                        cancelText = stringResource(R.string.no),
                        confirmText = stringResource(R.string.yes),
                        onCancel = { viewModel.value = state.copy(showGoBackToMainMenuDialog = false) },
                        onConfirm = { viewModel.navigator.popBackStack(R.id.evriTraStartingScreen, false) },
                    )
                }
            }
        }
    }
}
