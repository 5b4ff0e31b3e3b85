@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package app.cardverification

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.background

import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.text.style.TextAlign

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.ExperimentalComposeUiApi

import androidx.compose.ui.graphics.m0_2
import androidx.compose.ui.node.ComposeUiNode

import buttons.CancelButton
import buttons.ProceedButton
import composeutils.NodeUpdates
import dialogs.CommentDialog
import app.comment.ui.DistributeLeaveDialog
import dialogs.EntryHolder
import app.comment.ui.PhotoMatchResultDialog
import helpers.ColumnSetFactory
import java.util.Locale
import modifiers.ContentPadding
import modifiers.PaddingModifiers
import modifiers.WeightModifier
import pl.velvenix.design.components.input.DigitInputState
import pl.velvenix.design.components.input.DigitsInput
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionUtils
import pl.velvenix.wfppit.ui.countries.mz.phonenumberupdate.editnumber.ScreenUpdateContinuation
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.ScreenEventDispatcher
import pl.velvenix.wfppit.ui.countries.rw.verification.bankcards.cardverification.CancelActions
import pl.velvenix.wfppit.ui.countries.rw.verification.bankcards.cardverification.ConfirmActions
import pl.velvenix.wfppit.ui.countries.rw.verification.bankcards.cardverification.InputActions
import pl.velvenix.wfppit.ui.countries.rw.verification.bankcards.cardverification.RWBankCardVerificationCardLastFourScreen
import pl.velvenix.wfppit.ui.countries.rw.verification.bankcards.cardverification.RWVerificationCardLastFourViewState
import pl.velvenix.wfppit.ui.countries.rw.verification.bankcards.cardverification.ScreenActions
import spacing.Spacers
import ui.witness.dravodor.ColumnContent
import text.TextAlignment
import theme.ColorsLocal
import theme.SpacingLocal
import theme.TypographyLocal
import theme.WFPColors
import theme.WFPSpacing
import theme.WFPTextStyle
import typography.TextStyleHolder
import validation.WeightLogger
import composeutils.Lowered
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource

