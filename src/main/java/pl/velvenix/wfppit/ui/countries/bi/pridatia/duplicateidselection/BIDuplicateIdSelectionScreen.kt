/*
 * Shows the beneficiaries carried in the navigation arguments as a sorted, tappable list, and lets
 * the user pick one to continue card distribution. onCreateView creates the view model, stores the
 * flow data on it, turns the beneficiaries into display rows and pushes them into the view model's
 * state before returning a ComposeView. Content renders that state and wires each row's click. A
 * click finds the full record by id in the stored flow data, asks the use case for a card by that
 * record's idNumber, and then either navigates to PIN generation or shows a message. Clicks depend
 * on onCreateView having set pridaTiaCollectorFlowData first.
 */
package pl.velvenix.wfppit.ui.countries.bi.pridatia.duplicateidselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import javax.inject.Inject

import components.BeneficiaryItem
import components.BeneficiaryRow
import components.ItemDetail

import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.launch
import pl.velvenix.wfppit.mvvm.showMessage
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.bi.pridatia.BIPeldaDorData
import pl.velvenix.wfppit.ui.countries.bi.pridatia.BIPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.bi.pridatia.*
import pl.velvenix.domain.countries.bi.usecase.BIGetCardForDistributionUseCaseImpl

import injection.ViewModelFactoryProvider

class BIDuplicateIdSelectionScreen : BaseFragment() {

    /**
     * Must be set before onCreateView runs, because it is read there and reading an unset lateinit
     * property throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactoryProvider<BIDuplicateIdSelectionViewModel>

    /**
     * Assigned only in onCreateView, and read by Content and every row's click handler, so none of
     * them may run before onCreateView.
     */
    lateinit var viewModel: BIDuplicateIdSelectionViewModel

    /**
     * Resolved lazily on first access from the fragment's arguments bundle.
     */
    private val args: BIDuplicateIdSelectionScreenArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The provider is scoped to this fragment, so a recreated view gets the same view model
        // back and the state below is simply written again.
        viewModel = ViewModelProvider(this, viewModelFactory)[BIDuplicateIdSelectionViewModel::class.java]
        // Kept on the view model because each BeneficiaryItem holds only id, name, age and gender,
        // and a click needs the whole record back, including its idNumber.
        viewModel.pridaTiaCollectorFlowData = args.pridaTiaCollectorFlowData

        // Ordered by age first, with lastName breaking ties: two records of the same age with last
        // names "Nowak" and "Adam" are listed "Adam" first.
        val beneficiaries = args.pridaTiaCollectorFlowData.beneficiaries
            .sortedWith(
                compareBy(
                    BIPeldaDorData::age,
                    BIPeldaDorData::lastName
                )
            )
            .map {
                // The id is kept only so a click can be matched back to its record. For example,
                // lastName "Kowal" with firstName "Ana" is shown as "Kowal - Ana", and gender is
                // upper-cased for display.
                BeneficiaryItem(
                    id = it.beneficiaryId,
                    name = "${it.lastName} - ${it.firstName}",
                    age = it.age,
                    gender = it.gender.uppercase()
                )
            }

        // Loading is switched off right away because all data comes from the arguments and nothing
        // is fetched. The three chained copies leave the same result as one copy that sets all
        // three fields.
        viewModel.updateState {
            it.copy(isLoading = false)
                .copy(personalId = viewModel.pridaTiaCollectorFlowData.idNumber)
                .copy(beneficiaries = beneficiaries)
        }

