@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package app.ui.distribution

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.background

import androidx.compose.material3.Text
import androidx.compose.ui.text.style.TextAlign

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.ExperimentalComposeUiApi

import androidx.compose.foundation.layout.j_2
import androidx.compose.foundation.layout.m_2
import androidx.compose.ui.graphics.m0_2
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt


import java.util.Locale

import app.distribution.ui.ScreenActionRunnable
import buttons.CancelButton
import buttons.OutlinedActionButton
import buttons.ProceedButton
import welbeVia.LorraTraAction
import welbeVia.DravoDorAction
import welbeVia.WelbeViaViewState
import dialogs.ConfirmationDialog
import app.pridatia.actions.ScreenActionDispatcher
import header.HeaderIcon
import header.LabeledValue
import nodes.NodeUpdates
import spacedtext.SpacedString
import spacers.Spacers
import theme.ColorsLocal
import theme.SpacingLocal
import theme.TypographyLocal
import weightedtext.WeightedStringSpacer
import weights.WeightSpacer
import widgets.LinkTextButton
import widgets.ScannerFrame
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionUtils
import pl.velvenix.wfppit.ui.common.customviews.CameraPreview
import pl.velvenix.wfppit.ui.countries.lb.pridatia.householdscanner.CodeInsertedHandler
import pl.velvenix.wfppit.ui.countries.lb.pridatia.householdscanner.HouseholdScannerAction
import pl.velvenix.wfppit.ui.countries.lb.pridatia.householdscanner.LBHouseholdScannerScreen
import pl.velvenix.wfppit.ui.countries.lb.pridatia.householdscanner.LBHouseholdScannerViewState
import pl.velvenix.wfppit.ui.countries.lb.pridatia.householdscanner.ScreenEffectHandler
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.welbevia.TEZINLIWelbeViaScreen
import composeutils.Lowered
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.res.stringResource

/**
 * Composable content lambdas; [lambdaId] selects which content is rendered and
 * [firstCapture] / [secondCapture] hold the captured screen and view state.
 */
