/*
 * Builds the body of several Compose screens behind one three-argument function object, choosing
 * the body by the integer variant fixed at construction. Variant 3 is written out in full: it
 * opens a box holding a camera scanner, an overlay and a column. The column shows message text, an
 * optional scan-again button and a manual-entry link, and every callback is bound to the captured
 * scanner screen. The other listed variants pass the same three arguments to functions named for
 * each screen, and any other variant does nothing and returns Unit. The captured objects and the
 * arguments are untyped and cast inside each branch, so callers must supply the types that branch
 * expects.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardscanner

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.background

import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.text.style.TextAlign

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.ExperimentalComposeUiApi

import android.content.Context

import androidx.compose.foundation.layout.j_2
import androidx.compose.foundation.layout.m_2
import androidx.compose.material3.e0_2
import androidx.compose.ui.graphics.m0_2
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import spacers.Spacers
import layout.BoxLayout
import layout.RowWeight
import layout.PaddingModifiers
import layout.ContentPadding

import java.util.Locale

import weightedtext.WeightedText

import app.comment.ui.DistributeLeaveDialog
import pl.velvenix.wfppit.session.SessionUtils
import pl.velvenix.wfppit.ui.common.customviews.CameraScannerView
import pl.velvenix.wfppit.ui.countries.ht.pridatia.householdscanner.HouseholdScannerActions
import pl.velvenix.wfppit.ui.countries.mg.pridatia.documentverification.MGDocumentVerificationScreen
import pl.velvenix.wfppit.ui.countries.mz.phonenumberupdate.editnumber.EditNumberLambdas
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.duplicateidselection.DuplicateIdSelectionAction
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardverificationsuccess.DistributeAction
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardverificationsuccess.LeaveDialogActions
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardverificationsuccess.TEGalroViaVerificationSuccessScreen
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardverificationsuccess.TEGalroViaVerificationSuccessViewState
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.documentscanner.DocumentScannerActionCallback
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.documentscanner.DocumentScannerListener
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.documentscanner.DocumentScannerManualEntryListener
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.documentscanner.TEGalroViaDocumentScannerScreen
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.documentscanner.TEGalroViaDocumentScannerViewState
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.cardscanner.SimcardsManualEntryListener
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.cardscanner.SimcardsScannerActionCallback
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.cardscanner.SimcardsScannerListener
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardscanner.TEGalroViaScannerScreen as TESimcardsCardScannerScreen
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.cardscanner.TESimcardsCardScannerViewState
import pl.velvenix.wfppit.ui.countries.template.verification.simcards.startingscreen.StartingScreenActions
import pl.velvenix.wfppit.ui.countries.zw.pridatia.dravodor.ZWDravoDorScreen

import functional.Action
import functional.ValueCallback
import functions.ThreeArgFunction

import theme.AppColors
import theme.ColorsLocal
import theme.AppSpacing
import theme.SpacingLocal
import theme.AppTypography
import theme.TypographyLocal

import app.compose.wrappers.IconLabel
import labels.LabeledValue
import messages.StatusMessage
import app.upload.ZWDravoDorViewState
import app.upload.ZWDravoDorScreenActions
import widgets.ScannerOverlay
import widgets.LinkText
import checks.ArgumentChecks
import buttons.CancelButton
import buttons.ProceedButton
import buttons.SecondaryButton
import buttons.IconActionButton
import weights.LayoutHelpers
import ui.witness.dravodor.ColumnContent
import textalign.TextAlignment
import spacedtext.SpacedText
import lambdas.ScreenLambdas
import qualatra.ScreenActionHandler
import documentverification.DocumentVerificationState
import documentverification.DocumentVerificationActions
import documentverification.DocumentVerificationCallbacks
import composeutils.Lowered
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource

/**
 * Composable content lambdas for several distribution screens; [variant] selects the one that runs.
 */
