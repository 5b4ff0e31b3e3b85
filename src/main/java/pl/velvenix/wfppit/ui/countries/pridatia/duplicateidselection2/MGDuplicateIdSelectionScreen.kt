/*
 * Lists the beneficiaries that share one personal ID and lets the user pick one. In onCreateView,
 * the fragment reads the collector flow data from navigation arguments and stores it on the view
 * model. It turns each beneficiary into a list row sorted by full name, and puts the rows and the
 * personal ID into state. The Compose content observes that state, and a row tap sends the row id
 * to onBeneficiarySelection. That handler looks the beneficiary up again in the same stored flow
 * data, so the flow data must be set before any row can be tapped.
 */
package pl.velvenix.wfppit.ui.countries.pridatia.duplicateidselection2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import javax.inject.Inject

import app.ui.SimpleListItemData
import listitem.SimpleListItem
import app.ui.DisplayText
import app.injection2.ViewModelFactory
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.mvvm.currentState
import pl.velvenix.wfppit.mvvm.updateState
import pl.velvenix.wfppit.ui.countries.mg.pridatia.cardId
import pl.velvenix.wfppit.ui.countries.mg.pridatia.householdNumber
import pl.velvenix.wfppit.ui.countries.mg.pridatia.id
import pl.velvenix.wfppit.ui.countries.mg.pridatia.personalId
import pl.velvenix.wfppit.ui.countries.pridatia.duplicateidselection2.MGDuplicateIdSelectionViewModel as DuplicateIdViewModel

class MGDuplicateIdSelectionScreen : BaseFragment() {

    /**
     * Lazily read from the arguments bundle; onCreateView is its first use.
     */
    private val args by navArgs<MGDuplicateIdSelectionScreenArgs>()

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<DuplicateIdViewModel>

    /**
     * Lateinit, assigned in onCreateView before the content that reads it is created.
     */
    lateinit var viewModel: DuplicateIdViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(
            ViewModelProvider(this, viewModelFactory),
            DuplicateIdViewModel::class.java,
            findNavController(),
            container
        )
        val collectorFlowData = args.madagascarPridaTiaCollectorFlowData
        // Set before updateState because the personal ID below is read back from the view model,
        // and row taps later search this same beneficiary list.
        viewModel.pridaTiaCollectorFlowData = collectorFlowData

        // sortedBy is stable, so beneficiaries with equal full names keep their incoming order.
        // For example, household number 5, household name "East" and card "ab1" give the top text
        // "5 - East" and the badge "AB1".
        val viewData = collectorFlowData.beneficiaries
            .sortedBy { it.fullName }
            .map {
                SimpleListItemData(
                    id = it.id,
                    topText = "${it.householdNumber} - ${it.householdName}",
                    middleText = it.fullName,
                    bottomText = it.cardId.uppercase(),
                )
            }

        // Turns loading off and fills the two fields that the list and the selection rely on.
        viewModel.updateState(
            viewModel.currentState()
                .copy(isLoading = false)
                .copy(personalId = viewModel.pridaTiaCollectorFlowData.personalId)
                .copy(beneficiaries = viewData)
        )

        return ComposeView(requireContext()).apply {
            setContent {
                // The initial value avoids a null state before the first LiveData emission.
                val uiState by viewModel.data.observeAsState(viewModel.value)
                DuplicateIdSelectionContent(uiState)
            }
        }
    }

    @Composable
    fun DuplicateIdSelectionContent(uiState: DuplicateIdState) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                DuplicateIdSelectionTopBar(onBackClick = { findNavController().navigateUp() })
            },
        ) { paddingValues ->
            LazyColumn(contentPadding = paddingValues) {
                // Rows are not given a key, so each item is identified by its position in the
                // list.
                items(uiState.beneficiaries) { item -> BeneficiaryListItem(item) }
            }
        }
    }

    /**
     * A null top text becomes an empty title; the row id is the beneficiary id, which the tap
     * sends back for lookup.
     */
    @Composable
    fun BeneficiaryListItem(item: SimpleListItemData) = SimpleListItem(
        titleText = item.topText.orEmpty(),
        subtitleText = DisplayText.SimpleText(item.middleText),
        badgeText = item.bottomText,
        onClick = { viewModel.onBeneficiarySelection(item.id) },
    )

}
