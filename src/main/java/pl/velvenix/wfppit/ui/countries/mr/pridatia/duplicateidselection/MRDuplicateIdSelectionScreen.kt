/*
 * Shows a list of beneficiaries who share one entered identifier, lets the user pick one, and then
 * looks up a card for that person's household. onCreateView reads the flow data from the
 * navigation arguments and stores it on the view model. It then builds sorted display rows, writes
 * them into the view model state, and returns a Compose view that draws from the view model's
 * state flow. A row click finds the full beneficiary record, calls the card use case inside the
 * view model's launch scope, and then either sends a navigation direction through the event
 * channel or shows a message.
 */
package pl.velvenix.wfppit.ui.countries.mr.pridatia.duplicateidselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import components.BeneficiaryItem
import components.BeneficiaryRow
import components.BeneficiaryRowText

import di.ViewModelFactoryProvider

import javax.inject.Inject

import pl.velvenix.domain.countries.mr.usecase.MRGetCardForDistributionUseCaseImpl
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.launch
import pl.velvenix.wfppit.mvvm.showMessage
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.mr.pridatia.MRPridaTiaFlowData

import viewmodels.obtainViewModel

class MRDuplicateIdSelectionScreen : BaseFragment() {

    private val navArgs by navArgs<MRDuplicateIdSelectionArgs>()

    @Inject
    lateinit var viewModelFactory: ViewModelFactoryProvider<MRDuplicateIdSelectionViewModel>
    /**
     * Assigned in onCreateView. The click handlers in DuplicateIdContent read it, so the
     * composable relies on onCreateView having run first.
     */
    private lateinit var viewModel: MRDuplicateIdSelectionViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val findNavController = findNavController()
        // The provider is built with this fragment as owner, so the view model is scoped to this
        // fragment's store.
        viewModel = obtainViewModel(
            ViewModelProvider(this, viewModelFactory),
            MRDuplicateIdSelectionViewModel::class.java,
            findNavController,
            container
        )
        // Stored here because each display row keeps only an id and text. The click handler later
        // uses this data to find the full beneficiary record by id.
        viewModel.pridaTiaCollectorFlowData = navArgs.data

        // Sorting by realHouseholdId keeps rows of one household together; for example, households
        // 12 and 7 list 7 first. Each row's household label joins both parts, as in "7 - name",
        // and the role is upper-cased for display.
        val beneficiariesNames = navArgs.data.multipleBeneficiaries
            .sortedBy { it.realHouseholdId }
            .map {
                BeneficiaryItem(
                    id = it.id,
                    household = "${it.realHouseholdId} - ${it.householdName}",
                    name = it.name,
                    role = it.beneficiaryRole.uppercase()
                )
            }
        // copy keeps every other state field. isLoading is cleared at once because all rows come
        // from the arguments and nothing is fetched.
        viewModel.updateState(viewModel.state.copy(
            isLoading = false,
            personalId = viewModel.pridaTiaCollectorFlowData.inputIdentifier,
            beneficiaries = beneficiariesNames
        ))

        // collectAsState recomposes the content on each new state, so later updateState calls are
        // redrawn.
        return ComposeView(requireContext()).apply {
            setContent {
                DuplicateIdContent(
                    state = viewModel.stateFlow.collectAsState().value
                )
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun DuplicateIdContent(
        state: MRDuplicateIdSelectionState
    ) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                TopAppBar(
                    title = { Text(text = stringResource(id = R.string.cards_distribution)) },
                    modifier = Modifier.statusBarsPadding(),
                )
            },
            content = { paddingValues ->
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues)
                        .padding(PaddingValues(horizontal = 16.dp, vertical = 24.dp))
                ) {
                    // personalId holds the identifier from the flow data, shown above the list of
                    // people who share it.
                    Text(
                        text = state.personalId,
                        style = MaterialTheme.typography.titleMedium
                    )
                    Spacer(modifier = Modifier.height(24.dp))

                    Text(
                        text = stringResource(R.string.cards_distribution_multiple_beneficiaries),
                        style = MaterialTheme.typography.labelLarge
                    )
                    Spacer(modifier = Modifier.height(16.dp))

                    LazyColumn(
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // Rows appear in the list's order, which is the household order sorted
                        // above.
                        items(state.beneficiaries) { beneficiary ->
                            BeneficiaryRow(
                                household = beneficiary.household,
                                name = BeneficiaryRowText.Value(beneficiary.name),
                                role = beneficiary.role,
                                onClick = {
                                    viewModel.launch {
                                        // first throws if no record has this id; the rows were
                                        // built from this same list, so a match is expected. If
                                        // ids repeat, the earliest record wins.
                                        val data = viewModel.pridaTiaCollectorFlowData
                                            .multipleBeneficiaries
                                            .first { it.id == beneficiary.id }

                                        // The lookup uses householdId, not the realHouseholdId
                                        // shown in the row label. The when covers the three result
                                        // types the use case can return.
                                        when (val result = viewModel.getCardForDistributionUseCase.getCard(data.householdId)) {
                                            is MRGetCardForDistributionUseCaseImpl.Result.Success -> {
                                                // The chosen beneficiary and the card, mapped to the
                                                // flow model, are passed together into the next
                                                // step.
                                                val flowData = MRPridaTiaFlowData(
                                                    beneficiary = data,
                                                    card = viewModel.cardMapper.mapTo(result.card)
                                                )
                                                // The direction is sent through the view model's
                                                // event channel rather than calling the nav
                                                // controller from here.
                                                viewModel.eventChannel.send(
                                                    MRDuplicateIdSelectionScreenDirections.actionToPridaTia(flowData)
                                                )
                                            }
                                            is MRGetCardForDistributionUseCaseImpl.Result.AlreadyDistributed -> {
                                                // No navigation happens here, so the user stays on
                                                // the list and can pick another row.
                                                viewModel.messageHandler.showMessage(
                                                    text = R.string.payment_instrument_already_distributed
                                                )
                                            }
                                            is MRGetCardForDistributionUseCaseImpl.Result.NotFound -> {
                                                // As with an already distributed card, the screen
                                                // stays open and only a message is shown.
                                                viewModel.messageHandler.showMessage(
                                                    text = R.string.payment_instrument_not_found
                                                )
                                            }
                                        }

                                    }
                                }
                            )
                        }
                    }
                }
            }
        )
    }
}
