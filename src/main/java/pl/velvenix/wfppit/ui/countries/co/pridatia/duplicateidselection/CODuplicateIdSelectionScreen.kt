/*
 * Lists every beneficiary found for one personal ID and hands the tapped one to the view model,
 * which navigates to card verification. The list comes from the collector flow data in the
 * arguments. It is read once in onCreateView, so the rows do not change while the screen is shown.
 * The top bar's back button goes through the view model's navigator.
 */
package pl.velvenix.wfppit.ui.countries.co.pridatia.duplicateidselection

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
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.co.pridatia.COPridaTiaCollectorFlowData

/**
 * Colombia's choice among the site's beneficiaries who hold the personal ID read (the scanner's
 * coPridaTiaCollectorFlowData): the one picked collects; back returns to the scanner.
 */
class CODuplicateIdSelectionScreen : BaseFragment() {

    lateinit var viewModelFactory: ViewModelFactory<CODuplicateIdSelectionViewModel>

    lateinit var viewModel: CODuplicateIdSelectionViewModel

    /**
     * The opt-in is needed for the experimental TopAppBar used in the scaffold.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), CODuplicateIdSelectionViewModel::class.java,
            findNavController(), container)
        // BundleCompat reads the parcel with an explicit class, and the !! throws when the key is
        // absent, e.g. when the screen is opened without the scanner's duplicate action.
        val flowData = BundleCompat.getParcelable(requireArguments(), "coPridaTiaCollectorFlowData", COPridaTiaCollectorFlowData::class.java)!!
        return ComposeView(requireContext()).apply {
            setContent {
                Scaffold(
                    modifier = Modifier.fillMaxSize(),
                    topBar = {
                        TopAppBar(
                            title = { Text(stringResource(R.string.select_beneficiary)) },
                            navigationIcon = {
                                TextButton(onClick = { viewModel.navigator.goBack() }) { Text(stringResource(R.string.back)) }
                            },
                        )
                    },
                ) { padding ->
                    LazyColumn(Modifier.padding(padding).padding(16.dp)) {
                        // There is one row per holder, in the order the scanner passed them on.
                        // Each row shows the role uppercased on top, the name in the middle and
                        // the household name below.
                        items(flowData.multipleBeneficiaries) { beneficiary ->
                            ListItem(
                                modifier = Modifier.padding(bottom = 8.dp),
                                topText = beneficiary.beneficiaryRole.uppercase(),
                                text = DisplayText.SimpleText(beneficiary.name),
                                bottomText = beneficiary.householdName,
                                onClick = { viewModel.select(beneficiary) },
                            )
                        }
                    }
                }
            }
        }
    }
}
