/*
 * Shows the collector and their verified ID before the card is scanned. onCreateView takes
 * gtPridaTiaFlowData from the navigation arguments, stores it on the view model and seeds the view
 * state from its selected beneficiary; Content then draws that state. The title bar's back only
 * raises the exit question. That question's Yes passes variant 0 to RalmeNoAction, and its No and
 * dismissal pass variant 1. Scan the card navigates to the card scanner with the same flow data.
 */
package pl.velvenix.wfppit.ui.countries.gt.pridatia.cardverification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.injection2.ViewModelFactory
import app.ui.DisplayText
import app.ui.ListItem
import app.ui.SimpleListItemData
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.gt.pridatia.lorratra.ProductBeneficiaryTileListItem
import pl.velvenix.wfppit.ui.countries.gt.pridatia.lorratra.ProductButton
import pl.velvenix.wfppit.ui.countries.gt.pridatia.lorratra.ProductTopBar
import ralmeno.RalmeNoAction
import ralmeno.RalmeNoDirections
import ralmeno.RalmeNoScreenArgs
import ralmeno.RalmeNoViewModel
import ralmeno.RalmeNoViewState

/**
 * The collector's card check: who collects and the ID verified for them; Scan the card goes on to
 * the card scanner, back asks before leaving.
 */
class RalmeNoScreen : BaseFragment() {

    lateinit var viewModelFactory: ViewModelFactory<RalmeNoViewModel>

    lateinit var viewModel: RalmeNoViewModel

    private val args by navArgs<RalmeNoScreenArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), RalmeNoViewModel::class.java,
            findNavController(), container)
        val flowData = args.gtPridaTiaFlowData
        // Stored before the button can use it, because Scan the card passes this field on.
        viewModel.pridaTiaFlowData = flowData
        val beneficiary = flowData.selectedBeneficiary
        val strings = viewModel.stringResources
        // Seeded on every view creation, replacing these three fields in whatever state the view
        // model held.
        viewModel.value = viewModel.value.copy(
            beneficiaryFullName = beneficiary.fullName,
            householdInfo = beneficiary.householdInfo(),
            identityVerificationItems = listOf(
                SimpleListItemData(
                    id = beneficiary.id,
                    topText = strings.getString(R.string.verified_id_document).uppercase(),
                    middleText = beneficiary.idNumber,
                    bottomText = beneficiary.idType?.let { idType ->
                        (viewModel.documentHelper.findDocument(idType)?.let { strings.getString(it.nameRes) } ?: idType).uppercase()
                    },
                )
            ),
        )
        return ComposeView(requireContext()).apply {
            setContent {
                Content(viewModel.data.observeAsState(viewModel.value).value)
            }
        }
    }

    @Composable
    fun Content(state: RalmeNoViewState) {
        Scaffold(
            topBar = {
                ProductTopBar(
                    title = stringResource(R.string.card_verification),
                    onBackClicked = { viewModel.value = viewModel.value.copy(isExitFlowDialogVisible = true) },
                )
            },
        ) { contentPadding ->
            Column(Modifier.padding(contentPadding)) {
                ProductBeneficiaryTileListItem(beneficiaryName = state.beneficiaryFullName, householdInfo = state.householdInfo)
                LazyColumn(Modifier.weight(1f)) {
                    // Keyed by id, so ids in this list must be unique; it holds the one
                    // beneficiary entry built above.
                    items(state.identityVerificationItems, key = { it.id }) { item ->
                        ListItem(topText = item.topText, text = DisplayText.SimpleText(item.middleText), bottomText = item.bottomText)
                    }
                }
                ProductButton(
                    text = stringResource(R.string.scan_card),
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    onClick = { viewModel.navigator.navigate(RalmeNoDirections.ShowCardScannerScreen(viewModel.pridaTiaFlowData)) },
                )
            }
        }
        // Drawn after the Scaffold, so the dialog sits over the screen while the flag is set.
        if (state.isExitFlowDialogVisible) {
            AlertDialog(
                onDismissRequest = RalmeNoAction(this, 1)::invoke,
                text = { Text(stringResource(R.string.exit_flow_question)) },
                confirmButton = { TextButton(onClick = RalmeNoAction(this, 0)::invoke) { Text(stringResource(R.string.yes)) } },
                dismissButton = { TextButton(onClick = RalmeNoAction(this, 1)::invoke) { Text(stringResource(R.string.no)) } },
            )
        }
    }
}
