/*
 * A fragment reads the collector flow data from its arguments, passes it to the view model's
 * start, and renders the resulting state as a header plus one tappable row per beneficiary. Back
 * goes to the navigator, and a tap passes the row's id to selectBeneficiary.
 * HouseholdBeneficiarySelectionContent and householdRows take only plain data and callbacks, so
 * they do not depend on this fragment.
 */
package pl.velvenix.wfppit.ui.countries.cg.pridatia.householdbeneficiaryselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.injection2.ViewModelFactory
import app.ui.DisplayText
import app.ui.ListItem
import app.ui.SimpleListItemData
import lp.SuccessContentBlock
import pl.velvenix.design.components.AppBarIcon
import pl.velvenix.design.components.TopRowToolbar
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cg.pridatia.CGPridaTiaCollectorFlowData

/**
 * The choice among the site's beneficiaries who share the household card or ID read.
 */
class CGHouseholdBeneficiarySelectionScreen : BaseFragment() {
    /**
     * Must be assigned before onCreateView runs; otherwise reading the lateinit property throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelFactory<CGHouseholdBeneficiarySelectionViewModel>
    lateinit var viewModel: CGHouseholdBeneficiarySelectionViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), CGHouseholdBeneficiarySelectionViewModel::class.java,
            findNavController(), container)
        // start runs before setContent so the first composition already has the rows. The !!
        // throws NullPointerException when the argument is missing. Because this runs on every
        // onCreateView, returning to the screen rebuilds the state from the same arguments.
        viewModel.start(requireArguments().getParcelable<CGPridaTiaCollectorFlowData>("cgPridaTiaCollectorFlowData")!!)
        return ComposeView(requireContext()).apply {
            // SuccessContentBlock is given the view model and renders Content with the state it
            // passes in.
            setContent { SuccessContentBlock(viewModel) { Content(it) } }
        }
    }

    /**
     * Content wires the back arrow to navigator.goBack and row taps to selectBeneficiary, which
     * receives the row's id.
     */
    @Composable
    fun Content(state: HouseholdBeneficiarySelectionState) =
        HouseholdBeneficiarySelectionContent(state.householdInfo, state.items, { viewModel.navigator.goBack() }, viewModel::selectBeneficiary)
}

/**
 * The household (or ID) read and the beneficiaries who share it, one row each; the one picked is
 * handed to onSelect (the card and the PIN distributions' choices both show it).
 */
@Composable
fun HouseholdBeneficiarySelectionContent(
    householdInfo: String, rows: List<SimpleListItemData>, onBack: () -> Unit, onSelect: (String) -> Unit,
) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopRowToolbar(
                title = stringResource(R.string.select_beneficiary),
                navigationIcon = AppBarIcon(Icons.Filled.ArrowBack, onBack),
            )
        },
    ) { padding ->
        Column(Modifier.padding(padding).padding(16.dp)) {
            // The label is uppercased with the default locale, then joined to the identifier; a
            // label "Household" with info "HH12" shows "HOUSEHOLD: HH12".
            Text(stringResource(R.string.household_information).uppercase() + ": " + householdInfo)
            Text(stringResource(R.string.select_beneficiary_from_list), Modifier.padding(vertical = 8.dp))
            // The rows come from householdRows, so they are composed lazily as they scroll into
            // view.
            LazyColumn(content = householdRows(rows, onSelect))
        }
    }
}

/**
 * The beneficiaries who share the household, one row each; a tap hands the one picked to onSelect (the
 * PIN distribution's choice lists them so too, in CardVerificationContent's case).
 */
fun householdRows(rows: List<SimpleListItemData>, onSelect: (String) -> Unit): LazyListScope.() -> Unit = {
    items(rows) { item ->
        ListItem(
            modifier = Modifier.padding(bottom = 8.dp),
            topText = item.topText,
            text = DisplayText.SimpleText(item.middleText.orEmpty()),
            bottomText = item.bottomText,
            onClick = { onSelect(item.id) },
        )
    }
}
