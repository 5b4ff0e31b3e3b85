package app.ui.distribution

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
import app.compose.buttons.CancelButton
import app.compose.buttons.ProceedButton
import app.compose.texts.BoldedText
import app.compose.wrappers.IconLabel
import app.compose.wrappers.LabeledValue
import app.compose.wrappers.PhotoMatchTitle
import app.ui.YesNoDialog
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.getLocalizedString
import pl.velvenix.wfppit.ui.countries.cm.pridatia.cardverificationsuccess.CMCardVerificationSuccessScreen
import pl.velvenix.wfppit.ui.countries.cm.pridatia.cardverificationsuccess.CMCardVerificationSuccessViewState

import theme.ColorsLocal
import theme.SpacingLocal

/**
 * Part of the card verification success content: builds the CM
 * success screen, with its household details, buttons and leave dialog (the CO case is in
 * COCardVerificationSuccessContent).
 */
object CardVerificationSuccessContent {

    /**
     * CM variant of the success screen. It shows the beneficiary, the household details, an
     * optional box number and a photo match question above the cancel and distribute buttons.
     */
    @Composable
    internal fun CMCardVerificationSuccessScreen(
        state: CMCardVerificationSuccessViewState,
        cmCardDistributionScreen: CMCardVerificationSuccessScreen,
        innerPadding: PaddingValues
    ) {
        // Background is applied before any padding, so the light blue fills the whole screen
        // including the innerPadding area. The explicit top of 0.dp means the content starts right
        // under innerPadding, and the spacer and label below supply the top gap.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = ColorsLocal.current.lightBlue,
                    shape = RectangleShape
                )
                .then(Modifier.padding(innerPadding))
                .padding(
                    start = SpacingLocal.current.spacing5,
                    top = 0.dp,
                    end = SpacingLocal.current.spacing5,
                    bottom = SpacingLocal.current.spacing8
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // This spacer and the label's top padding both add spacing5, so the gap above the name
            // is twice spacing5.
            Spacer(modifier = Modifier.height(SpacingLocal.current.spacing5))
            IconLabel(
                modifier = Modifier
                    .padding(
                        top = SpacingLocal.current.spacing5,
                        bottom = SpacingLocal.current.spacing2
                    ),
                icon = R.drawable.person_blue_icon,
                label = state.beneficiaryFullName
            )

            // The colon is appended before uppercase(), so a title such as "Household information"
            // is shown as "HOUSEHOLD INFORMATION:". Kotlin's uppercase() ignores the device
            // locale.
            PhotoMatchTitle(
                title = getLocalizedString(R.string.household_information).let {
                    "$it:".uppercase()
                },
                value = state.householdInfo
            )
            // The box row is left out entirely when there is no box number. The matched text below
            // keeps its own top padding, so the spacing stays even either way.
            state.cardBoxNumber?.let {
                LabeledValue(
                    label = getLocalizedString(R.string.box_label),
                    value = it,
                    modifier = Modifier.padding(top = SpacingLocal.current.spacing14)
                )
            }
            BoldedText(
                text = getLocalizedString(R.string.card_matched),
                modifier = Modifier
                    .padding(top = SpacingLocal.current.spacing14)
            )
            YesNoDialog(
                modifier = Modifier
                    .padding(top = SpacingLocal.current.spacing14),
                title = getLocalizedString(R.string.photo_match),
                negativeButtonLabel = getLocalizedString(R.string.no),
                positiveButtonLabel = getLocalizedString(R.string.yes),
                onResult = cmCardDistributionScreen::notImplementedMatchPhoto
            )

            // Pushes the button row to the bottom of the screen
            Spacer(modifier = Modifier.weight(1f))
            // SpaceBetween keeps cancel at the start edge and distribute at the end edge.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = SpacingLocal.current.spacing4),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                CancelButton(
                    label = getLocalizedString(R.string.cancel_text),
                    onClick = cmCardDistributionScreen::onCancelClicked
                )
                // Distribute stays disabled until the state enables it. Cancel has no such gate.
                ProceedButton(
                    label = getLocalizedString(R.string.distribute),
                    isEnabled = state.distributeButtonEnabled,
                    onClick = cmCardDistributionScreen::onDistributeButtonClicked
                )
            }
            // The leave dialog is composed only while the state flag is set. Both of its buttons
            // report back to the screen, which decides what happens next.
            if (state.isExitFlowDialogVisible) {
                DistributeLeaveDialog(
                    title = getLocalizedString(R.string.distribute_leave_dialog_title),
                    info = getLocalizedString(R.string.distribute_leave_dialog_info),
                    cancel = getLocalizedString(R.string.cancel_text),
                    confirm = getLocalizedString(R.string.confirm),
                    onCancelClick = cmCardDistributionScreen::onProceedDialogDismiss,
                    onProceedClick = cmCardDistributionScreen::onProceedDialogConfirm,
                )
            }
        }
    }

}
