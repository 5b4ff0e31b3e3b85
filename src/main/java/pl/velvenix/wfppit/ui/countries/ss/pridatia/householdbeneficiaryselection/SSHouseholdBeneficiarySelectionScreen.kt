/*
 * Fragment that lists a household's members and hands the one tapped to the view model.
 * onCreateView builds the view model through the injected factory and starts loading the household
 * named by the "householdId" argument. It then returns a ComposeView that redraws the list from
 * the view model's state flow. A tap passes the row's id to performPendingBeneficiaryValidation,
 * which decides where the flow goes next.
 */
package pl.velvenix.wfppit.ui.countries.ss.pridatia.householdbeneficiaryselection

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
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import app.injection2.ViewModelFactory
import app.ui.DisplayText
import app.ui.ListItem
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R

/**
 * South Sudan's choice of the collector among the household scanned (written from ScreenInjector5
 * case 25 and the R8 hubs that name it: its state's beneficiaries listed, back up).
 */
class SSHouseholdBeneficiarySelectionScreen : BaseFragment() {

    /**
     * Must be assigned before onCreateView runs; otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelFactory<SSHouseholdBeneficiarySelectionViewModel>

    lateinit var viewModel: SSHouseholdBeneficiarySelectionViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), SSHouseholdBeneficiarySelectionViewModel::class.java,
            findNavController(), container)
        // A missing argument or a null "householdId" throws here. load runs on every onCreateView,
        // so a view recreated from the back stack reloads the list.
        viewModel.load(requireArguments().getString("householdId")!!)
        return ComposeView(requireContext()).apply {
            // The list is collected only while the fragment's lifecycle is at least STARTED, and
            // it is empty on the first frame until load finishes.
            setContent { Content(viewModel.viewState.collectAsStateWithLifecycle().value) }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Content(state: SSHouseholdBeneficiarySelectionViewState) {
        Scaffold(modifier = Modifier.fillMaxSize(), topBar = { TopAppBar(title = { Text(stringResource(R.string.select_beneficiary)) }) }) {
            LazyColumn(modifier = Modifier.padding(it)) {
                // Each row shows the household name on top, the full name in the middle and the ID
                // number below, as the view model maps them.
                items(state.beneficiaries) { item ->
                    ListItem(topText = item.topText, text = DisplayText.SimpleText(item.middleText), bottomText = item.bottomText,
                        onClick = { viewModel.performPendingBeneficiaryValidation(item.id) })
                }
            }
        }
    }
}
