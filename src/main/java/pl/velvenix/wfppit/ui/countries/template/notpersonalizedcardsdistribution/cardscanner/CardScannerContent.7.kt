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

            1 -> {
                // Here the view state is the first capture and the screen the second, which is the
                // reverse of variant 0.
                val viewState = firstCapture as TEGalroViaVerificationSuccessViewState
                val successScreen = secondCapture as TEGalroViaVerificationSuccessScreen
                val padding = o as ContentPadding
                val composer = o1 as Composer
                var flags = o2 as Int
                // When bits 1 and 2 are both clear, one of them is set from H(padding): 4 when H
                // returns true, 2 when it returns false. Flags that already carry 2 or 4 are left
                // alone.
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(padding)) 4 else 2)
                }
                // Worked numbers: with flags 0x10, H false gives 0x12, and 0x12 and 0x13 == 18,
                // which is false. H true gives 0x14, and 0x14 and 0x13 == 16, which is true.
                // Starting from 0 gives 2 or 4, and both are true.
                if ((flags and 0x13) != 18 || !composer.skipping) {
                    val paddedBox = Modifier.fillMaxSize().background((composer.consume(ColorsLocal.key) as AppColors).background, RectangleShape).padding(padding)
                    val spacingKey = SpacingLocal.key
                    // Mask 2 marks only the second edge, which is passed as 0.0. The other three
                    // edges use the spacing values given.
                    val paddedBox1 = paddedBox.padding(start = (composer.consume(spacingKey) as AppSpacing).medium, end = (composer.consume(spacingKey) as AppSpacing).medium, bottom = (composer.consume(spacingKey) as AppSpacing).large)
                    val rowPolicy = Lowered.columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composer, 48)
                    val compositeHash = composer.compoundKeyHash
                    val compositionLocal = composer.currentCompositionLocalMap
                    val modifier = composer.materialize(paddedBox1)
                    val setNode = ComposeUiNode.Constructor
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
                    Lowered.set(composer, compositionLocal, ComposeUiNode.SetResolvedCompositionLocals)
                    Lowered.set(composer, compositeHash, ComposeUiNode.SetCompositeKeyHash)
                    Lowered.set(composer, modifier, ComposeUiNode.SetModifier)
                    val spacing = (composer.consume(spacingKey) as AppSpacing).medium
                    val modifierBase = Modifier
                    Spacers.spacer(composer, modifierBase.width(spacing))
                    val beneficiaryName = viewState.beneficiaryName
                    // Mask 5 marks the first and third edges (both 0.0), so only medium and
                    // extraSmall apply. For IconLabel, 20 = 4 + 16 marks the two 0L arguments.
                    IconLabel.render(modifierBase.padding(top = (composer.consume(spacingKey) as AppSpacing).medium, bottom = (composer.consume(spacingKey) as AppSpacing).extraSmall),
                            pl.velvenix.wfppit.productiontest.R.drawable.person_blue_icon, 0L, beneficiaryName, 0L, composer,
                            0, 20)
                    // Locale.ROOT makes the upper-casing the same on every device locale, so the
                    // header never takes a locale-specific case mapping such as the Turkish dotted
                    // i.
                    val header = androidx.activity.b_2.q(Lowered.call(composer) { stringResource(pl.velvenix.wfppit.productiontest.R.string.household_information) }, ":").uppercase(Locale.ROOT)
                    // 28 = 4 + 8 + 16 marks the three null arguments after the value.
                    LabeledValue.render(header, viewState.householdInformation, null, null, null, composer, 0, 28)
                    // 12 = 4 + 8 marks the two 0L colour arguments of StatusMessage. Padding mask
                    // 13 keeps only the extraLargePlus edge.
                    StatusMessage.render(Lowered.call(composer) { stringResource(pl.velvenix.wfppit.productiontest.R.string.card_matched) }, modifierBase.padding(top = (composer.consume(spacingKey) as AppSpacing).extraLargePlus), 0L, 0L, composer, 0, 12)
                    if (!(1.0F > 0.0)) {
                        ArgumentChecks.fail("invalid weight; must be greater than zero")
                    }
                    LayoutHelpers.weightedSpacer(1.0F, true, composer)
                    // Mask 2 matches the 0.0 second argument, so only smallPlus padding is
                    // applied.
                    val spacer = Modifier.fillMaxWidth().padding(horizontal = (composer.consume(spacingKey) as AppSpacing).smallPlus)
                    val column = Lowered.rowMeasurePolicy(androidx.compose.foundation.layout.a_2.g, Alignment.CenterVertically, composer, 54)
                    val compositeHash1 = composer.compoundKeyHash
                    val compositionLocal1 = composer.currentCompositionLocalMap
                    val modifier1 = composer.materialize(spacer)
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
                    Lowered.set(composer, column, ComposeUiNode.SetMeasurePolicy)
                    Lowered.set(composer, compositionLocal1, ComposeUiNode.SetResolvedCompositionLocals)
                    ColumnContent.applyKeyHash(compositeHash1, composer, ComposeUiNode.SetCompositeKeyHash, composer, ComposeUiNode.h)
                    Lowered.set(composer, modifier1, ComposeUiNode.SetModifier)
                    val cancelText = Lowered.call(composer) { stringResource(pl.velvenix.wfppit.productiontest.R.string.cancel_text) }
                    val changed2 = composer.changedInstance(successScreen)
                    var rememberedValue3 = composer.rememberedValue()
                    // emptyKey is the same sentinel the other branches compare against inline. It
                    // is read once here and reused for each remembered callback below.
                    val emptyKey = Composer.Empty
                    if (changed2 || rememberedValue3 === emptyKey) {
                        rememberedValue3 = DuplicateIdSelectionAction(3, successScreen)
                        composer.updateRememberedValue(rememberedValue3)
                    }
                    // Cancel is emitted before Distribute inside the same block, which fixes their
                    // order on screen. Both use placeholder mask 5.
                    CancelButton.render(null, cancelText, false, rememberedValue3 as Action<Unit>, composer, 0, 5)
                    val distributeText = Lowered.call(composer) { stringResource(pl.velvenix.wfppit.productiontest.R.string.distribute) }
                    val changed3 = composer.changedInstance(successScreen)
                    var rememberedValue4 = composer.rememberedValue()
                    if (changed3 || rememberedValue4 === emptyKey) {
                        rememberedValue4 = DistributeAction(successScreen)
                        composer.updateRememberedValue(rememberedValue4)
                    }
                    ProceedButton.render(null, distributeText, false, rememberedValue4 as Action<Unit>, composer, 0, 5)
                    // Two node blocks are opened in this branch, the outer one and the button
                    // block. G() is called once for each, here and after the dialog check. Adding
                    // or removing a block needs a matching change.
                    composer.endNode()
                    // The leave dialog is emitted only while showLeaveDialog is true. The else arm
                    // passes its own integer to I, and B() follows either way.
                    if (viewState.showLeaveDialog) {
                        composer.startReplaceGroup(143014625)
                        val leaveTitle = Lowered.call(composer) { stringResource(pl.velvenix.wfppit.productiontest.R.string.distribute_leave_dialog_title) }
                        val leaveInfo = Lowered.call(composer) { stringResource(pl.velvenix.wfppit.productiontest.R.string.distribute_leave_dialog_info) }
                        val leaveCancel = Lowered.call(composer) { stringResource(pl.velvenix.wfppit.productiontest.R.string.cancel_text) }
                        val leaveConfirm = Lowered.call(composer) { stringResource(pl.velvenix.wfppit.productiontest.R.string.confirm) }
                        val changed4 = composer.changedInstance(successScreen)
                        var rememberedValue5 = composer.rememberedValue()
                        if (changed4 || rememberedValue5 === emptyKey) {
                            rememberedValue5 = LeaveDialogActions(successScreen, 1)
                            composer.updateRememberedValue(rememberedValue5)
                        }
                        // LeaveDialogActions is passed in the onConfirm slot and
                        // HouseholdScannerActions in the slot after it. Swapping the two swaps
                        // what the dialog buttons do.
                        val onConfirm = rememberedValue5 as Action<Unit>
                        val changed5 = composer.changedInstance(successScreen)
                        var rememberedValue6 = composer.rememberedValue()
                        if (changed5 || rememberedValue6 === emptyKey) {
                            rememberedValue6 = HouseholdScannerActions(successScreen, 23)
                            composer.updateRememberedValue(rememberedValue6)
                        }
                        // 129 = 1 + 128 marks the first and the eighth arguments, both of them
                        // null.
                        DistributeLeaveDialog.render(null, leaveTitle, leaveInfo, leaveCancel, leaveConfirm, onConfirm, rememberedValue6 as Action<Unit>, null, composer, 0, 129)
                    } else {
                        composer.startReplaceGroup(137163282)
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            3 -> {
                val scannerScreen = firstCapture as TESimcardsCardScannerScreen
                val viewState = secondCapture as TESimcardsCardScannerViewState
                val padding = o as ContentPadding
                val composer = o1 as Composer
                var flags = o2 as Int
                if ((flags and 0x11) != 16 || !composer.skipping) {
                    val boxMeasure = BoxLayout.measurePolicy(Alignment.TopStart, false)
                    val compositeHash = composer.compoundKeyHash
                    val compositionLocal = composer.currentCompositionLocalMap
                    val modifierBase = Modifier
                    val modifier = composer.materialize(modifierBase)
                    val setNode = ComposeUiNode.Constructor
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
                    Lowered.set(composer, boxMeasure, ComposeUiNode.SetMeasurePolicy)
                    Lowered.set(composer, compositionLocal, ComposeUiNode.SetResolvedCompositionLocals)
                    Lowered.set(composer, compositeHash, ComposeUiNode.SetCompositeKeyHash)
                    Lowered.set(composer, modifier, ComposeUiNode.SetModifier)
                    val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
                    val lifecycleOwner = composer.consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner())
                    val changed = composer.changedInstance(scannerScreen)
                    var rememberedValue = composer.rememberedValue()
                    if (changed || rememberedValue === Composer.Empty) {
                        // Camera results go to SimcardsScannerListener, and manual entry uses
                        // SimcardsManualEntryListener.
                        rememberedValue = SimcardsScannerListener(scannerScreen, 1)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    CameraScannerView.render(context, lifecycleOwner, rememberedValue as ValueCallback<String, Unit>, composer, 0)
                    val fillElement = Modifier.fillMaxSize()
                    ScannerOverlay.render(fillElement, 0L, 0L, 0L, 0.0F, 0.0F, 0, composer, 6)
                    val spacingKey = SpacingLocal.key
                    val paddedModifier = fillElement.padding(top = (composer.consume(spacingKey) as AppSpacing).huge)
                    val rowPolicy = Lowered.columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composer, 48)
                    val compositeHash1 = composer.compoundKeyHash
                    val compositionLocal1 = composer.currentCompositionLocalMap
                    val modifier1 = composer.materialize(paddedModifier)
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
                    ColumnContent.applyKeyHash(compositeHash1, composer, ComposeUiNode.SetCompositeKeyHash, composer, ComposeUiNode.h)
                    Lowered.set(composer, modifier1, ComposeUiNode.SetModifier)
                    val code = viewState.message
                    val loading = viewState.isLoading
                    if (code != null && !loading) {
                        composer.startReplaceGroup(-1459980840)
                        val label = viewState.message
                        val typography = (composer.consume(TypographyLocal.key) as AppTypography).subtitle
                        val labelColor = (composer.consume(ColorsLocal.key) as AppColors).overlayText
                        Lowered.call(composer) { Text(label, modifier = modifierBase.padding(horizontal = (composer.consume(spacingKey) as AppSpacing).medium, vertical = (composer.consume(spacingKey) as AppSpacing).large), color = labelColor, textAlign = TextAlign.Center, style = typography) }
                    } else {
                        composer.startReplaceGroup(-1464843066)
                    }
                    composer.endReplaceGroup()
                    if (!(1.0F > 0.0)) {
                        ArgumentChecks.fail("invalid weight; must be greater than zero")
                    }
                    LayoutHelpers.weightedSpacer(1.0F, true, composer)
                    if (!viewState.isScanning && !loading) {
                        composer.startReplaceGroup(-1459282007)
                        val scanAgain = Lowered.call(composer) { stringResource(pl.velvenix.wfppit.productiontest.R.string.scan_again) }
                        val changed3 = composer.changedInstance(scannerScreen)
                        var rememberedValue4 = composer.rememberedValue()
                        if (changed3 || rememberedValue4 === Composer.Empty) {
                            rememberedValue4 = SimcardsScannerActionCallback(scannerScreen, 0)
                            composer.updateRememberedValue(rememberedValue4)
                        }
                        ProceedButton.render(null, scanAgain, false, rememberedValue4 as Action<Unit>, composer, 0, 5)
                    } else {
                        composer.startReplaceGroup(-1464843066)
                    }
                    composer.endReplaceGroup()
                    val enterModifier = modifierBase.padding((composer.consume(spacingKey) as AppSpacing).large)
                    val enterText = Lowered.call(composer) { stringResource(pl.velvenix.wfppit.productiontest.R.string.enter_number_manually) }
                    val changed4 = composer.changedInstance(scannerScreen)
                    var rememberedValue5 = composer.rememberedValue()
                    if (changed4 || rememberedValue5 === Composer.Empty) {
                        rememberedValue5 = SimcardsManualEntryListener(scannerScreen)
                        composer.updateRememberedValue(rememberedValue5)
                    }
                    LinkText.render(enterModifier, null, enterText, rememberedValue5 as ValueCallback<String, Unit>, composer, 0)
                    ColumnContent.endWithLoader(composer, loading, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Variants 4 to 8 and 10 to 22 are built by helper methods on this class. They receive
            // the same three arguments unchanged.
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
        }
    }
}
