package app.cardverification

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.m_2
import androidx.compose.material3.e0_2
import androidx.compose.material3.h3_2
import androidx.compose.runtime.f1_2
import androidx.compose.runtime.k2_2
import androidx.compose.runtime.k_2
import androidx.compose.runtime.o1_2
import androidx.compose.runtime.w_2
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.graphics.m0_2
import androidx.compose.ui.graphics.u_2
import androidx.compose.ui.layout.g0_2
import androidx.compose.ui.node.ComposeUiNode
import app.comment.ui.DistributeLeaveDialog
import app.compose.wrappers.IconLabel
import app.compose.wrappers.LabeledValue
import app.compose.wrappers.PhotoMatchTitle
import buttons.CancelButton
import buttons.ProceedButton
import checks.WeightLogger
import helpers.HashHelper
import java.util.Locale
import layout.HorizontalAlignElement
import layout.PaddingKt
import layout.PaddingValues
import layout.PaddingValuesImpl
import messages.MessageText
import nodes.NodeUpdater
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionUtils
import pl.velvenix.wfppit.ui.countries.bf.pridatia.cardverificationsuccess.BFCardVerificationSuccessScreen
import pl.velvenix.wfppit.ui.countries.bf.pridatia.cardverificationsuccess.BFCardVerificationSuccessViewState
import pl.velvenix.wfppit.ui.countries.bf.pridatia.householdbeneficiaryselection.BFHouseholdBeneficiarySelectionScreen
import pl.velvenix.wfppit.ui.countries.bf.pridatia.householdbeneficiaryselection.BFHouseholdBeneficiarySelectionViewState
import resources.PainterResources
import spacers.ApiComponent
import theme.ColorsLocal
import theme.SpacingLocal
import theme.TypographyLocal
import theme.WFPColors
import theme.WFPSpacing
import theme.WFPTextStyle

