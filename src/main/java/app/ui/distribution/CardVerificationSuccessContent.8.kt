@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package app.ui.distribution

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.background

import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.text.style.TextAlign

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.ExperimentalComposeUiApi

import android.content.Context

import androidx.compose.foundation.layout.j_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.m0_2
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import buttons.CancelButton
import buttons.ProceedButton
import callbacks.InfoCallback
import app.comment.ui.DistributeLeaveDialog
import i1.v0_2
import app.compose.wrappers.IconLabel
import labels.LabeledValue
import app.compose.wrappers.PhotoMatchTitle
import app.ui.DisplayText
import app.ui.ListItem
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.StringResources
import pl.velvenix.wfppit.ui.common.customviews.CameraPreview
import pl.velvenix.wfppit.ui.countries.bf.pridatia.householdscanner.ScreenActionCallback
import pl.velvenix.wfppit.ui.countries.cd.distribution.DistributionLambda
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.householdscanner.CGPinHouseholdScannerScreen
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.householdscanner.CGPinHouseholdScannerViewState
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.householdscanner.ScannerInputHandler
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.householdscanner.ScannerResultHandler
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.pinmatched.CGPinMatchedScreen
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.pinmatched.CGPinMatchedState
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.pinmatched.DistributeCallback
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.pinmatched.LeaveDialogCallback

import texts.SectionTitle
import theme.AppSpacing
import theme.ColorsLocal
import theme.ShapesLocal
import theme.SpacingLocal
import widgets.ManualEntryButton
import widgets.ScannerOverlay
import composeutils.Lowered
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.res.stringResource

/**
 * Holds a content kind and two untyped slots. Which render function reads them decides their
 * types. A wrong pairing fails with a ClassCastException at the casts.
 */
