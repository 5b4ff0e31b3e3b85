package app.cardverification

import androidx.compose.foundation.layout.m_2
import androidx.compose.material3.h3_2
import androidx.compose.runtime.f1_2
import androidx.compose.runtime.k2_2
import androidx.compose.runtime.k_2
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.graphics.m0_2
import androidx.compose.ui.node.ComposeUiNode

import app.screenactions.ScreenAction
import buttons.CancelButton
import buttons.ProceedButton
import buttons.SecondaryButton
import ui.witness.dravodor.ColumnContent
import app.comment.ui.DistributeLeaveDialog
import app.navigation.ScreenActionHandler
import idmissing.BfCollectorFormState
import idmissing.ScreenCallback
import idmissing.ScreenEventHandler
import java.util.Locale
import app.compose.wrappers.IconLabel
import app.compose.wrappers.PhotoMatchTitle
import layout.ContentPadding
import layout.PaddingModifiers
import layout.WeightModifiers
import pl.velvenix.wfppit.session.SessionUtils
import pl.velvenix.wfppit.ui.countries.bf.pridatia.welbevia.BFWelbeViaScreen
import spacedtext.ColumnSetFactory
import spacers.ApiComponent
import textalign.TextAlignment
import validation.WeightLogger
import app.support.TinkParametersParser

import theme.AppColors
import theme.AppSpacing
import theme.AppTextStyles
import theme.ColorsLocal
import theme.SpacingLocal
import theme.TypographyLocal

/**
 * Holds the form state in first and the screen in second as Any?, and casts them on every call, so
 * values of any other type throw ClassCastException there.
 */
class ScreenContentLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : (Any?, Any?, Any?) -> Any? {

