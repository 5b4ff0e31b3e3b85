/*
 * Shows a beneficiary's name and household on a bare Compose screen backed by
 * CollectorIdMissingViewModel. onCreateView builds the view model from the injected factory and
 * hands it the flow data from the navigation arguments. It then copies the name and household text
 * from the flow data's peldaDorData into the view state before rendering. The Scaffold's top bar
 * slot is an empty lambda, so nothing is drawn above the two text lines.
 */
package pl.velvenix.wfppit.ui.countries.bf.pridatia.welbevia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import collectorid.BfCollectorFormState
import collectorid.BFCollectorIdMissingArgs as CollectorIdMissingArgs
import collectorid.BFCollectorIdMissingViewModel as CollectorIdMissingViewModel
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.ui.countries.bf.pridatia.fullName
import pl.velvenix.wfppit.ui.countries.bf.pridatia.householdNumber
import pl.velvenix.wfppit.ui.countries.bf.pridatia.peldaDorData

class BFWelbeViaScreen : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<CollectorIdMissingViewModel>
    lateinit var viewModel: CollectorIdMissingViewModel
    private val navArgs by navArgs<CollectorIdMissingArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = createViewModel(
            ViewModelProvider(this, viewModelFactory),
            CollectorIdMissingViewModel::class.java,
            findNavController(),
            view
        )
        val flowData = navArgs.flowData
        // flowData is given to the view model before the state copy, so both come from the same
        // navigation argument.
        viewModel.flowData = flowData
        // Inside with, householdName is read from peldaDorData. For example, householdNumber 7 and
        // householdName Alpha give "7 - Alpha".
        with(flowData.peldaDorData) {
            viewModel.value = viewModel.value.copy(isLoading = false)
                .copy(beneficiaryFullName = fullName)
                .copy(householdInfo = "${householdNumber} - ${householdName}")
        }
        return ComposeView(requireContext()).apply {
            setContent {
                renderContent(viewModel.value)
            }
        }
    }

    @Composable
    fun renderContent(state: BfCollectorFormState) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {

            },
        ) { innerPadding ->
            Column(modifier = Modifier.padding(innerPadding)) {
                Text(text = state.beneficiaryFullName)
                Text(text = state.householdInfo)
            }
        }
    }
}
