/*
 * Draws the no-identity verification screen into a Compose composer and turns each button or
 * dialog action into a ScreenAction sent through the screen's dispatcher. invoke passes its three
 * arguments to noIdentityContent, which reads siteName, errorMessage, identifier and three dialog
 * flags from state. Three layout nodes are opened one inside the next (outer screen, content
 * column, button row) and closed together by three endNode calls. The dialogs are emitted after
 * those calls, outside the outer node. Click handlers are kept in the composer's remembered slots,
 * so the remember steps must run in the same order on every pass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package app.cardverification

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.background

import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Spacer

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.ExperimentalComposeUiApi

import androidx.compose.ui.graphics.m0_2
import androidx.compose.ui.node.ComposeUiNode
import buttons.CancelButton
import buttons.ProceedButton
import buttons.RetryButton
import app.comment.ui.AddCommentDialog
import app.comment.ui.DistributeLeaveDialog
import app.comment.ui.PhotoMatchResultDialog
import i1.v0_2
import app.compose.wrappers.IconLabel
import app.compose.wrappers.LocationItem
import nodes.applyCompositeHash
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.localized
import pl.velvenix.wfppit.ui.countries.so.verification.simcards.noidentity.NoIdentityViewState
import pl.velvenix.wfppit.ui.countries.so.verification.simcards.noidentity.SOSimCardVerificationNoIdentityScreen
import app.ui.components.ActionRow
import spacers.spacer
import texts.spacedString
import theme.ColorsLocal
import theme.SpacingLocal
import theme.TextStyleLocal
import theme.WFPColors
import theme.WFPSpacing
import theme.WFPTextStyle
import weights.weightSpacer
import composeutils.Lowered
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource

// Screen content lambdas: [state] is the view state that is drawn and
// [screen] the screen that handles the clicks.
class CardVerificationContent(
    val state: Any?,
    val screen: Any?,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * The arguments are passed on in order as the padding, the composer and the changed bit flags.
     * The result of noIdentityContent is returned unchanged, so callers of the function type get
     * Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = noIdentityContent(p1, p2, p3)

    /**
     * Draws the no-identity screen: an optional site row, an error icon and identifier, a
     * scan-again button, cancel and send buttons, then up to three dialogs. state must be
     * NoIdentityViewState and screen SOSimCardVerificationNoIdentityScreen, or the casts throw
     * ClassCastException. The same applies to paddingArg as v0_2, composerArg as Composer and
     * changedArg as Int. Always returns Unit.
     */
    private fun noIdentityContent(paddingArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val viewState = state as NoIdentityViewState
        // siteName is read once here. That single value decides whether the LocationItem row is
        // emitted further down.
        val siteName = viewState.siteName
        val noIdentityScreen = screen as SOSimCardVerificationNoIdentityScreen
        val padding = paddingArg as v0_2
        val composer = composerArg as Composer
        // changed is a var because the padding bits may be ORed into it below, before the skip
        // check reads it.
        var changed = changedArg as Int
        // If neither padding bit 0x2 nor 0x4 was passed in, one is filled in from
        // composer.changed(padding): 0x4 when it returns true, 0x2 otherwise. The check on the next line
        // reads these bits, so this must come first.
        if ((changed and 0x6) == 0) {
            changed = changed or if (composer.changed(padding)) 0x4 else 0x2
        }
        // The second argument is false only when changed & 0x13 equals 0x12, meaning bit 0x10 is
        // set, the padding bits are 0x2 and bit 0x1 is clear. For example, 0x12 gives false, while
        // 0x13 and 0x14 give true. When A returns false, only composer.skipToGroupEnd() runs.
        if ((changed and 0x13) != 0x12 || !composer.skipping) {
            // The outer modifier fills the screen, paints screenBackground with a rectangle shape,
            // then applies padding. Because background comes before padding, the colour also
            // covers the padded border.
            val fillModifier = Modifier.fillMaxSize()
            val screenBackground = (composer.consume(ColorsLocal) as WFPColors).screenBackground
            val rectangleShape = RectangleShape
            val rootModifier = fillModifier.background(screenBackground, rectangleShape).padding(padding)
            val topArrangement = Arrangement.Top
            // rootPolicy uses top arrangement and start alignment. It is later written into the
            // outer node through SetMeasurePolicy.
            val rootPolicy = androidx.compose.foundation.layout.b_2.a(
                topArrangement,
                Alignment.Start,
                composer,
                0,
            )
            // The key hash, the composition locals and the materialized modifier are read before
            // the node is started. They are then written to it by the Lowered.set calls that
            // follow.
            val rootHash = composer.compoundKeyHash
            val rootLocals = composer.currentCompositionLocalMap
            val rootMaterialized = composer.materialize(rootModifier)
            val nodeConstructor = ComposeUiNode.Constructor
            // The applier check runs before startReusableNode, so no node is opened when the
            // composer has no applier.
            if (composer.applier == null) {
                Lowered.invalidApplier()
            }
            // Create the layout node when inserting, otherwise reuse the existing one.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            // The four setters are applied to the node that was just created or reused: measure
            // policy, locals, key hash and modifier.
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Lowered.set(composer, rootPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Lowered.set(composer, rootLocals, setLocals)
            val setCompositeHash = ComposeUiNode.SetCompositeKeyHash
            Lowered.set(composer, rootHash, setCompositeHash)
            val setModifier = ComposeUiNode.SetModifier
            Lowered.set(composer, rootMaterialized, setModifier)
            val emptyModifier = Modifier
            // Each branch opens a replace group with a different key. Switching siteName between
            // null and non-null therefore replaces the group's content instead of reusing the
            // other branch's slots.
            if (siteName == null) {
                composer.startReplaceGroup(-281329021)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-281329020)
                // LocationItem draws on siteBackground with the same rectangle shape as the
                // screen, and it is placed above the content column.
                LocationItem(
                    emptyModifier.background((composer.consume(ColorsLocal) as WFPColors).siteBackground, rectangleShape),
                    siteName,
                    composer,
                    0,
                )
                composer.endReplaceGroup()
            }
            // The content column is padded by contentPadding at start, top and end, and by
            // contentBottomPadding at the bottom. Each spacing read consumes SpacingLocal again
            // and gets the same value.
            val contentPadding = (composer.consume(SpacingLocal) as WFPSpacing).contentPadding
            val contentModifier = emptyModifier.padding((composer.consume(SpacingLocal) as WFPSpacing).contentPadding, contentPadding, (composer.consume(SpacingLocal) as WFPSpacing).contentPadding, (composer.consume(SpacingLocal) as WFPSpacing).contentBottomPadding)
            // contentPolicy centres children horizontally, so the icon label, identifier and retry
            // button line up on the column's centre line.
            val contentPolicy = androidx.compose.foundation.layout.b_2.a(
                topArrangement,
                Alignment.CenterHorizontally,
                composer,
                48,
            )
            val contentHash = composer.compoundKeyHash
            val contentLocals = composer.currentCompositionLocalMap
            val contentMaterialized = composer.materialize(contentModifier)
            if (composer.applier == null) {
                Lowered.invalidApplier()
            }
            // This node is opened while the outer node is still open, which makes the content
            // column a child of the outer node.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            Lowered.set(composer, contentPolicy, setMeasurePolicy)
            Lowered.set(composer, contentLocals, setLocals)
            applyCompositeHash(contentHash, composer, setCompositeHash, composer, applyDeferred)
            Lowered.set(composer, contentMaterialized, setModifier)
            // A null errorMessage becomes "" through orEmpty, so IconLabel always receives a
            // String; for example, null gives "".
            val errorMessage = viewState.errorMessage.orEmpty()
            IconLabel(
                null,
                R.drawable.no_identity_icon,
                0L,
                errorMessage,
                (composer.consume(ColorsLocal) as WFPColors).iconLabelText,
                composer,
                0,
                5,
            )
            // The spacer's height is the iconGap spacing, placed between the icon label and the
            // identifier text.
            spacer(composer, emptyModifier.height((composer.consume(SpacingLocal) as WFPSpacing).iconGap))
            // identifier is also turned from null into "" so that Text always has a non-null
            // value.
            val identifier = viewState.identifier.orEmpty()
            val identifierColor = (composer.consume(ColorsLocal) as WFPColors).identifierText
            val bodyStyle = (composer.consume(TextStyleLocal) as WFPTextStyle).bodyStyle
            // The identifier text gets extra top padding of textGap and is drawn in
            // identifierColor with bodyStyle.
            Lowered.call(composer) { Text(identifier, modifier = emptyModifier.padding(top = (composer.consume(SpacingLocal) as WFPSpacing).textGap), color = identifierColor, style = bodyStyle) }
            // The title built here from scan_again and buttonGap is passed as the RetryButton's
            // title.
            val scanAgainTitle = spacedString(
                emptyModifier,
                (composer.consume(SpacingLocal) as WFPSpacing).buttonGap,
                composer,
                R.string.scan_again,
                composer,
            )
            // Click handlers are remembered and rebuilt only when the screen changes.
            val emptyValue = Composer.Empty
            val scanScreenChanged = composer.changedInstance(noIdentityScreen)
            // rememberedValue reads the next slot in order. If these remember steps were reordered
            // or skipped conditionally, one button's slot could hand back another button's lambda.
            // Composer.Empty marks a slot that has never been filled.
            var onScanAgain = composer.rememberedValue()
            if (scanScreenChanged || onScanAgain === emptyValue) {
                // The lambda captures noIdentityScreen. That is why it is rebuilt when
                // changedInstance reports a different screen instance; otherwise an old screen's
                // dispatcher would keep receiving StartScan.
                onScanAgain = {
                    noIdentityScreen.dispatcher.accept(NoIdentityViewState.ScreenAction.ScannerAction.StartScan)
                }
                composer.updateRememberedValue(onScanAgain)
            }
            // The remembered value is stored as Any?, so it is cast back to () -> Unit before it
            // reaches RetryButton.
            RetryButton(null, scanAgainTitle, R.drawable.retry_icon, false, onScanAgain as () -> Unit, composer, 0, 9)
            if (!(1.0f > 0.0)) {
                j1.a_2.a("invalid weight; must be greater than zero")
            }
            // The weighted spacer, with weight 1.0f, sits between the retry button above and the
            // button row below.
            weightSpacer(1.0f, true, composer)
            // The button row spans the full width, with horizontalMargin on both sides, and its
            // children are centred vertically.
            val buttonsModifier = Modifier.fillMaxWidth().padding(horizontal = (composer.consume(SpacingLocal) as WFPSpacing).horizontalMargin)
            val buttonsPolicy = androidx.compose.foundation.layout.j_2.a(
                androidx.compose.foundation.layout.a_2.g,
                Alignment.CenterVertically,
                composer,
                54,
            )
            val buttonsHash = composer.compoundKeyHash
            val buttonsLocals = composer.currentCompositionLocalMap
            val buttonsMaterialized = composer.materialize(buttonsModifier)
            if (composer.applier == null) {
                Lowered.invalidApplier()
            }
            // The button row is opened inside the still-open content column, so it becomes that
            // column's last child.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            Lowered.set(composer, buttonsPolicy, setMeasurePolicy)
            Lowered.set(composer, buttonsLocals, setLocals)
            applyCompositeHash(buttonsHash, composer, setCompositeHash, composer, applyDeferred)
            Lowered.set(composer, buttonsMaterialized, setModifier)
            // The cancel title comes from cancel_text. The same string is used again as the cancel
            // title in the photo-match and add-comment dialogs and as leaveCancelTitle in the
            // leave dialog.
            val cancelTitle = Lowered.call(composer) { stringResource(R.string.cancel_text) }
            val cancelScreenChanged = composer.changedInstance(noIdentityScreen)
            var onCancel = composer.rememberedValue()
            if (cancelScreenChanged || onCancel === emptyValue) {
                // A cancel tap dispatches CancelButtonClicked. The screen handles it; nothing in
                // this method changes state directly.
                onCancel = {
                    noIdentityScreen.dispatcher.accept(NoIdentityViewState.ScreenAction.CancelButtonClicked)
                }
                composer.updateRememberedValue(onCancel)
            }
            CancelButton(null, cancelTitle, false, onCancel as () -> Unit, composer, 0, 5)
            val sendTitle = Lowered.call(composer) { stringResource(R.string.send_result) }
            val sendScreenChanged = composer.changedInstance(noIdentityScreen)
            var onSend = composer.rememberedValue()
            if (sendScreenChanged || onSend === emptyValue) {
                // A send tap dispatches ProceedButtonClicked. Its title, send_result, is reused by
                // both the photo-match dialog and the comment dialog.
                onSend = {
                    noIdentityScreen.dispatcher.accept(NoIdentityViewState.ScreenAction.ProceedButtonClicked)
                }
                composer.updateRememberedValue(onSend)
            }
            ProceedButton(null, sendTitle, false, onSend as () -> Unit, composer, 0, 5)
            // The three endNode calls close the button row, the content column and the outer node,
            // in reverse order of opening. Removing one would leave the dialogs below nested
            // inside a layout node.
            composer.endNode()
            composer.endNode()
            composer.endNode()
            // Each dialog block opens a replace group in both branches. The shared endReplaceGroup
            // after the if/else closes whichever group was opened, which keeps starts and ends
            // balanced.
            if (viewState.showPhotoMatchResultDialog) {
                composer.startReplaceGroup(-554480207)
                val message = Lowered.call(composer) { stringResource(R.string.are_you_sure) }
                val messagePrefix = Lowered.call(composer) { stringResource(R.string.you_can_add_comment) }
                val addCommentTitle = Lowered.call(composer) { stringResource(R.string.add_comment) }
                val dialogCancelTitle = Lowered.call(composer) { stringResource(R.string.cancel_text) }
                val dialogSendTitle = Lowered.call(composer) { stringResource(R.string.send_result) }
                // The photo-match dialog uses three remembered handlers, in order confirm, cancel
                // and dismiss. Each maps to its own ScreenAction, so a tap outside the dialog is
                // reported apart from the cancel button.
                val confirmScreenChanged = composer.changedInstance(noIdentityScreen)
                var onConfirm = composer.rememberedValue()
                if (confirmScreenChanged || onConfirm === emptyValue) {
                    onConfirm = {
                        noIdentityScreen.dispatcher.accept(NoIdentityViewState.ScreenAction.ConfirmPhotoMatchResultDialog)
                    }
                    composer.updateRememberedValue(onConfirm)
                }
                val confirmAction = onConfirm as () -> Unit
                val cancelDialogScreenChanged = composer.changedInstance(noIdentityScreen)
                var onDialogCancel = composer.rememberedValue()
                if (cancelDialogScreenChanged || onDialogCancel === emptyValue) {
                    onDialogCancel = {
                        noIdentityScreen.dispatcher.accept(NoIdentityViewState.ScreenAction.CancelPhotoMatchResultDialog)
                    }
                    composer.updateRememberedValue(onDialogCancel)
                }
                val cancelAction = onDialogCancel as () -> Unit
                val dismissScreenChanged = composer.changedInstance(noIdentityScreen)
                var onDismiss = composer.rememberedValue()
                if (dismissScreenChanged || onDismiss === emptyValue) {
                    onDismiss = {
                        noIdentityScreen.dispatcher.accept(NoIdentityViewState.ScreenAction.DismissPhotoMatchDialog)
                    }
                    composer.updateRememberedValue(onDismiss)
                }
                // The dialog receives the title strings read above and the three handlers. The
                // confirm and cancel actions are positioned next to their own titles in the
                // argument list.
                PhotoMatchResultDialog(
                    null, message, 0L, messagePrefix, addCommentTitle, confirmAction, dialogCancelTitle,
                    dialogSendTitle, cancelAction, onDismiss as () -> Unit, null, composer, 0, 1029,
                )
            } else {
                // When the flag is false, only an empty group is opened here, and it is closed
                // right after the if/else.
                composer.startReplaceGroup(-560871167)
            }
            composer.endReplaceGroup()
            // The add-comment dialog is shown only while showAddCommentDialog is true. It is
            // independent of the photo-match flag, so both dialogs can be emitted on the same
            // pass.
            if (viewState.showAddCommentDialog) {
                composer.startReplaceGroup(-553719312)
                val commentTitle = Lowered.call(composer) { stringResource(R.string.add_comment) }
                val commentCancelTitle = Lowered.call(composer) { stringResource(R.string.cancel_text) }
                val commentCancelScreenChanged = composer.changedInstance(noIdentityScreen)
                var onCommentCancelled = composer.rememberedValue()
                if (commentCancelScreenChanged || onCommentCancelled === emptyValue) {
                    onCommentCancelled = {
                        noIdentityScreen.dispatcher.accept(NoIdentityViewState.ScreenAction.AddedCommentCancelled)
                    }
                    composer.updateRememberedValue(onCommentCancelled)
                }
                val commentCancelAction = onCommentCancelled as () -> Unit
                val commentSaveTitle = Lowered.call(composer) { stringResource(R.string.send_result) }
                val commentSaveScreenChanged = composer.changedInstance(noIdentityScreen)
                var onCommentSaved = composer.rememberedValue()
                if (commentSaveScreenChanged || onCommentSaved === emptyValue) {
                    // This handler takes the entered text and wraps it in AddedCommentSaved. For
                    // example, typing "ok" dispatches AddedCommentSaved("ok").
                    onCommentSaved = { text: String ->
                        noIdentityScreen.dispatcher.accept(NoIdentityViewState.ScreenAction.AddedCommentSaved(text))
                    }
                    composer.updateRememberedValue(onCommentSaved)
                }
                // Cancelling the dialog dispatches AddedCommentCancelled, and saving passes the
                // comment text through onCommentSaved.
                AddCommentDialog(
                    null, commentTitle, null, 0, commentCancelTitle, commentCancelAction, commentSaveTitle,
                    onCommentSaved as (String) -> Unit, null, composer, 0,
                )
            } else {
                composer.startReplaceGroup(-560871167)
            }
            composer.endReplaceGroup()
            // The leave dialog uses its own title, its info text and a confirm label. OK
            // dispatches DistributeLeaveDialogOkClicked and cancel dispatches
            // DistributeLeaveDialogCancelClicked.
            if (viewState.showDistributeLeaveDialog) {
                composer.startReplaceGroup(-553202852)
                val leaveTitle = Lowered.call(composer) { stringResource(R.string.distribute_leave_dialog_title) }
                val leaveMessage = Lowered.call(composer) { stringResource(R.string.distribute_leave_dialog_info) }
                val leaveCancelTitle = Lowered.call(composer) { stringResource(R.string.cancel_text) }
                val leaveConfirmTitle = Lowered.call(composer) { stringResource(R.string.confirm) }
                val leaveOkScreenChanged = composer.changedInstance(noIdentityScreen)
                var onLeaveOk = composer.rememberedValue()
                if (leaveOkScreenChanged || onLeaveOk === emptyValue) {
                    onLeaveOk = {
                        noIdentityScreen.dispatcher.accept(NoIdentityViewState.ScreenAction.DistributeLeaveDialogOkClicked)
                    }
                    composer.updateRememberedValue(onLeaveOk)
                }
                val leaveOkAction = onLeaveOk as () -> Unit
                val leaveCancelScreenChanged = composer.changedInstance(noIdentityScreen)
                var onLeaveCancel = composer.rememberedValue()
                if (leaveCancelScreenChanged || onLeaveCancel === emptyValue) {
                    onLeaveCancel = {
                        noIdentityScreen.dispatcher.accept(NoIdentityViewState.ScreenAction.DistributeLeaveDialogCancelClicked)
                    }
                    composer.updateRememberedValue(onLeaveCancel)
                }
                // leaveOkAction and onLeaveCancel are passed after the four strings. The
                // remembered slot order stays OK first, then cancel.
                DistributeLeaveDialog(
                    null, leaveTitle, leaveMessage, leaveCancelTitle, leaveConfirmTitle, leaveOkAction,
                    onLeaveCancel as () -> Unit, null, composer, 0, 129,
                )
            } else {
                composer.startReplaceGroup(-560871167)
            }
            composer.endReplaceGroup()
        } else {
            // No node, text or handler is built on this path; only composer.skipToGroupEnd() is called.
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
