/*
 * Shows a witness form as a Compose screen hosted in a fragment. onCreateView gets
 * PinDravoDorViewModel from the injected factory, seeds its pinTeldaTixData from the navigation
 * arguments once, turns the stored witnesses into form sections and writes them into the view
 * model state. Content then renders that state, observed from the view model's LiveData, as a list
 * of sections above a proceed button. onConfirm and onCancel fire PinDravoDorAction directly.
 */
package pl.velvenix.wfppit.ui.countries.cg.pindistribution.dravodor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.unit.dp
import buttons.ProceedButton
import app.sync3.PinDravoDorAction
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.mvvm.currentState
import pl.velvenix.wfppit.mvvm.updateState

import app.injection2.ViewModelFactory

import javax.inject.Inject

import app.sync3.PinDravoDorScreenArgs
import app.sync3.PinDravoDorViewModel
import app.sync3.PinDravoDorViewState

import pl.velvenix.design.components.dropdown.DropdownItem
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.utils.DocumentHelper

import app.witness.WitnessFormSectionData
import app.witness.showWitnessFormSection
import androidx.navigation.fragment.NavHostFragment

class CGPinDravoDorScreen: BaseFragment() {

    @Inject
    lateinit var resourceProvider: DocumentHelper
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<PinDravoDorViewModel>

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: PinDravoDorViewModel

    /**
     * The navArgs delegate parses the fragment's arguments bundle on first access of value.
     */
    private val viewModelDelegate = navArgs<PinDravoDorScreenArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Resolves the view model for this screen through the shared provider helper
        viewModel = createViewModel(
            ViewModelProvider(this, viewModelFactory),
            PinDravoDorViewModel::class.java,
            NavHostFragment.findNavController(this),
            view
        ) as PinDravoDorViewModel
        val flowData = viewModelDelegate.value.flowData
        // Flow data is only taken from the arguments the first time
        if (!viewModel.isFlowDataInitialized) {
            // ViewModelProvider can hand back a view model kept from an earlier creation of this
            // fragment; the guard then keeps its pinTeldaTixData instead of resetting it to the
            // arguments.
            viewModel.pinTeldaTixData = flowData
        }
        val sections = ArrayList<WitnessFormSectionData>()
        // Built once and shared by every section, pairing each document id with its localized
        // name.
        val availableDocuments = viewModel.documentHelper.getAll().map {
            DropdownItem(it.id, viewModel.stringResources.getString(it.nameRes))
        }
        if (viewModel.pinTeldaTixData.witnesses.isNotEmpty()) {
            // One section per stored witness, indexed in list order; two witnesses give sections 0
            // and 1.
            viewModel.pinTeldaTixData.witnesses.forEachIndexed { index, witness-> sections.add(viewModel.buildWitnessSection(index, availableDocuments, witness)) }
        } else {
            // With no witnesses, a single blank section at index 0 ensures the form always shows
            // one.
            sections.add(viewModel.buildWitnessSection(0, availableDocuments, null))
        }
        // Sections are rebuilt on every view creation and replace whatever witnessFormSections the
        // state held.
        viewModel.updateState(viewModel.currentState().copy(witnessFormSections = sections))
        return ComposeView(requireContext()).apply {
            setContent {
                // viewModel.value is the initial value, so the first frame has a state before the
                // LiveData emits.
                Content(viewModel.data.observeAsState(viewModel.value).value)
            }
        }
    }

    @Composable
    fun Content(state: PinDravoDorViewState) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = { Text(stringResource(R.string.pin_card_distribution_screen_name)) },
            bottomBar = {
                // Confirm keeps the witnesses and goes on to the card verification.
                ProceedButton(Modifier.fillMaxWidth().padding(16.dp), stringResource(R.string.confirm), state.isConfirmButtonEnabled,
                    PinDravoDorAction(this, 0))
            },
            content = { paddingValues ->
                LazyColumn(
                    modifier = Modifier.padding(paddingValues)
                ) {
                    // One list item per section, in the order built in onCreateView.
                    items(state.witnessFormSections) { section ->
                        showWitnessFormSection(witnessSection = section)
                    }
                }
            }
        )
    }

    /** Confirm and Cancel under the names DuplicateIdSelectionContent's case 24 (this form's buttons) calls. */
    fun onConfirm() = PinDravoDorAction(this, 0)()
    /**
     * Like onConfirm, builds a fresh PinDravoDorAction and invokes it at once; only the second
     * argument differs.
     */
    fun onCancel() = PinDravoDorAction(this, 1)()
}
