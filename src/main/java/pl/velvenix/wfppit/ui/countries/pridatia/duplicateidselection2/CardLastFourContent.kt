/*
 * Draws the bank card last-four screen as a full-screen column on a light blue background, taking
 * its data from `state` as a CardLastFourUiState and its handlers from `screen` as a
 * TEBankCardVerificationCardLastFourScreen. The column holds a title with the identifier number,
 * an instruction text, a row with a digits input and a scan button, a collector role dropdown, and
 * a bottom row with cancel and send result buttons. When `uiState.showLeaveDialog` is set, a leave
 * dialog is composed after the column. Every click or input handler is remembered in the composer
 * and rebuilt only when the screen instance changes. Every `startReusableNode` must be matched by
 * an `endNode` in reverse order, and the replace group opened in either dialog branch is closed
 * once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package pl.velvenix.wfppit.ui.countries.pridatia.duplicateidselection2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.background

import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.text.style.TextAlign

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.ExperimentalComposeUiApi

import app.dispatch2.ColumnSetFactory
import androidx.compose.ui.node.ComposeUiNode
import widgets.ApiComponent
import androidx.compose.foundation.layout.PaddingValues
import preconditions.Preconditions as WeightLogger
import java.util.Locale
import weights.Weights as HashHelper
import buttons.CancelButton
import buttons.IconTextButton
import buttons.ProceedButton
import pl.velvenix.design.components.dropdown.SelectionDropdown
import app.comment.ui.DistributeLeaveDialog
import app.ui.components.ActionRow
import app.compose.wrappers.PhotoMatchTitle
import pl.velvenix.design.components.input.DigitsInput
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.ht.pridatia.householdscanner.HouseholdScannerActions
import pl.velvenix.wfppit.ui.countries.ne.verification.nohousehold.ScreenEventHandler
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.duplicateidselection.DuplicateIdSelectionAction
import pl.velvenix.wfppit.ui.countries.template.verification.bankcards.cardverification.CardLastFourScreenAction
import pl.velvenix.wfppit.ui.countries.template.verification.bankcards.cardverification.CardLastFourScreenCallback
import pl.velvenix.wfppit.ui.countries.template.verification.bankcards.cardverification.CardLastFourScreenEvent
import pl.velvenix.wfppit.ui.countries.template.verification.bankcards.cardverification.CardLastFourScreenSelection
import pl.velvenix.wfppit.ui.countries.template.verification.bankcards.cardverification.CardLastFourUiState
import pl.velvenix.wfppit.ui.countries.template.verification.bankcards.cardverification.TEBankCardVerificationCardLastFourScreen
import pl.velvenix.wfppit.ui.countries.template.verification.bankcards.startingscreen.TEBankCardVerificationStartingScreen
import theme.ColorsLocal
import theme.ShapesLocal
import theme.SpacingLocal
import theme.WFPColors
import theme.WFPSpacing
import theme.WFPTextStyle
import composeutils.Lowered
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.materialize
import functional.ValueCallback
import pl.velvenix.design.components.dropdown.DropdownItem
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardscanner.colorsLocal
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardscanner.shapesLocal
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardscanner.spacingLocal
import theme.body1RegularLink
import theme.spacing4
import theme.spacing5
import theme.spacing8
import theme.spacing10

// Composable content of the bank card last-four screen, an extension of the class (DuplicateIdSelectionContent.kt,
// which holds the bank card verification starting screen's): its screen calls it by name, no arity of the class's
// switch naming it.
fun DuplicateIdSelectionContent.cardLastFourContent(o: Any?, o1: Any?, o2: Any?): Any {
    // Both casts use `as`, so a receiver whose state or screen has another type throws
    // ClassCastException before anything is composed.
    val uiState = state as CardLastFourUiState
    val lastFourScreen = this.screen as TEBankCardVerificationCardLastFourScreen
    // The three untyped parameters are the padding, the composer and the change flags. A null or
    // wrongly typed argument makes these casts throw.
    val padding = o as PaddingValues
    val composer = o1 as Composer
    var flags = o2 as Int
    // Bits 1–2 of flags (mask 6) are filled only when the caller left them clear: 4 if
    // composer.changed(padding) returns true, otherwise 2. For example, flags 0 becomes 4 or 2, and
    // flags 4 is kept as it is.
    if ((flags and 6) == 0) {
        flags = flags or if (composer.changed(padding)) 4 else 2
    }
    // The body runs unless flags & 0x13 is exactly 18, that is bits 1 and 4 set and bit 0
    // clear. For example, 2 | 16 = 18 skips to composer.skipToGroupEnd(), while 4 | 16 = 20 gives 20 & 19 =
    // 16 and the body runs.
    if ((flags and 0x13) != 18 || !composer.skipping) {
        // Modifier order matters: the background is drawn over the full size before
        // `padding(padding)` insets the content, so the light blue also fills the padded area.
        val background = Modifier.fillMaxSize().background((composer.consume(ColorsLocal.colorsLocal) as WFPColors).lightBlue, RectangleShape).padding(padding)
        val spacingLocal = SpacingLocal.spacingLocal
        val topPadding = (composer.consume(spacingLocal) as WFPSpacing).spacing5
        // Start, top and end get spacing5 and the bottom gets spacing8. Each value is read again
        // through `composer.consume`, so all of them follow the current SpacingLocal.
        val columnModifier = background.padding((composer.consume(spacingLocal) as WFPSpacing).spacing5, topPadding, (composer.consume(spacingLocal) as WFPSpacing).spacing5, (composer.consume(spacingLocal) as WFPSpacing).spacing8)
        val verticalArrangement = Arrangement.Top
        val horizontalAlignment = Alignment.Start
        // The column stacks its children from the top and aligns them to the start edge.
        val columnMeasurePolicy =
            Lowered.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 0)
        val keyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materializedModifier = composer.materialize(columnModifier)
        val constructor = ComposeUiNode.Constructor
        // The applier is checked before any node is created, so a composer without one fails at
        // this point and not while building the tree.
        if (composer.applier == null) {
            Lowered.invalidApplier()
        }
        // On first composition a new node is created from the constructor. On later passes the
        // existing node is reused. In both cases the four setters below must run before any child
        // is emitted.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        // The measure policy, resolved locals, key hash and materialized modifier are pushed onto
        // the node that was just opened.
        Lowered.set(composer, columnMeasurePolicy, setMeasurePolicy)
        val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
        Lowered.set(composer, localMap, setLocalMap)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        Lowered.set(composer, keyHash, setKeyHash)
        val setModifier = ComposeUiNode.SetModifier
        Lowered.set(composer, materializedModifier, setModifier)
        // Uppercasing with Locale.ROOT keeps the label the same on every device locale. For
        // example, under a Turkish locale "i" would otherwise become a dotted capital.
        val identifierLabel =
            Lowered.call(composer) { stringResource(R.string.identifier_number) }.uppercase(Locale.ROOT)
        // The title shows the uppercased label above `uiState.identifierNumber` with the
        // completion icon. The trailing numeric arguments are passed through unchanged.
        PhotoMatchTitle(
            identifierLabel, uiState.identifierNumber, null, R.drawable.distibution_complete_icon,
            horizontalAlignment, composer, 24576, 4
        )
        val instructionsSpacing = (composer.consume(spacingLocal) as WFPSpacing).spacing5
        val modifierCompanion = Modifier
        // The instruction string resource is turned into the text shown under the title, with
        // spacing5 passed in as its spacing.
        val instructions = ColumnSetFactory.spacedString(
            modifierCompanion, instructionsSpacing, composer,
            R.string.insert_or_scan_last_4_digits_card, composer
        )
        val instructionsStyle = (composer.consume(ShapesLocal.shapesLocal) as WFPTextStyle).body1RegularLink
        Lowered.call(composer) { Text(instructions, textAlign = TextAlign.Start, style = instructionsStyle) }
        // A vertical gap of spacing4 separates the instructions from the input row.
        ApiComponent.spacer(composer, modifierCompanion.height((composer.consume(spacingLocal) as WFPSpacing).spacing4))
        // The row lays out its children left to right, aligned to the top: the digits input, a
        // gap, then the scan button.
        val rowMeasurePolicy = Lowered.rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
        val rowKeyHash = composer.compoundKeyHash
        val rowLocalMap = composer.currentCompositionLocalMap
        val rowModifier = composer.materialize(modifierCompanion)
        if (composer.applier == null) {
            Lowered.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        Lowered.set(composer, rowMeasurePolicy, setMeasurePolicy)
        Lowered.set(composer, rowLocalMap, setLocalMap)
        Lowered.set(composer, rowKeyHash, setKeyHash)
        Lowered.set(composer, rowModifier, setModifier)
        // Both values are read fresh on every pass, so the input always reflects the current
        // state. Typed digits reach the state only through the handler below.
        val lastFourDigits = uiState.lastFourDigits
        val digitInputState = uiState.digitInputState
        // Every handler below captures lastFourScreen. A new one is built and passed to
        // composer.C only when composer.changedInstance(lastFourScreen) is true or composer.rememberedValue() returns
        // Composer.Empty. Otherwise the instance returned by composer.rememberedValue() is reused as it is.
        val screenChangedForInput = composer.changedInstance(lastFourScreen)
        // Remembered slots are matched by position, so these remember blocks must keep the same
        // count and order on every pass. Inserting or removing one would hand each later block the
        // wrong stored handler.
        var onDigitsChange = composer.rememberedValue()
        val emptyValue = Composer.Empty
        if (screenChangedForInput || onDigitsChange === emptyValue) {
            onDigitsChange = ScreenEventHandler(11, lastFourScreen)
            composer.updateRememberedValue(onDigitsChange)
        }
        // The remembered handler is exposed through its `invoke` reference as the input's
        // value-change callback.
        val onValueChange = onDigitsChange as ValueCallback<Any?, Any?>
        val screenChangedForDone = composer.changedInstance(lastFourScreen)
        var onDigitsDone = composer.rememberedValue()
        if (screenChangedForDone || onDigitsDone === emptyValue) {
            onDigitsDone = CardLastFourScreenEvent(lastFourScreen, 1)
            composer.updateRememberedValue(onDigitsDone)
        }
        // The input gets the current digits, the change callback, the done callback and
        // `digitInputState`.
        DigitsInput(
            null, 0, lastFourDigits, false, null, onValueChange::invoke, onDigitsDone as () -> Unit,
            digitInputState, false, composer, 0, 283
        )
        // A horizontal gap of spacing4 keeps the scan button apart from the input.
        ApiComponent.spacer(composer, modifierCompanion.width((composer.consume(spacingLocal) as WFPSpacing).spacing4))
        val scanLabel = Lowered.call(composer) { stringResource(R.string.scan) }
        val screenChangedForScan = composer.changedInstance(lastFourScreen)
        var onScan = composer.rememberedValue()
        if (screenChangedForScan || onScan === emptyValue) {
            onScan = CardLastFourScreenAction(lastFourScreen, 1)
            composer.updateRememberedValue(onScan)
        }
        // The scan button uses the card scanner icon and calls the remembered scan handler when
        // clicked.
        IconTextButton(
            null, scanLabel, R.drawable.card_scanner_icon, false,
            onScan as () -> Unit, composer, 0, 9
        )
        // Closing the row here makes the dropdown that follows a child of the column, placed below
        // the row and not beside it.
        composer.endNode()
        // The collector role label is built like the instructions, but with spacing10 as its
        // spacing.
        val collectorLabel = ColumnSetFactory.spacedString(
            modifierCompanion, (composer.consume(spacingLocal) as WFPSpacing).spacing10, composer,
            R.string.collector_role, composer
        )
        val collectorRoles = uiState.collectorRoles
        val collectorRoleEnabled = uiState.collectorRoleEnabled
        val selectedCollectorRole = uiState.selectedCollectorRole
        val screenChangedForSelection = composer.changedInstance(lastFourScreen)
        var onCollectorSelected = composer.rememberedValue()
        if (screenChangedForSelection || onCollectorSelected === emptyValue) {
            onCollectorSelected = CardLastFourScreenSelection(0, lastFourScreen)
            composer.updateRememberedValue(onCollectorSelected)
        }
        // The dropdown takes its enabled flag, its item list and the current selection from
        // `uiState`. A picked DropdownItem is passed to the remembered selection handler.
        SelectionDropdown(
            null, collectorLabel, collectorRoleEnabled, collectorRoles, selectedCollectorRole,
            onCollectorSelected as (DropdownItem) -> Unit, composer, 0
        )
        if (!(1.0f > 0.0)) {
            WeightLogger.throwIllegalArgument("invalid weight; must be greater than zero")
        }
        // With weight 1.0f and fill set to true, this spacer takes all leftover height in the
        // column, which pushes the buttons row to the bottom edge.
        HashHelper.weightedSpacer(1.0f, true, composer)
        val buttonsModifier = Modifier.fillMaxWidth().padding(horizontal = (composer.consume(spacingLocal) as WFPSpacing).spacing4)
        // SpaceBetween puts the cancel button at the start and the proceed button at the end, both
        // centered vertically within the full-width row.
        val buttonsMeasurePolicy = Lowered.rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.CenterVertically, composer, 54)
        val buttonsKeyHash = composer.compoundKeyHash
        val buttonsLocalMap = composer.currentCompositionLocalMap
        val buttonsMaterializedModifier = composer.materialize(buttonsModifier)
        if (composer.applier == null) {
            Lowered.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        Lowered.set(composer, buttonsMeasurePolicy, setMeasurePolicy)
        Lowered.set(composer, buttonsLocalMap, setLocalMap)
        Lowered.set(composer, buttonsKeyHash, setKeyHash)
        Lowered.set(composer, buttonsMaterializedModifier, setModifier)
        val cancelLabel = Lowered.call(composer) { stringResource(R.string.cancel_text) }
        val screenChangedForCancel = composer.changedInstance(lastFourScreen)
        var onCancel = composer.rememberedValue()
        if (screenChangedForCancel || onCancel === emptyValue) {
            onCancel = CardLastFourScreenCallback(lastFourScreen, 1)
            composer.updateRememberedValue(onCancel)
        }
        // The cancel button is always enabled and calls its remembered handler.
        CancelButton(null, cancelLabel, false, onCancel as () -> Unit, composer, 0, 5)
        val sendResultLabel = Lowered.call(composer) { stringResource(R.string.send_result) }
        // The send button's enabled state comes only from `uiState.sendResultEnabled`, so enabling
        // it is decided entirely by the state.
        val sendResultEnabled = uiState.sendResultEnabled
        val screenChangedForSend = composer.changedInstance(lastFourScreen)
        var onSendResult = composer.rememberedValue()
        if (screenChangedForSend || onSendResult === emptyValue) {
            onSendResult = CardLastFourScreenEvent(lastFourScreen, 0)
            composer.updateRememberedValue(onSendResult)
        }
        // The proceed button calls the same CardLastFourScreenEvent type as the digits done
        // handler, but built with another argument.
        ProceedButton(null, sendResultLabel, sendResultEnabled, onSendResult as () -> Unit, composer, 0, 1)
        // The first call closes the buttons row and the second closes the outer column. This
        // order must mirror the composer.startReusableNode() calls that opened them.
        composer.endNode()
        composer.endNode()
        // The dialog is composed after the column is closed, so it is a sibling of the column and
        // not one of its children.
        if (uiState.showLeaveDialog) {
            // Each branch passes its own constant to composer.I, and both branches are closed
            // by the single composer.endReplaceGroup() after the if. Moving that call into one branch would
            // leave the other one unclosed.
            composer.startReplaceGroup(1498468360)
            val dialogTitle = Lowered.call(composer) { stringResource(R.string.distribute_leave_dialog_title) }
            val dialogInfo = Lowered.call(composer) { stringResource(R.string.distribute_leave_dialog_info) }
            val dialogCancel = Lowered.call(composer) { stringResource(R.string.cancel_text) }
            val dialogConfirm = Lowered.call(composer) { stringResource(R.string.confirm) }
            val screenChangedForDismiss = composer.changedInstance(lastFourScreen)
            var onDismiss = composer.rememberedValue()
            if (screenChangedForDismiss || onDismiss === emptyValue) {
                onDismiss = CardLastFourScreenAction(lastFourScreen, 0)
                composer.updateRememberedValue(onDismiss)
            }
            val dismissAction = onDismiss as () -> Unit
            val screenChangedForConfirm = composer.changedInstance(lastFourScreen)
            var onConfirm = composer.rememberedValue()
            if (screenChangedForConfirm || onConfirm === emptyValue) {
                onConfirm = HouseholdScannerActions(lastFourScreen, 25)
                composer.updateRememberedValue(onConfirm)
            }
            DistributeLeaveDialog(
                null, dialogTitle, dialogInfo, dialogCancel, dialogConfirm, dismissAction,
                onConfirm as () -> Unit, null, composer, 0, 129
            )
        } else {
            // This branch uses a different group key from the dialog branch. Toggling
            // `showLeaveDialog` therefore replaces the group's contents instead of reusing the
            // dialog's remembered slots.
            composer.startReplaceGroup(1491449557)
        }
        composer.endReplaceGroup()
    } else {
        // When skipping, the content composed on the previous pass is kept unchanged and none of
        // the handlers above are rebuilt.
        composer.skipToGroupEnd()
    }
    // Unit is returned as Any to match the untyped signature.
    return Unit
}
