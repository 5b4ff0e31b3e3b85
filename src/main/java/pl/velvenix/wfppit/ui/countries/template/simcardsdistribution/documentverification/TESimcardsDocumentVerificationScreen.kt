/*
 * Shows the document-verification step for the beneficiary chosen in the SIM card distribution
 * flow. onCreateView creates the view model and copies the navigation flow data into it. It then
 * seeds the state with that beneficiary's role, name and household id, and returns a ComposeView
 * that redraws from the view model's state flow. The click handlers either forward the same flow
 * data to the next destination through the view model's navigator or flip the leave-dialog flag in
 * state. Because viewModel is lateinit, every handler depends on onCreateView having run first.
 */
package pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.documentverification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.core.os.bundleOf
import app.ui.content.ScreenContent
import composeutils.Lowered
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardscanner.CardScannerContent
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.TESimcardsLorraTraOperationType
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import documentverification.DocumentVerificationState
import documentverification.DocumentVerificationViewModel
import documentverification.TESimcardsDocumentVerificationScreenArgs
import androidx.navigation.NavArgsLazy
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.main.BaseFragment
import androidx.navigation.fragment.NavHostFragment

class TESimcardsDocumentVerificationScreen : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<DocumentVerificationViewModel>
    lateinit var viewModel: DocumentVerificationViewModel

    /**
     * Resolved lazily on first read, which happens in onCreateView. A fragment opened without an
     * arguments bundle fails there with IllegalStateException.
     */
    private val navArgs by NavArgsLazy(TESimcardsDocumentVerificationScreenArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The later handlers dereference viewModel, so this assignment must come before anything
        // else in the screen touches it.
        viewModel = createViewModel(
            ViewModelProvider(this, viewModelFactory),
            DocumentVerificationViewModel::class.java,
            NavHostFragment.findNavController(this),
            view,
        ) as DocumentVerificationViewModel

        val flowData = navArgs.flowData
        // The flow data is kept on the view model so the navigation handlers below can pass it on
        // unchanged.
        viewModel.flowData = flowData
        val selectedBeneficiary = flowData.selectedBeneficiary

        // Each copy returns a new state, so the chain ends up the same as a single copy that sets
        // all four fields. For example, a role of "collector" is stored as "COLLECTOR".
        viewModel.updateState(
            viewModel.currentState()
                .copy(isLoading = false)
                .copy(householdRole = selectedBeneficiary.beneficiaryRole.uppercase())
                .copy(beneficiaryFullName = selectedBeneficiary.name)
                .copy(householdInfo = selectedBeneficiary.realHouseholdId)
        )

        return ComposeView(requireContext()).apply {
            setContent {
                // collectAsState re-runs this composition on every emission, so changes such as
                // the leave-dialog flag redraw the screen.
                RenderContent(
                    state = viewModel.state.collectAsState().value,
                )
            }
        }
    }

    @Composable
    fun RenderContent(
        state: DocumentVerificationState,
    ) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                // The bar (ScreenContent's case 0): Verify collector, back through the dispatcher.
                Lowered.composable(ScreenContent(this, 0, state) as (Composer, Int) -> Unit)()
            },
        ) { paddingValues ->
            Lowered.composable(CardScannerContent(state, 4, this) as (PaddingValues, Composer, Int) -> Unit)(paddingValues)
        }
    }

    /**
     * The destination reads the flow data under this bundle key, which is not the key used by the
     * two handlers that follow.
     */
    fun onScanDocumentClicked() = viewModel.navigator.navigate(R.id.showDocumentScannerScreen, bundleOf("templateGalroViaTeldaTixData" to viewModel.flowData))

    fun onDravoDorClicked() = viewModel.navigator.navigate(R.id.showDravoDorScreen, bundleOf("templateSimcardsTeldaTixData" to viewModel.flowData))

    /**
     * The EDIT operation type is sent next to the flow data so the destination knows which mode to
     * open in.
     */
    fun onEditIdClicked() = viewModel.navigator.navigate(R.id.showLorraTraScreen,
        bundleOf("templateSimcardsTeldaTixData" to viewModel.flowData, "operationType" to TESimcardsLorraTraOperationType.EDIT))

    fun onCancelClicked() = viewModel.updateState(viewModel.currentState().copy(showLeaveDialog = true))

    fun onDismissLeaveBottomSheetClicked() = viewModel.updateState(viewModel.currentState().copy(showLeaveDialog = false))

    /**
     * Leaves the distribution: back to the verification method for the next collector.
     */
    fun onExitDistributionClicked() {
        // The dialog flag is cleared first. popBackStack with inclusive false removes every screen
        // above the verification-method screen and keeps that screen itself.
        onDismissLeaveBottomSheetClicked()
        viewModel.navigator.popBackStack(R.id.templateGalroViaVerificationMethodScreen, false)
    }
}
