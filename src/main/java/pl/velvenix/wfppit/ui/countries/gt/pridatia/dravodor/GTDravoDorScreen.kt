/*
 * Collects witness details for a collector taken without an ID. onCreateView builds
 * GTDravoDorViewModel and starts it with gtPridaTiaFlowData from the arguments, but only while it
 * holds no witness sections. Content draws each section from the observed state in a scrolling
 * list, with Confirm fixed below it and calling onConfirmClicked. Back leaves at once, with no
 * exit question.
 */
package pl.velvenix.wfppit.ui.countries.gt.pridatia.dravodor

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
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.BundleCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.injection2.ViewModelFactory
import app.witness.showWitnessFormSection
import buttons.ProceedButton
import gtaddwitness.GTDravoDorViewModel
import gtaddwitness.GtWitnessFormState
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.gt.pridatia.GTPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.gt.pridatia.lorratra.ProductTopBar

/**
 * Guatemala's witness form, after the collector taken without an ID: one section per witness, and
 * Confirm below them.
 */
class GTDravoDorScreen : BaseFragment() {

    /**
     * Must be set before onCreateView builds the view model.
     */
    lateinit var viewModelFactory: ViewModelFactory<GTDravoDorViewModel>

    lateinit var viewModel: GTDravoDorViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), GTDravoDorViewModel::class.java, findNavController(), container)
        // Seeded once: a kept view model keeps what was typed.
        if (viewModel.value.witnesses.isEmpty()) {
            // The argument is required: the !! throws when gtPridaTiaFlowData is absent.
            viewModel.start(BundleCompat.getParcelable(requireArguments(), "gtPridaTiaFlowData", GTPridaTiaFlowData::class.java)!!)
        }
        return ComposeView(requireContext()).apply {
            // viewModel.value seeds the first frame before the LiveData emits.
            setContent { Content(viewModel.data.observeAsState(viewModel.value).value) }
        }
    }

    @Composable
    fun Content(state: GtWitnessFormState) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = { ProductTopBar(title = stringResource(R.string.witnesses), onBackClicked = { viewModel.navigator.navigateBack() }) },
        ) { padding ->
            Column(Modifier.padding(padding).padding(horizontal = 16.dp)) {
                // Weight 1f gives the list the space left above Confirm, so the button stays
                // visible however many sections there are.
                LazyColumn(Modifier.weight(1f)) {
                    // No key is given, so sections are identified by their position in the list.
                    items(state.witnesses) { section -> showWitnessFormSection(witnessSection = section) }
                }
                ProceedButton(Modifier.fillMaxWidth().padding(vertical = 16.dp), stringResource(R.string.confirm), onClick = viewModel::onConfirmClicked)
            }
        }
    }
}
