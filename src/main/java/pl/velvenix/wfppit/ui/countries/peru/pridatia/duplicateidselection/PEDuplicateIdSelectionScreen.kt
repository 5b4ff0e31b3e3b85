/*
 * A fragment that lists the beneficiaries who hold one ID. It reads the required collector flow
 * data from its arguments and draws the ID, followed by one button per beneficiary showing name
 * and household. A tap hands that beneficiary to the view model's select. Nothing here observes
 * view model state: the list is drawn straight from the arguments.
 */
package pl.velvenix.wfppit.ui.countries.peru.pridatia.duplicateidselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.injection2.ViewModelFactory
import buttons.ProceedButton
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.ui.countries.pe.pridatia.PEPridaTiaCollectorFlowData

/**
 * Peru's choice of the collector among the beneficiaries who hold the ID read: one button each.
 */
class PEDuplicateIdSelectionScreen : BaseFragment() {

    lateinit var viewModelFactory: ViewModelFactory<PEDuplicateIdSelectionViewModel>

    lateinit var viewModel: PEDuplicateIdSelectionViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Scoped to this fragment, so repeated views share one view model.
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), PEDuplicateIdSelectionViewModel::class.java, findNavController(), container)
        // requireArguments() throws without arguments, and the !! throws when the key is missing.
        @Suppress("DEPRECATION")
        val collectorFlowData = requireArguments().getParcelable<PEPridaTiaCollectorFlowData>("collectorFlowData")!!
        return ComposeView(requireContext()).apply {
            setContent {
                Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                    Text(collectorFlowData.inputIdentifier)
                    // Buttons follow the order of the list in the flow data. An empty list leaves
                    // only the ID on screen.
                    collectorFlowData.beneficiaries.forEach { beneficiary ->
                        ProceedButton(Modifier.fillMaxWidth(), "${beneficiary.fullName} (${beneficiary.householdInfo()})") {
                            // Each button hands its own beneficiary to select.
                            viewModel.select(beneficiary)
                        }
                    }
                }
            }
        }
    }
}
