package pl.velvenix.wfppit.ui.countries.zw.pridatia.cardverification

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.text
import verification.ZWCardVerificationViewModel
import verification.ZwVerificationUiState

/**
 * The card check's head (written from ZWCardVerificationScreen): who collects, their household and
 * the card's box, above the ID list; the button scans the card kept for the household.
 */
@Composable
fun CardVerificationTopBar(viewState: ZwVerificationUiState) {
    // The screen's own view model (created by the screen in its store before this composes).
    val viewModel: ZWCardVerificationViewModel = viewModel()
    Column(Modifier.padding(16.dp)) {
        Text(viewState.beneficiaryNameUpper)
        Text(viewState.beneficiaryFullName)
        Text(viewState.householdInfo)
        Text(viewState.cardBoxNumber)
        Button(onClick = { viewModel.scanCard() }) { Text(R.string.scan_card.text()) }
    }
}
