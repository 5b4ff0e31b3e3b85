/*
 * Renders the card verification step as one Compose layout built from a CDCardVerificationState
 * value, and sends every user action to a CDSimcardsCardVerificationScreen. The state supplies the
 * beneficiary name, household information, household members, box number, last digits and the
 * leave-dialog flag. The composable keeps no state of its own, so any change on screen must arrive
 * as a new uiState through recomposition. Button and dialog callbacks only call methods on the
 * screen object, which decides what happens next.
 */
package app.cardverification

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import buttons.CancelButton
import buttons.PrimaryIconButton
import app.compose.wrappers.IconLabel
import app.compose.wrappers.PhotoMatchTitle
import app.comment.ui.DistributeLeaveDialog
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionUtils
import pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.cardverification.CDCardVerificationState
import pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.cardverification.CDSimcardsCardVerificationScreen
import theme.LocalAppColors
import theme.LocalSpacing
import theme.LocalTypography

/**
 * Composable function for the CD SIM cards card verification screen
 */
@Composable
fun CDCardVerificationContent(uiState: CDCardVerificationState, screen: CDSimcardsCardVerificationScreen) {
  // The Scaffold's inner padding is applied before the screen's own margins, so the content stays
  // clear of whatever insets the Scaffold reports. The bottom margin uses spacing8 instead of
  // spacing5.
  Scaffold { padding ->
    Column(
      modifier = Modifier
        .fillMaxSize()
        .background(LocalAppColors.current.lightBlue)
        .padding(padding)
        .padding(
          start = LocalSpacing.current.spacing5,
          top = LocalSpacing.current.spacing5,
          end = LocalSpacing.current.spacing5,
          bottom = LocalSpacing.current.spacing8
        ),
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      // Header row pairing the person icon with the beneficiary name from the state.
      IconLabel(
        iconRes = R.drawable.person_blue_icon,
        text = uiState.beneficiaryName
      )

      Spacer(Modifier.height(LocalSpacing.current.spacing3))

      // The label is uppercased with Kotlin's locale-invariant uppercase(), not in the string
      // resource itself.
      PhotoMatchTitle(
        label = SessionUtils.getLocalizedString(R.string.household_information_label).uppercase(),
        value = uiState.householdInformation
      )

      Spacer(Modifier.height(LocalSpacing.current.spacing5))

      // The list is weighted without fill, so it takes the height its members need, limited to its
      // share of the space left after the views around it, which keeps the buttons below reachable.
      LazyColumn(
        modifier = Modifier.weight(1f, fill = false),
        verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.spacing3)
      ) {
        // No key is given, so items are tracked by position. An empty member list renders nothing,
        // and the unfilled weighted list then collapses to zero height.
        items(uiState.householdMembers) { member ->
          HouseholdMemberItem(member = member)
        }
      }

      Spacer(Modifier.height(LocalSpacing.current.spacing5))

      // Groups the box number, last digits, instruction and scan button under one extra horizontal
      // inset.
      Column(
        modifier = Modifier
          .fillMaxWidth()
          .padding(horizontal = LocalSpacing.current.spacing4),
        horizontalAlignment = Alignment.CenterHorizontally
      ) {
        // The box number is inserted into a formatted string resource through SessionUtils.
        Text(
          text = SessionUtils.getFormattedString(R.string.box_number_label_with_args, uiState.boxNumber),
          modifier = Modifier
            .padding(horizontal = LocalSpacing.current.spacing5)
            .padding(bottom = LocalSpacing.current.spacing3),
          textAlign = TextAlign.Center,
          style = LocalTypography.current.bodyMedium
        )

        Text(
          text = SessionUtils.getFormattedString(R.string.last_digits, uiState.lastDigits),
          modifier = Modifier
            .padding(horizontal = LocalSpacing.current.spacing5)
            .padding(bottom = LocalSpacing.current.spacing3),
          textAlign = TextAlign.Center,
          style = LocalTypography.current.bodyMedium
        )

        // Uses titleMedium, so the instruction stands out from the two bodyMedium lines above it.
        Text(
          text = SessionUtils.getLocalizedString(R.string.find_card_and_scan_it),
          modifier = Modifier
            .padding(horizontal = LocalSpacing.current.spacing5)
            .padding(bottom = LocalSpacing.current.spacing3),
          textAlign = TextAlign.Center,
          style = LocalTypography.current.titleMedium
        )

        // Scanning itself is left to the screen. This composable only forwards the click.
        PrimaryIconButton(
          text = SessionUtils.getLocalizedString(R.string.scan_card),
          iconRes = R.drawable.card_scanner_icon,
          onClick = { screen.onScanCardClicked() }
        )
      }

      // Pushes the cancel button to the bottom of the screen
      Spacer(Modifier.weight(1f))

      // Cancel only notifies the screen. The dialog below appears only if the screen later sets
      // showLeaveDialog in the state.
      CancelButton(
        text = SessionUtils.getLocalizedString(R.string.cancel_text),
        onClick = { screen.onCancelClicked() }
      )

      if (uiState.showLeaveDialog) {
        // Dismiss and confirm both delegate to the screen. The dialog stays composed until a new
        // state arrives with showLeaveDialog false.
        DistributeLeaveDialog(
          title = SessionUtils.getLocalizedString(R.string.distribute_leave_dialog_title),
          message = SessionUtils.getLocalizedString(R.string.distribute_leave_dialog_info),
          dismissText = SessionUtils.getLocalizedString(R.string.cancel_text),
          confirmText = SessionUtils.getLocalizedString(R.string.confirm),
          onDismiss = { screen.onLeaveDialogDismissed() },
          onConfirm = { screen.onLeaveConfirmed() }
        )
      }
    }
  }
}
