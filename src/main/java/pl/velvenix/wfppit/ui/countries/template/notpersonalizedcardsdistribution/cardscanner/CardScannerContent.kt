package pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardscanner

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
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import buttons.IconTextButton as IconButtonWithText
import buttons.PrimaryButton
import buttons.SecondaryButton
import buttons.TertiaryButton
import welbevia.CMWelbeViaViewState as CollectorIdMissingState
import dialogs.ConfirmationDialog
import header.IconHeader
import app.compose.wrappers.LabelValueRow as TitledText
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cm.pridatia.welbevia.CMWelbeViaScreen
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.documentverification.TESimcardsDocumentVerificationScreen
import theme.LocalAppColors
import theme.LocalAppSpacing
import theme.LocalAppTypography
import theme.alert
import theme.background
import theme.divider
import documentverification.DocumentVerificationState
import androidx.compose.runtime.Composer
import composeutils.Lowered

class CardScannerContent(
    @JvmField val state: Any?,
    // Selects which content this instance composes.
    @JvmField val selector: Int,
    @JvmField val screen: Any?,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * A screen's content with its scaffold's padding: the collector's ID check (4) or the
     * collector without an ID on record (5), the numbers the R8 class's other part dispatches on.
     */
    override fun invoke(padding: Any?, composer: Any?, changed: Any?): Any? {
        Lowered.call(composer as Composer) {
            when (selector) {
                4 -> composeDocumentVerificationContent(padding as PaddingValues)
                5 -> composeWelbeViaContent(padding as PaddingValues)
            }
        }
        return Unit
    }

    /**
     * Composes the document verification layout. The caller must pass a DocumentVerificationState
     * and a TESimcardsDocumentVerificationScreen in this instance.
     */
    @Composable
    private fun composeDocumentVerificationContent(padding: PaddingValues) {
        // A state of any other type throws when this composes, and so does a null one, because the
        // target type is non-null.
        val state = state as DocumentVerificationState
        // The screen must be a TESimcardsDocumentVerificationScreen. Every click handler below
        // calls into it.
        val screen = screen as TESimcardsDocumentVerificationScreen
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .background(LocalAppColors.current.background)
                    .padding(padding),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(
                modifier = Modifier.height(LocalAppSpacing.current.medium),
            )
            IconHeader(
                icon = R.drawable.person_blue_icon,
                contentDescription = state.headerTitle,
            )
            Spacer(
                modifier = Modifier.height(LocalAppSpacing.current.xSmall),
            )
            // The label is uppercased at display time, so the string resource keeps its normal
            // casing.
            TitledText(
                stringResource(R.string.household_information_label).uppercase(),
                state.householdInfo,
            )
            Spacer(
                modifier = Modifier.height(LocalAppSpacing.current.xxLarge),
            )
            IconButtonWithText(
                text = stringResource(R.string.verify_id),
                icon = R.drawable.card_scanner_icon,
                onClick = { screen.onScanDocumentClicked() },
            )
            Spacer(
                modifier = Modifier.height(LocalAppSpacing.current.xLarge),
            )
            HorizontalDivider(
                color = LocalAppColors.current.divider,
            )
            Spacer(
                modifier = Modifier.height(LocalAppSpacing.current.xxSmall),
            )
            Text(
                text = stringResource(R.string.no_id_message_document_in_system),
                modifier =
                    Modifier.padding(
                        start = LocalAppSpacing.current.xxLarge,
                        end = LocalAppSpacing.current.xxLarge,
                    ),
                textAlign = TextAlign.Center,
                style = LocalAppTypography.current.body,
            )
            // SpaceBetween pins the witness button to the start and the edit button to the end.
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = LocalAppSpacing.current.xLarge,
                            vertical = LocalAppSpacing.current.xxLarge,
                        ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                SecondaryButton(
                    text = stringResource(R.string.add_witness),
                    onClick = { screen.onDravoDorClicked() },
                )
                PrimaryButton(
                    text = stringResource(R.string.edit_id),
                    onClick = { screen.onEditIdClicked() },
                )
            }
            // A weighted spacer takes all the height left in the column, which pushes the cancel
            // button to the bottom. This works because the column's height is bounded by
            // fillMaxSize.
            Spacer(
                modifier = Modifier.weight(1f),
            )
            TertiaryButton(
                text = stringResource(R.string.cancel_text),
                onClick = { screen.onCancelClicked() },
            )
            Spacer(
                modifier = Modifier.height(LocalAppSpacing.current.large),
            )
        }
        // The leave dialog sits outside the Column and shows only while showLeaveDialog is true.
        // Submitting exits the distribution, and dismissing reports the dismissal back to the
        // screen.
        if (state.showLeaveDialog) {
            ConfirmationDialog(
                title = stringResource(R.string.distribute_leave_dialog_title),
                message = stringResource(R.string.distribute_leave_dialog_info),
                dismissText = stringResource(R.string.cancel_text),
                confirmText = stringResource(R.string.confirm),
                onConfirm = { screen.onExitDistributionClicked() },
                onDismiss = { screen.onDismissLeaveBottomSheetClicked() },
            )
        }
    }

    /**
     * Composes the missing collector ID layout. The caller must pass a CollectorIdMissingState and
     * a CMWelbeViaScreen in this instance.
     */
    @Composable
    private fun composeWelbeViaContent(padding: PaddingValues) {
        // A state of any other type, or a null one, throws when this composes.
        val state = state as CollectorIdMissingState
        // The screen must be a CMWelbeViaScreen. Every click handler below calls into
        // it.
        val screen = screen as CMWelbeViaScreen
        // The two paddings stack. The caller's padding goes on first, and the fixed spacing is
        // added inside it, with medium on the start, top and end and large on the bottom.
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .background(LocalAppColors.current.background)
                    .padding(padding)
                    .padding(
                        start = LocalAppSpacing.current.medium,
                        top = LocalAppSpacing.current.medium,
                        end = LocalAppSpacing.current.medium,
                        bottom = LocalAppSpacing.current.large,
                    ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            IconHeader(
                icon = R.drawable.person_blue_icon,
                contentDescription = state.headerTitle,
            )
            Spacer(
                modifier = Modifier.height(LocalAppSpacing.current.xSmall),
            )
            TitledText(
                stringResource(R.string.household_information_label).uppercase(),
                state.householdInfo,
            )
            Spacer(
                modifier = Modifier.height(LocalAppSpacing.current.huge),
            )
            Text(
                text = stringResource(R.string.no_id_in_the_system).uppercase(),
                color = LocalAppColors.current.alert,
                style = LocalAppTypography.current.title,
            )
            Spacer(
                modifier = Modifier.height(LocalAppSpacing.current.medium),
            )
            Text(
                text = stringResource(R.string.no_id_message),
                modifier =
                    Modifier.padding(
                        start = LocalAppSpacing.current.medium,
                        end = LocalAppSpacing.current.medium,
                    ),
                textAlign = TextAlign.Center,
                style = LocalAppTypography.current.body,
            )
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = LocalAppSpacing.current.small,
                            vertical = LocalAppSpacing.current.xxLarge,
                        ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Both wrappers have weight 1, so they split the row evenly. Each gets (row width
                // − xxSmall) / 2, and each button fills its half.
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.Start,
                ) {
                    SecondaryButton(
                        text = stringResource(R.string.add_witness),
                        modifier = Modifier.fillMaxWidth(),
                        onClick = { screen.onAddCommunityLeaderAsWitnessClicked() },
                    )
                }
                // This spacer is the fixed gap between the two halves. Its width is taken off
                // before the weights divide the row.
                Spacer(
                    modifier = Modifier.width(LocalAppSpacing.current.xxSmall),
                )
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.End,
                ) {
                    PrimaryButton(
                        text = stringResource(R.string.add_id),
                        modifier = Modifier.fillMaxWidth(),
                        onClick = { screen.onAddIdClicked() },
                    )
                }
            }
            // This spacer takes the remaining height and pushes the cancel button to the bottom
            // padding.
            Spacer(
                modifier = Modifier.weight(1f),
            )
            TertiaryButton(
                text = stringResource(R.string.cancel_text),
                onClick = { screen.onCancelClicked() },
            )
            // The leave dialog here is placed inside the Column. It appears only while
            // showLeaveDialog is true.
            if (state.showLeaveDialog) {
                ConfirmationDialog(
                    title = stringResource(R.string.distribute_leave_dialog_title),
                    message = stringResource(R.string.distribute_leave_dialog_info),
                    dismissText = stringResource(R.string.cancel_text),
                    confirmText = stringResource(R.string.confirm),
                    onConfirm = { screen.onExitDistributionClicked() },
                    onDismiss = { screen.onDismissLeaveBottomSheetClicked() },
                )
            }
        }
    }
}
