/*
 * Builds a screen of witness form sections from the flow data passed by navigation and shows them
 * in a scrolling list. Before composing, onCreateView fills AddWitnessViewModel's state with one
 * section per stored witness. The composable then only draws state.witnesses. Document types from
 * the view model's provider become dropdown choices that are handed to each section.
 */
package pl.velvenix.wfppit.ui.countries.mr.pridatia.dravodor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import di.ViewModelFactoryProvider
import form.FormSection
import form.FormSectionState
import javax.inject.Inject
import pl.velvenix.design.components.dropdown.DropdownItem
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.utils.DocumentResolver
import witness.AddWitnessArgs
import witness.AddWitnessState
import witness.AddWitnessViewModel

class MRDravoDorScreen : BaseFragment() {

    private val navArgs: AddWitnessArgs by navArgs()
    lateinit var viewModel: AddWitnessViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactoryProvider<AddWitnessViewModel>

    @Inject
    lateinit var helper: DocumentResolver

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProvider(this, viewModelFactory)[AddWitnessViewModel::class.java]
        val cardTeldaTixData = navArgs.flowData
        // Navigation data is taken only when the view model has none, so on recreation the data
        // the view model already holds wins; cardTeldaTixData must be non-null after this for the
        // !! reads below.
        if (viewModel.cardTeldaTixData == null) {
            viewModel.cardTeldaTixData = cardTeldaTixData
        }
        // Each provider entry becomes a dropdown item made of its value and its label resolved
        // from resources.
        val documentsList = viewModel.documentProvider.getList().map {
            DropdownItem(it.value, viewModel.resources.getString(it.labelRes))
        }
        val witsFromDist = viewModel.cardTeldaTixData!!.witnesses
        val wits = ArrayList<FormSectionState>()
        // Witness order sets each section's index; for example, three stored witnesses give
        // sections 0, 1 and 2.
        if (witsFromDist.isNotEmpty()) {
            viewModel.cardTeldaTixData!!.witnesses.forEachIndexed { index, witness ->
                wits.add(viewModel.genWitness(index, documentsList, witness))
            }
        } else {
            // without stored witnesses two empty witness sections are shown
            for (i in 0..1) {
                wits.add(viewModel.genWitness(i, documentsList, null))
            }
        }
        // The witness list in state is replaced on every view creation with newly generated
        // sections.
        viewModel.setState(viewModel.state.copy(witnesses = wits))
        return ComposeView(requireContext()).apply {
            setContent {
                val state by viewModel.collectState()
                DravoDorContent(state = state)
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun DravoDorContent(state: AddWitnessState) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                TopAppBar(
                    title = {
                        Text(stringResource(id = R.string.mr_common_title, stringResource(id = R.string.add_more)))
                    }
                )
            }
        ) { paddingValues ->
            LazyColumn(modifier = Modifier.padding(paddingValues)) {
                // One FormSection is drawn per entry, in list order.
                items(state.witnesses) { witnessSection ->
                    FormSection(state = witnessSection)
                }
            }
        }
    }
}