/** Scaffold content lambda shared by several screens; [state] and [screen] are the values it captured. */
class CardVerificationContent(
    val state: Any?,
    val screen: Any?,
) : (Any?, Any?, Any?) -> Any? {

    /** Content of the card verification success screen. */
    private fun renderCardVerificationSuccess(o: Any?, o1: Any?, o2: Any?): Any {
        // These casts tie this method to one screen. state must be a
        // BFCardVerificationSuccessViewState and screen a BFCardVerificationSuccessScreen, or the
        // cast throws before anything is emitted. A null state fails as well.
        val viewState = state as BFCardVerificationSuccessViewState
        val screen = this.screen as BFCardVerificationSuccessScreen
        val padding = o as PaddingValues
        val composer = o1 as k_2
        // o2 must be a non-null Int, because it carries the flag bits tested below.
        var flags = o2 as Int
        // When bits 2 and 4 are both clear, they are filled from composer.H(padding): 4 if it
        // returns true, 2 otherwise. The 18 test below reads these bits, so this step must come
        // first.
        if ((flags and 6) == 0) {
            flags = flags or if (composer.H(padding)) 4 else 2
        }
        // The body runs unless flags masked with 0x13 equals exactly 18. For example, flags 18 (16
        // + 2) skips to s(), while flags 20 (16 + 4) masks to 16 and runs. Any odd flags value
        // always runs, because bit 1 makes the masked value odd.
        if (composer.A(flags and 1, (flags and 0x13) != 18)) {
            val background = PaddingKt.padding(
                androidx.compose.foundation.f_2.a(
                    m_2.c,
                    (composer.J(ColorsLocal.colorsLocal) as WFPColors).lightBlue,
                    m0_2.a,
                ),
                padding,
            )
            val spacingLocal = SpacingLocal.spacingLocal
            val columnModifier = PaddingKt.paddingSides(
                background,
                (composer.J(spacingLocal) as WFPSpacing).spacing5,
                0.0f,
                (composer.J(spacingLocal) as WFPSpacing).spacing5,
                (composer.J(spacingLocal) as WFPSpacing).spacing8,
                2,
            )
            val columnPolicy = androidx.compose.foundation.layout.b_2.a(
                androidx.compose.foundation.layout.a_2.c,
                androidx.compose.ui.c_2.a_2.n,
                composer,
                48,
            )
            val keyHash = composer.t().hashCode()
            val localMap: o1_2 = composer.w()
            val materialized = ComposedModifierKt.c(composer, columnModifier)
            val factory: () -> ComposeUiNode = ComposeUiNode.Companion.b
            // This throws before q() when r() returns null, so no node work starts in that case.
            // f1_2.b() always runs before the throw.
            if (composer.r() == null) {
                f1_2.b()
                throw NullPointerException()
            }
            composer.q()
            if (composer.m()) {
                composer.l(factory)
            } else {
                composer.y()
            }
            val setMeasurePolicy: (ComposeUiNode, g0_2) -> Unit = ComposeUiNode.Companion.f
            k2_2.d(composer, columnPolicy, setMeasurePolicy)
            val setLocalMap: (ComposeUiNode, w_2) -> Unit = ComposeUiNode.Companion.e
            k2_2.d(composer, localMap, setLocalMap)
            val setKeyHash: (ComposeUiNode, Int) -> Unit = ComposeUiNode.Companion.g
            k2_2.a(composer, keyHash, setKeyHash)
            val reconcile: (ComposeUiNode) -> Unit = ComposeUiNode.Companion.h
            k2_2.c(composer, reconcile)
            val setModifier: (ComposeUiNode, androidx.compose.ui.g_2) -> Unit = ComposeUiNode.Companion.d
            k2_2.d(composer, materialized, setModifier)
            val spacing5 = (composer.J(spacingLocal) as WFPSpacing).spacing5
            val modifierCompanion = androidx.compose.ui.g_2.a_2.a
            ApiComponent.spacer(composer, m_2.l(modifierCompanion, spacing5))
            val beneficiaryName = viewState.beneficiaryName
            IconLabel(
                PaddingKt.paddingSides(
                    modifierCompanion,
                    0.0f,
                    (composer.J(spacingLocal) as WFPSpacing).spacing5,
                    0.0f,
                    (composer.J(spacingLocal) as WFPSpacing).spacing2,
                    5,
                ),
                R.drawable.person_blue_icon,
                0L,
                beneficiaryName,
                0L,
                composer,
                0,
                20,
            )
            // Locale.ROOT keeps the uppercase title the same whatever the device locale is, for
            // example under Turkish dotted and dotless i rules.
            val householdTitle = androidx.activity.b_2.q(
                SessionUtils.stringResource(R.string.household_information, composer),
                ":",
            ).uppercase(Locale.ROOT)
            PhotoMatchTitle(householdTitle, viewState.householdInformation, null, null, null, composer, 0, 28)
            val boxLabel = viewState.boxLabel
            if (boxLabel == null) {
                composer.I(-542093341)
            } else {
                composer.I(-542093340)
                LabeledValue(
                    SessionUtils.stringResource(R.string.box_label, composer),
                    boxLabel,
                    PaddingKt.paddingSides(
                        modifierCompanion,
                        0.0f,
                        (composer.J(spacingLocal) as WFPSpacing).spacing11,
                        0.0f,
                        0.0f,
                        13,
                    ),
                    composer,
                    0,
                    0,
                )
            }
            composer.B()
            MessageText(
                SessionUtils.stringResource(R.string.card_matched, composer),
                PaddingKt.paddingSides(
                    modifierCompanion,
                    0.0f,
                    (composer.J(spacingLocal) as WFPSpacing).spacing11,
                    0.0f,
                    0.0f,
                    13,
                ),
                0L,
                0L,
                composer,
                0,
                12,
            )
            if (!(1.0f > 0.0)) {
                WeightLogger.fail("invalid weight; must be greater than zero")
            }
            HashHelper.weight(1.0f, true, composer)
            val rowModifier = PaddingKt.paddingSymmetric(m_2.a, (composer.J(spacingLocal) as WFPSpacing).spacing4, 0.0f, 2)
            val rowPolicy = androidx.compose.foundation.layout.j_2.a(
                androidx.compose.foundation.layout.a_2.g,
                androidx.compose.ui.c_2.a_2.k,
                composer,
                54,
            )
            // This is read before the row's q() call; the row reads its own value rather than
            // reusing the column's keyHash.
            val rowKeyHash = composer.t().hashCode()
            val rowLocalMap: o1_2 = composer.w()
            val rowMaterialized = ComposedModifierKt.c(composer, rowModifier)
            if (composer.r() == null) {
                f1_2.b()
                throw NullPointerException()
            }
            composer.q()
            if (composer.m()) {
                composer.l(factory)
            } else {
                composer.y()
            }
            k2_2.d(composer, rowPolicy, setMeasurePolicy)
            k2_2.d(composer, rowLocalMap, setLocalMap)
            // This receives the same setKeyHash and reconcile values that the column passes to
            // k2_2.a and k2_2.c, plus the composer twice.
            NodeUpdater.updateKeyHash(rowKeyHash, composer, setKeyHash, composer, reconcile)
            k2_2.d(composer, rowMaterialized, setModifier)
            val cancelText = SessionUtils.stringResource(R.string.cancel_text, composer)
            // Each handler makes its own k(screen) call right before its own f() read, rather than
            // sharing one result.
            val cancelChanged = composer.k(screen)
            var onCancel = composer.f()
            val empty = k_2.a_2.a
            // Click handlers are remembered and only recreated when the screen instance changes.
            if (cancelChanged || onCancel === empty) {
                onCancel = oq.b_2(10, screen)
                composer.C(onCancel)
            }
            CancelButton(null, cancelText, false, onCancel as () -> Unit, composer, 0, 5)
            val distributeText = SessionUtils.stringResource(R.string.distribute, composer)
            val distributeChanged = composer.k(screen)
            var onDistribute = composer.f()
            if (distributeChanged || onDistribute === empty) {
                onDistribute = pl.velvenix.wfppit.ui.countries.bf.pridatia.cardverificationsuccess.b_2(screen)
                composer.C(onDistribute)
            }
            ProceedButton(null, distributeText, false, onDistribute as () -> Unit, composer, 0, 5)
            // This G() follows the row's q() call. The dialog branch below runs after it and
            // before the final G(), which follows the column's q() call.
            composer.G()
            if (viewState.showLeaveDialog) {
                composer.I(-540538845)
                val dialogTitle = SessionUtils.stringResource(R.string.distribute_leave_dialog_title, composer)
                val dialogInfo = SessionUtils.stringResource(R.string.distribute_leave_dialog_info, composer)
                val dialogCancelText = SessionUtils.stringResource(R.string.cancel_text, composer)
                val dialogConfirmText = SessionUtils.stringResource(R.string.confirm, composer)
                val dismissChanged = composer.k(screen)
                var onDismiss = composer.f()
                if (dismissChanged || onDismiss === empty) {
                    onDismiss = ns.a_2(14, screen)
                    composer.C(onDismiss)
                }
                val onDialogDismiss = onDismiss as () -> Unit
                val confirmChanged = composer.k(screen)
                var onConfirm = composer.f()
                if (confirmChanged || onConfirm === empty) {
                    onConfirm = pl.velvenix.wfppit.ui.countries.bf.pridatia.cardverificationsuccess.a_2(
                        screen,
                        1,
                    )
                    composer.C(onConfirm)
                }
                DistributeLeaveDialog(
                    null,
                    dialogTitle,
                    dialogInfo,
                    dialogCancelText,
                    dialogConfirmText,
                    onDialogDismiss,
                    onConfirm as () -> Unit,
                    null,
                    composer,
                    0,
                    129,
                )
            } else {
                composer.I(-546689772)
            }
            composer.B()
            composer.G()
        } else {
            // When A returns false, s() is the only call and nothing above is emitted.
            composer.s()
        }
        return Unit
    }

    /** Content of the household beneficiary selection screen. */
    private fun renderHouseholdBeneficiarySelection(o: Any?, o1: Any?, o2: Any?): Any {
        val viewState = state as BFHouseholdBeneficiarySelectionViewState
        val screen = this.screen as BFHouseholdBeneficiarySelectionScreen
        val padding = o as PaddingValues
        val composer = o1 as k_2
        var flags = o2 as Int
        if ((flags and 6) == 0) {
            flags = flags or if (composer.H(padding)) 4 else 2
        }
        if (composer.A(flags and 1, (flags and 0x13) != 18)) {
            val fillMaxSize: FillElement = m_2.c
            val colorsLocal = ColorsLocal.colorsLocal
            val columnModifier = PaddingKt.padding(
                androidx.compose.foundation.f_2.a(fillMaxSize, (composer.J(colorsLocal) as WFPColors).lightBlue, m0_2.a),
                padding,
            )
            val columnPolicy = androidx.compose.foundation.layout.b_2.a(
                androidx.compose.foundation.layout.a_2.c,
                androidx.compose.ui.c_2.a_2.m,
                composer,
                0,
            )
            val keyHash = composer.t().hashCode()
            val localMap: o1_2 = composer.w()
            val materialized = ComposedModifierKt.c(composer, columnModifier)
            val factory: () -> ComposeUiNode = ComposeUiNode.Companion.b
            if (composer.r() == null) {
                f1_2.b()
                throw NullPointerException()
            }
            composer.q()
            if (composer.m()) {
                composer.l(factory)
            } else {
                composer.y()
            }
            k2_2.d(composer, columnPolicy, ComposeUiNode.Companion.f)
            k2_2.d(composer, localMap, ComposeUiNode.Companion.e)
            k2_2.a(composer, keyHash, ComposeUiNode.Companion.g)
            k2_2.c(composer, ComposeUiNode.Companion.h)
            k2_2.d(composer, materialized, ComposeUiNode.Companion.d)
            val spacingLocal = SpacingLocal.spacingLocal
            val spacing5 = (composer.J(spacingLocal) as WFPSpacing).spacing5
            val modifierCompanion = androidx.compose.ui.g_2.a_2.a
            val iconSize = m_2.h(
                PaddingKt.paddingSides(modifierCompanion, 0.0f, spacing5, 0.0f, 0.0f, 13),
                (composer.J(spacingLocal) as WFPSpacing).spacing10,
            )
            val horizontalAlignment: androidx.compose.ui.e_2.a_2 = androidx.compose.ui.c_2.a_2.n
            // The same horizontalAlignment value also builds the HorizontalAlignElement for the
            // prompt text below, so the icon and the prompt share one alignment.
            val iconModifier = androidx.activity.b_2.j(horizontalAlignment, iconSize)
            androidx.compose.material3.m0_2.b(
                PainterResources.painter(R.drawable.family_icon, 0, composer),
                null,
                iconModifier,
                u_2.h_3,
                composer,
                3128,
                0,
            )
            // Unlike the success screen, no ":" is passed before uppercasing here.
            val householdTitle = SessionUtils.stringResource(R.string.household_information, composer)
                .uppercase(Locale.ROOT)
            val householdInformation = viewState.householdInformation
            // A null householdInformation is shown as an empty string, so PhotoMatchTitle never
            // receives null from this screen.
            PhotoMatchTitle(householdTitle, householdInformation ?: "", null, null, null, composer, 0, 28)
            e0_2.a(
                PaddingKt.paddingSides(
                    modifierCompanion,
                    0.0f,
                    (composer.J(spacingLocal) as WFPSpacing).spacing5,
                    0.0f,
                    (composer.J(spacingLocal) as WFPSpacing).spacing3,
                    5,
                ),
                0.0f,
                (composer.J(colorsLocal) as WFPColors).neutral90,
                composer,
                0,
                2,
            )
            val alignElement = HorizontalAlignElement(horizontalAlignment)
            h3_2.b(
                SessionUtils.stringResource(R.string.select_beneficiary_from_list, composer),
                alignElement,
                0L,
                0L,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                (composer.J(TypographyLocal.typographyLocal) as WFPTextStyle).labelMedium,
                composer,
                0,
                0,
                131068,
            )
            // This starts from fillMaxSize rather than from the empty modifier companion that the
            // other children use.
            val listModifier = PaddingKt.paddingSides(
                fillMaxSize,
                0.0f,
                (composer.J(spacingLocal) as WFPSpacing).spacing3,
                0.0f,
                0.0f,
                13,
            )
            val contentPadding: PaddingValuesImpl = PaddingKt.paddingValues(
                (composer.J(spacingLocal) as WFPSpacing).spacing5,
                (composer.J(spacingLocal) as WFPSpacing).spacing5,
                (composer.J(spacingLocal) as WFPSpacing).spacing5,
            )
            val verticalArrangement = androidx.compose.foundation.layout.a_2.g(
                (composer.J(spacingLocal) as WFPSpacing).spacing3,
            )
            // Non-short-circuit "or" so both values are recorded by the composer.
            val contentChanged = composer.k(viewState) or composer.k(screen)
            var listContent = composer.f()
            // This lambda is rebuilt when either viewState or screen changes, because viewState is
            // passed into it as well as screen. The click handlers on the other screen check only
            // screen.
            if (contentChanged || listContent === k_2.a_2.a) {
                listContent = pl.velvenix.wfppit.data.db.dao.d_2(viewState, 17, screen)
                composer.C(listContent)
            }
            androidx.compose.foundation.lazy.c_2.a(
                0,
                490,
                null,
                null,
                verticalArrangement,
                null,
                composer,
                null,
                listModifier,
                contentPadding,
                listContent as Function1<Any?, Unit>,
                false,
            )
            composer.G()
        } else {
            // When A returns false, s() is the only call and nothing above is emitted.
            composer.s()
        }
        return Unit
    }
}
