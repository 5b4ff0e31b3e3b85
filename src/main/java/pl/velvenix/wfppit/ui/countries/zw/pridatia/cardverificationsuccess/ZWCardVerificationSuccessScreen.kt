/*
 * The fragment creates its view model, reads Zimbabwe's flow data from its arguments and hands it
 * to the view model before building a Compose view. The drawing takes the collector's and the
 * card's texts from that flow data, not from the observed state, which carries only the loading
 * flag. The distribute button calls the view model, which saves the hand-out and moves on to the
 * confirmation. The flow data must be set before setContent, since Content reads the view model's
 * lateinit field on its first frame.
 */
package pl.velvenix.wfppit.ui.countries.zw.pridatia.cardverificationsuccess

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.injection2.ViewModelFactory
import composeutils.Lowered
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.text
import pl.velvenix.wfppit.ui.countries.mg.pridatia.cardverificationsuccess.CardVerificationSuccessContent
import pl.velvenix.wfppit.ui.countries.zw.pridatia.ZWPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.zw.pridatia.cardverificationsuccess.CardVerificationSuccessContent as WitnessContent

/**
 * Zimbabwe's card match (written from its caller, the card scanner's showVerificationSuccessScreen,
 * after Madagascar's): who collects, their household and the card's box, then the witness who vouched;
 * the button hands the card out.
 */
@OptIn(ExperimentalMaterial3Api::class)
class ZWCardVerificationSuccessScreen : BaseFragment() {

    /**
     * Field-injected, so it has to be filled before onCreateView runs, or the lateinit read
     * throws.
     */
    @Inject lateinit var viewModelFactory: ViewModelFactory<ZWCardVerificationSuccessViewModel>

    lateinit var viewModel: ZWCardVerificationSuccessViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Taken from this fragment's ViewModelProvider, so the same view model instance is kept
        // across view re-creation while the fragment lives.
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), ZWCardVerificationSuccessViewModel::class.java,
            findNavController(), container)
        // The !! throws if the bundle has no flow data under "zimbabwePridaTiaFlowData", so the
        // screen can only be opened by a direction that puts it there, as ZWCardScannerDirections
        // does.
        @Suppress("DEPRECATION")
        val flowData = requireArguments().getParcelable<ZWPridaTiaFlowData>("zimbabwePridaTiaFlowData")!!
        // Set again on every onCreateView, so a kept view model always holds this navigation's
        // flow data before Content reads it.
        viewModel.cardTeldaTixData = flowData
        return ComposeView(requireContext()).apply {
            // Giving viewModel.value as the initial value means the first frame already has the
            // current state rather than null; later state changes recompose.
            setContent { Content(viewModel.data.observeAsState(viewModel.value).value) }
        }
    }

    /** What it draws, under the name the duplicate-ID ScreenContentLambda's case 11 restarts. */
    @Composable
    fun Content(state: ZWCardVerificationSuccessViewState) {
        // Read from the view model and not from state, so these texts stay fixed while the screen
        // is shown.
        val flowData = viewModel.cardTeldaTixData
        Scaffold(modifier = Modifier.fillMaxSize(), topBar = { TopAppBar(title = { Text(R.string.scan_card.text()) }) }) { padding ->
            Column(Modifier.padding(padding)) {
                // weight(1f) gives the match the column's leftover height after the witness part
                // is measured, keeping the witness at the bottom; the title is upper-cased (for
                // example "collector" becomes "COLLECTOR") and the second household line is the
                // card's box number.
                Box(Modifier.weight(1f)) { CardVerificationSuccessContent(
                    beneficiaryRole = flowData.peldaDorData.title.uppercase(),
                    beneficiaryFullName = flowData.peldaDorData.fullName,
                    beneficiaryHouseholdInfoFirstItem = flowData.peldaDorData.householdInfo,
                    beneficiaryHouseholdInfoSecondItem = flowData.card.cardBoxNumber,
                    isDistributeButtonEnabled = true,
                    onDistributeClick = { viewModel.distribute() },
                ) }
                // Under the match, the witness body (ZW's CardVerificationSuccessContent).
                Lowered.composable(WitnessContent(WitnessViewState(flowData.witness)) as (Composer, Int) -> Unit)()
            }
        }
    }
}
