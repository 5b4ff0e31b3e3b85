/*
 * Shows a list of witness forms for community card data that arrives through the navigation
 * arguments. onCreateView gets the view model, gives it the data, builds the witness items and
 * stores them in the view model state before it returns a ComposeView. dravoDorContent then
 * renders each item as a WitnessForm under a top bar with a back button. Each witness item
 * receives the same document dropdown options, built from the document repository with their names
 * read from resources.
 */
package pl.velvenix.wfppit.ui.countries.bi.pridatia.dravodor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import factory.ViewModelFactoryProvider

import io.BIDravoDorScreenArgs
import io.BIDravoDorState
import io.BIDravoDorViewModel

import javax.inject.Inject

import pl.velvenix.design.components.dropdown.DropdownItem
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.utils.DocumentResolver

import witness.WitnessForm
import witness.WitnessFormItem

class BIDravoDorScreen : BaseFragment() {
    private val navArgs by navArgs<BIDravoDorScreenArgs>()

    @Inject
    lateinit var viewModelFactory: ViewModelFactoryProvider<BIDravoDorViewModel>

    @Inject
    lateinit var stringFormatter: DocumentResolver

    lateinit var viewModel: BIDravoDorViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Kept in a local as well as in the field, so the setup below reads the view model without
        // going through the lateinit property.
        val viewModel = ViewModelProvider(this, viewModelFactory)[BIDravoDorViewModel::class.java]
        this.viewModel = viewModel
        // Called before the witness list is built, which reads viewModel.cardTeldaTixData.
        viewModel.setData(navArgs.communityCardData)

        val witnesses = ArrayList<WitnessFormItem>()
        // Each document becomes a dropdown entry with its id and the string resource named by
        // document.name, and this one list is shared by every witness item.
        val documentOptions = viewModel.documentRepository.getDocuments().map { document ->
            DropdownItem(document.id, viewModel.context.getString(document.name))
        }
        // Without saved witnesses a single empty witness form is shown
        if (viewModel.cardTeldaTixData.witnesses.isNotEmpty()) {
            // The list position becomes the item index; for example, two saved witnesses give
            // items with indexes 0 and 1, in their saved order.
            viewModel.cardTeldaTixData.witnesses.forEachIndexed { index, witness ->
                witnesses.add(viewModel.createWitnessItem(index, documentOptions, witness))
            }
        } else {
            witnesses.add(viewModel.createWitnessItem(0, documentOptions, null))
        }

        // The list is rebuilt on every view creation, so the state's witnesses always match
        // cardTeldaTixData at that moment.
        viewModel.setState(viewModel.currentState().copy(witnesses = witnesses))

        return ComposeView(requireContext()).apply {
            setContent {
                dravoDorContent(viewModel.currentState())
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun dravoDorContent(state: BIDravoDorState) {
        // The top bar's back button only navigates up and does not save the forms.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                TopAppBar(title = {
                    Text(stringResource(id = R.string.add))
                }, navigationIcon = {
                    IconButton(onClick = { findNavController().navigateUp() }) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = null)
                    }
                })
            }
        ) { innerPadding ->
            LazyColumn(
                modifier = Modifier.padding(innerPadding)
            ) {
                // Renders one WitnessForm for each item in state.witnesses, in list order, inside
                // a lazily composed column.
                items(state.witnesses) { witness ->
                    WitnessForm(item = witness)
                }
            }
        }

    }
}