class CardScannerContent(
    val variant: Int,
    val firstCapture: Any,
    val secondCapture: Any,
) : ThreeArgFunction<Any, Any, Any, Any> {

    /**
     * The three arguments are, in order, the content padding, the Composer and an integer of
     * changed flags, as the casts in variant 3 show. Variant 3 and unlisted variants return Unit,
     * and the delegating branches return whatever their function returns.
     */
    override fun invoke(o: Any, o1: Any, o2: Any): Any {
        // The variant is read on every call, so one instance always renders the same branch; for
        // example, variant 4 or 9 falls to else and emits nothing.
        return when (variant) {
            3 -> {
                // A capture or argument of the wrong runtime type throws ClassCastException here,
                // before anything is emitted.
                val scannerScreen = firstCapture as TESimcardsCardScannerScreen
                val viewState = secondCapture as TESimcardsCardScannerViewState
                val padding = o as ContentPadding
                val composer = o1 as Composer
                var flags = o2 as Int
                // The body is skipped only when the masked flags equal 16 and the composer is
                // skipping. For example, flags 16 gives 16 and 0x11 = 16, so a skipping composer
                // jumps to the group end. Flags 17 gives 17, which differs from 16, so the content
                // is composed again.
                if ((flags and 0x11) != 16 || !composer.skipping) {
                    val boxMeasure = BoxLayout.measurePolicy(Alignment.TopStart, false)
                    val compositeHash = composer.compoundKeyHash
                    val compositionLocal = composer.currentCompositionLocalMap
                    val modifierBase = Modifier
                    val modifier = composer.materialize(modifierBase)
                    val setNode = ComposeUiNode.Constructor
                    // The applier is checked before any node is started, so a missing applier
                    // throws without leaving a half-opened node.
                    if (composer.applier == null) {
                        Lowered.invalidApplier()
                        throw NullPointerException()
                    }
                    // On first composition a new UI node is created with the ComposeUiNode
                    // constructor; on recomposition the existing node is reused and only its
                    // properties are set again below.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(setNode)
                    } else {
                        composer.useNode()
                    }
                    // Measure policy, resolved locals, key hash and modifier are written onto the
                    // node that was just started, so these calls must follow the create or use
                    // step.
                    Lowered.set(composer, boxMeasure, ComposeUiNode.SetMeasurePolicy)
                    Lowered.set(composer, compositionLocal, ComposeUiNode.SetResolvedCompositionLocals)
                    Lowered.set(composer, compositeHash, ComposeUiNode.SetCompositeKeyHash)
                    Lowered.set(composer, modifier, ComposeUiNode.SetModifier)
                    val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
                    val lifecycleOwner = composer.consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner())
                    // The listener is rebuilt only when a different scannerScreen instance arrives
                    // or nothing is remembered yet. Otherwise the same object is handed to the
                    // camera view on each recomposition. The remember slots are read in order, so
                    // these blocks must keep their sequence.
                    val changed = composer.changedInstance(scannerScreen)
                    var rememberedValue = composer.rememberedValue()
                    if (changed || rememberedValue === Composer.Empty) {
                        rememberedValue = SimcardsScannerListener(scannerScreen, 1)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    // Inside the box, children are emitted in this order: the camera view, the
                    // full-size overlay, then the column.
                    CameraScannerView.render(context, lifecycleOwner, rememberedValue as ValueCallback<String, Unit>, composer, 0)
                    val fillElement = Modifier.fillMaxSize()
                    ScannerOverlay.render(fillElement, 0L, 0L, 0L, 0.0F, 0.0F, 0, composer, 6)
                    val spacingKey = SpacingLocal.key
                    // The column fills the box but is pushed down by the huge spacing value read
                    // from the current spacing local.
                    val paddedModifier = fillElement.padding(top = (composer.consume(spacingKey) as AppSpacing).huge)
                    val rowPolicy = Lowered.columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composer, 48)
                    val compositeHash1 = composer.compoundKeyHash
                    val compositionLocal1 = composer.currentCompositionLocalMap
                    val modifier1 = composer.materialize(paddedModifier)
                    // A second node, the column, is opened inside the box with the same applier
                    // check and create-or-reuse steps as the box.
                    if (composer.applier == null) {
                        Lowered.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(setNode)
                    } else {
                        composer.useNode()
                    }
                    Lowered.set(composer, rowPolicy, ComposeUiNode.SetMeasurePolicy)
                    Lowered.set(composer, compositionLocal1, ComposeUiNode.SetResolvedCompositionLocals)
                    // The column's key hash is applied through ColumnContent.applyKeyHash rather
                    // than Lowered.set, unlike the box.
                    ColumnContent.applyKeyHash(compositeHash1, composer, ComposeUiNode.SetCompositeKeyHash, composer, ComposeUiNode.h)
                    Lowered.set(composer, modifier1, ComposeUiNode.SetModifier)
                    val code = viewState.message
                    val loading = viewState.isLoading
                    // The message appears only when it is non-null and nothing is loading. For
                    // example, a message with isLoading true takes the else branch and shows no
                    // text.
                    if (code != null && !loading) {
                        composer.startReplaceGroup(-1459980840)
                        val label = viewState.message
                        val typography = (composer.consume(TypographyLocal.key) as AppTypography).subtitle
                        val labelColor = (composer.consume(ColorsLocal.key) as AppColors).overlayText
                        Lowered.call(composer) { Text(label, modifier = modifierBase.padding(horizontal = (composer.consume(spacingKey) as AppSpacing).medium, vertical = (composer.consume(spacingKey) as AppSpacing).large), color = labelColor, textAlign = TextAlign.Center, style = typography) }
                    } else {
                        // The empty branch still opens a replace group, so the following
                        // endReplaceGroup is balanced whichever branch runs.
                        composer.startReplaceGroup(-1464843066)
                    }
                    composer.endReplaceGroup()
                    if (!(1.0F > 0.0)) {
                        ArgumentChecks.fail("invalid weight; must be greater than zero")
                    }
                    LayoutHelpers.weightedSpacer(1.0F, true, composer)
                    // The scan-again button appears only when neither scanning nor loading is in
                    // progress. For example, isScanning true hides it even when no load is
                    // running.
                    if (!viewState.isScanning && !loading) {
                        composer.startReplaceGroup(-1459282007)
                        val scanAgain = Lowered.call(composer) { stringResource(pl.velvenix.wfppit.productiontest.R.string.scan_again) }
                        val changed3 = composer.changedInstance(scannerScreen)
                        var rememberedValue4 = composer.rememberedValue()
                        if (changed3 || rememberedValue4 === Composer.Empty) {
                            // The callback is remembered under the same rule as the scanner
                            // listener: it is recreated only for a new scannerScreen instance.
                            rememberedValue4 = SimcardsScannerActionCallback(scannerScreen, 0)
                            composer.updateRememberedValue(rememberedValue4)
                        }
                        ProceedButton.render(null, scanAgain, false, rememberedValue4 as Action<Unit>, composer, 0, 5)
                    } else {
                        composer.startReplaceGroup(-1464843066)
                    }
                    composer.endReplaceGroup()
                    // The manual-entry link is emitted in every state, below the optional button
                    // and padded by the large spacing value.
                    val enterModifier = modifierBase.padding((composer.consume(spacingKey) as AppSpacing).large)
                    val enterText = Lowered.call(composer) { stringResource(pl.velvenix.wfppit.productiontest.R.string.enter_number_manually) }
                    val changed4 = composer.changedInstance(scannerScreen)
                    var rememberedValue5 = composer.rememberedValue()
                    // This remember block and the listener it guards follow the same
                    // instance-change rule as the two before it.
                    if (changed4 || rememberedValue5 === Composer.Empty) {
                        rememberedValue5 = SimcardsManualEntryListener(scannerScreen)
                        composer.updateRememberedValue(rememberedValue5)
                    }
                    LinkText.render(enterModifier, null, enterText, rememberedValue5 as ValueCallback<String, Unit>, composer, 0)
                    // The loading flag read earlier is passed here last, after all column children
                    // have been emitted.
                    ColumnContent.endWithLoader(composer, loading, composer, 0)
                } else {
                    // When skipped, the previously composed scanner content stays as it was and no
                    // casts of the captures take effect on the UI.
                    composer.skipToGroupEnd()
                }
                // Variant 3 always yields Unit, since all of its output is emitted through the
                // composer.
                Unit
            }
            // Each remaining variant forwards the untouched padding, composer and flags arguments,
            // so these functions must do their own casting and skip checks.
            7 -> duplicateIdSelectionContent(o, o1, o2)
            8 -> zwDuplicateIdSelectionContent(o, o1, o2)
            10 -> renderScanNfcContent(o, o1, o2)
            11 -> renderDravoDorContent(o, o1, o2)
            12 -> renderCardVerificationContent(o, o1, o2)
            13 -> simcardsLorraTraContent(o, o1, o2)
            14 -> witnessContent(o, o1, o2)
            15 -> mgLorraTraContent(o, o1, o2)
            17 -> buildHtVerificationContent(o, o1, o2)
            18 -> buildMgDravoDorContent(o, o1, o2)
            20 -> showCmContent(o, o1, o2)
            21 -> showCfContent(o, o1, o2)
            22 -> showPeContent(o, o1, o2)
            else -> Unit
        }
    }
}