class CardVerificationContent constructor(
    @JvmField val state: Any?,
    @JvmField val screen: Any?
 ) : (Any?, Any?, Any?) -> Any? {

    private fun renderContent(
        paddingArg: Any?,
        composerArg: Any?,
        changedArg: Any?
    ): Any {
        // These casts run on every call. A state or screen of another type, or a non-Int
        // changedArg, throws ClassCastException.
        val viewState = state as RWVerificationCardLastFourViewState
        val lastFourScreen = screen as RWBankCardVerificationCardLastFourScreen
        val padding = paddingArg as ContentPadding
        val composer = composerArg as Composer
        var changed = changedArg as Int
        // Bits 6 are filled in only when the caller set neither of them. composer.changed(padding) then
        // picks 4 or 2, so changed = 0 becomes 4 or 2, and a value the caller put in those bits is
        // kept.
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(padding)) 4 else 2)
        }
        // Masking changed with 0x13 and comparing to 18 gives false only when bit 1 is clear and
        // bits 2 and 16 are set. For example, changed = 18 gives false, while 20 (masked to 16)
        // and 19 (masked to 19) give true. changed and 1 is passed alongside.
        if ((changed and 0x13) != 18 || !composer.skipping) {
            val modifier = Modifier.fillMaxSize().background((composer.consume(ColorsLocal.local) as WFPColors).lightBlue, RectangleShape).padding(padding)
            val spacingLocal: ProvidableCompositionLocal = SpacingLocal.local
            val topSpacing = (composer.consume(spacingLocal) as WFPSpacing).spacing5
            // Three sides use spacing5 and the last uses spacing8. topSpacing is the same spacing5
            // value read once more.
            val modifier1 = modifier.padding((composer.consume(spacingLocal) as WFPSpacing).spacing5, topSpacing, (composer.consume(spacingLocal) as WFPSpacing).spacing5, (composer.consume(spacingLocal) as WFPSpacing).spacing8)
            val verticalArrangement = Arrangement.Top
            val horizontalAlignment = Alignment.Start
            val columnPolicy = Lowered.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 0)
            // The key hash, locals and materialized modifier are read before composer.startReusableNode(), and
            // each row repeats this sequence.
            val columnKeyHash = composer.compoundKeyHash
            val columnLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
            val columnModifier = composer.materialize(modifier1)
            // One constructor and one set of setters serve the column and both rows.
            val constructor: () -> ComposeUiNode = ComposeUiNode.Constructor
            if (composer.applier == null) {
                Lowered.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            // The node setters run in a fixed order: measure policy, locals, composite key hash,
            // node init, then modifier. Both rows repeat this order, with
            // NodeUpdates.setKeyHashAndInit covering the key hash and init steps together.
            val setMeasurePolicy: (ComposeUiNode, MeasurePolicy) -> Unit = ComposeUiNode.SetMeasurePolicy
            Lowered.set(composer, columnPolicy, setMeasurePolicy)
            val setLocalMap: (ComposeUiNode, CompositionLocalMap) -> Unit = ComposeUiNode.SetResolvedCompositionLocals
            Lowered.set(composer, columnLocalMap, setLocalMap)
            val setCompositeKeyHash: (ComposeUiNode, Int) -> Unit = ComposeUiNode.SetCompositeKeyHash
            Lowered.set(composer, columnKeyHash, setCompositeKeyHash)
            val setModifier: (ComposeUiNode, Modifier) -> Unit = ComposeUiNode.SetModifier
            Lowered.set(composer, columnModifier, setModifier)

            // Locale.ROOT keeps the uppercased title the same under every device locale, so a
            // Turkish locale does not turn i into a dotted capital.
            val identifierTitle = Lowered.call(composer) { stringResource(R.string.identifier_number) }.uppercase(Locale.ROOT)
            ColumnContent.render(
                identifierTitle,
                viewState.identifierNumber,
                null,
                R.drawable.distibution_complete_icon,
                horizontalAlignment,
                composer,
                24576,
                4
            )
            val instructionSpacing = (composer.consume(spacingLocal) as WFPSpacing).spacing5
            val companion = Modifier
            val instruction = ColumnSetFactory.spacerThenString(
                companion,
                instructionSpacing,
                composer,
                R.string.insert_last_4_digits_card,
                composer
            )
            val textStyle: TextStyleHolder = (composer.consume(TypographyLocal.local) as WFPTextStyle).bodyText
            Lowered.call(composer) { Text(instruction, textAlign = TextAlign.Start, style = textStyle) }
            Spacers.addSpacer(composer, companion.height((composer.consume(spacingLocal) as WFPSpacing).spacing4))

            // Row holding the four-digit input.
            val fillWidth: Modifier = Modifier.fillMaxWidth()
            val inputRowPolicy = Lowered.rowMeasurePolicy(Arrangement.Center, Alignment.Top, composer, 6)
            val inputRowKeyHash = composer.compoundKeyHash
            val inputRowLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
            val inputRowModifier = composer.materialize(fillWidth)
            if (composer.applier == null) {
                Lowered.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Lowered.set(composer, inputRowPolicy, setMeasurePolicy)
            Lowered.set(composer, inputRowLocalMap, setLocalMap)
            NodeUpdates.setKeyHashAndInit(inputRowKeyHash, composer, setCompositeKeyHash, composer, initNode)
            Lowered.set(composer, inputRowModifier, setModifier)
            val digits = viewState.lastFourDigits
            val digitInputState: DigitInputState = viewState.digitInputState
            // Callbacks are remembered and rebuilt only when the screen instance changes.
            val digitsScreenChanged = composer.changedInstance(lastFourScreen)
            var onDigitsChanged = composer.rememberedValue()
            // Remembered callbacks are compared to this marker by identity, so a slot never
            // written before is filled on the first pass even when lastFourScreen is unchanged.
            val empty = Composer.Empty
            if (digitsScreenChanged || onDigitsChanged === empty) {
                onDigitsChanged = ScreenUpdateContinuation(lastFourScreen, 18)
                composer.updateRememberedValue(onDigitsChanged)
            }
            // This callback takes one argument, unlike the no-argument input action. Both are
            // built only from lastFourScreen and a fixed integer.
            val digitsCallback = onDigitsChanged as (Any?) -> Unit
            val inputScreenChanged = composer.changedInstance(lastFourScreen)
            var onInputAction = composer.rememberedValue()
            if (inputScreenChanged || onInputAction === empty) {
                onInputAction = InputActions(lastFourScreen, 0)
                composer.updateRememberedValue(onInputAction)
            }
            DigitsInput(
                null,
                0,
                digits,
                false,
                null,
                digitsCallback,
                onInputAction as () -> Unit,
                digitInputState,
                false,
                composer,
                0,
                283
            )
            // Each layout opened with composer.startReusableNode() is followed by one composer.endNode(). There is one
            // here for the input row, and two after the buttons for the buttons row and the outer
            // column. Keep the spacer after this call so it is not added inside the input row.
            composer.endNode()
            if (!(1.0f > 0.0)) {
                WeightLogger.report("invalid weight; must be greater than zero")
            }
            Spacers.addSpacer(composer, WeightModifier(1.0f, true))

            // Row holding the cancel and send buttons.
            val buttonsModifier = fillWidth.padding(horizontal = (composer.consume(spacingLocal) as WFPSpacing).spacing4)
            val buttonsRowPolicy = Lowered.rowMeasurePolicy(androidx.compose.foundation.layout.a_2.g, Alignment.CenterVertically, composer, 54)
            val buttonsRowKeyHash = composer.compoundKeyHash
            val buttonsRowLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
            val buttonsRowModifier = composer.materialize(buttonsModifier)
            if (composer.applier == null) {
                Lowered.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Lowered.set(composer, buttonsRowPolicy, setMeasurePolicy)
            Lowered.set(composer, buttonsRowLocalMap, setLocalMap)
            NodeUpdates.setKeyHashAndInit(buttonsRowKeyHash, composer, setCompositeKeyHash, composer, initNode)
            Lowered.set(composer, buttonsRowModifier, setModifier)
            val cancelText = Lowered.call(composer) { stringResource(R.string.cancel_text) }
            val cancelScreenChanged = composer.changedInstance(lastFourScreen)
            var onCancel = composer.rememberedValue()
            if (cancelScreenChanged || onCancel === empty) {
                // Cancel and send build CancelActions and ConfirmActions with 1, while the leave
                // dialog builds the same classes with 0. Keep the integer distinct for each use.
                onCancel = CancelActions(lastFourScreen, 1)
                composer.updateRememberedValue(onCancel)
            }
            CancelButton.render(null, cancelText, false, onCancel as () -> Unit, composer, 0, 5)
            val sendText = Lowered.call(composer) { stringResource(R.string.send_result) }
            // Only the send button takes its enabled flag from state, so it follows isSendEnabled
            // on each pass.
            val sendEnabled = viewState.isSendEnabled
            val sendScreenChanged = composer.changedInstance(lastFourScreen)
            var onSend = composer.rememberedValue()
            if (sendScreenChanged || onSend === empty) {
                onSend = ConfirmActions(lastFourScreen, 1)
                composer.updateRememberedValue(onSend)
            }
            ProceedButton.render(null, sendText, sendEnabled, onSend as () -> Unit, composer, 0, 1)
            composer.endNode()
            composer.endNode()

            if (viewState.showCardMismatchDialog) {
                // Both branches are followed by the same composer.endReplaceGroup() call, so each branch must
                // keep exactly one composer.I call. The hidden case always uses -509356108.
                composer.startReplaceGroup(-503171267)
                val title = Lowered.call(composer) { stringResource(R.string.card_doesnt_match) }
                val subtitle = Lowered.call(composer) { stringResource(R.string.verification_will_fail_dialog_subtitle) }
                // The confirm label reuses add_comment, which is also the comment dialog's title.
                // The dismiss label reuses cancel_text, as in the other dialogs.
                val confirmText = Lowered.call(composer) { stringResource(R.string.add_comment) }
                val confirmScreenChanged = composer.changedInstance(lastFourScreen)
                var onConfirm = composer.rememberedValue()
                if (confirmScreenChanged || onConfirm === empty) {
                    onConfirm = ScreenActions(lastFourScreen, 2)
                    composer.updateRememberedValue(onConfirm)
                }
                val confirmCallback = onConfirm as () -> Unit
                val dismissText = Lowered.call(composer) { stringResource(R.string.cancel_text) }
                val dismissScreenChanged = composer.changedInstance(lastFourScreen)
                var onDismiss = composer.rememberedValue()
                if (dismissScreenChanged || onDismiss === empty) {
                    onDismiss = InputActions(lastFourScreen, 1)
                    composer.updateRememberedValue(onDismiss)
                }
                PhotoMatchResultDialog.render(
                    null,
                    title,
                    0L,
                    subtitle,
                    confirmText,
                    confirmCallback,
                    dismissText,
                    null,
                    onDismiss as () -> Unit,
                    null,
                    null,
                    composer,
                    0,
                    1669
                )
            } else {
                composer.startReplaceGroup(-509356108)
            }
            composer.endReplaceGroup()

            if (viewState.showCommentDialog) {
                composer.startReplaceGroup(-502520639)
                val title = Lowered.call(composer) { stringResource(R.string.add_comment) }
                val dismissText = Lowered.call(composer) { stringResource(R.string.cancel_text) }
                val hint = Lowered.call(composer) { stringResource(R.string.enter_comment) }
                val confirmText = Lowered.call(composer) { stringResource(R.string.send_result) }
                // commentOptions is handed over exactly as viewState holds it, with no filtering
                // here.
                val commentOptions: List<EntryHolder> = viewState.commentOptions
                val dismissScreenChanged = composer.changedInstance(lastFourScreen)
                var onDismiss = composer.rememberedValue()
                if (dismissScreenChanged || onDismiss === empty) {
                    onDismiss = ScreenActions(lastFourScreen, 0)
                    composer.updateRememberedValue(onDismiss)
                }
                val dismissCallback = onDismiss as () -> Unit
                val sendScreenChanged2 = composer.changedInstance(lastFourScreen)
                var onSendComment = composer.rememberedValue()
                if (sendScreenChanged2 || onSendComment === empty) {
                    // Apart from onDigitsChanged, this is the only callback that takes an
                    // argument; CommentDialog receives it as (Any?) -> Unit.
                    onSendComment = ScreenEventDispatcher(lastFourScreen, 13)
                    composer.updateRememberedValue(onSendComment)
                }
                CommentDialog.render(
                    null,
                    title,
                    commentOptions,
                    hint,
                    0,
                    dismissText,
                    dismissCallback,
                    confirmText,
                    onSendComment as (Any?) -> Unit,
                    null,
                    composer,
                    0
                )
            } else {
                composer.startReplaceGroup(-509356108)
            }
            composer.endReplaceGroup()

            // The three dialog flags are tested independently, not as else-if, so the mismatch,
            // comment and leave dialogs can all be composed in the same pass.
            if (viewState.showLeaveDialog) {
                composer.startReplaceGroup(-501817497)
                val title = Lowered.call(composer) { stringResource(R.string.distribute_leave_dialog_title) }
                val info = Lowered.call(composer) { stringResource(R.string.distribute_leave_dialog_info) }
                val dismissText = Lowered.call(composer) { stringResource(R.string.cancel_text) }
                val confirmText = Lowered.call(composer) { stringResource(R.string.confirm) }
                val dismissScreenChanged = composer.changedInstance(lastFourScreen)
                var onDismiss = composer.rememberedValue()
                if (dismissScreenChanged || onDismiss === empty) {
                    onDismiss = CancelActions(lastFourScreen, 0)
                    composer.updateRememberedValue(onDismiss)
                }
                val dismissCallback = onDismiss as () -> Unit
                val confirmScreenChanged = composer.changedInstance(lastFourScreen)
                var onConfirm = composer.rememberedValue()
                if (confirmScreenChanged || onConfirm === empty) {
                    onConfirm = ConfirmActions(lastFourScreen, 0)
                    composer.updateRememberedValue(onConfirm)
                }
                DistributeLeaveDialog.render(
                    null,
                    title,
                    info,
                    dismissText,
                    confirmText,
                    dismissCallback,
                    onConfirm as () -> Unit,
                    null,
                    composer,
                    0,
                    129
                )
            } else {
                composer.startReplaceGroup(-509356108)
            }
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
        // Unit is returned whether the body ran or composer.skipToGroupEnd() was taken.
        return Unit
    }

}