class CardVerificationSuccessContent(
    @JvmField val contentKind: Int,
    @JvmField val screen: Any?,
    @JvmField val screen2: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Draws the scanner: a full-screen box with the camera preview, its overlay and a column of
     * message and actions. paddingValues is not read here.
     */
    @Suppress("UNCHECKED_CAST")
    private fun renderHouseholdScanner(paddingValues: Any?, composerArg: Any?, changedArg: Any?): Any {
        // In this function screen is the scanner screen and screen2 its view state.
        // renderPinMatched reads the two slots the other way round.
        val scannerScreen = screen as CGPinHouseholdScannerScreen
        val state = screen2 as CGPinHouseholdScannerViewState
        val composer = composerArg as Composer
        val changed = changedArg as Int
        // The body runs unless the composer reports the inputs unchanged. When skipped, the nodes
        // from the last pass are kept as they are.
        if ((changed and 0x11) != 16 || !composer.skipping) {
            // Full-screen box holding the camera preview and its overlay
            val boxPolicy = Lowered.boxMeasurePolicy(Alignment.TopStart, false)
            val boxKeyHash = composer.compoundKeyHash
            val boxLocals = composer.currentCompositionLocalMap
            val modifier = Modifier
            val boxModifier = composer.materialize(modifier)
            val constructor = ComposeUiNode.Constructor
            // A missing applier throws before any node is started, so no half-built node is left
            // open.
            if (composer.applier == null) {
                Lowered.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // On first insertion a new node is created. On recomposition the existing node at this
            // slot is reused.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            // Measure policy, locals, key hash, attach callback and modifier are applied in this
            // order for every node in this file.
            Lowered.set(composer, boxPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Lowered.set(composer, boxLocals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            Lowered.set(composer, boxKeyHash, setKeyHash)
            val setModifier = ComposeUiNode.SetModifier
            Lowered.set(composer, boxModifier, setModifier)
            val context: Context = composer.consume(AndroidCompositionLocals_androidKt.b)
            val lifecycleOwner = composer.consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner())
            // The frame callback is rebuilt only when the screen instance changes or nothing is
            // stored yet. Otherwise CameraPreview gets the same object on each pass.
            val screenChanged = composer.changedInstance(scannerScreen)
            var onFrame = composer.rememberedValue()
            val empty = Composer.Empty
            if (screenChanged || onFrame === empty) {
                onFrame = DistributionLambda(6, scannerScreen)
                composer.updateRememberedValue(onFrame)
            }
            CameraPreview.render(context, lifecycleOwner, onFrame as Function1<Any?, Unit>, composer, 0)
            val fillMaxSize = Modifier.fillMaxSize()
            ScannerOverlay.render(fillMaxSize, 0L, 0L, 0L, 0.0f, 0.0f, 0, composer, 6)
            val spacingLocal = SpacingLocal.local
            val columnModifier = fillMaxSize.padding(top = composer.consume(spacingLocal).spacing24)
            // Column with the scan message and the actions below the viewfinder
            val columnPolicy = Lowered.columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composer, 48)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val materializedColumnModifier = composer.materialize(columnModifier)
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
            Lowered.set(composer, columnPolicy, setMeasurePolicy)
            Lowered.set(composer, columnLocals, setLocals)
            ln.f_2.p(columnKeyHash, composer, setKeyHash, composer, onAttach)
            Lowered.set(composer, materializedColumnModifier, setModifier)
            val message = state.message
            val isLoading = state.isLoading
            // The message is hidden while loading, even when one is present.
            if (message != null && !isLoading) {
                // Each branch opens its own group, and the composer.endReplaceGroup() after the if closes
                // whichever one was opened. Showing or hiding the message therefore replaces
                // content rather than reusing it.
                composer.startReplaceGroup(-1109713882)
                val textStyle = composer.consume(ShapesLocal.local).body
                val textColor = composer.consume(ColorsLocal.local).messageText
                Lowered.call(composer) { Text(message, modifier = modifier.padding(horizontal = composer.consume(spacingLocal).spacing5, vertical = composer.consume(spacingLocal).spacing6), color = textColor, textAlign = TextAlign.Center, style = textStyle) }
            } else {
                composer.startReplaceGroup(-1114387628)
            }
            composer.endReplaceGroup()
            // The weight must be greater than zero. The constant 1.0 always passes, so this never
            // reports.
            if (!(1.0f > 0.0)) {
                j1.a_2.a("invalid weight; must be greater than zero")
            }
            // The weighted filler takes the height left by the other children, which pushes the
            // buttons below it to the bottom.
            kn.b_2.u(1.0f, true, composer)
            // "Scan again" appears only when the scanner is idle: not scanning and not loading.
            if (!state.isScanning && !isLoading) {
                composer.startReplaceGroup(-1109015049)
                val scanAgain = Lowered.call(composer) { stringResource(R.string.scan_again) }
                val scanScreenChanged = composer.changedInstance(scannerScreen)
                var onScanAgain = composer.rememberedValue()
                if (scanScreenChanged || onScanAgain === empty) {
                    onScanAgain = ScannerResultHandler(scannerScreen, 1)
                    composer.updateRememberedValue(onScanAgain)
                }
                ProceedButton.render(null, scanAgain, false, onScanAgain as Function0<Unit>, composer, 0, 5)
            } else {
                composer.startReplaceGroup(-1114387628)
            }
            composer.endReplaceGroup()
            val manualEntryModifier = modifier.padding(composer.consume(spacingLocal).spacing6)
            val enterManually = Lowered.call(composer) { stringResource(R.string.enter_number_manually) }
            val manualScreenChanged = composer.changedInstance(scannerScreen)
            var onEnterManually = composer.rememberedValue()
            // The manual-entry callback is shown in every state and is rebuilt only when the
            // screen instance changes.
            if (manualScreenChanged || onEnterManually === empty) {
                onEnterManually = ScannerInputHandler(scannerScreen, 1)
                composer.updateRememberedValue(onEnterManually)
            }
            ManualEntryButton.render(manualEntryModifier, null, enterManually, onEnterManually as Function1<Any?, Unit>, composer, 0)
            ln.f_2.q(composer, isLoading, composer, 0)
        } else {
            // Nothing is emitted here. The previously built tree for this group stays in place.
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Draws the matched-PIN summary: person label, household items, optional box label, then the
     * cancel and distribute buttons, and the leave dialog on request.
     */
    @Suppress("UNCHECKED_CAST")
    private fun renderPinMatched(paddingValues: Any?, composerArg: Any?, changedArg: Any?): Any {
        // In this function screen is the state and screen2 the screen, the reverse of
        // renderHouseholdScanner.
        val state = screen as CGPinMatchedState
        val pinMatchedScreen = screen2 as CGPinMatchedScreen
        val padding = paddingValues as v0_2
        val composer = composerArg as Composer
        var changed = changedArg as Int
        // When bits 1–2 of changed are zero the padding's status is unknown, so it is compared
        // here. The result is 4 if it changed and 2 if it is the same.
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(padding)) 4 else 2)
        }
        // Skipping needs the masked value to equal 18 (0x10 | 2). So a padding just found equal
        // (2) can skip, while a changed one (4) gives 0x14 and always re-runs.
        if ((changed and 0x13) != 18 || !composer.skipping) {
            val fillMaxSize = Modifier.fillMaxSize()
            // The outer padding goes on the box, so the background column below stays inside it.
            val paddedModifier = fillMaxSize.padding(padding)
            val boxPolicy = Lowered.boxMeasurePolicy(Alignment.TopStart, false)
            val boxKeyHash = composer.compoundKeyHash
            val boxLocals = composer.currentCompositionLocalMap
            val boxModifier = composer.materialize(paddedModifier)
            val constructor = ComposeUiNode.Constructor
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
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Lowered.set(composer, boxPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Lowered.set(composer, boxLocals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            Lowered.set(composer, boxKeyHash, setKeyHash)
            val setModifier = ComposeUiNode.SetModifier
            Lowered.set(composer, boxModifier, setModifier)
            val backgroundModifier = fillMaxSize.background(composer.consume(ColorsLocal.local).background, RectangleShape)
            val spacingLocal = SpacingLocal.local
            val columnModifier = backgroundModifier.padding(start = composer.consume(spacingLocal).spacing5, end = composer.consume(spacingLocal).spacing5, bottom = composer.consume(spacingLocal).spacing6)
            val columnPolicy = Lowered.columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composer, 48)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val materializedColumnModifier = composer.materialize(columnModifier)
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
            Lowered.set(composer, columnPolicy, setMeasurePolicy)
            Lowered.set(composer, columnLocals, setLocals)
            ln.f_2.p(columnKeyHash, composer, setKeyHash, composer, onAttach)
            Lowered.set(composer, materializedColumnModifier, setModifier)
            // The top spacing is a fixed-height spacer before the person label.
            val topSpacing = composer.consume(spacingLocal).spacing5
            val modifier = Modifier
            Lowered.call(composer) { Spacer(modifier.width(topSpacing)) }
            val personLabel = state.personLabel
            val isLoading = state.isLoading
            IconLabel.render(
                modifier.padding(top = composer.consume(spacingLocal).spacing5, bottom = composer.consume(spacingLocal).spacing2),
                R.drawable.person_blue_icon, 0L, personLabel, 0L, composer, 0, 20
            )
            val title = androidx.activity.b_2.q(
                Lowered.call(composer) { stringResource(R.string.household_information) }, ":"
            ).uppercase()
            PhotoMatchTitle.render(title, state.subtitle, null, null, null, composer, 0, 28)
            // Row of household items, spaced by the theme spacing
            val itemsArrangement = Arrangement.spacedBy((kn.b_2.h(modifier, composer.consume(spacingLocal).spacing5, composer, spacingLocal) as AppSpacing).spacing3)
            val fillMaxWidth = Modifier.fillMaxWidth()
            val itemsPolicy = Lowered.columnMeasurePolicy(itemsArrangement, Alignment.Start, composer, 0)
            val itemsKeyHash = composer.compoundKeyHash
            val itemsLocals = composer.currentCompositionLocalMap
            val itemsModifier = composer.materialize(fillMaxWidth)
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
            Lowered.set(composer, itemsPolicy, setMeasurePolicy)
            Lowered.set(composer, itemsLocals, setLocals)
            ln.f_2.p(itemsKeyHash, composer, setKeyHash, composer, onAttach)
            Lowered.set(composer, itemsModifier, setModifier)
            // The group around the loop lets the number of items differ between passes. An empty
            // list leaves the row with no children.
            composer.startReplaceGroup(206833596)
            for (item in state.items) {
                ListItem.render(null, item.label, DisplayText.SimpleText(item.value), item.details, null, composer, 0, 17)
            }
            composer.endReplaceGroup()
            // Closes the items row. The box label, section title and buttons that follow belong to
            // the outer column.
            composer.endNode()
            val boxLabel = state.boxLabel
            // With no box label, only an empty group is opened and no labeled value is drawn.
            if (boxLabel == null) {
                composer.startReplaceGroup(1497631509)
            } else {
                composer.startReplaceGroup(1497631510)
                LabeledValue.render(
                    a5.b_2.q(modifier, composer.consume(SpacingLocal.local).spacing5, composer, R.string.box_label, composer),
                    boxLabel, null, composer, 0, 4
                )
            }
            composer.endReplaceGroup()
            val spacing = SpacingLocal.local
            SectionTitle.render(
                a5.b_2.q(modifier, composer.consume(spacing).spacing5, composer, R.string.pin_matched, composer),
                null, 0L, 0L, composer, 0, 14
            )
            // The same always-true weight check as in the scanner. The filler keeps the button row
            // at the bottom of the column.
            if (!(1.0f > 0.0)) {
                j1.a_2.a("invalid weight; must be greater than zero")
            }
            kn.b_2.u(1.0f, true, composer)
            // Row with the cancel and distribute buttons
            val buttonsModifier = Modifier.fillMaxWidth().padding(horizontal = composer.consume(spacing).spacing4)
            val buttonsPolicy = Lowered.rowMeasurePolicy(androidx.compose.foundation.layout.a_2.g, Alignment.CenterVertically, composer, 54)
            val buttonsKeyHash = composer.compoundKeyHash
            val buttonsLocals = composer.currentCompositionLocalMap
            val materializedButtonsModifier = composer.materialize(buttonsModifier)
            // The row uses the same node constructor as the box and column above.
            val rowConstructor = ComposeUiNode.Constructor
            if (composer.applier == null) {
                Lowered.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(rowConstructor)
            } else {
                composer.useNode()
            }
            Lowered.set(composer, buttonsPolicy, ComposeUiNode.SetMeasurePolicy)
            Lowered.set(composer, buttonsLocals, ComposeUiNode.SetResolvedCompositionLocals)
            Lowered.set(composer, buttonsKeyHash, ComposeUiNode.SetCompositeKeyHash)
            Lowered.set(composer, materializedButtonsModifier, ComposeUiNode.SetModifier)
            val cancelText = Lowered.call(composer) { stringResource(R.string.cancel_text) }
            val cancelChanged = composer.changedInstance(pinMatchedScreen)
            var onCancel = composer.rememberedValue()
            // Composer.Empty marks a slot with nothing remembered yet. Each callback below is
            // created once and kept until the screen instance changes.
            val empty = Composer.Empty
            if (cancelChanged || onCancel === empty) {
                onCancel = ScreenActionCallback(pinMatchedScreen, 11)
                composer.updateRememberedValue(onCancel)
            }
            CancelButton.render(null, cancelText, false, onCancel as Function0<Unit>, composer, 0, 5)
            val distributeText = Lowered.call(composer) { stringResource(R.string.distribute) }
            // Distribute is disabled while loading, but cancel stays enabled.
            val enabled = !isLoading
            val distributeChanged = composer.changedInstance(pinMatchedScreen)
            var onDistribute = composer.rememberedValue()
            if (distributeChanged || onDistribute === empty) {
                onDistribute = DistributeCallback(pinMatchedScreen)
                composer.updateRememberedValue(onDistribute)
            }
            ProceedButton.render(null, distributeText, enabled, onDistribute as Function0<Unit>, composer, 0, 1)
            composer.endNode()
            // The leave dialog is drawn only while the state asks for it. Its callbacks are
            // remembered only on the passes where it shows.
            if (state.showLeaveDialog) {
                composer.startReplaceGroup(1499100910)
                val dialogTitle = Lowered.call(composer) { stringResource(R.string.distribute_leave_dialog_title) }
                val dialogInfo = Lowered.call(composer) { stringResource(R.string.distribute_leave_dialog_info) }
                // The dialog's cancel button reuses the same cancel_text string as the cancel
                // button in the row.
                val dialogCancel = Lowered.call(composer) { stringResource(R.string.cancel_text) }
                val dialogConfirm = Lowered.call(composer) { stringResource(R.string.confirm) }
                val dismissChanged = composer.changedInstance(pinMatchedScreen)
                var onDismiss = composer.rememberedValue()
                if (dismissChanged || onDismiss === empty) {
                    onDismiss = LeaveDialogCallback(pinMatchedScreen, 1)
                    composer.updateRememberedValue(onDismiss)
                }
                val onDismissAction = onDismiss as Function0<Unit>
                val confirmChanged = composer.changedInstance(pinMatchedScreen)
                var onConfirm = composer.rememberedValue()
                if (confirmChanged || onConfirm === empty) {
                    onConfirm = InfoCallback(21, pinMatchedScreen)
                    composer.updateRememberedValue(onConfirm)
                }
                DistributeLeaveDialog.render(
                    null, dialogTitle, dialogInfo, dialogCancel, dialogConfirm,
                    onDismissAction, onConfirm as Function0<Unit>, null, composer, 0, 129
                )
            } else {
                composer.startReplaceGroup(1491928099)
            }
            composer.endReplaceGroup()
            ln.f_2.q(composer, isLoading, composer, 0)
        } else {
            // When skipped, the whole matched-PIN layout from the previous pass is kept unchanged.
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
