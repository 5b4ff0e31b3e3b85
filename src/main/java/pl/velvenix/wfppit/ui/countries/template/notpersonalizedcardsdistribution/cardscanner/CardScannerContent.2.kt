package pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardscanner

import androidx.compose.foundation.layout.j_2
import androidx.compose.foundation.layout.m_2
import androidx.compose.material3.e0_2
import androidx.compose.material3.h3_2
import androidx.compose.runtime.f1_2
import androidx.compose.runtime.k2_2
import androidx.compose.runtime.k_2
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.graphics.m0_2
import androidx.compose.ui.graphics.u_2
import androidx.compose.ui.node.ComposeUiNode

import eb.i_2

import i1.a0_2
import i1.t0_2
import i1.v0_2

import java.util.Locale

import mg.CancelButton
import mg.ProceedButton
import app.comment.ui.DistributeLeaveDialog
import app.ui.components.CardMatchedTitle
import app.compose.wrappers.IconLabel
import app.compose.wrappers.PhotoMatchTitle
import pl.velvenix.wfppit.data.db.dao.ScreenCallbackLambda
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionUtils
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.duplicateidselection.DuplicateIdSelectionAction
import pl.velvenix.wfppit.ui.countries.template.verification.simcards.startingscreen.StartingScreenClickHandler
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.cardverificationsuccess.CardVerificationSuccessViewState
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.cardverificationsuccess.DistributeCallback
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.cardverificationsuccess.ScreenActionCallback
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.cardverificationsuccess.TEZINLICardVerificationSuccessScreen
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.duplicateidselection.TEZINLIDuplicateIdSelectionScreen
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.duplicateidselection.TEZINLIDuplicateIdSelectionViewState
import pl.velvenix.wfppit.ui.countries.zw.pridatia.duplicateidselection.ZWDuplicateIdSelectionScreen
import pl.velvenix.wfppit.ui.countries.zw.pridatia.duplicateidselection.ZWDuplicateIdSelectionViewState

import theme.AppColors
import theme.AppDimens
import theme.AppTypography
import theme.LocalAppColors
import theme.LocalAppDimens
import theme.LocalAppTypography

/**
 * Each content function casts state and screen to its own view-state and screen types. A pairing
 * that does not match throws ClassCastException on the first line of that function. Nothing in
 * this file reads variant.
 */
