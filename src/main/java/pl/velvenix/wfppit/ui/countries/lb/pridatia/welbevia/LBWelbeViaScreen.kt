/*
 * Fragment that shows the selected beneficiary's details and lets the user continue to one of two
 * next screens. In onCreateView it builds the view model through the injected factory, stores the
 * navigation flow data on the view model and derives the displayed fields from it into the view
 * state. Content then draws a Scaffold with a toolbar and a two-item list. The first item shows
 * the details, and the second offers actions that navigate onward, passing the same flow data.
 * flowData is assigned before Content is composed, because the phone number and both navigation
 * lambdas read it directly from the view model.
 */
package pl.velvenix.wfppit.ui.countries.lb.pridatia.welbevia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import app.syvevex.nav.LBWelbeViaScreenArgs
import app.syvevex.nav.LBWelbeViaViewModel
import app.syvevex.nav.LBWelbeViaViewState

import app.injection2.ViewModelFactory

import javax.inject.Inject

import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import androidx.compose.ui.res.stringResource
import app.syvevex.nav.LBPridaTiaDirections
import app.syvevex.nav.LBWelbeViaScreenAction

import theme.SpacingLocal
import pl.velvenix.wfppit.mvvm.createViewModel
import theme.small

class LBWelbeViaScreen : BaseFragment() {

    /**
     * Must be set before onCreateView runs, since the ViewModelProvider is built from it there.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<LBWelbeViaViewModel>
    lateinit var viewModel: LBWelbeViaViewModel
    private val navArgs: LBWelbeViaScreenArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModel = createViewModel(
            ViewModelProvider(this, viewModelFactory),
            LBWelbeViaViewModel::class.java,
            findNavController(),
            container
        ) as LBWelbeViaViewModel
        // Has to come first: the state copy below and the lambdas in Content all read
        // viewModel.flowData.
        viewModel.flowData = navArgs.lbPridaTiaFlowData
        // The role is upper-cased here. Household info joins two fields with " - ", so
        // realHouseholdId 7 and householdName Lee give "7 - Lee".
        val viewState = viewModel.value.copy(
            isLoading = false,
            beneficiaryRole = viewModel.flowData.selectedBeneficiary.beneficiaryRole.uppercase(),
            beneficiaryFullName = viewModel.flowData.selectedBeneficiary.name,
            beneficiaryBirthDate = viewModel.flowData.selectedBeneficiary.birthDate,
            householdInfo = "${viewModel.flowData.selectedBeneficiary.realHouseholdId} - ${viewModel.flowData.selectedBeneficiary.householdName}"
        )
        // Written before setContent so that the first composition already shows the beneficiary.
        viewModel.value = viewState
        return ComposeView(requireContext()).apply {
            setContent {
                Content(viewModel.value)
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Content(state: LBWelbeViaViewState) {
        // The inner padding from Scaffold is applied to the list so its content does not sit under
        // the toolbar.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                ToolbarComponent(
                    title = stringResource(R.string.distribution_title).uppercase(),
                    onBackPressed = { LBWelbeViaScreenAction(this, 1).invoke() }
                )
            }
        ) { innerPadding ->
            LazyColumn(
                modifier = Modifier.padding(innerPadding),
                contentPadding = PaddingValues(SpacingLocal.current.small)
            ) {
                item {
                    // The phone number comes straight from the flow data, while the other four
                    // values come from the view state.
                    BeneficiaryItemDetails(
                        state.beneficiaryRole,
                        state.beneficiaryFullName,
                        state.beneficiaryBirthDate,
                        viewModel.flowData.selectedBeneficiary.phoneNumber,
                        state.householdInfo
                    )
                }
                item {
                    // Both actions forward the unchanged flow data, so the next screen continues
                    // with the same beneficiary and card data.
                    CollectorActions(
                        onAddId = { viewModel.navigator.navigate(LBPridaTiaDirections.ShowLorraTraScreenAction(viewModel.flowData)) },
                        onAddWitness = { viewModel.navigator.navigate(LBPridaTiaDirections.ShowDravoDorScreenAction(viewModel.flowData)) },
                    )
                }
            }
        }
    }
}
