/*
 * Draws the witness form for Mozambique's SIM card flow from MZDravoDorViewModel's state and
 * routes its buttons through WitnessConfirmAction. onCreateView builds the view model, gives it
 * the flow data from the navigation arguments, and then observes its state. Each new state redraws
 * the sections and the Confirm button's enabled flag. Close and Confirm both build a
 * WitnessConfirmAction on this screen, told apart by the number passed.
 */
package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.dravodor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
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
import app.witness.showWitnessFormSection
import ir.MZDravoDorScreenArgs
import ir.MZDravoDorViewModel
import ir.MZDravoDorViewState
import ir.WitnessConfirmAction
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R

/**
 * Mozambique's SIM card witness form (as WitnessConfirmAction and its view model use it): two
 * witnesses, the first required; Confirm goes on to the card check with them,
 * close goes back.
 */
class MZDravoDorScreen : BaseFragment() {

    /**
     * Injected before onCreateView runs; the view model is built from it there.
     */
    @Inject lateinit var viewModelFactory: ViewModelFactory<MZDravoDorViewModel>

    lateinit var viewModel: MZDravoDorViewModel

    /**
     * Read lazily from the fragment's arguments the first time onCreateView uses it.
     */
    private val navArgs by navArgs<MZDravoDorScreenArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), MZDravoDorViewModel::class.java, findNavController(), container)
        // Called before setContent, so the view model has the flow data before the content first
        // reads its state.
        viewModel.setFlowData(navArgs.mozambiquePridaTiaFlowData)
        return ComposeView(requireContext()).apply {
            setContent {
                // Starts from viewModel.value, so the first frame draws the current sections and
                // button state before LiveData delivers.
                val viewState by viewModel.data.observeAsState(viewModel.value)
                DravoDorContent(viewState)
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun DravoDorContent(viewState: MZDravoDorViewState) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                TopAppBar(
                    title = { Text(stringResource(R.string.add_witness)) },
                    actions = {
                        IconButton(onClick = { WitnessConfirmAction(this@MZDravoDorScreen, 1).invoke() }) { Icon(Icons.Filled.Close, contentDescription = null) }
                    }
                )
            }
        ) { padding ->
            Column(Modifier.padding(padding)) {
                // weight(1f) lets the list take the height left over, which keeps Confirm in view
                // below it however many sections there are.
                LazyColumn(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    // One item per section in the state, each drawn by showWitnessFormSection.
                    items(viewState.witnessFormSections) { section -> showWitnessFormSection(witnessSection = section) }
                }
                // Confirm stays disabled until the state's isConfirmButtonEnabled allows it.
                Button(
                    onClick = { WitnessConfirmAction(this@MZDravoDorScreen, 0).invoke() },
                    modifier = Modifier.padding(all = 10.dp).fillMaxWidth(),
                    enabled = viewState.isConfirmButtonEnabled,
                ) { Text(stringResource(R.string.confirm)) }
            }
        }
    }
}
