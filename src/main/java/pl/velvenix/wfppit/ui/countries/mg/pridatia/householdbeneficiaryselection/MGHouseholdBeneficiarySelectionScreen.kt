/*
 * Lets the operator pick which member of a household collects. onCreateView reads the collector
 * flow data from the navigation arguments and hands it to the view model. It then seeds the view
 * state with the household identifier and a name-sorted list of rows, before the Compose tree is
 * set up. Tapping a row passes that beneficiary's ID to onBeneficiarySelection; the screen itself
 * decides nothing about the choice.
 */
package pl.velvenix.wfppit.ui.countries.mg.pridatia.householdbeneficiaryselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.injection2.ViewModelFactory
import app.ui.DisplayText
import app.ui.ListItem
import app.ui.SimpleListItemData
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.mvvm.currentState
import pl.velvenix.wfppit.mvvm.updateState
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.text

/**
 * The beneficiaries of the household whose card was scanned: the one chosen collects.
 */
@OptIn(ExperimentalMaterial3Api::class)
class MGHouseholdBeneficiarySelectionScreen : BaseFragment() {

    /**
     * Resolved lazily from the fragment's arguments on first access, which happens in
     * onCreateView.
     */
    private val args by navArgs<MGHouseholdBeneficiarySelectionScreenArgs>()

    @Inject lateinit var viewModelFactory: ViewModelFactory<HouseholdBeneficiarySelectionViewModel>

    lateinit var viewModel: HouseholdBeneficiarySelectionViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), HouseholdBeneficiarySelectionViewModel::class.java, findNavController(), container)
        val collectorFlowData = args.madagascarPridaTiaCollectorFlowData
        // Assigned before the state update, so the view model already holds the flow data by the
        // time any row can be tapped.
        viewModel.collectorFlowData = collectorFlowData
        // Runs on every onCreateView, so returning to this screen seeds the state again from the
        // arguments.
        viewModel.updateState(viewModel.currentState().copy(
            householdIdentifier = collectorFlowData.inputIdentifier,
            beneficiaries = collectorFlowData.beneficiaries.sortedBy { it.fullName }.map {
                // The row carries the ID for the click, the uppercased role on top, the full name
                // in the middle, and the uppercased document number at the bottom, or null when
                // there is none.
                SimpleListItemData(it.beneficiaryId, it.roleName.uppercase(), it.fullName, it.documentNumber?.uppercase())
            },
        ))
        return ComposeView(requireContext()).apply {
            setContent {
                val state by viewModel.data.observeAsState(viewModel.value)
                Scaffold(modifier = Modifier.fillMaxSize(), topBar = { TopAppBar(title = { Text(R.string.select_collector.text()) }) }) { padding ->
                    LazyColumn(contentPadding = padding) {
                        // The first item is a fixed household-ID header with no click handler;
                        // orEmpty shows a null identifier as blank.
                        item { ListItem(topText = R.string.household_id.text(), text = DisplayText.SimpleText(state.householdIdentifier.orEmpty()), bottomText = null) }
                        items(state.beneficiaries) { item ->
                            ListItem(topText = item.topText, text = DisplayText.SimpleText(item.middleText.orEmpty()), bottomText = item.bottomText,
                                onClick = { viewModel.onBeneficiarySelection(item.id) })
                        }
                    }
                }
            }
        }
    }
}
