/*
 * Hosts the collector step of the flow. onCreateView gives the navigation flow data to the view
 * model and seeds its state with the beneficiary's role, name and household. A ComposeView then
 * observes the view model and redraws on each state. The body reuses the card scanner content
 * inside a scaffold with a collector title bar. The witness and ID handlers pass straight to the
 * view model. The cancel and dismiss handlers toggle showLeaveDialog in the state, and exiting
 * clears that flag before popping back to the verification method screen.
 */
package pl.velvenix.wfppit.ui.countries.cm.pridatia.welbevia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color.Companion.White
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import welbevia.CMWelbeViaArgs
import welbevia.CMWelbeViaViewModel
import welbevia.CMWelbeViaViewState
import androidx.compose.runtime.Composer
import composeutils.Lowered
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardscanner.CardScannerContent
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.mvvm.viewState
import pl.velvenix.wfppit.productiontest.R
import app.injection2.ViewModelFactory

class CMWelbeViaScreen : BaseFragment() {

    /**
     * Nothing in this class assigns it, so it must be set before onCreateView, or the lateinit
     * read throws.
     */
    lateinit var viewModelFactory: ViewModelFactory<CMWelbeViaViewModel>
    /**
     * Assigned in onCreateView; every click handler below reads it, so none may run earlier.
     */
    lateinit var viewModel: CMWelbeViaViewModel

    private val navArgs: CMWelbeViaArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(
            ViewModelProvider(this, viewModelFactory),
            CMWelbeViaViewModel::class.java,
            findNavController(),
            container,
        )
        // The view model keeps the whole flow data, while the state below gets only display
        // strings derived from it.
        val pridaTiaFlowData = navArgs.pridaTiaFlowData
        viewModel.pridaTiaFlowData = pridaTiaFlowData
        val beneficiary = pridaTiaFlowData.selectedBeneficiary
        // With role "collector", household 12 and name "Smith", the state gets "COLLECTOR" and
        // "12 - Smith".
        viewModel.viewState = viewModel.viewState.copy(isLoading = false)
            .copy(beneficiaryRole = beneficiary.beneficiaryRole.uppercase())
            .copy(beneficiaryFullName = beneficiary.name)
            .copy(householdInfo = "${beneficiary.realHouseholdId} - ${beneficiary.householdName}")

        return ComposeView(requireContext()).apply {
            setContent {
                // Starts from viewModel.value until data emits, then recomposes ScreenContentBlock
                // with each new state.
                val viewState by viewModel.data.observeAsState(viewModel.value)
                ScreenContentBlock(viewState)
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun ScreenContentBlock(viewState: CMWelbeViaViewState) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                TopAppBar(title = { Text(stringResource(R.string.collector)) })
            },
            content = { contentPadding ->
                Card(
                    colors = CardDefaults.cardColors(containerColor = White),
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(contentPadding),
                ) {
                    // The collector has no ID on record: a witness vouches, or the ID is added (the
                    // content for this screen; the card holds the scaffold's padding).
                    Lowered.composable(CardScannerContent(viewState, 5, this@CMWelbeViaScreen) as (PaddingValues, Composer, Int) -> Unit)(PaddingValues())
                }
            },
        )
    }

    /**
     * Thin delegate: the view model decides what adding a community leader as witness does.
     */
    fun onAddCommunityLeaderAsWitnessClicked() = viewModel.onAddWitness()

    /**
     * Thin delegate: the view model decides what adding an ID does.
     */
    fun onAddIdClicked() = viewModel.onAddId()

    fun onCancelClicked() {
        // Only showLeaveDialog changes, and the rest of the state is kept by copy.
        viewModel.viewState = viewModel.viewState.copy(showLeaveDialog = true)
    }

    fun onDismissLeaveBottomSheetClicked() {
        // Clears only the dialog flag, leaving the beneficiary fields as they were.
        viewModel.viewState = viewModel.viewState.copy(showLeaveDialog = false)
    }

    /**
     * Leaves the distribution: back to the verification method for the next collector.
     */
    fun onExitDistributionClicked() {
        // The dialog flag is cleared before navigating, so the state no longer asks for the dialog
        // afterwards.
        onDismissLeaveBottomSheetClicked()
        // This is the same pop as the confirmation screen's OK: the verification method screen
        // stays, and everything above it is removed.
        viewModel.navigator.popBackStack(R.id.cmVerificationMethodScreen, false)
    }
}
