/*
 * Shows who collects, as the document scanner chose them, using the flow data in the arguments:
 * their full name and household, and Scan the card, which opens the card scanner with those same
 * arguments. It also declares a state with loading and exit-dialog flags and a view model holding
 * it; nothing here changes either flag.
 */
package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.cardverification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.BundleCompat
import androidx.navigation.fragment.findNavController
import buttons.ProceedButton
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZPridaTiaFlowData

/**
 * Who collects the SIM card, found by their ID document: their name and household; Scan the card
 * goes on to their card.
 */
class MZCardVerificationScreen : BaseFragment() {
    // The exit-flow flag that ScreenActionRunnable's case 27 clears
    val viewModel = MZCardVerificationViewModel()

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // !! throws when the key is missing; MZDocumentScannerViewModel navigates here with
        // selectedBeneficiary already set.
        val flowData = BundleCompat.getParcelable(requireArguments(), "mozambiquePridaTiaFlowData", MZPridaTiaFlowData::class.java)!!
        return ComposeView(requireContext()).apply {
            setContent {
                Scaffold(topBar = { TopAppBar(title = { Text(stringResource(R.string.collector)) }) }) { padding ->
                    Column(Modifier.fillMaxSize().padding(padding).padding(16.dp)) {
                        Text(flowData.selectedBeneficiary.fullName)
                        // Built from the household_information text, then ": ", then
                        // householdInfo.
                        Text(stringResource(R.string.household_information) + ": " + flowData.selectedBeneficiary.householdInfo)
                        ProceedButton(Modifier.fillMaxWidth().padding(top = 16.dp), stringResource(R.string.scan_card)) {
                            // Forwards this screen's own arguments unchanged, so the card scanner
                            // reads the flow data under the same key.
                            findNavController().navigate(R.id.showMZCardScannerScreen, requireArguments())
                        }
                    }
                }
            }
        }
    }
}

/**
 * isLoading serves Loadable; isExitFlowDialogVisible starts false.
 */
data class MZCardVerificationState(override val isLoading: Boolean = false, val isExitFlowDialogVisible: Boolean = false) : Loadable {
    /**
     * Changes only the loading flag and keeps the dialog flag as it was.
     */
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}

class MZCardVerificationViewModel : ObservableViewModel<MZCardVerificationState>(MZCardVerificationState())