        // collectAsState subscribes the composition to the view model's state, so any later
        // updateState redraws Content.
        return ComposeView(requireContext()).apply {
            setContent {
                val state = viewModel.state.collectAsState()

                Content(state.value)
            }
        }
    }

    /**
     * Draws a top bar with a back button and a list made of a heading, a column header row and one
     * row per beneficiary in state. The back button pops the navigation back stack.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Content(state: BIDuplicateIdSelectionState) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                val toolbarState = rememberTopAppBarState()
                val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(toolbarState)
                TopAppBar(
                    title = {
                        Text(
                            modifier = Modifier.fillMaxWidth(),
                            text = stringResource(R.string.cards_distribution_select_beneficiaries),
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis,
                            textAlign = TextAlign.Center,
                        )
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = MaterialTheme.colorScheme.primary,
                    ),
                    navigationIcon = {
                        IconButton(onClick = findNavController()::popBackStack) {
                            Icon(
                                imageVector = Icons.Default.ArrowBack,
                                contentDescription = stringResource(R.string.back)
                            )
                        }
                    },
                    scrollBehavior = scrollBehavior
                )
            }
        ) {
            // The scaffold's inner padding keeps the first list items from sitting under the top
            // bar.
            LazyColumn(modifier = Modifier.padding(it)) {
                item {
                    Text(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        text = stringResource(id = R.string.cards_distribution_duplicated_beneficiaries),
                        style = MaterialTheme.typography.headlineSmall,
                    )
                }


                // With weights 3, 1 and 1, the ID label gets three fifths of the row width and age
                // and gender one fifth each.
                item {
                    Row(modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp)) {
                        Text(
                            modifier = Modifier.weight(3f),
                            text = stringResource(id = R.string.cards_distribution_id),
                            style = MaterialTheme.typography.bodyMedium,
                            fontWeight = FontWeight.Bold,
                        )
                        Text(
                            modifier = Modifier.weight(1f),
                            text = stringResource(id = R.string.cards_distribution_age),
                            style = MaterialTheme.typography.bodyMedium,
                            fontWeight = FontWeight.Bold,
                        )
                        Text(
                            modifier = Modifier.weight(1f),
                            text = stringResource(id = R.string.cards_distribution_gender),
                            style = MaterialTheme.typography.bodyMedium,
                            fontWeight = FontWeight.Bold,
                        )
                    }
                }
                // Rows follow the order of state.beneficiaries, which is the age-then-last-name
                // order built in onCreateView.
                items(state.beneficiaries) { beneficiary ->
                    BeneficiaryRow(
                        name = beneficiary.name,
                        age = ItemDetail.Text(beneficiary.age),
                        gender = beneficiary.gender,
                        onClick = {
                            viewModel.launch {
                                // first throws if no record has this id. The ids shown come from
                                // this same list, so a match exists unless the stored flow data
                                // has been replaced. If two records share a beneficiaryId, the
                                // earliest one in the unsorted list is used.
                                val beneficiaryInformation =
                                    viewModel.pridaTiaCollectorFlowData
                                        .beneficiaries
                                        .first {
                                            it.beneficiaryId == beneficiary.id
                                        }
                                // Runs inside viewModel.launch, so the lookup does not block the
                                // click callback. The card is requested by the record's idNumber,
                                // not by its beneficiaryId.
                                val useCaseResult = viewModel.getCardForDistributionUseCase.getForDistribution(
                                    beneficiaryInformation.idNumber
                                )
                                when (useCaseResult) {
                                    is BIGetCardForDistributionUseCaseImpl.Result.Success -> {
                                        // Pairs the chosen beneficiary with its card, after
                                        // mapping through cardBaseMapper, as the payload for the
                                        // next screen.
                                        val pridaTiaFlowData = BIPridaTiaFlowData(
                                            beneficiaryInformation,
                                            viewModel.cardBaseMapper.map(useCaseResult.card),
                                        )
                                        // Navigation goes through the view model's nextFlow rather
                                        // than this fragment's NavController.
                                        viewModel.nextFlow.navigateTo(
                                            BIDuplicateIdSelectionScreenDirections
                                                .bIDuplicateIdSelectionScreenHomeToBIPinCodeGenerateScreenHome(
                                                    pridaTiaFlowData,
                                                )
                                        )
                                    }

                                    is BIGetCardForDistributionUseCaseImpl.Result.AlreadyDistributed -> {
                                        // The user stays on this list and can pick another
                                        // beneficiary.
                                        viewModel.showMessage(R.string.payment_instrument_already_distributed)
                                    }

                                    is BIGetCardForDistributionUseCaseImpl.Result.NotFound -> {
                                        // As with an already distributed card, only a message is
                                        // shown and the screen stays on this list.
                                        viewModel.showMessage(R.string.payment_instrument_not_found)
                                    }
                                }
                            }
                        }
                    )
                }
            }
        }
    }
}
