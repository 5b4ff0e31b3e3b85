/*
 * Three Compose renderers, each an extension on a screen type, draw the body of a scanning or
 * card-distribution screen from that screen's view state and send user taps back through the
 * receiver's action callback. renderScanNfcContent covers the NFC scan step of cancelling a
 * distribution, renderDravoDorContent lists the view state's data entries with an optional leave
 * dialog, and renderCardVerificationContent shows household details with scan and cancel buttons.
 * Nothing is shared between them beyond the theme locals and the string helper
 * composeStringDefault.
 */
package pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardscanner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import buttons.CancelButton
import buttons.Capsule99Button
import buttons.ProceedButton
import app.comment.ui.DistributeLeaveDialog
import java.util.Locale
import labels.DrawableLabel
import labels.LabeledValue
import app.compose.wrappers.PhotoMatchTitle
import app.sync3.PinDravoDorViewState
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.composeStringDefault
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.PinDistributionAction
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.dravodor.CGPinDravoDorScreen
import pl.velvenix.wfppit.ui.countries.zw.pridatia.cardverification.ZWCardVerificationScreen
import pl.velvenix.wfppit.ui.teldatix.cards.distributed.canceldistribution.scanner.CancelDistributionScannerScreen
import pl.velvenix.wfppit.ui.teldatix.cards.distributed.canceldistribution.scanner.CancelDistributionScannerViewState
import pl.velvenix.wfppit.ui.teldatix.cards.distributed.canceldistribution.scanner.CancelScannerAction
import theme.WFPLocalColors
import theme.WFPLocalSpacing
import theme.WFPLocalTextStyle
import widgets.LinkText
import widgets.ScanInfoHeader
import zwverification.ZwVerificationUiState

/**
 * Draws the NFC scan screen as layers in a Box: the ScanInfoHeader fills the whole area, the
 * Column of prompt, buttons and manual-entry link sits on top of it, and the loading spinner is
 * drawn last so it lands above both.
 */
@Composable
internal fun CancelDistributionScannerScreen.renderScanNfcContent(
    vs: CancelDistributionScannerViewState,
    paddingValues: PaddingValues,
) {

    val spacing = WFPLocalSpacing.current
    Box(modifier = Modifier.padding(paddingValues)) {
        ScanInfoHeader(
            modifier = Modifier.fillMaxSize(),
            title = (R.string.ready_scan_nfc).composeStringDefault(),
            info = (R.string.scan_nfc_details).composeStringDefault()
        )
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = spacing.spacing24),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The prompt is hidden while loading, so a stale message is not shown under the
            // spinner; a null prompt shows no text at all.
            if (vs.prompt != null && !vs.isLoading) {
                Text(
                    text = vs.prompt,
                    color = WFPLocalColors.current.textPrimaryColor,
                    style = WFPLocalTextStyle.current.subtitle1,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(
                        horizontal = spacing.spacing16,
                        vertical = spacing.spacing4
                    )
                )
            }
            // The weighted spacer takes all leftover height, which pushes the scan-again button
            // and the link to the bottom of the column.
            Spacer(modifier = Modifier.weight(1f))

            // Restarting the scan is offered only when no confirmation is showing and nothing is
            // loading; for example, with isConfirmVisible false and isLoading true the button is
            // hidden and only the spinner appears.
            if (vs.isConfirmVisible.not() && vs.isLoading.not()) {
                Capsule99Button(
                    modifier = Modifier
                        .padding(vertical = spacing.spacing10),
                    text = (R.string.scan_again).composeStringDefault(),
                    onClick = {
                        action(CancelScannerAction.RestartNfcScanner)
                    }
                )
            }
            // The manual-entry link is shown in every state, loading included, so the user can
            // always switch to entering the number without NFC.
            LinkText(
                Modifier.padding(spacing.spacing4),
                null,
                (R.string.enter_number_manually).composeStringDefault()
            ) {
                action(CancelScannerAction.StartActionWithoutNfc)
            }
        }

        // The spinner has no alignment modifier, so it takes the Box's default top-start position
        // rather than the centre.
        if (vs.isLoading) {
            CircularProgressIndicator()
        }
    }
}

/**
 * Fills the screen with a lazy list of the view state's data entries, each drawing itself and
 * given the screen's action callback, and shows the leave dialog when witnessDialogVisible is set.
 */
