/*
 * Lists the beneficiaries who share the entered id so the user can pick one to continue with.
 * onCreateView stores the collector flow data on the view model and turns its
 * multipleBeneficiaries into list items sorted by name. It then puts those items and the entered
 * id into state and returns a ComposeView. The list shows one header card followed by one row per
 * beneficiary. Tapping a row hands that row's beneficiary id to viewModel.onBeneficiarySelection.
 */
package pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.duplicateidselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.mvvm.createViewModel
import app.ui.DisplayText
import app.ui.ListItem
import app.ui.SimpleListItemData
import ui.overlay.LoadingOverlay
import pl.velvenix.wfppit.main.BaseFragment
import androidx.navigation.fragment.NavHostFragment

class TESimcardsDuplicateIdSelectionScreen : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<TESimcardsDuplicateIdSelectionViewModel>
    lateinit var viewModel: TESimcardsDuplicateIdSelectionViewModel

    private val navArgs by navArgs<TESimcardsDuplicateIdSelectionScreenArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        viewModel = createViewModel(
            ViewModelProvider(this, viewModelFactory),
            TESimcardsDuplicateIdSelectionViewModel::class.java,
            NavHostFragment.findNavController(this),
            container,
        )

        val collectorFlowData = navArgs.templateSimcardsDistributionCollectorFlowData
        // The data must be stored before the state update below, because that update reads
        // inputIdentifier back from the view model.
        viewModel.pridaTiaCollectorFlowData = collectorFlowData

        // Sorting is by plain String comparison, which is case-sensitive: "Zoe" sorts before
        // "adam". The id is carried to the click handler below.
        val beneficiaries = collectorFlowData.multipleBeneficiaries
            .sortedBy { beneficiary -> beneficiary.name }
            .map { beneficiary ->
                SimpleListItemData(
                    id = beneficiary.id,
                    topText = beneficiary.realHouseholdId,
                    middleText = beneficiary.name,
                    bottomText = beneficiary.beneficiaryRole.uppercase()
                )
            }

        // Setting isLoading to false hides the overlay drawn over the list.
        viewModel.updateState(
            viewModel.currentState()
                .copy(isLoading = false)
                .copy(personalId = viewModel.pridaTiaCollectorFlowData.inputIdentifier)
                .copy(beneficiaries = beneficiaries)
        )

        return ComposeView(requireContext()).apply {
            setContent {
                RenderContent(
                    screenState = viewModel.state.value,
                )
            }
        }
    }

    @Composable
    fun RenderContent(
        screenState: TESimcardsDuplicateIdSelectionState
    ) {
        // The Box layers LoadingOverlay on top of the Scaffold, because later children are drawn
        // above earlier ones.
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            Scaffold(
                modifier = Modifier.fillMaxSize(),
                topBar = {
                    BaseTopAppBar(
                        text = "Id number already exist",
                        backArrow = null
                    )
                }
            ) { paddingValues ->
                val beneficiaries = screenState.beneficiaries

                // The Scaffold padding keeps the first item from sliding under the top bar.
                LazyColumn(
                    modifier = Modifier
                        .padding(paddingValues)
                ) {
                    // The header is list item 0, so three beneficiaries give four items in total.
                    // With no beneficiaries, only this card is shown.
                    item {
                        Card(
                            modifier = Modifier
                                .padding(8.dp)
                        ) {
                            Column(
                                modifier = Modifier
                                    .padding(8.dp),
                                verticalArrangement = Arrangement.spacedBy(8.dp),
                            ) {
                                // This shows the identifier that the listed beneficiaries share.
                                Text(
                                    text = screenState.personalId,
                                    style = MaterialTheme.typography.headlineSmall,
                                )
                                Text(
                                    text = "Beneficiaries with the same id exist. Please select which beneficiary you want to proceed with:",
                                    style = MaterialTheme.typography.bodyMedium,
                                )
                            }
                        }
                    }

                    // Positions run from 0 to size minus 1 and index straight into the sorted
                    // list, so rows appear in the order set in onCreateView.
                    items(beneficiaries.size) { position -> BeneficiaryListItem(beneficiaries[position]) }
                }
            }

            LoadingOverlay(visible = screenState.isLoading)
        }
    }

    // Household id on top, name in the middle, uppercased role at the bottom.
    @Composable
    fun BeneficiaryListItem(beneficiary: SimpleListItemData) = ListItem(
        topText = beneficiary.topText,
        text = DisplayText.SimpleText(beneficiary.middleText),
        bottomText = beneficiary.bottomText,
        onClick = { viewModel.onBeneficiarySelection(beneficiary.id) }
    )

    /** A row under the name DuplicateIdSelectionContent's case 14 calls. */
    @Composable
    fun BeneficiaryItem(beneficiary: SimpleListItemData) = BeneficiaryListItem(beneficiary)

    /** Its content under the name the rw ScreenContentLambda's case 13 calls. */
    @Composable
    fun Content(state: TESimcardsDuplicateIdSelectionState) = RenderContent(state)
}
