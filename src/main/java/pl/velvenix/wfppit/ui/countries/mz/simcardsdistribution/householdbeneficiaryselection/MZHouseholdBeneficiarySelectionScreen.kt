/*
 * Shows the members of one household who can still collect, and lets one of them be picked for
 * card verification. The member list comes from the fragment arguments. It is wrapped in
 * MZHouseholdBeneficiarySelectionState together with a household value taken from the first
 * member. DuplicateIdSelectionContent case 2 draws it and receives this screen as well, so the
 * rows can come from BeneficiaryListItem. A tap hands the member to
 * MZHouseholdBeneficiarySelectionViewModel.select, which navigates with that member alone.
 */
package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.householdbeneficiaryselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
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
import pl.velvenix.wfppit.ui.countries.pridatia.duplicateidselection2.DuplicateIdSelectionContent
import composeutils.Lowered
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZPeldaDorData
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZPridaTiaCollectorFlowData

/**
 * The household found by its card, with its members who can still collect: the one picked collects.
 */
class MZHouseholdBeneficiarySelectionScreen : BaseFragment() {
    /**
     * Field-injected. It has to be set before onCreateView builds the view model from it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<MZHouseholdBeneficiarySelectionViewModel>
    lateinit var viewModel: MZHouseholdBeneficiarySelectionViewModel

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), MZHouseholdBeneficiarySelectionViewModel::class.java,
            findNavController(), container)
        // The !! throws when the arguments lack the collector flow data.
        // MZHouseholdScannerViewModel navigates here only in its else branch, which means its
        // collector list is non-empty.
        val members = BundleCompat.getParcelable(requireArguments(), "mozambiquePridaTiaCollectorFlowData",
            MZPridaTiaCollectorFlowData::class.java)!!.beneficiaries
        // The household shown is the first member's householdInfo. An empty list yields a null
        // householdId instead of throwing, so the state can always be built.
        val state = MZHouseholdBeneficiarySelectionState(members.firstOrNull()?.householdInfo, members)
        return ComposeView(requireContext()).apply {
            setContent {
                Scaffold(
                    modifier = Modifier.fillMaxSize(),
                    topBar = {
                        TopAppBar(
                            title = { Text(stringResource(R.string.select_beneficiary)) },
                            navigationIcon = {
                                TextButton(onClick = { viewModel.navigator.navigateUp() }) { Text(stringResource(R.string.back)) }
                            },
                        )
                    },
                    // The content (DuplicateIdSelectionContent's case 2) draws the household and its members.
                    content = Lowered.composable(DuplicateIdSelectionContent(2, state, this@MZHouseholdBeneficiarySelectionScreen)
                        as (PaddingValues, Composer, Int) -> Unit),
                )
            }
        }
    }

    /**
     * Rows show only the name and pass null as bottomText. The household is carried once, in the
     * state, instead of under each member as on the duplicate ID list.
     */
    @Composable
    fun BeneficiaryListItem(item: MZPeldaDorData) = ListItem(
        modifier = Modifier.padding(bottom = 8.dp),
        topText = null,
        text = DisplayText.SimpleText(item.fullName),
        bottomText = null,
        onClick = { viewModel.select(item) },
    )
}