@Composable
internal fun CGPinDravoDorScreen.renderDravoDorContent(
    vs: PinDravoDorViewState,
    paddingValues: PaddingValues,
) {
    val spacing = WFPLocalSpacing.current
    val colors = WFPLocalColors.current
    Column(
        verticalArrangement = Arrangement.spacedBy(spacing.spacing16),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxSize()
            .background(colors.backgroundColor, RectangleShape)
            .padding(paddingValues)
    ) {
        // The weight lets the list take the remaining height of the outer Column instead of
        // measuring all its items at once.
        val dividerPadding = Modifier
            .fillMaxSize()
            .weight(1f)
            .padding(start = spacing.spacing8, end = spacing.spacing8)
        LazyColumn(
            modifier = dividerPadding,
            verticalArrangement = Arrangement.SpaceBetween,
        ) {
            // Each entry's type is used as its list key, so types must be distinct within vs.data,
            // because Compose rejects duplicate keys in one lazy list.
            items(vs.data.size, key = {
                vs.data[it].type
            }) { it ->
                return@items vs.data[it].Composable(ex = action)
            }
        }
    }
    // The dialog is emitted after the Column rather than inside it; confirming submits
    // SubmitFingerPrintTwo, and dismissing calls the screen's own closeDialog instead of sending
    // an action.
    if (vs.witnessDialogVisible) {
        DistributeLeaveDialog(
            title = (R.string.distribute_leave_dialog_title).composeStringDefault(),
            text = (R.string.distribute_leave_dialog_info).composeStringDefault(),
            dismissButtonText = (R.string.cancel_text).composeStringDefault(),
            confirmButtonText = (R.string.confirm).composeStringDefault(),
            onConfirmClick = { this@renderDravoDorContent.action(PinDistributionAction.SubmitFingerPrintTwo) },
            onDismissClick = this@renderDravoDorContent::closeDialog
        )
    }
}

/**
 * Lays out the verification screen from top to bottom as a title, household details, item list,
 * optional box label, a scan prompt with its button, and a cancel button kept at the bottom by a
 * weighted spacer.
 */
@Composable
internal fun ZWCardVerificationScreen.renderCardVerificationContent(
    vs: ZwVerificationUiState,
    paddingValues: PaddingValues,
) {
    val spacing = WFPLocalSpacing.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(WFPLocalColors.current.backgroundColor, RectangleShape)
            .padding(paddingValues)
            .padding(
                start = spacing.spacing16,
                top = spacing.spacing16,
                end = spacing.spacing16,
                bottom = spacing.spacing4
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        DrawableLabel(
            icon = R.drawable.person_blue_icon,
            title = vs.title
        )
        Spacer(modifier = Modifier.height(spacing.spacing6))
        // Locale.ROOT keeps the uppercased label the same in every device locale, avoiding
        // language-specific case rules.
        PhotoMatchTitle(
            label = (R.string.household_information_label).composeStringDefault()
                .uppercase(Locale.ROOT),
            subject = vs.subtitle
        )
        Spacer(modifier = Modifier.height(spacing.spacing16))
        // The items list has no weight, so it takes its content height, and the controls below it
        // move down as the list grows.
        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(spacing.spacing6),
        ) {
            items(vs.items) {
                it.Composable()
            }
        }
        Spacer(modifier = Modifier.height(spacing.spacing16))
        // The box label row appears only when boxLabel is non-null; the spacers around it stay
        // either way.
        vs.boxLabel?.let {
            LabeledValue(
                label = (R.string.box_label).composeStringDefault(),
                value = it
            )
        }
        Spacer(modifier = Modifier.height(spacing.spacing10))
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = spacing.spacing10),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = (R.string.find_card_and_scan_it).composeStringDefault(),
                modifier = Modifier
                    .padding(horizontal = spacing.spacing16)
                    .padding(bottom = spacing.spacing6),
                textAlign = TextAlign.Center,
                style = WFPLocalTextStyle.current.contentSerif
            )
            // The scan button starts the NFC flow through StartActionWithNfc, sent through the
            // same action callback used by the pin distribution screen.
            CancelButton(
                text = (R.string.scan_card).composeStringDefault(),
                icon = R.drawable.card_scanner_icon,
                onClick = { action(PinDistributionAction.StartActionWithNfc) })
        }
        // This spacer takes whatever height is left, pinning the cancel button to the bottom of
        // the screen.
        Spacer(modifier = Modifier.weight(1f))
        ProceedButton(
            text = (R.string.cancel_text).composeStringDefault(),
        ) {
            // Cancelling opens the cancel flow straight away, not paused, and passes the id of the
            // document from the screen's arguments as income.
            startCancelActivity(
                paused = false,
                income = this@renderCardVerificationContent.arguments.document.id
            )
        }

        // Confirming the dialog submits SubmitFingerPrintTwo, while dismissing sends BackPress
        // instead of only hiding the dialog.
        if (vs.dialogVisible) {
            DistributeLeaveDialog(
                title = (R.string.distribute_leave_dialog_title).composeStringDefault(),
                text = (R.string.distribute_leave_dialog_info).composeStringDefault(),
                dismissButtonText = (R.string.cancel_text).composeStringDefault(),
                confirmButtonText = (R.string.confirm).composeStringDefault(),
                onConfirmClick = {
                    action(PinDistributionAction.SubmitFingerPrintTwo)
                },
                onDismissClick = {
                    action(PinDistributionAction.BackPress)
                }
            )
        }
    }
}
