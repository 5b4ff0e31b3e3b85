/*
 * Renders the card-verification success step. It shows a success status, the collector's role and
 * name, the household line and an optional card line. A distribute button is pinned to the bottom.
 * The body holds no state: whether the button is enabled, and what a tap does, come from the
 * caller through isDistributeButtonEnabled and onDistributeClick.
 */
package pl.velvenix.wfppit.ui.countries.mg.pridatia.cardverificationsuccess

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.wrappers.LabelValueRow
import app.ui.components.SuccessStatus
import buttons.ProceedButton
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.text
import theme.LocalSpacing

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CardVerificationSuccessTopBar(viewState: MGCardVerificationSuccessViewState, viewModel: MGCardVerificationSuccessViewModel) {
    TopAppBar(title = { Text(R.string.scan_card.text()) })
}

/**
 * The card matches: the collector, their household and the card's box, and the button that hands
 * the card out.
 */
@Composable
fun CardVerificationSuccessContent(
    beneficiaryRole: String,
    beneficiaryFullName: String,
    beneficiaryHouseholdInfoFirstItem: String,
    beneficiaryHouseholdInfoSecondItem: String?,
    isDistributeButtonEnabled: Boolean,
    onDistributeClick: () -> Unit,
) {
    Column(Modifier.fillMaxSize().padding(top = LocalSpacing.current.x14)) {
        SuccessStatus(R.string.mg_card_matches.text())
        Column(Modifier.padding(horizontal = LocalSpacing.current.x5)) {
            // The role is passed as the row's label and the full name as its value, so this row's
            // label is the caller's role text and not an uppercased resource string.
            LabelValueRow(beneficiaryRole, beneficiaryFullName)
            LabelValueRow(R.string.household_information.text().uppercase(), beneficiaryHouseholdInfoFirstItem)
            // A null second item leaves out the card row completely.
            beneficiaryHouseholdInfoSecondItem?.let { LabelValueRow(R.string.mg_card_verification_screen_card_label.text().uppercase(), it) }
        }
        // The weighted spacer takes all remaining height in the full-size column, which pushes the
        // button to the bottom edge.
        Spacer(Modifier.weight(1f))
        // The arguments are positional: the enabled flag comes third and the click handler fourth.
        ProceedButton(Modifier.fillMaxWidth().padding(LocalSpacing.current.x4), R.string.distribute.text(), isDistributeButtonEnabled, onDistributeClick)
    }
}