class CardScannerContent(
    @JvmField val variant: Int,
    @JvmField val state: Any?,
    @JvmField val screen: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    private fun cardVerificationSuccessContent(paddingV: Any?, compV: Any?, flagsV: Any?): Any {
        val state = state as CardVerificationSuccessViewState
        val screen = screen as TEZINLICardVerificationSuccessScreen

        val padding  = paddingV as v0_2
        val composer = compV  as k_2
        // flags must arrive as an Int. Any other type makes this cast throw before anything is
        // drawn.
        var flags: Int = flagsV as Int

        // Mark the padding as changed or unchanged for the skip check below
        if ((flags and 6) == 0) {
            // This runs only when neither bit 2 nor bit 4 is set yet. It sets 4 when
            // composer.H(padding) is true and 2 otherwise, so the test below never sees both bits
            // set.
            flags = flags or (if (composer.H(padding)) 4 else 2)
        }

        // The test needs both bits. 0x13 is 19, so it keeps bits 1, 2 and 16. The second argument
        // is false only when that masked value is exactly 18 (2 + 16 with bit 1 clear). With flags
        // 2 | 16 = 18 it passes false, and with 4 | 16 = 20 it passes true.
        if (composer.A(flags and 1, (flags and 0x13) != 18)) {
            val screenModifier = t0_2.f(
                androidx.compose.foundation.f_2.a(
                    m_2.c,
                    (composer.J(LocalAppColors) as AppColors).background,
                    m0_2.a
                ),
                padding
            )
            val dimensLocal = LocalAppDimens
            // Only the left, right and bottom sides get padding. The top is 0 because the spacer
            // added after the column setup supplies screenPadding at the top.
            val columnModifier = t0_2.k(
                screenModifier,
                (composer.J(dimensLocal) as AppDimens).screenPadding,
                0.0f,
                (composer.J(dimensLocal) as AppDimens).screenPadding,
                (composer.J(dimensLocal) as AppDimens).bottomPadding,
                2
            )
            val columnPolicy = androidx.compose.foundation.layout.b_2.a(
                androidx.compose.foundation.layout.a_2.c,
                androidx.compose.ui.c_2.a_2.n,
                composer,
                48
            )
            val columnKeyHash = composer.t().hashCode()
            val columnLocals = composer.w()
            val columnMaterialized = ComposedModifierKt.c(composer, columnModifier)
            val nodeFactory = ComposeUiNode.Companion.b
            if (composer.r() == null) {
                f1_2.b()
            }
            // The column setup calls run in a fixed sequence: composer.q, then composer.l or
            // composer.y, then the k2_2 calls. The row below repeats this same sequence.
            composer.q()
            if (composer.m()) {
                composer.l(nodeFactory)
            } else {
                composer.y()
            }
            val applyPolicy = ComposeUiNode.Companion.f
            k2_2.d(composer, columnPolicy, applyPolicy)
            val applyLocals = ComposeUiNode.Companion.e
            k2_2.d(composer, columnLocals, applyLocals)
            val applyHash = ComposeUiNode.Companion.g
            k2_2.a(composer, columnKeyHash, applyHash)
            val initNode = ComposeUiNode.Companion.h
            k2_2.c(composer, initNode)
            val applyModifier = ComposeUiNode.Companion.d
            k2_2.d(composer, columnMaterialized, applyModifier)

            val topSpacing = (composer.J(dimensLocal) as AppDimens).screenPadding
            val modifierCompanion = androidx.compose.ui.g_2.a_2.a
            i_2.b(composer, m_2.l(modifierCompanion, topSpacing))

            IconLabel.show(
                t0_2.k(
                    modifierCompanion,
                    0.0f,
                    (composer.J(dimensLocal) as AppDimens).screenPadding,
                    0.0f,
                    (composer.J(dimensLocal) as AppDimens).labelBottomPadding,
                    5
                ),
                R.drawable.person_blue_icon,
                0L,
                state.name,
                0L,
                composer,
                0, 20
            )

            // Locale.ROOT keeps the uppercased title the same on every device locale. A
            // locale-sensitive uppercase can map letters differently, for example the Turkish
            // dotted i.
            val householdTitle = androidx.activity.b_2.q(
                SessionUtils.getLocalizedString(R.string.household_information, composer),
                ":"
            ).uppercase(Locale.ROOT)
            PhotoMatchTitle.show(householdTitle, state.householdInformation, null, null, null, composer, 0, 28)

            CardMatchedTitle.show(
                SessionUtils.getLocalizedString(R.string.card_matched, composer),
                t0_2.k(
                    modifierCompanion,
                    0.0f,
                    (composer.J(dimensLocal) as AppDimens).titleTopPadding,
                    0.0f,
                    0.0f,
                    13
                ),
                0L,
                0L,
                composer,
                0, 12
            )

            // Weight of the spacer that pushes the buttons to the bottom
            if (!(1.0f > 0.0)) {
                j1.a_2.a("invalid weight; must be greater than zero")
            }
            // The spacer's weight of 1.0f takes the remaining height, which keeps the button row
            // at the bottom whatever the content above measures.
            kn.b_2.u(1.0f, true, composer)

            // Only horizontal padding is applied to the row, using buttonsPadding. The column's
            // bottomPadding already covers the bottom edge.
            val rowModifier = t0_2.i(m_2.a, (composer.J(dimensLocal) as AppDimens).buttonsPadding, 0.0f, 2)
            val rowPolicy = j_2.a(
                androidx.compose.foundation.layout.a_2.g,
                androidx.compose.ui.c_2.a_2.k,
                composer,
                54
            )
            val rowKeyHash = composer.t().hashCode()
            val rowLocals = composer.w()
            val rowMaterialized = ComposedModifierKt.c(composer, rowModifier)
            if (composer.r() == null) {
                f1_2.b()
            }
            composer.q()
            if (composer.m()) {
                composer.l(nodeFactory)
            } else {
                composer.y()
            }
            // This repeats the column setup in the same order. The single ln.f_2.p call replaces
            // the k2_2.a and k2_2.c pair used for the column.
            k2_2.d(composer, rowPolicy, applyPolicy)
            k2_2.d(composer, rowLocals, applyLocals)
            ln.f_2.p(rowKeyHash, composer, applyHash, composer, initNode)
            k2_2.d(composer, rowMaterialized, applyModifier)

            val cancelText = SessionUtils.getLocalizedString(R.string.cancel_text, composer)
            val cancelChanged = composer.k(screen)
            var cancelAction = composer.f()
            val empty = k_2.a_2.a
            // The stored action is compared by identity (===) with the k_2.a_2.a marker. A new
            // ScreenActionCallback is built and stored only when that marker is found or screen
            // changed, so this callback captures nothing but screen.
            if (cancelChanged || cancelAction === empty) {
                cancelAction = ScreenActionCallback(screen, 0)
                composer.C(cancelAction)
            }
            @Suppress("UNCHECKED_CAST")
            CancelButton.show(null, cancelText, false, cancelAction as () -> Unit, composer, 0, 5)

            val distributeText = SessionUtils.getLocalizedString(R.string.distribute, composer)
            val distributeChanged = composer.k(screen)
            var distributeAction = composer.f()
            if (distributeChanged || distributeAction === empty) {
                distributeAction = DistributeCallback(screen)
                composer.C(distributeAction)
            }
            @Suppress("UNCHECKED_CAST")
            ProceedButton.show(null, distributeText, false, distributeAction as () -> Unit, composer, 0, 5)
            // This composer.G call follows the two buttons and comes before the optional dialog,
            // so the dialog is emitted outside the button row.
            composer.G()

            if (state.showLeaveDialog) {
                // Each branch of showLeaveDialog passes its own constant to composer.I before the
                // shared composer.B below. Keep the two constants different from each other.
                composer.I(-553676082)
                val dialogTitle = SessionUtils.getLocalizedString(R.string.distribute_leave_dialog_title, composer)
                val dialogInfo = SessionUtils.getLocalizedString(R.string.distribute_leave_dialog_info, composer)
                val dialogCancel = SessionUtils.getLocalizedString(R.string.cancel_text, composer)
                val dialogConfirm = SessionUtils.getLocalizedString(R.string.confirm, composer)
                val dismissChanged = composer.k(screen)
                var dismissAction = composer.f()
                if (dismissChanged || dismissAction === empty) {
                    // The dismiss and confirm actions are cached the same way as the buttons. Each
                    // captures only screen and is rebuilt only when composer.k(screen) is true or
                    // the stored value is the k_2.a_2.a marker.
                    dismissAction = DuplicateIdSelectionAction(11, screen)
                    composer.C(dismissAction)
                }
                @Suppress("UNCHECKED_CAST")
                val onDismiss = dismissAction as () -> Unit
                val confirmChanged = composer.k(screen)
                var confirmAction = composer.f()
                if (confirmChanged || confirmAction === empty) {
                    // The confirm action captures only screen, so its cache key is
                    // composer.k(screen), just as for the dismiss action.
                    confirmAction = StartingScreenClickHandler(2, screen)
                    composer.C(confirmAction)
                }
                @Suppress("UNCHECKED_CAST")
                DistributeLeaveDialog.show(
                    null,
                    dialogTitle,
                    dialogInfo,
                    dialogCancel,
                    dialogConfirm,
                    onDismiss,
                    confirmAction as () -> Unit,
                    null,
                    composer,
                    0, 129
                )
            } else {
                composer.I(-559449057)
            }
            // composer.B runs after either branch above, and composer.G follows it. Moving either
            // call inside one branch would leave the calls unpaired when the other branch is
            // taken.
            composer.B()
            composer.G()
        } else {
            // When composer.A returns false, none of the layout above is emitted. composer.s is
            // called instead.
            composer.s()
        }

        // Function3 must return a value, so each content function returns Unit after composing.
        return Unit
    }

    /**
     * This function and zwDuplicateIdSelectionContent build the same layout. They differ only in
     * the state and screen types they cast to and in the number passed to ScreenCallbackLambda (28
     * here, 29 there).
     */
    private fun duplicateIdSelectionContent(paddingV: Any?, compV: Any?, flagsV: Any?): Any {
        val state = state as TEZINLIDuplicateIdSelectionViewState
        val screen = screen as TEZINLIDuplicateIdSelectionScreen

        val padding  = paddingV as v0_2
        val composer = compV  as k_2
        var flags: Int = flagsV as Int

        // Mark the padding as changed or unchanged for the skip check below
        if ((flags and 6) == 0) {
            flags = flags or (if (composer.H(padding)) 4 else 2)
        }

        if (composer.A(flags and 1, (flags and 0x13) != 18)) {
            val fillMax = m_2.c
            val colorsLocal = LocalAppColors
            val screenModifier = t0_2.f(
                androidx.compose.foundation.f_2.a(fillMax, (composer.J(colorsLocal) as AppColors).background, m0_2.a),
                padding
            )
            val columnPolicy = androidx.compose.foundation.layout.b_2.a(
                androidx.compose.foundation.layout.a_2.c,
                androidx.compose.ui.c_2.a_2.m,
                composer,
                0
            )
            val columnKeyHash = composer.t().hashCode()
            val columnLocals = composer.w()
            val columnMaterialized = ComposedModifierKt.c(composer, screenModifier)
            val nodeFactory = ComposeUiNode.Companion.b
            if (composer.r() == null) {
                f1_2.b()
            }
            composer.q()
            if (composer.m()) {
                composer.l(nodeFactory)
            } else {
                composer.y()
            }
            k2_2.d(composer, columnPolicy, ComposeUiNode.Companion.f)
            k2_2.d(composer, columnLocals, ComposeUiNode.Companion.e)
            k2_2.a(composer, columnKeyHash, ComposeUiNode.Companion.g)
            k2_2.c(composer, ComposeUiNode.Companion.h)
            k2_2.d(composer, columnMaterialized, ComposeUiNode.Companion.d)

            val dimensLocal = LocalAppDimens
            val iconTopPadding = (composer.J(dimensLocal) as AppDimens).screenPadding
            val modifierCompanion = androidx.compose.ui.g_2.a_2.a
            val iconModifier = m_2.h(
                t0_2.k(modifierCompanion, 0.0f, iconTopPadding, 0.0f, 0.0f, 13),
                (composer.J(dimensLocal) as AppDimens).iconSize
            )
            val centerHorizontally = androidx.compose.ui.c_2.a_2.n
            val alignedIconModifier = androidx.activity.b_2.j(centerHorizontally, iconModifier)
            androidx.compose.material3.m0_2.b(
                u2.c_2.a(R.drawable.document_blue_icon, 0, composer),
                null,
                alignedIconModifier,
                u_2.h_3,
                composer,
                3128, 0
            )

            // Locale.ROOT is used for the same reason as the household title, so the heading text
            // does not vary with the device locale.
            val personalIdTitle = SessionUtils.getLocalizedString(R.string.personal_id, composer).uppercase(Locale.ROOT)
            PhotoMatchTitle.show(personalIdTitle, state.personalId, null, null, null, composer, 0, 28)

            e0_2.a(
                t0_2.k(
                    modifierCompanion,
                    0.0f,
                    (composer.J(dimensLocal) as AppDimens).screenPadding,
                    0.0f,
                    (composer.J(dimensLocal) as AppDimens).itemSpacing,
                    5
                ),
                0.0f,
                (composer.J(colorsLocal) as AppColors).divider,
                composer,
                0, 2
            )

            val textAlign = a0_2(centerHorizontally)
            h3_2.b(
                SessionUtils.getLocalizedString(R.string.select_beneficiary_from_list, composer),
                textAlign,
                0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                (composer.J(LocalAppTypography) as AppTypography).body,
                composer,
                0, 0, 131068
            )

            // The list gets itemSpacing at the top to separate it from the instruction text. Its
            // other sides are 0.
            val listModifier = t0_2.k(fillMax, 0.0f, (composer.J(dimensLocal) as AppDimens).itemSpacing, 0.0f, 0.0f, 13)
            // The same screenPadding value is passed for all three sides given to t0_2.b.
            val contentPadding = t0_2.b(
                (composer.J(dimensLocal) as AppDimens).screenPadding,
                (composer.J(dimensLocal) as AppDimens).screenPadding,
                (composer.J(dimensLocal) as AppDimens).screenPadding
            )
            val itemArrangement = androidx.compose.foundation.layout.a_2.g((composer.J(dimensLocal) as AppDimens).itemSpacing)
            // Boolean `or` does not short-circuit, so composer.k runs for both state and screen on
            // every pass. Switching to `||` would skip the screen call whenever state reports
            // true.
            val listChanged = composer.k(state) or composer.k(screen)
            var listContent = composer.f()
            if (listChanged || listContent === k_2.a_2.a) {
                // The list content captures both state and screen, so it is rebuilt when either
                // one changes. Otherwise the stored instance from composer.f() is reused.
                listContent = ScreenCallbackLambda(state, 28, screen)
                composer.C(listContent)
            }
            @Suppress("UNCHECKED_CAST")
            androidx.compose.foundation.lazy.c_2.a(
                0, 490, null, null, itemArrangement, null, composer, null,
                listModifier, contentPadding, listContent as Function1<Any?, Unit>, false
            )
            composer.G()
        } else {
            composer.s()
        }

        return Unit
    }

    /**
     * This mirrors duplicateIdSelectionContent step for step. A layout change made in one of the
     * two has to be repeated in the other.
     */
    private fun zwDuplicateIdSelectionContent(paddingV: Any?, compV: Any?, flagsV: Any?): Any {
        val state = state as ZWDuplicateIdSelectionViewState
        val screen = screen as ZWDuplicateIdSelectionScreen

        val padding  = paddingV as v0_2
        val composer = compV  as k_2
        var flags: Int = flagsV as Int

        // Mark the padding as changed or unchanged for the skip check below
        if ((flags and 6) == 0) {
            flags = flags or (if (composer.H(padding)) 4 else 2)
        }

        if (composer.A(flags and 1, (flags and 0x13) != 18)) {
            val fillMax = m_2.c
            val colorsLocal = LocalAppColors
            val screenModifier = t0_2.f(
                androidx.compose.foundation.f_2.a(fillMax, (composer.J(colorsLocal) as AppColors).background, m0_2.a),
                padding
            )
            val columnPolicy = androidx.compose.foundation.layout.b_2.a(
                androidx.compose.foundation.layout.a_2.c,
                androidx.compose.ui.c_2.a_2.m,
                composer,
                0
            )
            val columnKeyHash = composer.t().hashCode()
            val columnLocals = composer.w()
            val columnMaterialized = ComposedModifierKt.c(composer, screenModifier)
            val nodeFactory = ComposeUiNode.Companion.b
            if (composer.r() == null) {
                f1_2.b()
            }
            composer.q()
            if (composer.m()) {
                composer.l(nodeFactory)
            } else {
                composer.y()
            }
            k2_2.d(composer, columnPolicy, ComposeUiNode.Companion.f)
            k2_2.d(composer, columnLocals, ComposeUiNode.Companion.e)
            k2_2.a(composer, columnKeyHash, ComposeUiNode.Companion.g)
            k2_2.c(composer, ComposeUiNode.Companion.h)
            k2_2.d(composer, columnMaterialized, ComposeUiNode.Companion.d)

            val dimensLocal = LocalAppDimens
            val iconTopPadding = (composer.J(dimensLocal) as AppDimens).screenPadding
            val modifierCompanion = androidx.compose.ui.g_2.a_2.a
            val iconModifier = m_2.h(
                t0_2.k(modifierCompanion, 0.0f, iconTopPadding, 0.0f, 0.0f, 13),
                (composer.J(dimensLocal) as AppDimens).iconSize
            )
            val centerHorizontally = androidx.compose.ui.c_2.a_2.n
            val alignedIconModifier = androidx.activity.b_2.j(centerHorizontally, iconModifier)
            androidx.compose.material3.m0_2.b(
                u2.c_2.a(R.drawable.document_blue_icon, 0, composer),
                null,
                alignedIconModifier,
                u_2.h_3,
                composer,
                3128, 0
            )

            val personalIdTitle = SessionUtils.getLocalizedString(R.string.personal_id, composer).uppercase(Locale.ROOT)
            PhotoMatchTitle.show(personalIdTitle, state.personalId, null, null, null, composer, 0, 28)

            e0_2.a(
                t0_2.k(
                    modifierCompanion,
                    0.0f,
                    (composer.J(dimensLocal) as AppDimens).screenPadding,
                    0.0f,
                    (composer.J(dimensLocal) as AppDimens).itemSpacing,
                    5
                ),
                0.0f,
                (composer.J(colorsLocal) as AppColors).divider,
                composer,
                0, 2
            )

            val textAlign = a0_2(centerHorizontally)
            h3_2.b(
                SessionUtils.getLocalizedString(R.string.select_beneficiary_from_list, composer),
                textAlign,
                0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                (composer.J(LocalAppTypography) as AppTypography).body,
                composer,
                0, 0, 131068
            )

            val listModifier = t0_2.k(fillMax, 0.0f, (composer.J(dimensLocal) as AppDimens).itemSpacing, 0.0f, 0.0f, 13)
            val contentPadding = t0_2.b(
                (composer.J(dimensLocal) as AppDimens).screenPadding,
                (composer.J(dimensLocal) as AppDimens).screenPadding,
                (composer.J(dimensLocal) as AppDimens).screenPadding
            )
            val itemArrangement = androidx.compose.foundation.layout.a_2.g((composer.J(dimensLocal) as AppDimens).itemSpacing)
            val listChanged = composer.k(state) or composer.k(screen)
            var listContent = composer.f()
            if (listChanged || listContent === k_2.a_2.a) {
                listContent = ScreenCallbackLambda(state, 29, screen)
                composer.C(listContent)
            }
            @Suppress("UNCHECKED_CAST")
            androidx.compose.foundation.lazy.c_2.a(
                0, 490, null, null, itemArrangement, null, composer, null,
                listModifier, contentPadding, listContent as Function1<Any?, Unit>, false
            )
            composer.G()
        } else {
            composer.s()
        }

        return Unit
    }
}
