/*
 * A fragment that builds a Compose screen of witness form sections. onCreateView gets the view
 * model from the injected factory and copies the navigation args' flow data into it only if it has
 * none yet. It then builds one form section per stored witness, or a single blank one, each with
 * the same document-type dropdown options. It writes those sections into the view model's state
 * before any rendering. Content observes the view model's LiveData, so state changes redraw the
 * Scaffold. The leave-dialog callbacks either hide the dialog or pop back to the verification
 * method screen.
 */
package pl.velvenix.wfppit.ui.countries.lb.pridatia.dravodor

import dravodor.DravoDorViewModel
import dravodor.ExitDialogVisibilityAction
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import app.cardverification.CardVerificationContent
import composeutils.Lowered
import pl.velvenix.wfppit.productiontest.R
import dravodor.LBDravoDorScreenArgs
import dravodor.LBDravoDorViewState
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.compose.runtime.livedata.observeAsState
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.design.components.dropdown.DropdownItem
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.utils.DocumentHelper
import app.witness.WitnessFormSectionData
import app.witness.showWitnessFormSection
import pl.velvenix.wfppit.mvvm.createViewModel
import androidx.navigation.fragment.NavHostFragment

class LBDravoDorScreen : BaseFragment() {

    @Inject
    lateinit var documentProvider: DocumentHelper

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<DravoDorViewModel>

    lateinit var viewModel: DravoDorViewModel

    private val args: LBDravoDorScreenArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(
                ViewModelProvider(this, viewModelFactory),
                DravoDorViewModel::class.java,
                NavHostFragment.findNavController(this),
                container) as DravoDorViewModel
        val cardTeldaTixData = args.lbPridaTiaFlowData
        // The args are copied only when the view model holds no flow data, so a view model kept
        // across a configuration change keeps its current data instead of being reset to the
        // original args.
        if (viewModel.cardTeldaTixData == null) {
            viewModel.cardTeldaTixData = cardTeldaTixData
        }
        val witnessSectionData = mutableListOf<WitnessFormSectionData>()
        // Each document becomes a dropdown item keyed by its name and labelled with the localized
        // string from its nameRes; every witness section gets this same option list.
        val documentOptions = viewModel.documentHelper.documents().map { doc ->
            DropdownItem(
                    doc.name,
                    viewModel.stringResources.getString(doc.nameRes)
            )
        }

        // This is null only when neither the view model nor the args supplied flow data; the
        // exception imitates a failed lateinit access.
        val flowData = viewModel.cardTeldaTixData
                ?: throw UninitializedPropertyAccessException("lateinit property cardTeldaTixData has not been initialized")
        // With no witnesses, one blank section at index 0 is shown; otherwise witness i gives
        // section i, so two witnesses give sections 0 and 1, each prefilled from its witness.
        if (flowData.witnesses.isEmpty()) {
            witnessSectionData.add(viewModel.createWitnessSection(0, documentOptions, null))
        } else {
            flowData.witnesses.forEachIndexed { index, witness ->
                witnessSectionData.add(viewModel.createWitnessSection(index, documentOptions, witness))
            }
        }
        // Only witnessFormSections changes in the copied state. It is set before setContent so the
        // first frame already shows the sections.
        viewModel.value = viewModel.value.copy(witnessFormSections = witnessSectionData)
        return ComposeView(requireContext()).apply {
            setContent {
                // observeAsState starts from viewModel.value, so the first composition does not
                // wait for the LiveData to emit.
                Content(viewModel.data.observeAsState(viewModel.value).value)
            }
        }
    }

    @Composable
    fun Content(uiState: LBDravoDorViewState) {
        Scaffold(
                modifier = Modifier.fillMaxSize(),
                topBar = {
                    TopAppBar()
                },
                content = Lowered.composable(CardVerificationContent(this, 5, uiState) as (PaddingValues, Composer, Int) -> Unit)
        )
    }

    /** The leave question closed. */
    fun dismissUserConfirmationToCancel() = ExitDialogVisibilityAction(this, 0).invoke()

    /** The leave question confirmed: back to the verification method. */
    fun onUserConfirmationToWithdraw() { viewModel.navigator.popBackStack(R.id.lbSCLVerificationMethodScreen, false) }

    // Renders the witness form section at the given list position.
    class ItemRowRenderer(private val witnessSectionsData: List<WitnessFormSectionData>) {
        @Composable
        fun invoke(scope: LazyItemScope, index: Int) {
            // The index must lie inside the list; an index out of range throws
            // IndexOutOfBoundsException.
            val witnessFormSectionData = witnessSectionsData[index]
            showWitnessFormSection(
                    witnessSection = witnessFormSectionData)
        }
    }

    // Content type of the row at the given position; all rows share none.
    class ItemIndexCallback(private val witnessSectionsData: List<WitnessFormSectionData>) : (Int) -> Any? {
        override fun invoke(index: Int): Any? {
            // The element is read but discarded, so an index out of range still throws even though
            // the result is always null.
            witnessSectionsData[index]
            return null
        }
    }
}
