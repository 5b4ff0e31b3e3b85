/*
 * Both functions return the content lambda of a Scaffold: they take the padding the Scaffold
 * supplies, draw a screen from a state object, and pass every button press to a method of the
 * screen object given with it. The SIM card OTP request content shows the identifier and the phone
 * number, with a report-new-number button and a send button. The no-identity content adds an
 * optional case banner, a scan-again button, and cancel and send-result buttons. Three dialogs
 * follow it, each drawn only while its own flag in the state is true. Nothing here changes the
 * state; any change has to come back as a new state that recomposes these lambdas.
 */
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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import buttons.CancelButton
import buttons.ProceedButton
import buttons.ReportNumberButton
import buttons.RetryButton
import app.comment.ui.AddCommentDialog
import app.comment.ui.DistributeLeaveDialog
import app.comment.ui.PhotoMatchResultDialog
import labels.HeaderBanner
import app.compose.wrappers.IconLabel
import app.compose.wrappers.PhotoMatchTitle
import offline.OfflineStateBox
import pl.velvenix.design.components.input.LabeledTextField
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.template.verification.scopecards.noidentity.TEScopecardVerificationNoIdentityScreen
import pl.velvenix.wfppit.ui.countries.template.verification.scopecards.noidentity.TEScopecardVerificationNoIdentityState
import pl.velvenix.wfppit.ui.countries.template.verification.simcards.requestotp.TEVerificationSimCardRequestOTPScreen
import pl.velvenix.wfppit.ui.countries.template.verification.simcards.requestotp.TEVerificationSimCardRequestOTPState
import theme.ColorsLocal
import theme.SpacingLocal
import theme.TypographyLocal

// Scaffold content of the SIM card OTP request screen.
fun renderRequestOtpContent(
    state: TEVerificationSimCardRequestOTPState,
    screen: TEVerificationSimCardRequestOTPScreen
): @Composable (PaddingValues) -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorsLocal.current.lightBlue, RectangleShape)
            .padding(it)
            .padding(
                start = SpacingLocal.current.screenPadding,
                end = SpacingLocal.current.screenPadding,
                top = SpacingLocal.current.screenPadding,
                bottom = SpacingLocal.current.screenBottomPadding
            )
    ) {
        // The offline box and its spacer are emitted only while state.isOnline is false. When the
        // device is online, none of that room is taken and the title sits directly under the top
        // padding.
        if (!state.isOnline) {
            OfflineStateBox(
                offlineMessage = stringResource(R.string.offline_state_message),
                openSettings = stringResource(R.string.settings),
                onOpenSettings = { screen.openSettings() },
            )
            Spacer(Modifier.height(SpacingLocal.current.screenPadding))
        }

        // The title is the uppercased identifier_number string. The subtitle shows
        // state.identifierNumber exactly as the state holds it.
        PhotoMatchTitle(
            title = stringResource(R.string.identifier_number).uppercase(),
            subtitle = state.identifierNumber,
            icon = R.drawable.distibution_complete_icon,
            horizontalAlignment = Alignment.Start
        )

        Spacer(Modifier.height(SpacingLocal.current.screenPadding))

        Text(
            text = stringResource(R.string.send_verification_code_to),
            textAlign = TextAlign.Start,
            style = TypographyLocal.current.labelStyle
        )

        Spacer(Modifier.height(SpacingLocal.current.fieldSpacing))

        // The phone number is passed with enabled = false and no change callback. It can only be
        // read here, and nothing typed reaches the state.
        LabeledTextField(value = state.phoneNumber, enabled = false)

        Spacer(Modifier.height(SpacingLocal.current.sectionSpacing))

        // SpaceBetween puts the report-number button at the start of the row and the send button
        // at the end.
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            ReportNumberButton(text = stringResource(R.string.report_new_number)) {
                screen.reportNewNumber()
            }
            // isEnabled follows state.isOnline, so the SMS code can be sent only while online. The
            // report-number button beside it has no such gate.
            ProceedButton(
                text = stringResource(R.string.send_sms_code),
                isEnabled = state.isOnline
            ) { screen.sendSmsCode() }
        }
        // Inside the fillMaxSize column, this weight(1f) spacer takes all the leftover height.
        // That pushes Cancel down to just above the bottom padding.
        Spacer(Modifier.weight(1f))
        CancelButton(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = stringResource(R.string.cancel_text)
        ) { screen.cancel() }
    }
}

