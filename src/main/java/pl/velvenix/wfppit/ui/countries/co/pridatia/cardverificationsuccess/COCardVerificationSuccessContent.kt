/*
 * Draws Colombia's card-matched screen from its state: the beneficiary's name, the household
 * information and a card-matched line, with Cancel and Distribute buttons at the bottom, plus a
 * leave dialog while the state asks for it. Every button and dialog action is a method reference
 * on the screen, so this content holds no logic of its own. What is shown depends only on the
 * state passed in.
 */
package pl.velvenix.wfppit.ui.countries.co.pridatia.cardverificationsuccess

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import app.comment.ui.DistributeLeaveDialog
import app.compose.texts.BoldedText
import app.compose.wrappers.IconLabel
import app.compose.wrappers.PhotoMatchTitle
import buttons.CancelButton
import buttons.ProceedButton
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.getLocalizedString

import theme.ColorsLocal
import theme.SpacingLocal

@Composable
internal fun COCardVerificationSuccessContent(
    state: COCardVerificationSuccessState,
    screen: COCardVerificationSuccessScreen,
    innerPadding: PaddingValues
) {
    // The background is applied before the scaffold's inner padding, so the light blue fills the
    // whole area while the content sits inside the padding. Top padding is 0 because the spacer
    // below gives the top gap.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = ColorsLocal.current.lightBlue,
                shape = RectangleShape
            )
            .then(Modifier.padding(innerPadding))
            .padding(
                start = SpacingLocal.current.x5,
                top = 0.dp,
                end = SpacingLocal.current.x5,
                bottom = SpacingLocal.current.x8
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // The top gap is this x5 spacer plus the icon label's own x5 top padding.
        Spacer(modifier = Modifier.height(SpacingLocal.current.x5))
        IconLabel(
            modifier = Modifier
                .padding(
                    top = SpacingLocal.current.x5,
                    bottom = SpacingLocal.current.x2
                ),
            iconRes = R.drawable.person_blue_icon,
            text = state.beneficiaryFullName
        )

        // The title is the localized label with a colon appended, then upper-cased as a whole; for
        // example, a label of "Household information" becomes "HOUSEHOLD INFORMATION:".
        PhotoMatchTitle(
            title = getLocalizedString(R.string.household_information).let {
                "$it:".uppercase()
            },
            value = state.householdInfo
        )
        BoldedText(
            text = getLocalizedString(R.string.card_matched),
            modifier = Modifier
                .padding(top = SpacingLocal.current.x14)
        )

        // Pushes the button row to the bottom of the screen
        Spacer(modifier = Modifier.weight(1f))
        // SpaceBetween puts Cancel at the start edge and Distribute at the end edge, inside x4 of
        // horizontal padding.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = SpacingLocal.current.x4),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            CancelButton(
                text = getLocalizedString(R.string.cancel_text),
                onClick = screen::onCancelClicked
            )
            ProceedButton(
                text = getLocalizedString(R.string.distribute),
                onClick = screen::onDistributeButtonClicked
            )
        }
        // Nothing here sets this flag. The dialog shows and hides only as the state passed in
        // changes, and its cancel and confirm go to the screen's two dialog handlers.
        if (state.isExitFlowDialogVisible) {
            DistributeLeaveDialog(
                title = getLocalizedString(R.string.distribute_leave_dialog_title),
                info = getLocalizedString(R.string.distribute_leave_dialog_info),
                cancelText = getLocalizedString(R.string.cancel_text),
                confirmText = getLocalizedString(R.string.confirm),
                onCancel = screen::onProceedDialogDismiss,
                onConfirm = screen::onProceedDialogConfirm,
            )
        }
    }
}
