/*
 * Shows the card found and who collects it, and hands the card over on Distribute. onCreateView
 * builds the view model, gives it the flow data from the arguments, and then draws the receipt
 * from that same flow data, so what is shown is what gets distributed. The view model distributes
 * and then opens the confirmation.
 */
package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.cardverificationsuccess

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
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.injection2.ViewModelFactory
import buttons.ProceedButton
import composeutils.Lowered
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZPridaTiaFlowData

/**
 * The SIM card found and who collects it; Distribute hands it over.
 */
class MZCardVerificationSuccessScreen : BaseFragment() {
    /**
     * Builds MZCardVerificationSuccessViewModel, whose constructor takes the distribution
     * interactor.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<MZCardVerificationSuccessViewModel>
    lateinit var viewModel: MZCardVerificationSuccessViewModel

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The navigation controller passed here lets the view model open the confirmation after
        // distributing.
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), MZCardVerificationSuccessViewModel::class.java,
            findNavController(), container)
        val flowData = BundleCompat.getParcelable(requireArguments(), "mozambiquePridaTiaFlowData", MZPridaTiaFlowData::class.java)!!
        // Must be set before any tap: distribute reads the view model's lateinit flowData, which
        // throws if unset. It is set again on each new view.
        viewModel.flowData = flowData
        return ComposeView(requireContext()).apply {
            setContent {
                Scaffold(topBar = { TopAppBar(title = { Text(stringResource(R.string.card_number)) }) }) { padding ->
                    Column(Modifier.fillMaxSize().padding(padding).padding(16.dp)) {
                        // The receipt content is drawn from a state that wraps the same flowData
                        // given to the view model.
                        Lowered.composable(CardVerificationSuccessContent(CardVerificationSuccessUiState(flowData))
                            as (androidx.compose.runtime.Composer, Int) -> Unit)()
                        ProceedButton(Modifier.fillMaxWidth().padding(top = 16.dp), stringResource(R.string.distribute)) {
                            // The view model ignores taps while a distribution is still running,
                            // so repeated taps start no second one.
                            viewModel.distribute()
                        }
                    }
                }
            }
        }
    }
}
