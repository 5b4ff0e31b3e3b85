package app.ui.distribution

import android.content.Context

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.j_2
import androidx.compose.foundation.layout.m_2
import androidx.compose.material3.h3_2
import androidx.compose.runtime.f1_2
import androidx.compose.runtime.k2_2
import androidx.compose.ui.ComposedModifierKt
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
                arg2 as androidx.compose.runtime.k_2,
                arg3 as Int
            )

            1 -> invokeInner(
                screen as JOPinCaseNumberScannerScreen,
                screen2 as CaseNumberScannerState,
                arg1 as PaddingValues,
                arg2 as androidx.compose.runtime.k_2,
                arg3 as Int
            )
            else -> throw IllegalArgumentException()
        }
    }

    private fun invokeInner(state: CardVerificationSuccessState, screen: JOPinVerificationSuccessScreen, padding: PaddingValues, composer: androidx.compose.runtime.k_2, flags: Int): Unit {
        var dirty = flags
        // When bits 1–2 of flags are both clear, they are filled from composer.H(padding): 4 when
        // it returns true, 2 otherwise. Callers that already set those bits keep their value.
        if ((dirty and 6) == 0) {
            dirty = dirty or (if (composer.H(padding)) 4 else 2)
        }
        // The second argument is false only when bits 0, 1 and 4 of dirty equal exactly 18. For
        // example, flags 16 with H false gives dirty 18, so this pass goes to composer.s() and
        // emits nothing.
        if (composer.A(dirty and 1, (dirty and 0x13) != 18)) {
            val paddingA = PaddingKt.f(
                androidx.compose.foundation.f_2.a(m_2.c, (composer.J(ColorsLocal.localColors) as AppColors).screenBackground, m0_2.a),
                padding
            )
            val spacingLocal = SpacingLocal.localSpacing
            val paddingB = PaddingKt.k(
                paddingA, (composer.J(spacingLocal) as AppSpacing).contentPadding, 0f,
                (composer.J(spacingLocal) as AppSpacing).contentPadding, (composer.J(spacingLocal) as AppSpacing).sectionPadding, 2
            )

            // Column with the case details and the photo match question
            val call3 = androidx.compose.foundation.layout.b_2.a(
                androidx.compose.foundation.layout.a_2.c,
                androidx.compose.ui.c_2.a_2.n, composer, 48
            )
            val t = composer.t().hashCode()
            val scope = composer.w()
            val modifier = ComposedModifierKt.c(composer, paddingB)
            val factoryLambda = ComposeUiNode.Companion.b

            // A null composer.r() ends composition of this content with f1_2.b() and a
            // NullPointerException, before any node is started.
            if (composer.r() == null) {
                f1_2.b()
                throw NullPointerException()
            }
            // The steps from here to setModifier repeat for every node in this class in the same
            // order: start, create or reuse, measure policy, locals, key hash, init, modifier.
            // Keep the copies in step with each other.
            composer.q()
            if (composer.m()) {
                composer.l(factoryLambda)
            } else {
                composer.y()
            }
            val setMeasurePolicy = ComposeUiNode.Companion.f
            k2_2.d(composer, call3, setMeasurePolicy)
            val setLocals = ComposeUiNode.Companion.e
            k2_2.d(composer, scope, setLocals)
            val setKeyHash = ComposeUiNode.Companion.g
            k2_2.a(composer, t, setKeyHash)
            val initNode = ComposeUiNode.Companion.h
            k2_2.c(composer, initNode)
            val setModifier = ComposeUiNode.Companion.d
            k2_2.d(composer, modifier, setModifier)

            val gapHeight = (composer.J(spacingLocal) as AppSpacing).contentPadding
            val modifierCompanion = androidx.compose.ui.g_2.a_2.a
            GapKt.Gap(composer, m_2.l(modifierCompanion, gapHeight))

            IconLabelKt.IconLabel(
                PaddingKt.k(
                    modifierCompanion, 0f,
                    (composer.J(spacingLocal) as AppSpacing).contentPadding, 0f, 0f, 13
                ), R.drawable.person_blue_icon, 0L, null, 0L, composer, 0, 28
            )

            // Locale.ROOT keeps the uppercased label the same on every device locale. For example,
            // a Turkish locale would otherwise turn "i" into a dotted capital.
            val labelText = androidx.activity.b_2.q(
                StringResourcesKt.stringResource(R.string.case_number_label, composer), ":"
            ).uppercase(Locale.ROOT)
            PhotoMatchTitle.PhotoMatchTitle(labelText, state.caseNumber, null, null, null, composer, 0, 28)

            // A null boxNumber leaves out the box row, while the keyed composer.I/composer.B pair
            // still runs on both paths.
            val box = state.boxNumber
            if (box == null) {
                composer.I(-1895913942)
            } else {
                composer.I(-1895913941)
                LabelValueKt.LabelValue(
                    StringResourcesKt.stringResource(R.string.box_label, composer),
                    box, PaddingKt.k(modifierCompanion, 0f, (composer.J(spacingLocal) as AppSpacing).itemSpacing, 0f, 0f, 13), composer, 0, 0
                )
            }
            composer.B()

            val questionModifier = PaddingKt.k(modifierCompanion, 0f, (composer.J(spacingLocal) as AppSpacing).itemSpacing, 0f, 0f, 13)

            val strRes2 = StringResourcesKt.stringResource(R.string.photo_match, composer)
            val strRes3 = StringResourcesKt.stringResource(R.string.no, composer)
            val strRes4 = StringResourcesKt.stringResource(R.string.yes, composer)

            val matchChanged = composer.k(screen)
            val matchRemember = composer.f()
            val empty = androidx.compose.runtime.k_2.a_2.a
            // The callback is built again only when matchChanged is true or the stored slot holds
            // the empty marker. It is then saved with composer.C, so later passes hand
            // YesNoQuestion the same instance.
            val matchResult = if (matchChanged || matchRemember === empty) {
                val shortcutContinuation = IndexedCallback(15, screen)
                composer.C(shortcutContinuation)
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
            val rowBox = PaddingKt.i(m_2.a, (composer.J(spacingLocal) as AppSpacing).buttonRowPadding, 0f, 2)
            val rowLayoutResult = j_2.a(
                androidx.compose.foundation.layout.a_2.g,
                androidx.compose.ui.c_2.a_2.k, composer, 54
            )
            val t2 = composer.t().hashCode()
            val scope2 = composer.w()
            val modifier2 = ComposedModifierKt.c(composer, rowBox)

            if (composer.r() == null) {
                f1_2.b()
                throw NullPointerException()
            }
            composer.q()
            if (composer.m()) {
                composer.l(factoryLambda)
            } else {
                composer.y()
            }
            k2_2.d(composer, rowLayoutResult, setMeasurePolicy)
            k2_2.d(composer, scope2, setLocals)
            // The row uses ComposeNodes.updateKeyHash instead of the separate key hash and init
            // calls. It gets the same setKeyHash and initNode values as the column.
            ComposeNodes.updateKeyHash(t2, composer, setKeyHash, composer, initNode)
            k2_2.d(composer, modifier2, setModifier)

            val cancelStr = StringResourcesKt.stringResource(R.string.cancel_text, composer)
            val cancelChanged = composer.k(screen)
            val cancelRemember = composer.f()
            val cancelResult = if (cancelChanged || cancelRemember === empty) {
                val actionCallback = ScreenActionCallback(screen, 22)
                composer.C(actionCallback)
                actionCallback
            } else cancelRemember

            SecondaryButtonKt.SecondaryButton(null, cancelStr, false, (cancelResult as () -> Unit), composer, 0, 5)

            val distributeStr = StringResourcesKt.stringResource(R.string.distribute, composer)
            // The distribute button's enabled state comes only from state.isDistributeEnabled.
            // Cancel is passed a fixed false.
            val isDistributeEnabled = state.isDistributeEnabled

            val distributeChanged = composer.k(screen)
            val distributeRemember = composer.f()
            val distributeResult = if (distributeChanged || distributeRemember === empty) {
                val continuationB = DistributeAction(screen)
                composer.C(continuationB)
                continuationB
            } else distributeRemember

            PrimaryButtonKt.PrimaryButton(null, distributeStr, isDistributeEnabled, (distributeResult as () -> Unit), composer, 0, 1)
            // This closes the button row. The composer.G at the end of the branch closes the outer
            // column.
            composer.G()

            // Leave confirmation dialog
            if (state.isLeaveDialogVisible) {
                // The dialog exists only while state.isLeaveDialogVisible is true. Its cancel
                // label reuses cancel_text from the button row.
                composer.I(-1894011254)

                val leaveTitleStr = StringResourcesKt.stringResource(R.string.distribute_leave_dialog_title, composer)
                val leaveInfoStr = StringResourcesKt.stringResource(R.string.distribute_leave_dialog_info, composer)
                val leaveCancelStr = StringResourcesKt.stringResource(R.string.cancel_text, composer)
                val leaveConfirmStr = StringResourcesKt.stringResource(R.string.confirm, composer)

                val confirmChanged = composer.k(screen)
                val confirmRemember = composer.f()
                val confirmResult = if (confirmChanged || confirmRemember === empty) {
                    val adapter = VerificationSuccessAction(screen, 1)
                    composer.C(adapter)
                    adapter
                } else confirmRemember

                // The dialog's two callbacks are remembered separately, and both are rebuilt when
                // composer.k(screen) reports true.
                val dialogChanged = composer.k(screen)
                val dialogRemember = composer.f()
                val dialogResult = if (dialogChanged || dialogRemember === empty) {
                    val holderCallback = IndexedAction(27, screen)
                    composer.C(holderCallback)
                    holderCallback
                } else dialogRemember

                ConfirmDialogKt.ConfirmDialog(
                    null, leaveTitleStr, leaveInfoStr, leaveCancelStr, leaveConfirmStr,
                    (confirmResult as () -> Unit), (dialogResult as () -> Unit), null, composer, 0, 129
                )
            } else {
                composer.I(-1900223685)
            }
            composer.B()
            composer.G()
        } else {
            composer.s()
        }
        return Unit
    }

    private fun invokeInner(screen: JOPinCaseNumberScannerScreen, state: CaseNumberScannerState, padding: PaddingValues, composer: androidx.compose.runtime.k_2, flags: Int): Unit {
        // This variant tests bits 0 and 4 of flags with 16 and never derives bits from padding.
        // Flags 16 skips straight to composer.s().
        if (composer.A(flags and 1, (flags and 0x11) != 16)) {
            // Camera preview with the scanner overlay
            val boxAlignment = i1.d_2.d(androidx.compose.ui.c_2.a_2.a, false)
            val t = composer.t().hashCode()
            val m = composer.w()
            val modifierCompanion = androidx.compose.ui.g_2.a_2.a
            val modifier = ComposedModifierKt.c(composer, modifierCompanion)
            val factoryLambda = ComposeUiNode.Companion.b

            if (composer.r() == null) {
                f1_2.b()
                throw NullPointerException()
            }
            composer.q()
            if (composer.m()) {
                composer.l(factoryLambda)
            } else {
                composer.y()
            }
            val setMeasurePolicy = ComposeUiNode.Companion.f
            k2_2.d(composer, boxAlignment, setMeasurePolicy)
            val setLocals = ComposeUiNode.Companion.e
            k2_2.d(composer, m, setLocals)
            val setKeyHash = ComposeUiNode.Companion.g
            k2_2.a(composer, t, setKeyHash)
            val initNode = ComposeUiNode.Companion.h
            k2_2.c(composer, initNode)
            val setModifier = ComposeUiNode.Companion.d
            k2_2.d(composer, modifier, setModifier)

            // Context and lifecycle owner come from composition locals at the point where the
            // camera is placed.
            val context = composer.J(AndroidCompositionLocals_androidKt.b) as Context
            val lifecycleOwner = composer.J(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner()) as androidx.lifecycle.p_2

            val camChanged = composer.k(screen)
            val camRemember = composer.f()
            val empty = androidx.compose.runtime.k_2.a_2.a
            val camResult = if (camChanged || camRemember === empty) {
                val adapter = DistributionCallback(12, screen)
                composer.C(adapter)
                adapter
            } else camRemember

            CameraPreviewKt.CameraPreview(context, lifecycleOwner, (camResult as (Any?) -> Unit), composer, 0)

            // The same fill modifier sizes both the scanner overlay and the message column, so
            // both cover the camera preview.
            val fillMaxSize: FillElement = m_2.c
            ScannerOverlayKt.ScannerOverlay(fillMaxSize, 0L, 0L, 0L, 0f, 0f, 0, composer, 6)

            // Column with the scan message and the actions
            val spacingLocal = SpacingLocal.localSpacing
            // The column starts topOffset below the top, with no other side padded.
            val paddingFill = PaddingKt.k(fillMaxSize, 0f, (composer.J(spacingLocal) as AppSpacing).topOffset, 0f, 0f, 13)
            val column = androidx.compose.foundation.layout.b_2.a(
                androidx.compose.foundation.layout.a_2.c,
                androidx.compose.ui.c_2.a_2.n, composer, 48
            )
            val t2 = composer.t().hashCode()
            val m2 = composer.w()
            val columnModifier = ComposedModifierKt.c(composer, paddingFill)

            if (composer.r() == null) {
                f1_2.b()
                throw NullPointerException()
            }
            composer.q()
            if (composer.m()) {
                composer.l(factoryLambda)
            } else {
                composer.y()
            }
            k2_2.d(composer, column, setMeasurePolicy)
            k2_2.d(composer, m2, setLocals)
            ComposeNodes.updateKeyHash(t2, composer, setKeyHash, composer, initNode)
            k2_2.d(composer, columnModifier, setModifier)

            val resultText = state.message
            val isLoading = state.isLoading
            // The message shows only when it is non-null and no load is running. While isLoading
            // is true, even an existing message is hidden.
            if (resultText != null && !isLoading) {
                composer.I(1678926782)
                val textStyle = (composer.J(TypographyLocal.localTypography) as AppTypography).body
                val reportColor = (composer.J(ColorsLocal.localColors) as AppColors).scanMessage
                h3_2.b(
                    state.message,
                    PaddingKt.h(modifierCompanion, (composer.J(spacingLocal) as AppSpacing).contentPadding, (composer.J(spacingLocal) as AppSpacing).sectionPadding),
                    reportColor, 0L, null, 0L, e3.g_2(3), 0L, 0,
                    false, 0, 0, textStyle, composer, 0, 0, 130040
                )
            } else {
                // Both empty branches in this variant use key 1674075530 with composer.I. Each is
                // still followed by its own composer.B.
                composer.I(1674075530)
            }
            composer.B()

            if (!(1.0f > 0.0)) {
                j1.a_2.a("invalid weight; must be greater than zero")
            }
            WeightGapKt.WeightGap(1f, true, composer)

            // Scan again appears only when neither scanning nor loading. Any other time, only the
            // manual entry link remains below the gap.
            if (!state.isScanning && !isLoading) {
                composer.I(1679623693)
                val scanAgainStr = StringResourcesKt.stringResource(R.string.scan_again, composer)

                val scanChanged = composer.k(screen)
                val scanRemember = composer.f()
                val scanResult = if (scanChanged || scanRemember === empty) {
                    val adapter2 = CaseNumberScannerAction(screen, 1)
                    composer.C(adapter2)
                    adapter2
                } else scanRemember

                PrimaryButtonKt.PrimaryButton(null, scanAgainStr, false, (scanResult as () -> Unit), composer, 0, 5)
            } else {
                composer.I(1674075530)
            }
            composer.B()

            val enterPadding = PaddingKt.g(modifierCompanion, (composer.J(spacingLocal) as AppSpacing).sectionPadding)
            val enterNumberStr = StringResourcesKt.stringResource(R.string.enter_number_manually, composer)
            val enterChanged = composer.k(screen)
            val enterRemember = composer.f()
            val enterResult = if (enterChanged || enterRemember === empty) {
                val adapter3 = CaseNumberScannerCallback(screen, 1)
                composer.C(adapter3)
                adapter3
            } else enterRemember

            TextLinkKt.TextLink(enterPadding, null, enterNumberStr, (enterResult as (Any?) -> Unit), composer, 0)
            // isLoading is passed on when the column is closed, so the loading state is applied
            // after all column children.
            ComposeNodes.endContent(composer, isLoading, composer, 0)
        } else {
            composer.s()
        }
        return Unit
    }
}
