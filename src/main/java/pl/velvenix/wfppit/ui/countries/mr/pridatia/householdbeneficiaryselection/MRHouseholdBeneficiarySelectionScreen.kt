/*
 * Shows a household's beneficiaries as a tappable list and, on a tap, looks up that beneficiary's
 * card before moving on in the flow. onCreateView gets the view model, stores the flow data from
 * the navigation arguments on it, builds sorted list items into the state, then hosts a Compose
 * tree that redraws from the view model's state flow. A tap starts a coroutine that asks the card
 * use case about the beneficiary's card number and either posts a transition with new flow data or
 * shows a message. The flow data must be set before items are built or tapped, since both read it.
 */
package pl.velvenix.wfppit.ui.countries.mr.pridatia.householdbeneficiaryselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import components.BeneficiaryItem
import components.BeneficiaryListItem
import components.ItemText

import injection.ViewModelFactoryProvider

import javax.inject.Inject

import pl.velvenix.domain.countries.mr.usecase.MRGetCardForDistributionUseCase
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.launchCoroutine
import pl.velvenix.wfppit.mvvm.showMessage
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.mr.pridatia.MRPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.mr.pridatia.beneficiaries
import pl.velvenix.wfppit.ui.countries.mr.pridatia.householdId
import pl.velvenix.wfppit.ui.countries.mr.pridatia.role

class MRHouseholdBeneficiarySelectionScreen : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactoryProvider<MRHouseholdBeneficiarySelectionViewModel>
    /**
     * Assigned in onCreateView before setContent, because the Compose collector and
     * onBeneficiarySelection read this field rather than the local.
     */
    private lateinit var viewModel: MRHouseholdBeneficiarySelectionViewModel
    private val navArgs: MRHouseholdBeneficiarySelectionArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Uses the injected factory, so injection must have run first or the lateinit access
        // throws.
        val viewModel = ViewModelProvider(this, viewModelFactory)[MRHouseholdBeneficiarySelectionViewModel::class.java]
        this.viewModel = viewModel
        viewModel.pridaTiaCollectorFlowData = navArgs.pridaTiaCollectorFlowData
        // sortedBy is stable, so beneficiaries sharing a role keep their incoming order.
        val beneficiaryItems = viewModel.pridaTiaCollectorFlowData.beneficiaries
            .sortedBy { it.role }
            .map { beneficiary ->
                // An ID counts as available only when both its type and number are filled in
                val idStatus = if (!beneficiary.idType.isNullOrBlank() && !beneficiary.idNumber.isNullOrBlank()) {
                    viewModel.stringResources.getString(R.string.id_available_in_the_system)
                } else {
                    viewModel.stringResources.getString(R.string.no_id_in_the_system)
                }
                // For first name Ann and last name Sy the title reads "Ann - Sy"; the label joins
                // role and ID status, then uppercases the whole text.
                BeneficiaryItem(
                    beneficiary.id,
                    "${beneficiary.firstName} - ${beneficiary.lastName}",
                    beneficiary.description,
                    "${beneficiary.role} - $idStatus".uppercase()
                )
            }
        // Clears loading and sets household ID and items in a single updateState call, so the
        // first composition already sees the full list.
        val state = viewModel.currentState.copy(isLoading = false)
        viewModel.updateState(
            state.copy(householdId = viewModel.pridaTiaCollectorFlowData.householdId)
                .copy(beneficiaries = beneficiaryItems)
        )
        return ComposeView(requireContext()).apply {
            setContent {
                // collectAsState recomposes Content whenever viewState emits a new state.
                val viewState by this@MRHouseholdBeneficiarySelectionScreen.viewModel.viewState.collectAsState()
                Content(viewState)
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Content(state: ScreenState) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                TopAppBar(
                    title = { Text(text = stringResource(R.string.mr_household_beneficiary_selection_screen_title)) },
                    navigationIcon = {
                        IconButton(onClick = { findNavController().navigateUp() }) {
                            Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        }
                    }
                )
            }
        ) {
            LazyColumn(modifier = Modifier.padding(it)) {
                // Each row passes only its beneficiary ID on click; the full record is looked up
                // again from the flow data.
                items(state.beneficiaries) { item ->
                    BeneficiaryListItem(
                        title = item.name,
                        subtitle = ItemText.Plain(item.description),
                        label = item.status,
                        onClick = { onBeneficiarySelection(item.id) }
                    )
                }
            }
        }
    }

    private fun onBeneficiarySelection(id: String) {
        // Captures the view model once so the coroutine body uses one reference throughout.
        val viewModel = viewModel
        viewModel.launchCoroutine {
            // first throws if no beneficiary has this ID; IDs come from the same list, and with
            // duplicates the earliest match wins.
            val beneficiary = viewModel.pridaTiaCollectorFlowData.beneficiaries.first { it.id == id }
            // The card number decides the outcome: success continues the flow, while an already
            // distributed or unknown card only shows a message and keeps the user on this screen.
            when (val result = viewModel.getCardForDistributionUseCase.execute(beneficiary.cardNumber)) {
                is MRGetCardForDistributionUseCase.Result.Success -> {
                    // The new flow data pairs the chosen beneficiary with the payment instrument
                    // mapped from the use case result.
                    val flowData = MRPridaTiaFlowData(
                        beneficiary,
                        viewModel.flowDataMapper.map(result.paymentInstrument)
                    )
                    // Same test as the list label, so the route matches the shown status; idType
                    // set but idNumber blank goes the without ID way.
                    if (!beneficiary.idType.isNullOrBlank() && !beneficiary.idNumber.isNullOrBlank()) {
                        viewModel.transitions.post(MRHouseholdBeneficiarySelectionTransitions.BeneficiaryWithId(flowData))
                    } else {
                        viewModel.transitions.post(MRHouseholdBeneficiarySelectionTransitions.BeneficiaryWithoutId(flowData))
                    }
                }
                is MRGetCardForDistributionUseCase.Result.AlreadyDistributed ->
                    viewModel.messages.showMessage(R.string.payment_instrument_already_distributed)
                is MRGetCardForDistributionUseCase.Result.NotFound ->
                    viewModel.messages.showMessage(R.string.payment_instrument_not_found)
            }
        }
    }

}
