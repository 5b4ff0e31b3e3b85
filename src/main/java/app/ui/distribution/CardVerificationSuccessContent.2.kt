@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package app.ui.distribution

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.background

import androidx.compose.material3.Text
import androidx.compose.ui.text.style.TextAlign

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.ExperimentalComposeUiApi

import android.content.Context

import androidx.compose.foundation.layout.j_2
import androidx.compose.ui.graphics.m0_2
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import actions.IndexedAction
import buttons.PrimaryButtonKt
import buttons.SecondaryButtonKt
import callbacks.IndexedCallback
import composeutil.ComposeNodes
import dialogs.ConfirmDialogKt
import i1.PaddingKt
import i1.PaddingValues

import java.util.Locale

import app.compose.wrappers.IconLabelKt
import labels.LabelValueKt
import app.compose.wrappers.PhotoMatchTitle
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.StringResourcesKt
import pl.velvenix.wfppit.ui.common.customviews.CameraPreviewKt
import pl.velvenix.wfppit.ui.countries.bf.pridatia.householdscanner.ScreenActionCallback
import pl.velvenix.wfppit.ui.countries.cd.distribution.DistributionCallback
import pl.velvenix.wfppit.ui.countries.jo.pindistribution.cardverificationsuccess.CardVerificationSuccessState
import pl.velvenix.wfppit.ui.countries.jo.pindistribution.cardverificationsuccess.DistributeAction
import pl.velvenix.wfppit.ui.countries.jo.pindistribution.cardverificationsuccess.JOPinVerificationSuccessScreen
import pl.velvenix.wfppit.ui.countries.jo.pindistribution.cardverificationsuccess.VerificationSuccessAction
import pl.velvenix.wfppit.ui.countries.jo.pindistribution.casenumberscanner.CaseNumberScannerAction
import pl.velvenix.wfppit.ui.countries.jo.pindistribution.casenumberscanner.CaseNumberScannerCallback
import pl.velvenix.wfppit.ui.countries.jo.pindistribution.casenumberscanner.CaseNumberScannerState
import pl.velvenix.wfppit.ui.countries.jo.pindistribution.casenumberscanner.JOPinCaseNumberScannerScreen
import questions.YesNoQuestionKt
import scanner.ScannerOverlayKt
import scanner.TextLinkKt
import spacers.GapKt

import theme.AppColors
import theme.AppSpacing
import theme.AppTypography
import theme.ColorsLocal
import theme.SpacingLocal
import theme.TypographyLocal

import weights.WeightGapKt
import composeutils.Lowered
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.res.stringResource

/**
 * One Function3 that serves two screens, picked by kind: 0 is the card verification success
 * content and 1 is the case number scanner content. Both screen fields are cast to the types the
 * chosen kind expects, so a mismatched pair fails with ClassCastException on first invoke.
 */
