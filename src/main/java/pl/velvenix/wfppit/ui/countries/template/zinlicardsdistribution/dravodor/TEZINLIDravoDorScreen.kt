package pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.dravodor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import app.injection2.ViewModelFactory

import javax.inject.Inject

import pl.velvenix.design.components.dropdown.DropdownItem
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.utils.DocumentHelper

import app.witness.WitnessFormSectionData
import witness.showWitnessFormSection

import app.dravito.TEZINLIDravoDorScreenArgs
import app.dravito.TEZINLIDravoDorViewState
import app.dravito.WitnessFormViewModel

class TEZINLIDravoDorScreen : BaseFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<WitnessFormViewModel>
    @Inject
    lateinit var documentProvider: DocumentHelper

    private val args: TEZINLIDravoDorScreenArgs by navArgs()
    lateinit var viewModel: WitnessFormViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view is still null here because onCreateView has not returned yet.
        viewModel = kotlin.jvm.internal.a_2.h(
            ViewModelProvider(this, viewModelFactory),
            WitnessFormViewModel::class.java,
            findNavController(),
            view,
        ) as WitnessFormViewModel

        val flowData = args.flowData
        // Only the first creation of the view model takes the navigation arguments
        if (viewModel.cardTeldaTixData == null) {
            viewModel.cardTeldaTixData = flowData
        }
        val witnessSections = ArrayList<WitnessFormSectionData>()
        // One list of dropdown items is built once and shared by every witness section.
        val documentItems = viewModel.documentHelper.getDocuments().map { document ->
            DropdownItem(document.id, viewModel.stringResources.getString(document.nameRes))
        }
        // Each stored witness gets a section keyed by its list position. With no witnesses, a
        // single empty section at index 0 keeps the form from being blank.
        if (viewModel.cardTeldaTixData!!.witnesses.isNotEmpty()) {
            viewModel.cardTeldaTixData!!.witnesses.forEachIndexed { index, witness ->
                witnessSections.add(viewModel.createWitnessSection(index, documentItems, witness))
            }
        } else {
            witnessSections.add(viewModel.createWitnessSection(0, documentItems, null))
        }
        // Replaces the whole witness list on each view creation, so the sections always mirror the
        // flow data's witnesses.
        viewModel.setState(viewModel.currentState.copy(witnessItems = witnessSections))

        return ComposeView(requireContext()).apply {
            setContent {
                drawContent(viewModel.state().collectAsState().value)
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun drawContent(state: TEZINLIDravoDorViewState) {


        Scaffold(
            modifier = Modifier.fillMaxSize(),
            content = {
                LazyColumn(
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // No item key is given, so each section is tracked by its position in the
                    // list.
                    items(state.witnessItems) { item ->
                        showWitnessFormSection(data = item)
                    }
                }
            },
            topBar = {
                TopAppBar(
                    title = {},
                )
            },
        )

    }
}
