/*
 * Shows one household's beneficiaries so the user can pick one. onCreateView creates the view
 * model and stores the collector flow data from the arguments on it. It then maps the
 * beneficiaries to list rows sorted by name and writes them, with the household identifier, into
 * the state. The Compose content observes that state and draws a header and one row per
 * beneficiary. Tapping a row passes its id to onBeneficiarySelection, which looks the beneficiary
 * up again in the same stored flow data.
 */
package pl.velvenix.wfppit.ui.countries.lb.pridatia.householdbeneficiaryselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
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
import app.ui.DisplayText
import app.ui.ListItem
import app.ui.SimpleListItemData
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.mvvm.setState
import pl.velvenix.wfppit.mvvm.currentState

class LBHouseholdBeneficiarySelectionScreen : BaseFragment() {

    /**
     * Must be assigned before onCreateView; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelFactory<LBHouseholdBeneficiarySelectionViewModel>
    lateinit var viewModel: LBHouseholdBeneficiarySelectionViewModel

    private val navArgs: LBHouseholdBeneficiarySelectionScreenArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Creates the view model bound to this screen's navigation controller
        viewModel = createViewModel(
            ViewModelProvider(this, viewModelFactory),
            LBHouseholdBeneficiarySelectionViewModel::class.java,
            findNavController(),
            container
        )
        // Must be set before the state is built below and before any row tap, because
        // onBeneficiarySelection searches this object's multipleBeneficiaries by id.
        viewModel.pridaTiaCollectorFlowData = navArgs.lbPridaTiaCollectorFlowData

        // Rows are sorted by name in ascending order, and sortedBy is stable, so beneficiaries
        // with equal names keep their incoming order.
        viewModel.setState(
            viewModel.currentState().copy(
                isLoading = false,
                householdIdentifier = viewModel.pridaTiaCollectorFlowData.inputIdentifier,
                beneficiaries = viewModel.pridaTiaCollectorFlowData.multipleBeneficiaries.sortedBy { it.name }.map { beneficiary ->
                    SimpleListItemData(
                        id = beneficiary.id,
                        topText = "${beneficiary.realHouseholdId} - ${beneficiary.householdName}",
                        middleText = beneficiary.name,
                        bottomText = "${beneficiary.beneficiaryRole} - ${
                            if (beneficiary.idNumber.isNullOrBlank() || beneficiary.idType.isNullOrBlank()) {
                                viewModel.stringResources.getString(R.string.no_id_in_the_system)
                            } else {
                                viewModel.stringResources.getString(R.string.id_available_in_the_system)
                            }
                        }".uppercase()
                    )
                }
            )
        )

        // viewModel.value is shown until data first emits.
        return ComposeView(requireContext()).apply {
            setContent {
                viewModel.data.observeAsState(viewModel.value).value.ScreenContent()
            }
        }
    }

    @Composable
    fun LBHouseholdBeneficiarySelectionViewState.ScreenContent() {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                Header(getString(R.string.select_a_beneficiary_header_title_lb, householdIdentifier))
            },
        ) { paddingValues ->
            LazyColumn(Modifier.padding(paddingValues)) {
                // No key is given, so rows are identified by position in the sorted list.
                items(beneficiaries) {
                    ListItem(topText = it.topText, text = DisplayText.SimpleText(it.middleText), bottomText = it.bottomText) {
                        // it.id is the beneficiary's id copied into the row, so the lookup in
                        // onBeneficiarySelection finds the same beneficiary.
                        viewModel.onBeneficiarySelection(it.id)
                    }
                }
            }
        }
    }
}