    private fun renderContent(paddingArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val formState = first as BfCollectorFormState
        val screen = second as BFWelbeViaScreen
        val padding = paddingArg as ContentPadding
        val composer = composerArg as k_2
        // A null or non-Int changed value throws here; it is copied to dirty because bits may be
        // added below.
        var dirty = changedArg as Int
        // When neither bit 1 nor bit 2 of dirty is set, the padding's bits are filled in from
        // composer.H(padding): 4 when it returns true, 2 otherwise.
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.H(padding)) 4 else 2
        }
        // The mask 0x13 keeps bits 0, 1 and 4, so the second argument is false only for exactly 18
        // (bits 1 and 4 set, bit 0 clear). For example, dirty 18 gives false, while 20 gives 20
        // and 0x13 equal to 16, so true.
        if (composer.A(dirty and 1, (dirty and 0x13) != 18)) {
            val fillMaxSize = m_2.c
            val colorsLocal = ColorsLocal.local
            val backgroundModifier = PaddingModifiers.padding(
                androidx.compose.foundation.f_2.a(fillMaxSize, (composer.J(colorsLocal) as AppColors).lightBlue, m0_2.a),
                padding
            )
            val spacingLocal = SpacingLocal.local
            val topPadding = (composer.J(spacingLocal) as AppSpacing).spacing5
            val contentModifier = PaddingModifiers.paddingSides(
                backgroundModifier, (composer.J(spacingLocal) as AppSpacing).spacing5, topPadding,
                (composer.J(spacingLocal) as AppSpacing).spacing5,
                (composer.J(spacingLocal) as AppSpacing).spacing8
            )
            val columnPolicy = androidx.compose.foundation.layout.b_2.a(
                androidx.compose.foundation.layout.a_2.c,
                androidx.compose.ui.c_2.a_2.n, composer, 48
            )
            val columnKeyHash = composer.t().hashCode()
            val columnLocals = composer.w()
            val columnModifier = ComposedModifierKt.c(composer, contentModifier)
            val nodeFactory = ComposeUiNode.Companion.b
            // This check runs before composer.q(), and the same sequence repeats for the column
            // and for each of the three rows below.
            if (composer.r() == null) {
                f1_2.b()
            }
            composer.q()
            // The node is created from nodeFactory only on the composer.m() branch; otherwise
            // composer.y() runs and the setters below still apply to the current node.
            if (composer.m()) {
                composer.l(nodeFactory)
            } else {
                composer.y()
            }
            // The setter order is measure policy, locals, key hash, node callback, then modifier,
            // and every nested row keeps the same order.
            val setMeasurePolicy = ComposeUiNode.Companion.f
            k2_2.d(composer, columnPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.Companion.e
            k2_2.d(composer, columnLocals, setLocals)
            val setKeyHash = ComposeUiNode.Companion.g
            k2_2.a(composer, columnKeyHash, setKeyHash)
            val nodeCallback = ComposeUiNode.Companion.h
            k2_2.c(composer, nodeCallback)
            val setModifier = ComposeUiNode.Companion.d
            k2_2.d(composer, columnModifier, setModifier)
            IconLabel.render(
                null, pl.velvenix.wfppit.productiontest.R.drawable.person_blue_icon, 0L, formState.msisdn, 0L,
                composer, 0, 21
            )
            val householdSpacing = (composer.J(spacingLocal) as AppSpacing).spacing3
            val modifierCompanion = androidx.compose.ui.g_2.a_2.a
            val householdLabel = ColumnSetFactory.spacedString(
                modifierCompanion, householdSpacing, composer,
                pl.velvenix.wfppit.productiontest.R.string.household_information_label, composer
            )
            val locale = Locale.ROOT
            // Locale.ROOT keeps the upper-casing independent of the device language, so a language
            // such as Turkish cannot change how letters like i map.
            val householdTitle = householdLabel.uppercase(locale)
            PhotoMatchTitle.render(householdTitle, formState.householdInformation, null, null, null, composer, 0, 28)
            val noIdTitle = ColumnSetFactory.spacedString(
                modifierCompanion, (composer.J(spacingLocal) as AppSpacing).titleSpacing, composer,
                pl.velvenix.wfppit.productiontest.R.string.no_id_in_the_system, composer
            ).uppercase(locale)
            val typographyLocal = TypographyLocal.local
            val headlineStyle = (composer.J(typographyLocal) as AppTextStyles).headline
            h3_2.b(
                noIdTitle, null, (composer.J(colorsLocal) as AppColors).labelText, 0L, null, 0L, null, 0L, 0, false,
                0, 0, headlineStyle, composer, 0, 0, 131066
            )
            val noIdMessage = ColumnSetFactory.spacedString(
                modifierCompanion, (composer.J(spacingLocal) as AppSpacing).spacing5, composer,
                pl.velvenix.wfppit.productiontest.R.string.no_id_message, composer
            )
            val bodyStyle = (composer.J(typographyLocal) as AppTextStyles).body
            h3_2.b(
                noIdMessage,
                PaddingModifiers.paddingSidesDefault(
                    modifierCompanion, (composer.J(spacingLocal) as AppSpacing).spacing5, 0.0f,
                    (composer.J(spacingLocal) as AppSpacing).spacing5, 0.0f, 10
                ),
                0L, 0L, null, 0L, TextAlignment(3), 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 130044
            )
            val buttonsModifier = PaddingModifiers.paddingSymmetric(
                m_2.a, (composer.J(spacingLocal) as AppSpacing).buttonsHorizontalPadding,
                (composer.J(spacingLocal) as AppSpacing).buttonsVerticalPadding
            )
            val buttonsRowPolicy = androidx.compose.foundation.layout.j_2.a(
                androidx.compose.foundation.layout.a_2.g,
                androidx.compose.ui.c_2.a_2.k, composer, 54
            )
            val buttonsRowKeyHash = composer.t().hashCode()
            val buttonsRowLocals = composer.w()
            val buttonsRowModifier = ComposedModifierKt.c(composer, buttonsModifier)
            if (composer.r() == null) {
                f1_2.b()
            }
            composer.q()
            if (composer.m()) {
                composer.l(nodeFactory)
            } else {
                composer.y()
            }
            k2_2.d(composer, buttonsRowPolicy, setMeasurePolicy)
            k2_2.d(composer, buttonsRowLocals, setLocals)
            // In the nested rows, this call replaces the separate k2_2.a and k2_2.c calls used for
            // the column. It takes the same key hash, setKeyHash and nodeCallback.
            ColumnContent.setCompositeKeyHash(buttonsRowKeyHash, composer, setKeyHash, composer, nodeCallback)
            k2_2.d(composer, buttonsRowModifier, setModifier)
            // The witness and id rows both get weight 1.0f, so the two buttons split the buttons
            // row's width equally.
            val witnessRowWeight = WeightModifiers.weight(modifierCompanion, 1.0f)
            val startArrangement = androidx.compose.foundation.layout.a_2.a
            val verticalAlignment = androidx.compose.ui.c_2.a_2.j
            val witnessRowPolicy = androidx.compose.foundation.layout.j_2.a(startArrangement, verticalAlignment, composer, 6)
            val witnessRowKeyHash = composer.t().hashCode()
            val witnessRowLocals = composer.w()
            val witnessRowModifier = ComposedModifierKt.c(composer, witnessRowWeight)
            if (composer.r() == null) {
                f1_2.b()
            }
            composer.q()
            if (composer.m()) {
                composer.l(nodeFactory)
            } else {
                composer.y()
            }
            k2_2.d(composer, witnessRowPolicy, setMeasurePolicy)
            k2_2.d(composer, witnessRowLocals, setLocals)
            ColumnContent.setCompositeKeyHash(witnessRowKeyHash, composer, setKeyHash, composer, nodeCallback)
            k2_2.d(composer, witnessRowModifier, setModifier)
            val dravoDorText = SessionUtils.getLocalizedString(
                pl.velvenix.wfppit.productiontest.R.string.add_witness, composer
            )
            val witnessButtonModifier = m_2.p()
            // Remembered click handlers are recreated only when the screen instance changes.
            val changedForWitness = composer.k(screen)
            // The stored value is replaced when composer.k(screen) is true or the slot still
            // equals the emptyValue sentinel. Each handler below follows the same pattern.
            var dravoDorAction = composer.f()
            val emptyValue = k_2.a_2.a
            if (changedForWitness || dravoDorAction === emptyValue) {
                dravoDorAction = ScreenEventHandler(screen, 0)
                composer.C(dravoDorAction)
            }
            SecondaryButton.render(witnessButtonModifier, dravoDorText, false, dravoDorAction as () -> Unit, composer, 6, 4)
            // Closes the witness row, so the spacer and the id row that follow sit beside it
            // inside the buttons row.
            composer.G()
            ApiComponent.spacer(composer, m_2.m(modifierCompanion, (composer.J(spacingLocal) as AppSpacing).spacing4))
            val idRowWeight = WeightModifiers.weight(modifierCompanion, 1.0f)
            val idRowPolicy = androidx.compose.foundation.layout.j_2.a(
                androidx.compose.foundation.layout.a_2.b,
                verticalAlignment, composer, 6
            )
            val idRowKeyHash = composer.t().hashCode()
            val idRowLocals = composer.w()
            val idRowModifier = ComposedModifierKt.c(composer, idRowWeight)
            if (composer.r() == null) {
                f1_2.b()
            }
            composer.q()
            if (composer.m()) {
                composer.l(nodeFactory)
            } else {
                composer.y()
            }
            k2_2.d(composer, idRowPolicy, setMeasurePolicy)
            k2_2.d(composer, idRowLocals, setLocals)
            ColumnContent.setCompositeKeyHash(idRowKeyHash, composer, setKeyHash, composer, nodeCallback)
            k2_2.d(composer, idRowModifier, setModifier)
            val addIdText = SessionUtils.getLocalizedString(
                pl.velvenix.wfppit.productiontest.R.string.add_id, composer
            )
            val idButtonModifier = m_2.p()
            // This check and the slot read must stay in this order after the witness handler's,
            // since each composer.k(screen) and composer.f() pair belongs to one handler.
            val changedForId = composer.k(screen)
            var addIdAction = composer.f()
            if (changedForId || addIdAction === emptyValue) {
                addIdAction = ScreenAction(5, screen)
                composer.C(addIdAction)
            }
            ProceedButton.render(idButtonModifier, addIdText, false, addIdAction as () -> Unit, composer, 6, 4)
            // The first call closes the id row and the second closes the buttons row, so the
            // cancel button below is placed in the column, under both rows.
            composer.G()
            composer.G()
            if (!(1.0f > 0.0)) {
                WeightLogger.report("invalid weight; must be greater than zero")
            }
            val cancelText = TinkParametersParser.weightedString(
                1.0f, true, composer,
                pl.velvenix.wfppit.productiontest.R.string.cancel_text, composer
            )
            val changedForCancel = composer.k(screen)
            var cancelAction = composer.f()
            if (changedForCancel || cancelAction === emptyValue) {
                cancelAction = ScreenActionHandler(28, screen)
                composer.C(cancelAction)
            }
            CancelButton.render(null, cancelText, false, cancelAction as () -> Unit, composer, 0, 5)
            // The dialog's texts and its two handlers are only read or created while
            // showLeaveDialog is true. When it is false, none of their slots are touched.
            if (formState.showLeaveDialog) {
                // The two branches pass different constants to composer.I, so the shown and hidden
                // dialog states never share one, and both reach composer.B() below.
                composer.I(-232903719)
                val dialogTitle = SessionUtils.getLocalizedString(
                    pl.velvenix.wfppit.productiontest.R.string.distribute_leave_dialog_title, composer
                )
                val dialogInfo = SessionUtils.getLocalizedString(
                    pl.velvenix.wfppit.productiontest.R.string.distribute_leave_dialog_info, composer
                )
                // This reuses cancel_text, the same resource as the cancel button, so the dialog's
                // cancel label matches it.
                val dialogCancelText = SessionUtils.getLocalizedString(
                    pl.velvenix.wfppit.productiontest.R.string.cancel_text, composer
                )
                val dialogConfirmText = SessionUtils.getLocalizedString(
                    pl.velvenix.wfppit.productiontest.R.string.confirm, composer
                )
                val changedForDialogCancel = composer.k(screen)
                var dialogCancelAction = composer.f()
                if (changedForDialogCancel || dialogCancelAction === emptyValue) {
                    dialogCancelAction = ScreenCallback(screen, 1)
                    composer.C(dialogCancelAction)
                }
                val onDialogCancel = dialogCancelAction as () -> Unit
                val changedForDialogConfirm = composer.k(screen)
                var dialogConfirmAction = composer.f()
                if (changedForDialogConfirm || dialogConfirmAction === emptyValue) {
                    dialogConfirmAction = ScreenEventHandler(screen, 1)
                    composer.C(dialogConfirmAction)
                }
                DistributeLeaveDialog.show(
                    null, dialogTitle, dialogInfo, dialogCancelText, dialogConfirmText, onDialogCancel,
                    dialogConfirmAction as () -> Unit, null, composer, 0, 129
                )
            } else {
                composer.I(-239993078)
            }
            composer.B()
            // Matches the column opened at the top, after every row and the dialog branch are
            // done.
            composer.G()
        } else {
            // When composer.A returns false, nothing under this screen is emitted and no handler
            // is created or replaced.
            composer.s()
        }
        return Unit
    }
}
