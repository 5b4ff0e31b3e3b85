/*
 * Builds the witness form screen as a fragment. In onCreateView it gets WitnessViewModel from the
 * injected factory and fills the view model's flow data from the navigation arguments only when
 * that data is empty. It then turns the known documents into dropdown options and builds one
 * witness section per stored witness, or a single blank one. The sections go into the view model's
 * state before a ComposeView is returned that renders that state. Content wraps everything in a
 * Scaffold whose top bar pops the back stack, and ScreenContent lists the sections followed by one
 * extra row.
 */
package pl.velvenix.wfppit.ui.countries.cf.pridatia.dravodor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.witness.WitnessFormSectionData
import app.witness.showWitnessFormSection
import pl.velvenix.wfppit.mvvm.createViewModel
import androidx.navigation.NavArgsLazy
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.res.stringResource
import app.madagascar.nav.ScreenContentLambda
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import composeutils.Lowered
import pl.velvenix.wfppit.productiontest.R
import app.injection2.ViewModelFactory
import pl.velvenix.design.components.dropdown.DropdownItem
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.scanner.ScannerResultHandler
import pl.velvenix.wfppit.utils.DocumentHelper
import zn.WitnessArguments
import zn.WitnessScreenState
import zn.WitnessViewModel
import androidx.navigation.fragment.NavHostFragment

class CFDravoDorScreen : BaseFragment() {

    lateinit var documentsSource: DocumentHelper

    /**
     * This must be assigned before onCreateView runs, because reading an unset lateinit field
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelFactory<WitnessViewModel>

    lateinit var viewModel: WitnessViewModel

    /**
     * Parses WitnessArguments from the fragment's arguments the first time value is read. A
     * fragment with no arguments fails with an IllegalStateException that names the fragment.
     */
    val viewModelLazy = NavArgsLazy(WitnessArguments::class) {
        arguments ?: error("Fragment $this has null arguments")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = createViewModel(
            ViewModelProvider(this, viewModelFactory),
            WitnessViewModel::class.java,
            NavHostFragment.findNavController(this),
            view
        ) as WitnessViewModel

        // If the view model already holds flow data, that data is kept and the arguments' flowData
        // is ignored.
        with(viewModelLazy.value) {
            if (viewModel.cardTeldaTixData == null) {
                viewModel.cardTeldaTixData = flowData
            }
        }

        // Each document becomes a dropdown option keyed by its id, with its name resolved through
        // the view model's string resources.
        val documentItems = viewModel.documentHelper.documents().map { document ->
            DropdownItem(document.id, viewModel.stringResources.getString(document.nameRes))
        }

        // Without stored witnesses a single empty section is shown
        val witnesses = mutableListOf<WitnessFormSectionData>().apply {
            // The !! depends on the seeding above and throws if both the stored data and the
            // arguments' flowData are null. Section indexes start at 0, so two stored witnesses
            // give calls with 0 and 1, each sharing the same document options.
            addAll(
                if (viewModel.cardTeldaTixData!!.witnesses.isEmpty()) {
                    listOf(viewModel.buildWitnessSection(0, documentItems, null))
                }
                else {
                    viewModel.cardTeldaTixData!!.witnesses
                        .mapIndexed { index, witnessFlowData ->
                            viewModel.buildWitnessSection(
                                index,
                                documentItems,
                                witnessFlowData
                            )
                        }
                }
            )
        }

        // Only witnessSections is replaced and the other state fields are copied as they are.
        // Because this runs on every onCreateView, the sections are rebuilt from the stored
        // witnesses each time.
        viewModel.updateState(
            viewModel.currentState()
                .copy(witnessSections = witnesses)
        )

        return ComposeView(requireContext()).apply {
            setContent { Content(state = viewModel.state) }
        }
    }

    @Composable
    fun Content(state: WitnessScreenState) {
        // The top bar's goBack removes this screen from the navigation back stack.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                ScannerResultHandler(goBack = {
                    findNavController().popBackStack()
                })
            }
        ) {
            // The sections sit below the bar.
            Box(Modifier.padding(it)) {
            ScreenContent(state = state)
            }
        }
    }

    @Composable
    private fun ScreenContent(state: WitnessScreenState) {
        // Sections are composed lazily, one item each in list order.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            content = {
                items(state.witnessSections) { section ->
                    showWitnessFormSection(witnessSection = section)
                }
                // The row under the forms (madagascar's ScreenContentLambda, its case 1): Cancel, and
                // Confirm, which keeps the witnesses and goes on to the card's check.
                item(content = Lowered.composable(ScreenContentLambda(this@CFDravoDorScreen, 1, state) as (LazyItemScope, Composer, Int) -> Unit))
            }
        )
    }
}
