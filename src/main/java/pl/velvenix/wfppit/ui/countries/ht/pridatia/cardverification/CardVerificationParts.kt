package pl.velvenix.wfppit.ui.countries.ht.pridatia.cardverification

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.compose.wrappers.LabelValueRow
import app.haiti.cardflow.HTCardVerificationScreenArgs
import app.haiti.cardflow.HTCardVerificationScreenDirections
import app.haiti.cardflow.HTCardVerificationViewModel
import app.haiti.cardflow.HTCardVerificationViewState
import buttons.ProceedButton
import pl.velvenix.wfppit.domain.model.Document
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.text
import pl.velvenix.wfppit.ui.countries.ht.pridatia.HTCardFlowData
import pl.velvenix.wfppit.ui.countries.ht.pridatia.HTPridaTiaFlowData
import theme.LocalSpacing

val HTCardVerificationScreenArgs.flowData get() = haitiPridaTiaFlowData

internal var HTCardVerificationViewModel.cardTeldaTixData: HTPridaTiaFlowData
    get() = flowData
    set(value) {
        flowData = value
    }

val HTCardFlowData.cardBoxNumber get() = boxNumber

val Document.labelRes get() = nameRes

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun CardScannerTopAppBar(viewModel: HTCardVerificationViewModel, state: HTCardVerificationViewState, shouldDisableHintText: Boolean) {
    TopAppBar(title = { Text(R.string.collector.text()) }, navigationIcon = {
        IconButton(onClick = { viewModel.navigator.navigateBack() }) { Icon(painterResource(R.drawable.arrow_blue_icon), null) }
    })
}

@Composable
internal fun BeneficiaryInfoView(beneficiaryRole: String, beneficiaryFullName: String, householdInfo: String) {
    Column(Modifier.padding(horizontal = LocalSpacing.current.x4)) {
        LabelValueRow(beneficiaryRole, beneficiaryFullName)
        LabelValueRow(R.string.household_information.text().uppercase(), householdInfo)
    }
}

@Composable
internal fun CardInfoView(cardBoxNumber: String?) {
    LabelValueRow(R.string.box_number.text().uppercase(), cardBoxNumber.orEmpty())
}

/**
 * Who vouched for the collector shown above; Scan the card goes on to the card scanner.
 */
@Composable
internal fun CardScannerContent(state: HTCardVerificationViewState, viewModel: HTCardVerificationViewModel) {
    ProceedButton(Modifier.fillMaxWidth().padding(LocalSpacing.current.x4), R.string.scan_card.text()) {
        viewModel.navigator.navigate(HTCardVerificationScreenDirections.ShowCardScannerScreen(viewModel.flowData))
    }
}
