/*
 * Builds one Compose screen showing a person's name, optional birth date and household details, a
 * notice that no ID is on record, and the actions available from there. Data flows one way: every
 * displayed value and the dialog flag come from viewState, and every click is forwarded to a
 * method on screen without touching state here. The leave dialog appears only while
 * viewState.showDialog is true, and its confirm and dismiss outcomes also go back to screen.
 */
package app.cardverification

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import buttons.AddWitnessButton
import buttons.CancelButton
import buttons.ProceedButton
import app.compose.wrappers.IconLabel
import app.compose.wrappers.PhotoMatchTitle
import app.comment.ui.DistributeLeaveDialog
import app.syvevex.nav.LBWelbeViaViewState
import java.util.Locale
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.getLocalizedString
import pl.velvenix.wfppit.ui.countries.lb.pridatia.welbevia.LBWelbeViaScreen
import pl.velvenix.wfppit.utils.parseIsoDate
import theme.LocalColors
import theme.LocalSpacing
import theme.LocalTextStyle

// Screen bodies for the collector ID missing case and the add/edit ID case,
// with their buttons and leave dialogs.
@Composable
internal fun LBWelbeViaScreenContent(
    screen: LBWelbeViaScreen,
    viewState: LBWelbeViaViewState,
) {
    // The Scaffold's inner padding is applied before the screen's own spacing, so content clears
    // any Scaffold insets first; the bottom uses spacing8 instead of spacing5, leaving more room
    // under the Cancel button.
    Scaffold { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(LocalColors.current.lightBlue)
                .padding(padding)
                .padding(
                    start = LocalSpacing.current.spacing5,
                    top = LocalSpacing.current.spacing5,
                    end = LocalSpacing.current.spacing5,
                    bottom = LocalSpacing.current.spacing8
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            IconLabel(
                iconResource = R.drawable.person_blue_icon,
                text = viewState.name
            )

            // When dateOfBirth is null the whole line is skipped; otherwise whatever parseIsoDate
            // returns is shown wrapped in parentheses under the name.
            viewState.dateOfBirth?.let { date ->
                Text(
                    "(" + parseIsoDate(date) + ")",
                    color = LocalColors.current.secondaryText,
                    style = LocalTextStyle.current.labelLargeBold
                )
            }

            Spacer(modifier = Modifier.height(LocalSpacing.current.spacing3))
            // Kotlin's uppercase() with no argument is also locale-invariant, so this title and
            // the notice below are upper-cased the same way despite the different calls.
            PhotoMatchTitle(
                getLocalizedString(R.string.household_information_label).uppercase(Locale.ROOT),
                viewState.hhInfo
            )

            Spacer(modifier = Modifier.height(LocalSpacing.current.spacing13))
            Text(
                text = getLocalizedString(R.string.no_id_in_the_system).uppercase(),
                style = LocalTextStyle.current.titleSmall,
                color = LocalColors.current.neutral70
            )

            Spacer(modifier = Modifier.height(LocalSpacing.current.spacing5))
            Text(
                modifier = Modifier.padding(start = LocalSpacing.current.spacing5, end = LocalSpacing.current.spacing5),
                text = getLocalizedString(R.string.no_id_message),
                style = LocalTextStyle.current.bodySmall,
                textAlign = TextAlign.Center
            )

            // SpaceBetween has no visible effect here, because the two weighted children below
            // take all the width between them.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = LocalSpacing.current.spacing4,
                        vertical = LocalSpacing.current.spacing10,
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each side gets weight 1f, so after the horizontal padding the two buttons split
                // the row width evenly, and fillMaxWidth stretches each button across its half.
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The label is add_witness, but the click goes to screen.onDravoDorClick.
                    AddWitnessButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = getLocalizedString(R.string.add_witness),
                        onClick = { screen.onDravoDorClick() }
                    )
                }
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.End
                ) {
                    ProceedButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = getLocalizedString(R.string.add_id),
                        onClick = { screen.onAddIdClick() }
                    )
                }
            }

            // A weighted Spacer takes all leftover height in the Column, which is bounded by
            // fillMaxSize, so Cancel always sits at the bottom of the screen.
            Spacer(modifier = Modifier.weight(1f))
            CancelButton(
                text = getLocalizedString(R.string.cancel_text),
                onClick = { screen.onCancelClick() }
            )

            // This composable only reads the flag and never clears it; the dialog stays up until
            // viewState.showDialog becomes false, and the only way out from here is the
            // onLeaveConfirm or onLeaveDismiss call.
            if (viewState.showDialog) {
                DistributeLeaveDialog(
                    title = getLocalizedString(R.string.distribute_leave_dialog_title),
                    message = getLocalizedString(R.string.distribute_leave_dialog_info),
                    dismissText = getLocalizedString(R.string.cancel_text),
                    confirmText = getLocalizedString(R.string.confirm),
                    onConfirmClick = { screen.onLeaveConfirm() },
                    onDismissClick = { screen.onLeaveDismiss() }
                )
            }
        }
    }
}
