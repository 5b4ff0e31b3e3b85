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
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import buttons.ByPassButton
import checks.throwIllegalArgument
import composition.applyCompositeKeyHash
import composition.endScannerLayout
import functional.Action
import functional.ThreeArgFunction
import functional.ValueCallback
import layoutkit.boxMeasurePolicy
import layoutkit.paddingAll
import layoutkit.paddingSymmetric
import layoutkit.paddingSymmetricWithDefaults
import layoutkit.paddingWithDefaults
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.resolveString
import pl.velvenix.wfppit.ui.common.customviews.CameraPreview
import scannerui.ScanMessage
import scannerui.ScannerMethodSelection
import scannerui.ScannerOverlay
import scannerui.SecondaryButton
import spacers.weightedSpacer
import textformat.TextAlignment
import theme.AppColors
import theme.AppTypography
import theme.Dimens
import theme.LocalColors
import theme.LocalDimens
import theme.LocalTypography
import composeutils.Lowered
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.res.stringResource

/**
 * Scanner screen body: a box with the camera preview (cameraMode) or the NFC prompt, then a column
 * with the optional method picker, the instruction text and the buttons.
 */
class CardScannerLayout(
    val cameraMode: Boolean,
    val screen: BFCardScannerScreen,
    val state: CardScannerState,
    val showMethodPicker: Boolean
) : ThreeArgFunction<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        p2 as Composer
        p3 as Int
        if (p2.A(p3 and 0x1, p3 and 0x11 != 16)) {
            // Box holding the camera preview or the NFC message
            val boxPolicy = boxMeasurePolicy(Alignment.TopStart, false)
            val boxKeyHash = p2.t().hashCode()
            val boxLocals = p2.w()
            val modifier = Modifier
            val boxModifier = p2.materialize(modifier)
            val nodeFactory = ComposeUiNode.Constructor
            if (p2.r() == null) {
                Lowered.invalidApplier()
            }
            p2.q()
            if (p2.m()) {
                p2.l(nodeFactory)
            } else {
                p2.y()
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
            if (cameraMode) {
                val lifecycleOwner = androidx.activity.b_2.n(-1050087537, p2) as androidx.lifecycle.p_2
                val context = p2.J(AndroidCompositionLocals_androidKt.b) as Context
                val screenChanged = p2.k(screen)
                var previewCallback = p2.f()
                // The callback is rebuilt only when screenChanged is true or the stored value is
                // `empty`; otherwise the value from p2.f() is reused across recompositions.
                if (screenChanged || previewCallback === empty) {
                    // Kind 2 makes CardScannerCallback build the ScannerCamera once CameraPreview
                    // supplies its PreviewView.
                    previewCallback = CardScannerCallback(screen, 2)
                    p2.C(previewCallback)
                }
                CameraPreview(context, lifecycleOwner, previewCallback as ValueCallback<Any?, Any?>, p2, 0)
                ScannerOverlay(Modifier.fillMaxSize(), 0L, 0L, 0L, 0F, 0F, 0, p2, 6)
                p2.B()
            } else {
                p2.I(-1049625854)
                ScanMessage(
                    Modifier.fillMaxSize(),
                    Lowered.call(p2) { stringResource(R.string.ready_scan_nfc) },
                    Lowered.call(p2) { stringResource(R.string.scan_nfc_details) },
                    p2,
                    6
                )
                p2.B()
            }

            // Column with the method picker, instruction message and buttons
            val fillMaxSize = Modifier.fillMaxSize()
            val columnModifier =
                paddingWithDefaults(fillMaxSize, 0F, (p2.J(LocalDimens) as Dimens).scannerTopSpacing, 0F, 0F, 13)
            val columnPolicy = Lowered.columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, p2, 48)
            val columnKeyHash = p2.t().hashCode()
            val columnLocals = p2.w()
            val columnMaterialized = p2.materialize(columnModifier)
            if (p2.r() == null) {
                Lowered.invalidApplier()
            }
            p2.q()
            if (p2.m()) {
                p2.l(nodeFactory)
            } else {
                p2.y()
            }
            Lowered.set(p2, columnPolicy, setMeasurePolicy)
            Lowered.set(p2, columnLocals, setLocals)
            applyCompositeKeyHash(columnKeyHash, p2, setKeyHash, p2, nodeUpdate)
            Lowered.set(p2, columnMaterialized, setModifier)
            if (showMethodPicker) {
                p2.I(-1036357506)
                val cameraLabel = Lowered.call(p2) { stringResource(R.string.camera) }
                val nfcLabel = Lowered.call(p2) { stringResource(R.string.nfc) }
                val methodType = state.methodType
                val changed = p2.k(screen)
                var onMethodSelected = p2.f()
                // Same reuse rule as the preview callback: a new CardScannerMethodCallback is made
                // only for a changed screen or when nothing is stored yet.
                if (changed || onMethodSelected === empty) {
                    onMethodSelected = CardScannerMethodCallback(screen)
                    p2.C(onMethodSelected)
                }
                ScannerMethodSelection(
                    null,
                    methodType,
                    onMethodSelected as ValueCallback<Any?, Any?>,
                    cameraLabel,
                    nfcLabel,
                    p2,
                    0
                )
            } else {
                p2.I(-1042549260)
            }
            p2.B()
            val instructionMessage = state.instructionMessage
            val isLoading = state.isLoading
            // The instruction is hidden while loading, even if a message is set.
            if (instructionMessage != null && !isLoading) {
                p2.I(-1034848922)
                val style = (p2.J(LocalTypography) as AppTypography).messageStyle
                val color = (p2.J(LocalColors) as AppColors).instructionMessageColor
                Lowered.call(p2) { Text(instructionMessage, modifier = paddingSymmetric(
                        modifier,
                        (p2.J(LocalDimens) as Dimens).messageHorizontalSpacing,
                        (p2.J(LocalDimens) as Dimens).mediumSpacing
                    ), color = color, textAlign = TextAlign.Center, style = style) }
            } else {
                p2.I(-1042549260)
            }
            p2.B()

            if (!(1.0F > 0.0)) {
                throwIllegalArgument("invalid weight; must be greater than zero")
            }
            // The weighted spacer takes the leftover column height, so the buttons below sit at
            // the bottom.
            weightedSpacer(1.0F, true, p2)
            // resetState sets isManualBypass to true, which hides this button until the state
            // changes again; it is also hidden while loading.
            if (!state.isManualBypass && !isLoading) {
                p2.I(-1034135178)
                val buttonModifier: Modifier
                // In NFC mode the button gets extra vertical spacing from
                // Dimens.buttonVerticalSpacing; camera mode uses no vertical padding.
                if (cameraMode) {
                    p2.I(-1034075286)
                    p2.B()
                    buttonModifier = paddingSymmetricWithDefaults(modifier, 0F, 0F, 3)
                } else {
                    p2.I(-1033992671)
                    buttonModifier = paddingSymmetricWithDefaults(
                        modifier,
                        0F,
                        (p2.J(LocalDimens) as Dimens).buttonVerticalSpacing,
                        1
                    )
                    p2.B()
                }
                val scanAgain = Lowered.call(p2) { stringResource(R.string.scan_again) }
                val changed = p2.k(screen)
                var onScanAgain = p2.f()
                if (changed || onScanAgain === empty) {
                    onScanAgain = CardScannerAction(screen, 0)
                    p2.C(onScanAgain)
                }
                ByPassButton(buttonModifier, scanAgain, false, onScanAgain as Action<Unit>, p2, 0, 4)
            } else {
                p2.I(-1042549260)
            }
            p2.B()
            // Manual entry is offered only in camera mode; kind 0 validates the typed text against
            // the primary code and hides the keyboard.
            if (cameraMode) {
                p2.I(-1033457022)
                val buttonModifier = paddingAll(modifier, (p2.J(LocalDimens) as Dimens).mediumSpacing)
                val enterManually = Lowered.call(p2) { stringResource(R.string.enter_number_manually) }
                val changed = p2.k(screen)
                var onEnterManually = p2.f()
                if (changed || onEnterManually === empty) {
                    onEnterManually = CardScannerCallback(screen, 0)
                    p2.C(onEnterManually)
                }
                SecondaryButton(
                    buttonModifier,
                    null,
                    enterManually,
                    onEnterManually as ValueCallback<Any?, Any?>,
                    p2,
                    0
                )
            } else {
                p2.I(-1042549260)
            }
            p2.B()

            endScannerLayout(p2, isLoading, p2, 0)
        } else {
            p2.s()
        }
        return Unit
    }
}
