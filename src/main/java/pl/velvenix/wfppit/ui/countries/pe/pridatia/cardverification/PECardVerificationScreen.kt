/*
 * Shows the collector in Peru's card distribution above a scanner for their card. The flow data
 * arrives in the fragment arguments under pePridaTiaFlowData and is handed to the view model
 * before the UI is composed, since processCode compares the card's household with it. The scanner
 * content follows the view model's isScanning flag; it sends codes to processCode and scan-again
 * taps to scanAgain. For a matching card, the view model hands it out and navigates to the
 * confirmation.
 */
package pl.velvenix.wfppit.ui.countries.pe.pridatia.cardverification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.compose.wrappers.LabelValueRow
import app.injection2.ViewModelFactory
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cm.pridatia.cardscanner.CMScannerContent
import pl.velvenix.wfppit.ui.countries.pe.pridatia.PEPridaTiaFlowData

/**
 * Peru's card check: the collector found, and the scanner for the card kept for their household.
 */
class PECardVerificationScreen : BaseFragment() {

    /**
     * Read in onCreateView, so it must be set before then or the lateinit access throws.
     */
    lateinit var viewModelFactory: ViewModelFactory<PECardVerificationViewModel>

    lateinit var viewModel: PECardVerificationViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view model is scoped to this fragment through its ViewModelProvider, built with the
        // injected factory.
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), PECardVerificationViewModel::class.java, findNavController(), container)
        @Suppress("DEPRECATION")
        viewModel.flowData = requireArguments().getParcelable<PEPridaTiaFlowData>("pePridaTiaFlowData")!!
        val beneficiary = viewModel.flowData.beneficiary
        return ComposeView(requireContext()).apply {
            setContent {
                // The current value seeds the observer, so the first frame already reflects the
                // scanning flag before LiveData emits.
                val state = viewModel.data.observeAsState(viewModel.value).value
                Column(Modifier.fillMaxSize()) {
                    Column(Modifier.padding(16.dp)) {
                        Text(stringResource(R.string.scan_card))
                        LabelValueRow(label = stringResource(R.string.collector), value = beneficiary.fullName)
                        // householdInfo gives the real household ID alone when the household name
                        // is empty, otherwise e.g. "HH7 - Block A".
                        LabelValueRow(label = stringResource(R.string.household_information), value = beneficiary.householdInfo())
                    }
                    // While isScanning is false the view model's processCode returns at once, so
                    // codes read before scan again are ignored.
                    CMScannerContent(state.isScanning, true, viewModel::processCode, viewModel::scanAgain)
                }
            }
        }
    }
}
