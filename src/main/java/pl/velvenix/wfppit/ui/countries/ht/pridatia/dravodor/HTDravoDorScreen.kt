package pl.velvenix.wfppit.ui.countries.ht.pridatia.dravodor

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
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy
import app.witness3.HTDravoDorScreenArgs
import app.witness3.HTDravoDorViewModel
import app.witness3.HTDravoDorViewState
import app.injection2.ViewModelFactory
import javax.inject.Inject
import kotlin.jvm.internal.a_2
import navigation.navControllerOf
import pl.velvenix.design.components.dropdown.DropdownItem
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.ui.countries.ht.pridatia.HTWitnessFlowData
import pl.velvenix.wfppit.utils.DocumentHelper
import app.witness.WitnessFormSectionData
import witnessform.showWitnessFormSection

class HTDravoDorScreen : BaseFragment() {

    @Inject
    lateinit var documentProvider: DocumentHelper

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<HTDravoDorViewModel>

    private lateinit var viewModel: HTDravoDorViewModel

    /// Nav Args
    private val viewModelLazy: NavArgsLazy<HTDravoDorScreenArgs> =
        NavArgsLazy(HTDravoDorScreenArgs::class) {
            arguments ?: throw IllegalStateException("Fragment $this has null arguments")
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel =
            a_2.h(
                ViewModelProvider(this, viewModelFactory),
                HTDravoDorViewModel::class.java,
                navControllerOf(this),
                view,
            ) as HTDravoDorViewModel
        val flowData = viewModelLazy.value.flowData
        // Flow data is seeded from nav args only once. A retained view model keeps witnesses
        // edited earlier instead of being reset to the argument copy.
        if (viewModel.cardTeldaTixData == null) {
            viewModel.cardTeldaTixData = flowData
        }

        val witnessFormSections = mutableListOf<WitnessFormSectionData>()
        // Document items are built once and shared by every witness section, so all sections offer
        // the same list in the same order.
        val documentDropdownItems: List<DropdownItem> =
            viewModel.documentHelper.documents().map { document ->
                DropdownItem(
                    key = document.code,
                    value = viewModel.stringResources.getString(document.nameRes),
                )
            }

        // An empty witness list still yields one blank section at position 0 (null witness data),
        // so the form never opens empty. Otherwise there is one section per witness, with position
        // equal to its 0-based index.
        viewModel.cardTeldaTixData!!.witnesses.apply {
            if (isEmpty()) {
                witnessFormSections.add(
                    viewModel.createWitnessSection(
                        sectionPosition = 0,
                        documentDropdownItems = documentDropdownItems,
                        null
                    )
                )
            } else {
                forEachIndexed { index: Int, witnessFlowData: HTWitnessFlowData ->
                    witnessFormSections.add(
                        viewModel.createWitnessSection(
                            sectionPosition = index,
                            documentDropdownItems = documentDropdownItems,
                            witnessFlowData = witnessFlowData
                        )
                    )
                }
            }
        }

        // The sections list replaces any previous one wholesale each time the view is created.
        viewModel.setValue(
            viewModel.value.copy(
                witnessFormSections = witnessFormSections,
            )
        )

        return ComposeView(requireContext()).apply {
            setContent {
                // Collect a stream of [ViewState]s
                val viewState by viewModel.viewState.collectAsState()

                // Update UI whenever a new [ViewState] is available
                ScreenContent(viewState = viewState)
            }
        }
    }

    @Composable
    fun ScreenContent(viewState: HTDravoDorViewState) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                HTDravoDorScreenToolbar()
            },
        ) {
            Column {
                // weight(1f) gives the list the height left over, keeping both buttons pinned
                // below it.
                LazyColumn(Modifier.weight(1f).padding(all = 10.dp)) {
                    items(viewState.witnessFormSections) { section ->
                        showWitnessFormSection(
                            section = section,
                        )
                    }
                }
                // Adding and saving are handled entirely by the view model, and new sections
                // appear through viewState.
                Button(
                    text = "Add Another",
                    onClick = viewModel::addAnotherWitness,
                    modifier = Modifier.padding(all = 10.dp).fillMaxWidth(),
                )
                Button(
                    text = "Save",
                    onClick = viewModel::onSave,
                    modifier = Modifier.padding(all = 10.dp).fillMaxWidth(),
                )
            }
        }
    }
}
