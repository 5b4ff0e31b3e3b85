package pl.velvenix.wfppit.ui.countries.pridatia.duplicateidselection2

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
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import buttons.ActionButton
import buttons.CancelButton
import buttons.SecondaryActionButton
import cgpincollector.DuplicateIdSelectionState
import app.compose.wrappers.IconLabel
import app.compose.wrappers.PhotoMatchTitle
import dialogs.ConfirmExitDialog
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.welbevia.CGPinWelbeViaScreen
import pl.velvenix.wfppit.ui.countries.zw.pridatia.welbevia.ZWWelbeViaScreen
import theme.LocalVerificationColor
import theme.LocalVerificationDimensions
import theme.LocalVerificationTypography
import zwcollector.WelbeViaState

// Padding-scoped content of the CG and ZW collector-ID-missing screens: the household
// information, the no-ID message, the action buttons and the leave dialog.
class DuplicateIdSelectionContent(
    val variant: Int,
    val state: Any?,
    val screen: Any?
) {

    /**
     * CG layout: it offers only the witness action, with no add-ID button.
     */
    @Composable
    private fun composeCgContent(padding: PaddingValues) {
        // Precondition: state must be a DuplicateIdSelectionState and screen a
        // CGPinWelbeViaScreen. Otherwise this cast throws, and so does a null, while
        // composing.
        val state = this.state as DuplicateIdSelectionState
        val screen = this.screen as CGPinWelbeViaScreen
        val colors = LocalVerificationColor.current
        val dimensions = LocalVerificationDimensions.current
        // Background comes before both paddings, so it also fills the scaffold insets. The
        // scaffold padding and the screen padding add up; for example, 24 from the scaffold plus
        // 16 of screenPadding gives 40 at the top.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colors.background)
                .padding(padding)
                .padding(
                    start = dimensions.screenPadding,
                    top = dimensions.screenPadding,
                    end = dimensions.screenPadding,
                    bottom = dimensions.screenBottomPadding
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            IconLabel(
                icon = R.drawable.person_blue_icon,
                text = state.matchedKitId
            )

            Spacer(modifier = Modifier.height(dimensions.iconSpacing))

            // uppercase() without a locale argument uses the device default locale.
            PhotoMatchTitle(stringResource(R.string.household_information_label).uppercase(), state.householdIdentification)

            Spacer(modifier = Modifier.height(dimensions.sectionSpacing))

            Text(
                text = stringResource(R.string.no_id_in_the_system).uppercase(),
                color = colors.informationLabelHint,
                style = LocalVerificationTypography.current.informationLabel
            )

            Spacer(modifier = Modifier.height(dimensions.screenPadding))

            Text(
                modifier = Modifier.padding(
                    start = dimensions.screenPadding,
                    end = dimensions.screenPadding
                ),
                text = stringResource(R.string.no_id_message),
                textAlign = TextAlign.Center,
                style = LocalVerificationTypography.current.mainLabel,
            )

            // There is only one button here, so it is centred rather than spread out.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = dimensions.buttonRowHorizontalPadding,
                        vertical = dimensions.buttonRowVerticalPadding
                    ),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {

                ActionButton(
                    modifier = Modifier.wrapContentWidth(),
                    text = stringResource(id = R.string.add_witness),
                    onClick = { screen.dravoDor() }
                )
            }

            // The weight takes up all leftover height in the Column, so Cancel sits at the bottom
            // edge whatever the text lengths.
            Spacer(
                modifier = Modifier.weight(1f)
            )

            CancelButton(
                text = stringResource(
                    id = R.string.cancel_text
                ),
                onClick = { screen.cancel() }
            )

            // The dialog is shown only while the state flag is set. Dismiss and confirm go back to
            // the screen, which is expected to clear the flag, or the dialog stays.
            if (state.showLeaveDialog) {
                ConfirmExitDialog(
                    title = stringResource(id = R.string.distribute_leave_dialog_title),
                    info = stringResource(id = R.string.distribute_leave_dialog_info),
                    cancelLabel = stringResource(id = R.string.cancel_text),
                    confirmLabel = stringResource(id = R.string.confirm),
                    onDismiss = { screen.dismissLeaveDialog() },
                    action = { screen.confirmLeave() }
                )
            }
        }
    }


    /**
     * ZW layout: it matches the CG layout but adds a secondary add-ID action next to the witness
     * button.
     */
    @Composable
    private fun composeZwContent(padding: PaddingValues) {
        // Precondition: state must be a WelbeViaState and screen a
        // ZWWelbeViaScreen. Otherwise this cast throws, and so does a null, while
        // composing.
        val state = this.state as WelbeViaState
        val screen = this.screen as ZWWelbeViaScreen
        val colors = LocalVerificationColor.current
        val dimensions = LocalVerificationDimensions.current
        // Same modifier order as the CG layout: the background also fills the insets, and the two
        // paddings add up.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colors.background)
                .padding(padding)
                .padding(
                    start = dimensions.screenPadding,
                    top = dimensions.screenPadding,
                    end = dimensions.screenPadding,
                    bottom = dimensions.screenBottomPadding
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            IconLabel(
                icon = R.drawable.person_blue_icon,
                text = state.matchedKitId
            )

            Spacer(modifier = Modifier.height(dimensions.iconSpacing))

            PhotoMatchTitle(stringResource(R.string.household_information_label).uppercase(), state.householdIdentification)

            Spacer(modifier = Modifier.height(dimensions.sectionSpacing))

            Text(
                text = stringResource(R.string.no_id_in_the_system).uppercase(),
                color = colors.informationLabelHint,
                style = LocalVerificationTypography.current.informationLabel
            )

            Spacer(modifier = Modifier.height(dimensions.screenPadding))

            Text(
                modifier = Modifier.padding(
                    start = dimensions.screenPadding,
                    end = dimensions.screenPadding
                ),
                text = stringResource(R.string.no_id_message),
                textAlign = TextAlign.Center,
                style = LocalVerificationTypography.current.mainLabel,
            )

            // SpaceBetween places the two buttons at opposite ends of the padded row.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = dimensions.buttonRowHorizontalPadding,
                        vertical = dimensions.buttonRowVerticalPadding
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {

                ActionButton(
                    text = stringResource(id = R.string.add_witness),
                    onClick = { screen.dravoDor() }
                )

                SecondaryActionButton(
                    text = stringResource(id = R.string.add_id),
                    onClick = { screen.addId() }
                )
            }

            // The weight takes up all leftover height in the Column, so Cancel sits at the bottom
            // edge whatever the text lengths.
            Spacer(
                modifier = Modifier.weight(1f)
            )

            CancelButton(
                text = stringResource(
                    id = R.string.cancel_text
                ),
                onClick = { screen.cancel() }
            )

            // The dialog is shown only while the state flag is set. Dismiss and confirm go back to
            // the screen, which is expected to clear the flag, or the dialog stays.
            if (state.showLeaveDialog) {
                ConfirmExitDialog(
                    title = stringResource(id = R.string.distribute_leave_dialog_title),
                    info = stringResource(id = R.string.distribute_leave_dialog_info),
                    cancelLabel = stringResource(id = R.string.cancel_text),
                    confirmLabel = stringResource(id = R.string.confirm),
                    onDismiss = { screen.dismissLeaveDialog() },
                    action = { screen.confirmLeave() }
                )
            }
        }
    }
}
