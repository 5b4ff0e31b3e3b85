/*
 * Lists the members of one household so that one of them can be picked as the collector.
 * onCreateView reads the collector flow data from the fragment arguments, keeps it on the view
 * model and seeds the view model's state with one row per member. Only then does it create the
 * Compose view, which renders that state. Tapping a row finds the matching member in the same flow
 * data and runs the view model's distribution availability check inside launchLoadingSingular. The
 * loading overlay is drawn above the scaffold while the state's isLoading is true.
 */
package pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.householdbeneficiaryselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.BundleCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.injection2.ViewModelFactory
import app.ui.DisplayText
import app.ui.ListItem
import app.ui.SimpleListItemData
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.ui.countries.pridatia.duplicateidselection2.DuplicateIdSelectionContent
import composeutils.Lowered
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.TESimcardsDistributionCollectorFlowData
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.duplicateidselection.BaseTopAppBar
import ui.overlay.LoadingOverlay

/**
 * The SIM card distribution's choice among one household's members: the member picked goes on, if
 * their item may still be distributed, to the check of their ID document, or without one to the
 * choice of how they are identified.
 */
class TESimcardsHouseholdBeneficiarySelectionScreen : BaseFragment() {

    /**
     * Injected before onCreateView, which passes it to ViewModelProvider.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<TESimcardsHouseholdBeneficiarySelectionViewModel>
    lateinit var viewModel: TESimcardsHouseholdBeneficiarySelectionViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view model must exist before the next lines, because they write its
        // collectorFlowData and value.
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory),
            TESimcardsHouseholdBeneficiarySelectionViewModel::class.java, findNavController(), container)
        // requireArguments() throws if the fragment has no arguments, and the !! throws if the key
        // is absent or not that parcelable. This must run before the state seeding below, which
        // reads collectorFlowData.
        viewModel.collectorFlowData = BundleCompat.getParcelable(requireArguments(),
            "templateSimcardsDistributionCollectorFlowData", TESimcardsDistributionCollectorFlowData::class.java)!!
        // copy keeps the state's other fields, such as isLoading, and replaces only the identifier
        // and the rows.
        viewModel.value = viewModel.value.copy(
            householdIdentifier = viewModel.collectorFlowData.inputIdentifier,
            beneficiaries = viewModel.collectorFlowData.multipleBeneficiaries.map {
                // Example: a member with id "b1", household id "H-7", name "Ana" and role "head"
                // gives the row id b1, top H-7, middle Ana and bottom HEAD. Kotlin's uppercase()
                // does not depend on the device locale.
                SimpleListItemData(id = it.id, topText = it.realHouseholdId, middleText = it.name,
                    bottomText = it.beneficiaryRole.uppercase())
            },
        )
        return ComposeView(requireContext()).apply {
            setContent {
                // Seeding the state with viewModel.value means the first frame already shows the
                // rows, before the LiveData emits anything.
                val state by viewModel.data.observeAsState(viewModel.value)
                // Content recomposes with each state that viewModel.data emits.
                Content(state)
            }
        }
    }

    @Composable
    fun Content(state: TESimcardsHouseholdBeneficiarySelectionViewState) {
        // The Box stacks its children, so LoadingOverlay, declared after the Scaffold, is drawn on
        // top of it.
        Box(Modifier.fillMaxSize()) {
            Scaffold(
                modifier = Modifier.fillMaxSize(),
                topBar = {
                    BaseTopAppBar(stringResource(R.string.select_beneficiary)) {
                        // The back arrow only calls navigateUp on the view model's navigator.
                        IconButton(onClick = { viewModel.navigator.navigateUp() }) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, null)
                        }
                    }
                },
                // The content (DuplicateIdSelectionContent's case 13) draws the household and its members.
                content = Lowered.composable(DuplicateIdSelectionContent(13, state, this@TESimcardsHouseholdBeneficiarySelectionScreen)
                    as (PaddingValues, Composer, Int) -> Unit),
            )
            // The overlay's visibility follows only state.isLoading.
            LoadingOverlay(visible = state.isLoading)
        }
    }

    /**
     * The member is looked up by the row's id in collectorFlowData, the list the rows were built
     * from. first throws NoSuchElementException if no member has that id.
     */
    @Composable
    fun BeneficiaryListItem(beneficiary: SimpleListItemData) =
        ListItem(topText = beneficiary.topText, text = DisplayText.SimpleText(beneficiary.middleText),
            bottomText = beneficiary.bottomText, onClick = {
                val member = viewModel.collectorFlowData.multipleBeneficiaries.first { it.id == beneficiary.id }
                viewModel.launchLoadingSingular { viewModel.checkDistributionAvailabilityForBeneficiary(member) }
            })

    /** A row under the name DuplicateIdSelectionContent's case 13 calls. */
    @Composable
    fun BeneficiaryItem(beneficiary: SimpleListItemData) = BeneficiaryListItem(beneficiary)
}