// Scaffold content of the scope card verification screen shown when no identity was found.
fun renderNoIdentityContent(
    state: TEScopecardVerificationNoIdentityState,
    screen: TEScopecardVerificationNoIdentityScreen
): @Composable (PaddingValues) -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorsLocal.current.lightBlue, RectangleShape)
            .padding(it)
    ) {
        // Reading caseId into a local lets the null check and the banner title use the same value,
        // typed as a non-null String.
        val caseId = state.caseId
        // This single-branch when works like an if. With a null caseId, no banner is drawn and the
        // padded column below starts right under the Scaffold padding.
        when {
            caseId != null -> HeaderBanner(
                modifier = Modifier
                    .background(ColorsLocal.current.headerBackground, RectangleShape),
                title = caseId,
            )
        }

        // The screen padding sits on this inner column rather than the outer one. That way the
        // banner above spans the full width, while the body keeps its margins.
        Column (
            modifier = Modifier
                .padding(
                    start = SpacingLocal.current.screenPadding,
                    end = SpacingLocal.current.screenPadding,
                    bottom = SpacingLocal.current.screenBottomPadding,
                    top = SpacingLocal.current.screenPadding
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top

        ){
            // A null title or message is shown as empty text, so the icon and spacing still render
            // when the state has no text.
            IconLabel(text_resId = R.drawable.no_identity_icon, text = state.title ?: "",
                textColor = ColorsLocal.current.iconLabel)
            Spacer(Modifier.height(SpacingLocal.current.iconLabelSpacing))
            Text(
                modifier = Modifier
                    .padding(top = SpacingLocal.current.messageTopPadding),
                text = state.message ?: "",
                color = ColorsLocal.current.messageText,
                style = TypographyLocal.current.messageStyle
            )

            Spacer(Modifier.height(SpacingLocal.current.sectionSpacing))
            RetryButton(text = stringResource(R.string.scan_again), icon = R.drawable.retry_icon) {
                screen.scanAgain()
            }
            // As in the OTP content, this weighted spacer takes the free height, which pins the
            // cancel and send-result row to the bottom of the inner column.
            Spacer(Modifier.weight(1f))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = SpacingLocal.current.buttonRowPadding),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                CancelButton(text = stringResource(R.string.cancel_text)) {
                    screen.cancel()
                }
                ProceedButton(text = stringResource(R.string.send_result)) {
                    screen.sendResult()
                }
            }
        }
    }

    if (state.showConfirmDialog) {
        // The dialogs are emitted after the main column within the same lambda. Each dialog's flag
        // is read on its own, so each dialog shows exactly while its flag is true, whatever the
        // other flags say.
        val areYouSure = stringResource(R.string.are_you_sure)
        val addText = stringResource(R.string.you_can_add_comment)
        val addTextA = stringResource(R.string.add_comment)
        val cancel = stringResource(R.string.cancel_text)
        val confirm = stringResource(R.string.send_result)
        // The confirm dialog offers three exits: add a comment, confirm sending the result, or
        // cancel. Each is forwarded to the matching screen method.
        PhotoMatchResultDialog(
            title = areYouSure,
            comment = addText,
            addCommentTitle = addTextA,
            onAddComment = { screen.addComment() },
            confirmText = confirm,
            cancelText = cancel,
            onConfirm = { screen.confirmSendResult() },
            onCancel = { screen.dismissSendResult() },
        )
    }
    if (state.showCommentDialog) {
        val addComment = stringResource(R.string.add_comment)
        val dismissText = stringResource(R.string.cancel_text)
        val confirmText = stringResource(R.string.send_result)
        // Every edit of the comment reaches the screen through commentChanged. Only dismissal is
        // wired as an exit, so the text is already with the screen whenever the dialog closes.
        AddCommentDialog(
            title = addComment,
            dismissText = dismissText,
            confirmText = confirmText,
            onDismissRequest = { screen.dismissComment() },
            commentChanged = { screen.onCommentChanged(it) },
        )
    }

    if (state.showLeaveDialog) {
        // The leave dialog takes its texts from resources and forwards confirm and cancel to
        // confirmLeave and dismissLeave.
        DistributeLeaveDialog(
            title = stringResource(R.string.distribute_leave_dialog_title),
            info = stringResource(R.string.distribute_leave_dialog_info),
            cancelText = stringResource(R.string.cancel_text),
            confirmText = stringResource(R.string.confirm),
            onConfirm = { screen.confirmLeave() },
            onCancel = { screen.dismissLeave() },
        )
    }
}
