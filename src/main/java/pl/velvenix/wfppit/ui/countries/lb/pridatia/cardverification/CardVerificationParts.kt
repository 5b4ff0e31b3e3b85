/*
 * Shows the collector and the card's box on the card verification screen, then offers its next
 * steps. CollectorAndCard reads every value from the view state and skips the phone and box rows
 * when those values are null. CardVerificationActions runs LBCardVerificationAction with 2 to go
 * on to scanning the card. Its other button navigates to the phone number editor, carrying the
 * flow data held in the screen's view model.
 */
package pl.velvenix.wfppit.ui.countries.lb.pridatia.cardverification

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.wrappers.LabelValueRow
import buttons.CancelButton
import buttons.ProceedButton
import cardverification4.LBCardVerificationAction
import cardverification4.LBCardVerificationDirections
import cardverification4.LBCardVerificationViewState
import pl.velvenix.wfppit.productiontest.R
import theme.SpacingLocal

/**
 * The collector and the box of the card waiting for them.
 */
@Composable
fun CollectorAndCard(state: LBCardVerificationViewState) {
    Column(Modifier.padding(SpacingLocal.current.x4)) {
        // Labels are uppercased in the device's default locale, while the values are shown as they
        // are held.
        LabelValueRow(stringResource(R.string.name).uppercase(), state.beneficiaryFullName)
        LabelValueRow(stringResource(R.string.role).uppercase(), state.beneficiaryRole)
        // With no phone number on record, the row is left out rather than shown empty.
        state.beneficiaryPhoneNumber?.let { LabelValueRow(stringResource(R.string.phone_number).uppercase(), it) }
        LabelValueRow(stringResource(R.string.household_information).uppercase(), state.householdInfo)
        state.cardBoxNumber?.let { LabelValueRow(stringResource(R.string.box_number).uppercase(), it) }
    }
}

/**
 * The card is scanned next; the collector's phone number can be changed first.
 */
@Composable
fun CardVerificationActions(screen: LBCardVerificationScreen) {
    Column(Modifier.fillMaxWidth().padding(SpacingLocal.current.x4), verticalArrangement = Arrangement.spacedBy(SpacingLocal.current.x4)) {
        ProceedButton(Modifier.fillMaxWidth(), stringResource(R.string.scan_card)) { LBCardVerificationAction(screen, 2).invoke() }
        CancelButton(Modifier.fillMaxWidth(), stringResource(R.string.edit_phone_number)) {
            // The flow data goes to the editor, so the phone number change is made on the same
            // collector and card.
            screen.viewModel.navigator.navigate(LBCardVerificationDirections.ShowEditPhoneNumberScreen(screen.viewModel.cardTeldaTixData))
        }
    }
}