class CardVerificationSuccessContent(
    val lambdaId: Int,
    val firstCapture: Any?,
    val secondCapture: Any?
) : (Any?, Any?, Any?) -> Any? {

    /** Camera preview with the household scanner overlay, status message and action buttons. */
    private fun householdScannerContent(padding: Any?, composerArg: Any?, changedArg: Any?): Any {
        // firstCapture must be the LBHouseholdScannerScreen and secondCapture its view state; a
        // capture paired with the wrong lambdaId fails here with ClassCastException.
        val screen = firstCapture as LBHouseholdScannerScreen
        val state = secondCapture as LBHouseholdScannerViewState
        val composer = composerArg as Composer
        val changed = changedArg as Int
        // The second argument is false only when bit 4 is set and bit 0 is clear. For example,
        // changed = 16 masks to 16 and gives false, while 17 masks to 17 and gives true. When A
        // returns false, nothing is laid out and only composer.skipToGroupEnd() runs.
        if ((changed and 0x11) != 16 || !composer.skipping) {
            val boxPolicy = Lowered.boxMeasurePolicy(Alignment.TopStart, false)
            val hashCode = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val modifierCompanion = Modifier
            val boxModifier = composer.materialize(modifierCompanion)
            val factory = ComposeUiNode.Constructor
            // A null result aborts with NullPointerException before the box is started, so no
            // partial node is set up.
            if (composer.applier == null) {
                Lowered.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // The five node updates run in a fixed order: measure policy, local map, key hash,
            // init, modifier. The column, row and button containers below repeat the same order.
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Lowered.set(composer, boxPolicy, setMeasurePolicy)
            val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
            Lowered.set(composer, localMap, setLocalMap)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            Lowered.set(composer, hashCode, setKeyHash)
            val setModifier = ComposeUiNode.SetModifier
            Lowered.set(composer, boxModifier, setModifier)
            val context = composer.consume(AndroidCompositionLocals_androidKt.b)
            val lifecycleOwner = composer.consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner())
            val screenChanged = composer.changedInstance(screen)
            var onScanned = composer.rememberedValue()
            val empty = Composer.Empty
            // A new ScreenEffectHandler is built only when screenChanged is true or nothing has
            // been stored yet (the value equals empty). Otherwise the stored instance is reused,
            // so CameraPreview receives the same callback while screen stays the same.
            if (screenChanged || onScanned == empty) {
                onScanned = ScreenEffectHandler(screen, 1)
                composer.updateRememberedValue(onScanned)
            }
            CameraPreview.Content(context, lifecycleOwner, onScanned as (String) -> Unit, composer, 0)
            val fillMaxSize = Modifier.fillMaxSize()
            ScannerFrame.Content(fillMaxSize, 0L, 0L, 0L, 0.0f, 0.0f, 0, composer, 6)
            val spacingLocal = SpacingLocal.LocalSpacing
            val columnModifier = fillMaxSize.padding(top = composer.consume(spacingLocal).scannerTopOffset)
            val columnPolicy = Lowered.columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composer, 48)
            val columnHash = composer.compoundKeyHash
            val columnLocalMap = composer.currentCompositionLocalMap
            val materializedColumn = composer.materialize(columnModifier)
            if (composer.applier == null) {
                Lowered.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Lowered.set(composer, columnPolicy, setMeasurePolicy)
            Lowered.set(composer, columnLocalMap, setLocalMap)
            NodeUpdates.applyKeyHash(columnHash, composer, setKeyHash, composer, init)
            Lowered.set(composer, materializedColumn, setModifier)
            val errorMessage = state.errorMessage
            val isLoading = state.isLoading
            // The error text appears only when errorMessage is non-null and no load is running; a
            // loading state hides any earlier error.
            if (errorMessage != null && !isLoading) {
                // Each branch makes exactly one composer.I call and both branches share the single
                // composer.B after the if/else. An early return inside a branch would leave that
                // pair unmatched.
                composer.startReplaceGroup(858346583)
                val messageStyle = composer.consume(TypographyLocal.LocalTypography).messageStyle
                val messageColor = composer.consume(ColorsLocal.LocalColors).messageText
                Lowered.call(composer) { Text(errorMessage, modifier = modifierCompanion.padding(horizontal = composer.consume(spacingLocal).contentPadding, vertical = composer.consume(spacingLocal).bottomPadding), color = messageColor, textAlign = TextAlign.Center, style = messageStyle) }
            } else {
                composer.startReplaceGroup(853682757)
            }
            composer.endReplaceGroup()
            // The weight must be greater than zero. The literal 1.0f passes this check, so the
            // weight given to WeightSpacer below must stay positive if it is changed.
            if (!(1.0f > 0.0)) {
                j1.a_2.a("invalid weight; must be greater than zero")
            }
            WeightSpacer.weighted(1.0f, true, composer)
            // Scan again is offered only when the scanner is idle: it is neither scanning nor
            // loading.
            if (!state.isScanning && !isLoading) {
                composer.startReplaceGroup(859045416)
                val scanAgainText = Lowered.call(composer) { stringResource(R.string.scan_again) }
                val screenChangedForScan = composer.changedInstance(screen)
                var onScanAgain = composer.rememberedValue()
                if (screenChangedForScan || onScanAgain == empty) {
                    // Same reuse rule as onScanned: the action is rebuilt only when screen changes
                    // or nothing is stored yet.
                    onScanAgain = HouseholdScannerAction(screen, 0)
                    composer.updateRememberedValue(onScanAgain)
                }
                ProceedButton.Content(null, scanAgainText, false, onScanAgain as () -> Unit, composer, 0, 5)
            } else {
                composer.startReplaceGroup(853682757)
            }
            composer.endReplaceGroup()
            // The manual-entry link is outside any state check, so it is shown while scanning,
            // loading and on error alike.
            val manualEntryModifier = modifierCompanion.padding(composer.consume(spacingLocal).bottomPadding)
            val manualEntryText = Lowered.call(composer) { stringResource(R.string.enter_number_manually) }
            val screenChangedForEntry = composer.changedInstance(screen)
            var onCodeInserted = composer.rememberedValue()
            if (screenChangedForEntry || onCodeInserted == empty) {
                // The manual-entry handler is kept apart from onScanned, so code typed by hand and
                // code from the camera each reach screen through their own callback.
                onCodeInserted = CodeInsertedHandler(screen)
                composer.updateRememberedValue(onCodeInserted)
            }
            LinkTextButton.Content(manualEntryModifier, null, manualEntryText, onCodeInserted as (String) -> Unit, composer, 0)
            // isLoading is passed on here, so loading-dependent content at the end of the column
            // follows the same flag that hides the error and the scan-again button.
            NodeUpdates.endScannerContent(composer, isLoading, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    // welbeViaContent, the Template ZINLI collector without an ID, stands in the one class (CardVerificationSuccessContent.kt).
}
