/*
 * Hosts Cameroon's witness form in a Compose view backed by DravoDorViewModel. When the view model
 * holds no sections yet, onCreateView fills it from the navigation arguments: the flow data, the
 * document types for the dropdowns, one section per witness, and then the confirm state. Content
 * then observes the state and draws a top bar with a close action. Below the bar is the list drawn
 * by CardScannerContent case 19, which ends with SaveButton.
 */
package pl.velvenix.wfppit.ui.countries.cm.pridatia.dravodor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import composeutils.Lowered
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardscanner.CardScannerContent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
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
import javax.inject.Inject
import pl.velvenix.design.components.dropdown.DropdownItem
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import ui.cmaddwitness.CMDravoDorScreenArgs
import ui.cmaddwitness.CMDravoDorViewState
import ui.cmaddwitness.DravoDorClickHandler
import ui.cmaddwitness.DravoDorViewModel

/**
 * Cameroon's witness form: a section for each witness the flow data holds, or one empty section.
 * Save keeps the witnesses in the flow data and goes on to the card verification; the close button
 * asks (DravoDorClickHandler) before leaving the flow. The content case
 * (CardScannerContent 19) draws them.
 */
class CMDravoDorScreen : BaseFragment() {

    /**
     * Must be injected before onCreateView runs, since the view model is built from it there.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<DravoDorViewModel>

    lateinit var viewModel: DravoDorViewModel

    /**
     * Read only while the view model has no sections yet. A kept view model keeps the flowData it
     * got the first time.
     */
    private val args by navArgs<CMDravoDorScreenArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), DravoDorViewModel::class.java, findNavController(), view)
        // Seeded once: a kept view model keeps what was entered.
        if (viewModel.value.witnessFormSections.isEmpty()) {
            val flowData = args.cmPridaTiaFlowData
            viewModel.flowData = flowData
            // Every section gets the same list. Each document from documentHelper becomes a
            // dropdown item keyed by its id and labelled with its localized name.
            val documentTypes = viewModel.documentHelper.documents()
                .mapTo(ArrayList()) { DropdownItem(it.id, viewModel.stringResources.getString(it.nameRes)) }
            // Makes one section per stored witness, or a single blank one. Two witnesses give
            // sections 0 and 1 seeded from them; none gives section 0 built from null.
            val witnesses = flowData.witnesses.ifEmpty { listOf(null) }
            viewModel.setValue(viewModel.value.copy(witnessFormSections = witnesses.mapIndexed { index, witness ->
                viewModel.buildWitnessSection(index, documentTypes, witness)
            }))
            // Called only after the sections are in the state, so it sees the seeded sections.
            viewModel.updateConfirmState()
        }
        return ComposeView(requireContext()).apply {
            setContent {
                // The by delegate reads the observed state on each recomposition, starting from
                // the view model's current value.
                val viewState by viewModel.data.observeAsState(viewModel.value)
                Content(viewState)
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Content(viewState: CMDravoDorViewState) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                TopAppBar(
                    title = { Text(stringResource(R.string.witnesses)) },
                    actions = {
                        IconButton(onClick = DravoDorClickHandler(this@CMDravoDorScreen, 1)) {
                            // With a null content description, accessibility services give this
                            // icon no label.
                            Icon(Icons.Filled.Close, contentDescription = null)
                        }
                    },
                )
            },
        ) { padding ->
            // The witnesses' sections and Save as one list, and the leave question the close button
            // asks: the content case.
            Lowered.composable(CardScannerContent(viewState, 19, this@CMDravoDorScreen) as (PaddingValues, Composer, Int) -> Unit)(padding)
        }
    }

    /** The list's last item: Save keeps the witnesses once every field is given. */
    @Composable
    fun SaveButton(viewState: CMDravoDorViewState) {
        // Taps reach onSave only while isConfirmButtonEnabled is true. Otherwise the button is
        // disabled.
        Button(
            onClick = viewModel::onSave,
            modifier = Modifier.padding(all = 10.dp).fillMaxWidth(),
            enabled = viewState.isConfirmButtonEnabled,
        ) { Text(stringResource(R.string.save)) }
    }
}
