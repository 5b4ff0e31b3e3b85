/*
 * Fragment that shows an editable list of witness survey pages. On the first view creation it
 * takes the flow data from the navigation arguments. It then builds one page per witness already
 * in that data, or one blank page when there are none, each with the same list of document
 * choices. It stores the list in the view model state and shows it in a scrolling column.
 */
package pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.dravodor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import di.ViewModelFactoryProvider
import javax.inject.Inject
import pl.velvenix.design.components.dropdown.DropdownItem
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.HTZINLIWitnessFlowData
import pl.velvenix.wfppit.utils.DocumentResolver
import survey.SurveyPage
import survey.SurveyPageItem
import pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.dravodor.DravoDorArgs
import witness.AddWitnessState
import witness.AddWitnessViewModel

class HTZINLIDravoDorScreen: BaseFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactoryProvider<AddWitnessViewModel>

    lateinit var viewModel: AddWitnessViewModel

    @Inject
    lateinit var resourceProvider: DocumentResolver

    private val navArgs by navArgs<DravoDorArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(this, viewModelFactory)[AddWitnessViewModel::class.java]

        val flow = navArgs.flowData
        // Set only when empty. The view model outlives the view, so witnesses already held there
        // are kept when the view is re-created, and the navigation arguments are not read again.
        if(viewModel.cardTeldaTixData  == null){
            viewModel.cardTeldaTixData = flow
        }
        val witnessItems = ArrayList<SurveyPageItem>()

        // Every document becomes a dropdown entry of its id and its localized name, shared by all
        // witness pages.
        val docItems =
            viewModel.documentSource.getDocuments().map { DropdownItem(it.id, viewModel.resources.getString(it.nameRes)) }

       // Relies on the assignment above having left non-null data; otherwise !! throws. For
       // example, two stored witnesses give pages 0 and 1, and none gives a single blank page 0.
       if(viewModel.cardTeldaTixData!!.witnesses.isNotEmpty())
           // The cast lets null through, but any other type throws ClassCastException.
           viewModel.cardTeldaTixData!!.witnesses.forEachIndexed { index, flowData ->
           witnessItems.add(
               viewModel.createItem(index, docItems, (flowData as HTZINLIWitnessFlowData?))
           )
       }
        else
            witnessItems.add(viewModel.createItem(0, docItems, null))



        // The whole item list is replaced on each view creation, so the pages are always rebuilt
        // from the flow data.
        viewModel.state = viewModel.state.copy(items = witnessItems)

        return ComposeView(requireContext()).apply {
            setContent {
                WitnessContent(viewModel.state)
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun WitnessContent(state: AddWitnessState) {
       Scaffold(
           modifier = Modifier.fillMaxSize(),
           topBar = {
               TopAppBar(
                   title = {},
                   navigationIcon = {
                       IconButton(onClick = { findNavController().navigateUp() }) {
                           Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                       }
                   }
               )
           },
           content = { paddingValues ->
               LazyColumn(
                   modifier = Modifier.padding(paddingValues),
                   verticalArrangement = Arrangement.spacedBy(16.dp)
               ) {
                   // Pages are laid out in order, 16dp apart, each drawn by SurveyPage.
                   items(state.items) { item ->
                       SurveyPage(
                           item = item
                       )
                   }

               }
           }
       )
    }
}
