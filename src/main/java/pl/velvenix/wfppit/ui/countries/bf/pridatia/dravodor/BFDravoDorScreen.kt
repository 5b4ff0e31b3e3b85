/*
 * Hosts the witness form in a fragment that draws with Compose. onCreateView builds the view
 * model, seeds it from the navigation arguments only when it has no sections yet, and then renders
 * each state the view model's LiveData emits. Content lays out a scaffold with a back arrow, a
 * scrolling list holding one form section per entry in the state, and a save button whose enabled
 * flag comes from the state. Both taps go through DravoDorAction with this fragment, so what
 * happens on back and save is decided there, not in this class.
 */
package pl.velvenix.wfppit.ui.countries.bf.pridatia.dravodor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.injection2.ViewModelFactory
import app.witness.showWitnessFormSection
import javax.inject.Inject
import pl.velvenix.design.components.dropdown.DropdownItem
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.utils.DocumentHelper
import ui.witness.dravodor.BFDravoDorScreenArgs
import ui.witness.dravodor.DravoDorAction
import ui.witness.dravodor.DravoDorViewModel
import ui.witness.dravodor.WitnessViewState

/**
 * Burkina Faso's witness form: a section for each witness the flow data holds, or one empty section.
 * Save (DravoDorAction 0) keeps the witnesses in the flow data and goes on to the card verification;
 * back (DravoDorAction 1) goes up.
 */
class BFDravoDorScreen : BaseFragment() {

    /**
     * Must be injected before onCreateView reads it; an unset lateinit throws there.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<DravoDorViewModel>

    /**
     * Supplies the document types that every witness section's dropdown offers.
     */
    @Inject
    lateinit var documentHelper: DocumentHelper

    lateinit var viewModel: DravoDorViewModel

    /**
     * Read lazily from the fragment's argument bundle on first access, which happens in
     * onCreateView.
     */
    private val args by navArgs<BFDravoDorScreenArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val composeView = ComposeView(requireContext())
        // Scoping through ViewModelProvider(this) keeps the view model across view recreation,
        // which is why the seeding below is guarded; createViewModel also receives the nav
        // controller and the compose view.
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), DravoDorViewModel::class.java, findNavController(), composeView)
        // Seeded once: a kept view model keeps what was entered.
        if (viewModel.value.sections.isEmpty()) {
            // The view model keeps the flow record that arrived with the arguments, so later
            // actions work on that same record.
            val flowData = args.bfPridaTiaFlowData
            viewModel.cardTeldaTixData = flowData
            // Each document becomes a dropdown item keyed by its id and labelled with its
            // localized name; a single list is shared by all sections.
            val documentTypes = documentHelper.documents().mapTo(ArrayList()) { DropdownItem(it.id, getString(it.nameRes)) }
            // An empty witness list becomes listOf(null), so mapIndexed still yields one section,
            // built with no witness to prefill. Two stored witnesses give prefilled sections at
            // index 0 and 1.
            val witnesses = flowData.witnesses.ifEmpty { listOf(null) }
            viewModel.setValue(viewModel.value.copy(sections = witnesses.mapIndexed { index, witness ->
                viewModel.createWitnessFields(index, documentTypes, witness)
            }))
            // Must run after the sections are set, because the save button's enabled flag is
            // derived from them.
            viewModel.updateSaveState()
        }
        return composeView.apply {
            setContent {
                // observeAsState starts from viewModel.value, so the first frame already shows the
                // seeded sections before LiveData delivers anything.
                val viewState by viewModel.data.observeAsState(viewModel.value)
                Content(viewState)
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Content(viewState: WitnessViewState) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                TopAppBar(
                    title = { Text(stringResource(R.string.witnesses)) },
                    navigationIcon = {
                        IconButton(onClick = DravoDorAction(this@BFDravoDorScreen, 1)) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        }
                    },
                )
            },
        ) { padding ->
            Column(Modifier.padding(padding)) {
                // weight(1f) gives the list all the height the button leaves free, keeping save at
                // the bottom however many sections there are.
                LazyColumn(Modifier.weight(1f).padding(all = 10.dp)) {
                    // Without a key, items tracks sections by their position in the list.
                    items(viewState.sections) { section -> showWitnessFormSection(witnessSection = section) }
                }
                // While saveEnabled is false the button is disabled, so DravoDorAction 0 cannot be
                // triggered.
                Button(
                    onClick = DravoDorAction(this@BFDravoDorScreen, 0),
                    modifier = Modifier.padding(all = 10.dp).fillMaxWidth(),
                    enabled = viewState.saveEnabled,
                ) { Text(stringResource(R.string.save)) }
            }
        }
    }
}
