/*
 * Shows the beneficiaries who share the ID the scanner read, and lets the user pick one. The
 * argument "gtPridaTiaCollectorFlowData" supplies the ID and the matching beneficiaries. They are
 * wrapped in a GTDuplicateIdSelectionViewState and handed to the lowered
 * CardVerificationSuccessContent, which draws the list inside a Scaffold with a title and a back
 * button. A pick returns through onDuplicatedBeneficiarySelected, which starts the view model's
 * card check. The view model must be created before setContent, because both the back button and
 * the pick handler read it.
 */
package pl.velvenix.wfppit.ui.countries.gt.pridatia.duplicateidselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.core.os.BundleCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.injection2.ViewModelFactory
import app.ui.distribution.CardVerificationSuccessContent
import composeutils.Lowered
import pl.velvenix.wfppit.ui.countries.gt.pridatia.GTPeldaDorData
import kotlinx.coroutines.launch
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.gt.pridatia.GTPridaTiaCollectorFlowData

/**
 * The choice among the site's beneficiaries who hold the personal ID read on the document scanner
 * (its gtPridaTiaCollectorFlowData): the one picked goes on to their card; back returns to the scanner.
 */
class GTDuplicateIdSelectionScreen : BaseFragment() {

    /**
     * Must be set before onCreateView runs, because createViewModel reads it there; reading it
     * unset throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelFactory<GTDuplicateIdSelectionViewModel>

    lateinit var viewModel: GTDuplicateIdSelectionViewModel

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), GTDuplicateIdSelectionViewModel::class.java,
            findNavController(), container)
        // requireArguments throws IllegalStateException when the fragment has no arguments, and
        // the !! throws NullPointerException when the key is absent. The screen cannot open
        // without the flow data.
        val flowData = BundleCompat.getParcelable(requireArguments(), "gtPridaTiaCollectorFlowData", GTPridaTiaCollectorFlowData::class.java)!!
        return ComposeView(requireContext()).apply {
            setContent {
                Scaffold(
                    modifier = Modifier.fillMaxSize(),
                    topBar = {
                        TopAppBar(
                            title = { Text(stringResource(R.string.select_beneficiary)) },
                            navigationIcon = {
                                TextButton(onClick = { viewModel.navigator.navigateBack() }) { Text(stringResource(R.string.back)) }
                            },
                        )
                    },
                ) { padding ->
                    Lowered.composable(CardVerificationSuccessContent(screen = this@GTDuplicateIdSelectionScreen,
                        screen2 = GTDuplicateIdSelectionViewState(flowData.inputIdentifier, flowData.multipleBeneficiaries)))(padding)
                }
            }
        }
    }

    /**
     * Runs in the fragment's lifecycleScope, so the check stops if the fragment is destroyed. The
     * view model then either navigates to the distribution or shows the already-distributed
     * message.
     */
    fun onDuplicatedBeneficiarySelected(beneficiary: GTPeldaDorData, state: GTDuplicateIdSelectionViewState) {
        lifecycleScope.launch { viewModel.onDuplicatedBeneficiarySelected(beneficiary) }
    }
}
