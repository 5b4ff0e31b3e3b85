/*
 * Shows who is collecting before the card is scanned. The fragment reads the flow data from its
 * arguments and hands it to the shared CardVerificationViewModel. It then fills the view model's
 * state with the beneficiary's role, name, household and one verified-ID row, and draws that state
 * with Compose. Back and Scan card both run CardVerificationAction with this screen and differ
 * only in the number passed: 1 for Back and 0 for Scan card. The state is written before the
 * ComposeView is returned, so the first frame already shows the beneficiary.
 */
package pl.velvenix.wfppit.ui.countries.co.pridatia.cardverification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.livedata.observeAsState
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
import buttons.ProceedButton
import cardverification2.COCardVerificationScreenArgs
import cardverification2.CardVerificationAction
import cardverification2.CardVerificationViewModel
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R

/**
 * Colombia's card check (showCardVerificationScreen of the personal ID scanner): who collects, found
 * by their personal ID, with their household and the ID verified; Scan the card goes on to their card.
 */
class COCardVerificationScreen : BaseFragment() {

    lateinit var vmFactory: ViewModelFactory<CardVerificationViewModel>

    lateinit var viewModel: CardVerificationViewModel

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, vmFactory), CardVerificationViewModel::class.java, findNavController(), view)
        // fromBundle requires the coPridaTiaFlowData argument in this fragment's arguments.
        val flowData = COCardVerificationScreenArgs.fromBundle(requireArguments()).coPridaTiaFlowData
        viewModel.cardTeldaTixData = flowData
        val beneficiary = flowData.selectedBeneficiary
        // The type label is the document's localized name when documentHelper knows the idType,
        // and the raw idType otherwise; it is null when the beneficiary has none. For example, an
        // idType the helper does not know, "X1", is shown as "X1".
        val type = beneficiary.idType?.let { idType ->
            viewModel.documentHelper.findDocument(idType)?.let { viewModel.stringResources.getString(it.nameRes) } ?: idType
        }
        // Replaces only the display fields and keeps the rest of the view model's state. The
        // single row has the upper-cased verified-document label on top, the ID number in the
        // middle and the upper-cased type at the bottom.
        viewModel.value = viewModel.value.copy(
            beneficiaryRole = beneficiary.beneficiaryRole,
            beneficiaryFullName = beneficiary.name,
            householdInfo = beneficiary.householdName,
            identityVerificationItems = listOf(SimpleListItemData(beneficiary.id,
                viewModel.stringResources.getString(R.string.verified_id_document).uppercase(), beneficiary.idNumber, type?.uppercase()))
        )
        return ComposeView(requireContext()).apply {
            setContent {
                // observeAsState is seeded with viewModel.value, which the !! relies on being
                // non-null.
                val state = viewModel.data.observeAsState(viewModel.value).value!!
                Scaffold(topBar = {
                    TopAppBar(title = { Text(stringResource(R.string.card_verification)) },
                        navigationIcon = { TextButton(onClick = { CardVerificationAction(this@COCardVerificationScreen, 1).invoke() }) { Text(stringResource(R.string.back)) } })
                }) { padding ->
                    Column(Modifier.fillMaxSize().padding(padding).padding(16.dp)) {
                        Text(state.beneficiaryRole)
                        Text(state.beneficiaryFullName)
                        Text(stringResource(R.string.household_information) + ": " + state.householdInfo)
                        // One ListItem is drawn per verification row; here there is always exactly
                        // one.
                        state.identityVerificationItems.forEach { item ->
                            ListItem(Modifier.padding(top = 8.dp), item.topText, DisplayText.SimpleText(item.middleText), item.bottomText)
                        }
                        // Passes 0 to CardVerificationAction, while Back passes 1; what each
                        // number does is decided inside that action.
                        ProceedButton(Modifier.fillMaxWidth().padding(top = 16.dp), stringResource(R.string.scan_card)) {
                            CardVerificationAction(this@COCardVerificationScreen, 0).invoke()
                        }
                    }
                }
            }
        }
    }
}