@Suppress("UNCHECKED_CAST")
class CardVerificationSuccessContent(
    @JvmField val kind: Int,
    @JvmField val screen: Any,
    @JvmField val screen2: Any
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any {
        // arg1 must be PaddingValues, arg2 the composer and arg3 the Int flags. Any kind other
        // than 0 or 1 throws IllegalArgumentException.
        return when (kind) {
            0 -> invokeInner(
                screen as CardVerificationSuccessState,
                screen2 as JOPinVerificationSuccessScreen,
                arg1 as PaddingValues,
                arg2 as Composer,
                arg3 as Int
            )

            1 -> invokeInner(
                screen as JOPinCaseNumberScannerScreen,
                screen2 as CaseNumberScannerState,
                arg1 as PaddingValues,
                arg2 as Composer,
                arg3 as Int
            )
            else -> throw IllegalArgumentException()
        }
    }

    private fun invokeInner(state: CardVerificationSuccessState, screen: JOPinVerificationSuccessScreen, padding: PaddingValues, composer: Composer, flags: Int): Unit {
        var dirty = flags
        // When bits 1–2 of flags are both clear, they are filled from composer.changed(padding): 4 when
        // it returns true, 2 otherwise. Callers that already set those bits keep their value.
        if ((dirty and 6) == 0) {
            dirty = dirty or (if (composer.changed(padding)) 4 else 2)
        }
        // The second argument is false only when bits 0, 1 and 4 of dirty equal exactly 18. For
        // example, flags 16 with H false gives dirty 18, so this pass goes to composer.skipToGroupEnd() and
        // emits nothing.
        if ((dirty and 0x13) != 18 || !composer.skipping) {
            val paddingA = Modifier.fillMaxSize().background((composer.consume(ColorsLocal.localColors) as AppColors).screenBackground, RectangleShape).padding(padding)
            val spacingLocal = SpacingLocal.localSpacing
            val paddingB = paddingA.padding(start = (composer.consume(spacingLocal) as AppSpacing).contentPadding, end = (composer.consume(spacingLocal) as AppSpacing).contentPadding, bottom = (composer.consume(spacingLocal) as AppSpacing).sectionPadding)

            // Column with the case details and the photo match question
            val call3 = Lowered.columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composer, 48)
            val t = composer.compoundKeyHash
            val scope = composer.currentCompositionLocalMap
            val modifier = composer.materialize(paddingB)
            val factoryLambda = ComposeUiNode.Constructor

            // A null composer.applier ends composition of this content with Lowered.invalidApplier() and a
            // NullPointerException, before any node is started.
            if (composer.applier == null) {
                Lowered.invalidApplier()
                throw NullPointerException()
            }
            // The steps from here to setModifier repeat for every node in this class in the same
            // order: start, create or reuse, measure policy, locals, key hash, init, modifier.
            // Keep the copies in step with each other.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factoryLambda)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Lowered.set(composer, call3, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Lowered.set(composer, scope, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            Lowered.set(composer, t, setKeyHash)
            val setModifier = ComposeUiNode.SetModifier
            Lowered.set(composer, modifier, setModifier)

            val gapHeight = (composer.consume(spacingLocal) as AppSpacing).contentPadding
            val modifierCompanion = Modifier
            GapKt.Gap(composer, modifierCompanion.width(gapHeight))

            IconLabelKt.IconLabel(
                modifierCompanion.padding(top = (composer.consume(spacingLocal) as AppSpacing).contentPadding), R.drawable.person_blue_icon, 0L, null, 0L, composer, 0, 28
            )

            // Locale.ROOT keeps the uppercased label the same on every device locale. For example,
            // a Turkish locale would otherwise turn "i" into a dotted capital.
            val labelText = androidx.activity.b_2.q(
                Lowered.call(composer) { stringResource(R.string.case_number_label) }, ":"
            ).uppercase(Locale.ROOT)
            PhotoMatchTitle.PhotoMatchTitle(labelText, state.caseNumber, null, null, null, composer, 0, 28)

            // A null boxNumber leaves out the box row, while the keyed composer.I/composer.B pair
            // still runs on both paths.
            val box = state.boxNumber
            if (box == null) {
                composer.startReplaceGroup(-1895913942)
            } else {
                composer.startReplaceGroup(-1895913941)
                LabelValueKt.LabelValue(
                    Lowered.call(composer) { stringResource(R.string.box_label) },
                    box, modifierCompanion.padding(top = (composer.consume(spacingLocal) as AppSpacing).itemSpacing), composer, 0, 0
                )
            }
            composer.endReplaceGroup()

            val questionModifier = modifierCompanion.padding(top = (composer.consume(spacingLocal) as AppSpacing).itemSpacing)

            val strRes2 = Lowered.call(composer) { stringResource(R.string.photo_match) }
            val strRes3 = Lowered.call(composer) { stringResource(R.string.no) }
            val strRes4 = Lowered.call(composer) { stringResource(R.string.yes) }

            val matchChanged = composer.changedInstance(screen)
            val matchRemember = composer.rememberedValue()
            val empty = Composer.Empty
            // The callback is built again only when matchChanged is true or the stored slot holds
            // the empty marker. It is then saved with composer.C, so later passes hand
            // YesNoQuestion the same instance.
            val matchResult = if (matchChanged || matchRemember === empty) {
                val shortcutContinuation = IndexedCallback(15, screen)
                composer.updateRememberedValue(shortcutContinuation)
                shortcutContinuation
            } else matchRemember

            YesNoQuestionKt.YesNoQuestion(
                questionModifier, strRes2, strRes3, strRes4, false,
                (matchResult as (Any?) -> Unit), composer, 0, 16
            )
            // The check guards the literal weight given to WeightGap. At 1f it never fires, and a
            // weight of zero or less would reach the message.
            if (!(1.0f > 0.0)) {
                j1.a_2.a("invalid weight; must be greater than zero")
            }
            // The weighted gap takes the leftover height, which places the button row after all
            // the question content.
            WeightGapKt.WeightGap(1f, true, composer)

            // Row with the cancel and distribute buttons
            val rowBox = Modifier.fillMaxWidth().padding(horizontal = (composer.consume(spacingLocal) as AppSpacing).buttonRowPadding)
            val rowLayoutResult = Lowered.rowMeasurePolicy(androidx.compose.foundation.layout.a_2.g, Alignment.CenterVertically, composer, 54)
            val t2 = composer.compoundKeyHash
            val scope2 = composer.currentCompositionLocalMap
            val modifier2 = composer.materialize(rowBox)

            if (composer.applier == null) {
                Lowered.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factoryLambda)
            } else {
                composer.useNode()
            }
            Lowered.set(composer, rowLayoutResult, setMeasurePolicy)
            Lowered.set(composer, scope2, setLocals)
            // The row uses ComposeNodes.updateKeyHash instead of the separate key hash and init
            // calls. It gets the same setKeyHash and initNode values as the column.
            ComposeNodes.updateKeyHash(t2, composer, setKeyHash, composer, initNode)
            Lowered.set(composer, modifier2, setModifier)

            val cancelStr = Lowered.call(composer) { stringResource(R.string.cancel_text) }
            val cancelChanged = composer.changedInstance(screen)
            val cancelRemember = composer.rememberedValue()
            val cancelResult = if (cancelChanged || cancelRemember === empty) {
                val actionCallback = ScreenActionCallback(screen, 22)
                composer.updateRememberedValue(actionCallback)
                actionCallback
            } else cancelRemember

            SecondaryButtonKt.SecondaryButton(null, cancelStr, false, (cancelResult as () -> Unit), composer, 0, 5)

            val distributeStr = Lowered.call(composer) { stringResource(R.string.distribute) }
            // The distribute button's enabled state comes only from state.isDistributeEnabled.
            // Cancel is passed a fixed false.
            val isDistributeEnabled = state.isDistributeEnabled

            val distributeChanged = composer.changedInstance(screen)
            val distributeRemember = composer.rememberedValue()
            val distributeResult = if (distributeChanged || distributeRemember === empty) {
                val continuationB = DistributeAction(screen)
                composer.updateRememberedValue(continuationB)
                continuationB
            } else distributeRemember

            PrimaryButtonKt.PrimaryButton(null, distributeStr, isDistributeEnabled, (distributeResult as () -> Unit), composer, 0, 1)
            // This closes the button row. The composer.G at the end of the branch closes the outer
            // column.
            composer.endNode()

            // Leave confirmation dialog
            if (state.isLeaveDialogVisible) {
                // The dialog exists only while state.isLeaveDialogVisible is true. Its cancel
                // label reuses cancel_text from the button row.
                composer.startReplaceGroup(-1894011254)

                val leaveTitleStr = Lowered.call(composer) { stringResource(R.string.distribute_leave_dialog_title) }
                val leaveInfoStr = Lowered.call(composer) { stringResource(R.string.distribute_leave_dialog_info) }
                val leaveCancelStr = Lowered.call(composer) { stringResource(R.string.cancel_text) }
                val leaveConfirmStr = Lowered.call(composer) { stringResource(R.string.confirm) }

                val confirmChanged = composer.changedInstance(screen)
                val confirmRemember = composer.rememberedValue()
                val confirmResult = if (confirmChanged || confirmRemember === empty) {
                    val adapter = VerificationSuccessAction(screen, 1)
                    composer.updateRememberedValue(adapter)
                    adapter
                } else confirmRemember

                // The dialog's two callbacks are remembered separately, and both are rebuilt when
                // composer.changedInstance(screen) reports true.
                val dialogChanged = composer.changedInstance(screen)
                val dialogRemember = composer.rememberedValue()
                val dialogResult = if (dialogChanged || dialogRemember === empty) {
                    val holderCallback = IndexedAction(27, screen)
                    composer.updateRememberedValue(holderCallback)
                    holderCallback
                } else dialogRemember

                ConfirmDialogKt.ConfirmDialog(
                    null, leaveTitleStr, leaveInfoStr, leaveCancelStr, leaveConfirmStr,
                    (confirmResult as () -> Unit), (dialogResult as () -> Unit), null, composer, 0, 129
                )
            } else {
                composer.startReplaceGroup(-1900223685)
            }
            composer.endReplaceGroup()
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    private fun invokeInner(screen: JOPinCaseNumberScannerScreen, state: CaseNumberScannerState, padding: PaddingValues, composer: Composer, flags: Int): Unit {
        // This variant tests bits 0 and 4 of flags with 16 and never derives bits from padding.
        // Flags 16 skips straight to composer.skipToGroupEnd().
        if ((flags and 0x11) != 16 || !composer.skipping) {
            // Camera preview with the scanner overlay
            val boxAlignment = Lowered.boxMeasurePolicy(Alignment.TopStart, false)
            val t = composer.compoundKeyHash
            val m = composer.currentCompositionLocalMap
            val modifierCompanion = Modifier
            val modifier = composer.materialize(modifierCompanion)
            val factoryLambda = ComposeUiNode.Constructor

            if (composer.applier == null) {
                Lowered.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factoryLambda)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Lowered.set(composer, boxAlignment, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Lowered.set(composer, m, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            Lowered.set(composer, t, setKeyHash)
            val setModifier = ComposeUiNode.SetModifier
            Lowered.set(composer, modifier, setModifier)

            // Context and lifecycle owner come from composition locals at the point where the
            // camera is placed.
            val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
            val lifecycleOwner = composer.consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner()) as androidx.lifecycle.p_2

            val camChanged = composer.changedInstance(screen)
            val camRemember = composer.rememberedValue()
            val empty = Composer.Empty
            val camResult = if (camChanged || camRemember === empty) {
                val adapter = DistributionCallback(12, screen)
                composer.updateRememberedValue(adapter)
                adapter
            } else camRemember

            CameraPreviewKt.CameraPreview(context, lifecycleOwner, (camResult as (Any?) -> Unit), composer, 0)

            // The same fill modifier sizes both the scanner overlay and the message column, so
            // both cover the camera preview.
            val fillMaxSize: Modifier = Modifier.fillMaxSize()
            ScannerOverlayKt.ScannerOverlay(fillMaxSize, 0L, 0L, 0L, 0f, 0f, 0, composer, 6)

            // Column with the scan message and the actions
            val spacingLocal = SpacingLocal.localSpacing
            // The column starts topOffset below the top, with no other side padded.
            val paddingFill = fillMaxSize.padding(top = (composer.consume(spacingLocal) as AppSpacing).topOffset)
            val column = Lowered.columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composer, 48)
            val t2 = composer.compoundKeyHash
            val m2 = composer.currentCompositionLocalMap
            val columnModifier = composer.materialize(paddingFill)

            if (composer.applier == null) {
                Lowered.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factoryLambda)
            } else {
                composer.useNode()
            }
            Lowered.set(composer, column, setMeasurePolicy)
            Lowered.set(composer, m2, setLocals)
            ComposeNodes.updateKeyHash(t2, composer, setKeyHash, composer, initNode)
            Lowered.set(composer, columnModifier, setModifier)

            val resultText = state.message
            val isLoading = state.isLoading
            // The message shows only when it is non-null and no load is running. While isLoading
            // is true, even an existing message is hidden.
            if (resultText != null && !isLoading) {
                composer.startReplaceGroup(1678926782)
                val textStyle = (composer.consume(TypographyLocal.localTypography) as AppTypography).body
                val reportColor = (composer.consume(ColorsLocal.localColors) as AppColors).scanMessage
                Lowered.call(composer) { Text(state.message, modifier = modifierCompanion.padding(horizontal = (composer.consume(spacingLocal) as AppSpacing).contentPadding, vertical = (composer.consume(spacingLocal) as AppSpacing).sectionPadding), color = reportColor, textAlign = TextAlign.Center, style = textStyle) }
            } else {
                // Both empty branches in this variant use key 1674075530 with composer.I. Each is
                // still followed by its own composer.B.
                composer.startReplaceGroup(1674075530)
            }
            composer.endReplaceGroup()

            if (!(1.0f > 0.0)) {
                j1.a_2.a("invalid weight; must be greater than zero")
            }
            WeightGapKt.WeightGap(1f, true, composer)

            // Scan again appears only when neither scanning nor loading. Any other time, only the
            // manual entry link remains below the gap.
            if (!state.isScanning && !isLoading) {
                composer.startReplaceGroup(1679623693)
                val scanAgainStr = Lowered.call(composer) { stringResource(R.string.scan_again) }

                val scanChanged = composer.changedInstance(screen)
                val scanRemember = composer.rememberedValue()
                val scanResult = if (scanChanged || scanRemember === empty) {
                    val adapter2 = CaseNumberScannerAction(screen, 1)
                    composer.updateRememberedValue(adapter2)
                    adapter2
                } else scanRemember

                PrimaryButtonKt.PrimaryButton(null, scanAgainStr, false, (scanResult as () -> Unit), composer, 0, 5)
            } else {
                composer.startReplaceGroup(1674075530)
            }
            composer.endReplaceGroup()

            val enterPadding = modifierCompanion.padding((composer.consume(spacingLocal) as AppSpacing).sectionPadding)
            val enterNumberStr = Lowered.call(composer) { stringResource(R.string.enter_number_manually) }
            val enterChanged = composer.changedInstance(screen)
            val enterRemember = composer.rememberedValue()
            val enterResult = if (enterChanged || enterRemember === empty) {
                val adapter3 = CaseNumberScannerCallback(screen, 1)
                composer.updateRememberedValue(adapter3)
                adapter3
            } else enterRemember

            TextLinkKt.TextLink(enterPadding, null, enterNumberStr, (enterResult as (Any?) -> Unit), composer, 0)
            // isLoading is passed on when the column is closed, so the loading state is applied
            // after all column children.
            ComposeNodes.endContent(composer, isLoading, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
