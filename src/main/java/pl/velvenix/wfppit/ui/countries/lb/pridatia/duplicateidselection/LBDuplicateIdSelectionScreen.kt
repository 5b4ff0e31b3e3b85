/*
 * Shows the beneficiaries that share the entered identifier and lets the user pick one.
 * onCreateView builds the view model and hands it the collector flow data from the navigation
 * arguments. It then seeds the view state with the identifier and the sorted list rows, and
 * returns a Compose view that redraws from the view model's observed state. Tapping a row sends
 * that row's id back to the view model, which does the lookup and the navigation.
 */
package pl.velvenix.wfppit.ui.countries.lb.pridatia.duplicateidselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.injection2.ViewModelFactory
import javax.inject.Inject
import app.ui.DisplayText
import app.ui.ListItem
import app.ui.SimpleListItemData
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.mvvm.setState
import pl.velvenix.wfppit.mvvm.currentState

class LBDuplicateIdSelectionScreen : BaseFragment() {

    /**
     * navArgs builds the arguments lazily from the fragment's argument bundle through
     * LBDuplicateIdSelectionScreenArgs.fromBundle, so a missing or null entry throws on first
     * access.
     */
    private val args by navArgs<LBDuplicateIdSelectionScreenArgs>()

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<LBDuplicateIdSelectionViewModel>

    lateinit var viewModel: LBDuplicateIdSelectionViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = createViewModel(
            ViewModelProvider(this, viewModelFactory),
            LBDuplicateIdSelectionViewModel::class.java,
            findNavController(),
            container
        )
        // This must be assigned before the mapping below and before any tap, because the view
        // model's lateinit property is read in onBeneficiarySelection.
        viewModel.pridaTiaCollectorFlowData = args.lbPridaTiaCollectorFlowData
        // Rows are ordered by householdId, but each row keeps the beneficiary id, so the view
        // model can find the same entry again when a row is tapped.
        val beneficiaries = viewModel.pridaTiaCollectorFlowData.multipleBeneficiaries
            .sortedBy { it.householdId }
            .map {
                SimpleListItemData(
                    id = it.id,
                    topText = "${it.householdId} - ${it.householdName}",
                    middleText = it.name,
                    bottomText = (it.beneficiaryRole.uppercase())
                )
            }
        // Loading is switched off and both fields are replaced in one setState call, so the first
        // render already has the full list.
        viewModel.setState(
            viewModel.currentState
                .withLoading(false)
                .copy(personalId = viewModel.pridaTiaCollectorFlowData.inputIdentifier)
                .copy(beneficiaries = beneficiaries)
        )
        return ComposeView(requireContext()).apply {
            setContent {
                // observeAsState uses viewModel.value until the LiveData emits, and each later
                // emission recomposes the list.
                RenderContent(viewModel.data.observeAsState(viewModel.value).value)
            }
        }
    }

    @Composable
    fun RenderContent(state: LBDuplicateIdSelectionViewState) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = { SheetHeader() },
        ) { paddings ->
            BaseContent(paddings) {
                LazyColumn {
                    // Each row's click passes only its beneficiary id, and the view model resolves
                    // everything else from the flow data.
                    items(state.beneficiaries) { item ->
                        ListItem(
                            topText = item.topText,
                            text = DisplayText.SimpleText(item.middleText),
                            bottomText = item.bottomText,
                            onClick = {
                                viewModel.onBeneficiarySelection(item.id)
                            }
                        )
                    }
                }
            }
        }
    }
}
