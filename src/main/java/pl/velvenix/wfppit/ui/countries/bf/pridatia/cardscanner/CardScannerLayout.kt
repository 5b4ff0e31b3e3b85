/*
 * Draws the card scanner as a Box holding either the camera preview or the NFC scan message. Over
 * it sits a Column with the optional method picker, the instruction text, a weighted spacer, a
 * scan again button and, in camera mode, an enter number manually button, followed by a
 * LoadingOverlay. The Column is emitted while the Box node is still open, so it and the overlay
 * are Box children drawn above the preview. Callbacks are rebuilt only when screen changes or
 * nothing is stored yet. Each top-level conditional in the Column opens one replace group, which
 * the shared endReplaceGroup after it closes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package pl.velvenix.wfppit.ui.countries.bf.pridatia.cardscanner

import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.text.style.TextAlign

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.ExperimentalComposeUiApi

import android.content.Context
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalContext
import buttons.PrimaryButtons
import preconditions.Preconditions.throwIllegalArgument
import androidx.compose.ui.platform.LocalLifecycleOwner
import ui.overlay.LoadingOverlay
import functional.Action
import functional.ThreeArgFunction
import functional.ValueCallback
import androidx.compose.foundation.layout.padding
import pl.velvenix.wfppit.productiontest.R
import scannerui.CameraScannerView as CameraPreview
import scannerui.NfcScanInfo as ScanMessage
import scannerui.ScannerMethodToggle as ScannerMethodSelection
import widgets.ScannerOverlay
import scannerui.EnterNumberManuallyButton as SecondaryButton
import weights.Weights.weightedSpacer
import pl.velvenix.design.components.scanner.ScannerMethodType
import theme.WFPColors as AppColors
import theme.WFPTextStyle as AppTypography
import theme.WFPSpacing as Dimens
import theme.LocalColors
import theme.SpacingLocal as LocalDimens
import theme.LocalTypography
import composeutils.Lowered
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.materialize
import theme.buttonVerticalSpacing
import theme.instructionMessageColor
import theme.mediumSpacing
import theme.messageHorizontalSpacing
import theme.messageStyle
import theme.scannerTopSpacing

class CardScannerLayout(
    val cameraMode: Boolean,
    val screen: BFCardScannerScreen,
    val state: CardScannerState,
    val showMethodPicker: Boolean
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        p2 as Composer
        p3 as Int
        // The body is skipped only when (p3 and 0x11) equals 16 and the composer is skipping. For
        // example, p3 = 0x10 gives 16 and can skip, while p3 = 0x11 gives 17 and always runs the
        // body.
        if ((p3 and 0x11) != 16 || !p2.skipping) {
            // Box holding the camera preview or the NFC message
            val boxPolicy = Lowered.boxMeasurePolicy(Alignment.TopStart, false)
            val boxKeyHash = p2.compoundKeyHash.hashCode()
            val boxLocals = p2.currentCompositionLocalMap
            val modifier = Modifier
            val boxModifier = p2.materialize(modifier)
            val nodeFactory = ComposeUiNode.Constructor
            if (p2.applier == null) {
                Lowered.invalidApplier()
            }
            // Each node is created on first composition (inserting) or reused otherwise. Its
            // measure policy, composition locals, key hash and modifier are then written in that
            // order, and the Column node below repeats the same sequence.
            p2.startReusableNode()
            if (p2.inserting) {
                p2.createNode(nodeFactory)
            } else {
                p2.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Lowered.set(p2, boxPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Lowered.set(p2, boxLocals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            Lowered.set(p2, boxKeyHash, setKeyHash)
            val setModifier = ComposeUiNode.SetModifier
            Lowered.set(p2, boxModifier, setModifier)
            val empty = Composer.Empty
            // cameraMode picks what fills the box. Each branch opens and closes its own group with
            // a different key, so switching modes replaces the content instead of updating it.
            if (cameraMode) {
                p2.startReplaceGroup(-1050087537)
                val lifecycleOwner = p2.consume(LocalLifecycleOwner)
                val context = p2.consume(LocalContext) as Context
                val screenChanged = p2.changedInstance(screen)
                var previewCallback = p2.rememberedValue()
                // The callback is rebuilt only when screenChanged is true or the stored value is
                // `empty`; otherwise the value from p2.rememberedValue() is reused across recompositions.
                if (screenChanged || previewCallback === empty) {
                    previewCallback = CardScannerCallback(screen, 2)
                    p2.updateRememberedValue(previewCallback)
                }
                // The preview callback is kind 2 in CardScannerCallback, so the value
                // CameraPreview passes must be a PreviewView; that path assigns
                // screen.scannerCamera.
                Lowered.call(p2) { CameraPreview(context, lifecycleOwner) { (previewCallback as ValueCallback<Any?, Any?>).invoke(it) } }
                Lowered.call(p2) { ScannerOverlay(Modifier.fillMaxSize()) }
                p2.endReplaceGroup()
            } else {
                p2.startReplaceGroup(-1049625854)
                Lowered.call(p2) { ScanMessage(
                    Modifier.fillMaxSize(),
                    Lowered.call(p2) { stringResource(R.string.ready_scan_nfc) },
                    Lowered.call(p2) { stringResource(R.string.scan_nfc_details) },
                ) }
                p2.endReplaceGroup()
            }

            // Column with the method picker, instruction message and buttons
            val fillMaxSize = Modifier.fillMaxSize()
            // The column fills the box and starts scannerTopSpacing below its top.
            val columnModifier =
                fillMaxSize.padding(top = (p2.consume(LocalDimens) as Dimens).scannerTopSpacing)
            val columnPolicy = Lowered.columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, p2, 48)
            val columnKeyHash = p2.compoundKeyHash.hashCode()
            val columnLocals = p2.currentCompositionLocalMap
            val columnMaterialized = p2.materialize(columnModifier)
            if (p2.applier == null) {
                Lowered.invalidApplier()
            }
            p2.startReusableNode()
            if (p2.inserting) {
                p2.createNode(nodeFactory)
            } else {
                p2.useNode()
            }
            Lowered.set(p2, columnPolicy, setMeasurePolicy)
            Lowered.set(p2, columnLocals, setLocals)
            Lowered.set(p2, columnKeyHash, setKeyHash)
            Lowered.set(p2, columnMaterialized, setModifier)
            // The else branch also opens a group, so the single endReplaceGroup after both always
            // has one to close. A branch that returned early would leave the groups unbalanced.
            if (showMethodPicker) {
                p2.startReplaceGroup(-1036357506)
                val cameraLabel = Lowered.call(p2) { stringResource(R.string.camera) }
                val nfcLabel = Lowered.call(p2) { stringResource(R.string.nfc) }
                // The picker shows state.methodType, and a selection is handled by
                // CardScannerMethodCallback.
                val methodType = state.methodType
                val changed = p2.changedInstance(screen)
                var onMethodSelected = p2.rememberedValue()
                if (changed || onMethodSelected === empty) {
                    onMethodSelected = CardScannerMethodCallback(screen)
                    p2.updateRememberedValue(onMethodSelected)
                }
                Lowered.call(p2) { ScannerMethodSelection(
                    null,
                    methodType,
                    { (onMethodSelected as ValueCallback<Any?, Any?>).invoke(it) },
                    cameraLabel,
                    nfcLabel,
                ) }
            } else {
                p2.startReplaceGroup(-1042549260)
            }
            p2.endReplaceGroup()
            val instructionMessage = state.instructionMessage
            val isLoading = state.isLoading
            // The text appears only when the message is non-null and nothing is loading, so it
            // disappears once BFCardScannerViewModel.resetState clears instructionMessage.
            if (instructionMessage != null && !isLoading) {
                p2.startReplaceGroup(-1034848922)
                val style = (p2.consume(LocalTypography) as AppTypography).messageStyle
                val color = (p2.consume(LocalColors) as AppColors).instructionMessageColor
                // modifier is the bare Modifier from the box setup, so only this padding applies:
                // messageHorizontalSpacing on the sides and mediumSpacing above and below.
                Lowered.call(p2) { Text(instructionMessage, modifier = modifier.padding(
                        horizontal = (p2.consume(LocalDimens) as Dimens).messageHorizontalSpacing,
                        vertical = (p2.consume(LocalDimens) as Dimens).mediumSpacing
                    ), color = color, textAlign = TextAlign.Center, style = style) }
            } else {
                p2.startReplaceGroup(-1042549260)
            }
            p2.endReplaceGroup()

            if (!(1.0F > 0.0)) {
                throwIllegalArgument("invalid weight; must be greater than zero")
            }
            // The spacer gets weight 1.0 with fill set to true and sits between the instruction
            // text and the buttons.
            weightedSpacer(1.0F, true, p2)
            // The button is hidden while loading or once isManualBypass is true, which resetState
            // sets.
            if (!state.isManualBypass && !isLoading) {
                p2.startReplaceGroup(-1034135178)
                val buttonModifier: Modifier
                // Camera mode gets no extra padding; NFC mode adds buttonVerticalSpacing above and
                // below. Each inner branch opens and closes its own group, and the camera branch
                // closes its group before the modifier is built.
                if (cameraMode) {
                    p2.startReplaceGroup(-1034075286)
                    p2.endReplaceGroup()
                    buttonModifier = modifier.padding()
                } else {
                    p2.startReplaceGroup(-1033992671)
                    buttonModifier = modifier.padding(
                        vertical = (p2.consume(LocalDimens) as Dimens).buttonVerticalSpacing
                    )
                    p2.endReplaceGroup()
                }
                val scanAgain = Lowered.call(p2) { stringResource(R.string.scan_again) }
                val changed = p2.changedInstance(screen)
                var onScanAgain = p2.rememberedValue()
                if (changed || onScanAgain === empty) {
                    onScanAgain = CardScannerAction(screen, 0)
                    p2.updateRememberedValue(onScanAgain)
                }
                PrimaryButtons.primaryButton(buttonModifier, scanAgain, false, { (onScanAgain as Action<Unit>).invoke() }, p2, 0, 4)
            } else {
                p2.startReplaceGroup(-1042549260)
            }
            p2.endReplaceGroup()
            // Only camera mode offers manual entry. Its handler is kind 0, so the value
            // SecondaryButton passes is cast to String, validated as a typed code, and the
            // keyboard is then hidden.
            if (cameraMode) {
                p2.startReplaceGroup(-1033457022)
                val buttonModifier = modifier.padding((p2.consume(LocalDimens) as Dimens).mediumSpacing)
                val enterManually = Lowered.call(p2) { stringResource(R.string.enter_number_manually) }
                val changed = p2.changedInstance(screen)
                var onEnterManually = p2.rememberedValue()
                if (changed || onEnterManually === empty) {
                    onEnterManually = CardScannerCallback(screen, 0)
                    p2.updateRememberedValue(onEnterManually)
                }
                Lowered.call(p2) { SecondaryButton(
                    buttonModifier,
                    null,
                    enterManually,
                    { (onEnterManually as ValueCallback<Any?, Any?>).invoke(it) },
                ) }
            } else {
                p2.startReplaceGroup(-1042549260)
            }
            p2.endReplaceGroup()

            // The column and the box end, the loading overlay over them.
            p2.endNode()
            Lowered.call(p2) { LoadingOverlay(isLoading) }
            p2.endNode()
        } else {
            p2.skipToGroupEnd()
        }
        return Unit
    }
}
