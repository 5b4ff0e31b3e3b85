/*
 * Lists the beneficiaries passed in the collector flow data and lets one of them be picked.
 * onCreateView creates the view model first, then reads the list once from the fragment arguments
 * and hands it to a Compose tree. A tap on a row goes to MZDuplicateIdSelectionViewModel.select,
 * which moves on to card verification. The view model has to exist before setContent, because the
 * Back button and the row clicks both reach it through the lateinit field.
 */
package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.duplicateidselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.BundleCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.injection2.ViewModelFactory
import app.ui.DisplayText
import app.ui.ListItem
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZPeldaDorData
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZPridaTiaCollectorFlowData

/**
 * The beneficiaries of the site who share the ID document scanned and can still collect: the one
 * picked collects.
 */
class MZDuplicateIdSelectionScreen : BaseFragment() {
    /**
     * Field-injected. It has to be set before onCreateView runs, or reading this lateinit there
     * throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<MZDuplicateIdSelectionViewModel>
    lateinit var viewModel: MZDuplicateIdSelectionViewModel

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), MZDuplicateIdSelectionViewModel::class.java,
            findNavController(), container)
        // The list is read once for each view. The !! throws if the arguments carry no collector
        // flow data under this key, so every navigation to this screen must put it there.
        val beneficiaries = BundleCompat.getParcelable(requireArguments(), "mozambiquePridaTiaCollectorFlowData",
            MZPridaTiaCollectorFlowData::class.java)!!.beneficiaries
        return ComposeView(requireContext()).apply {
            setContent {
                Scaffold(
                    modifier = Modifier.fillMaxSize(),
                    topBar = {
                        TopAppBar(
                            title = { Text(stringResource(R.string.select_beneficiary)) },
                            navigationIcon = {
                                TextButton(onClick = { viewModel.navigator.navigateBack() }) { Text(stringResource(R.string.back)) }
                            },
                        )
                    },
                ) { padding ->
                    LazyColumn(Modifier.padding(padding).padding(16.dp)) {
                        // Rows follow the order of the list, one row per beneficiary. An empty
                        // list draws no rows and leaves only the top bar with Back.
                        items(beneficiaries) { beneficiary -> BeneficiaryListItem(beneficiary) }
                    }
                }
            }
        }
    }

    /**
     * Each row shows the full name above the household info. Its tap passes this exact beneficiary
     * object to the view model, so the row and the selection never disagree.
     */
    @Composable
    fun BeneficiaryListItem(beneficiary: MZPeldaDorData) = ListItem(
        modifier = Modifier.padding(bottom = 8.dp),
        topText = null,
        text = DisplayText.SimpleText(beneficiary.fullName),
        bottomText = beneficiary.householdInfo,
        onClick = { viewModel.select(beneficiary) },
    )
}
