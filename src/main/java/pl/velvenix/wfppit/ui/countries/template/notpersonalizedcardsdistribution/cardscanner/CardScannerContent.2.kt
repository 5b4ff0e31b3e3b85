@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardscanner

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.background

import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Spacer

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.ExperimentalComposeUiApi

import androidx.compose.foundation.layout.j_2
import androidx.compose.material3.e0_2
import androidx.compose.ui.graphics.m0_2
import androidx.compose.ui.graphics.u_2
import androidx.compose.ui.node.ComposeUiNode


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
import composeutils.Lowered
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource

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
        val composer = compV  as Composer
        // flags must arrive as an Int. Any other type makes this cast throw before anything is
        // drawn.
        var flags: Int = flagsV as Int

        // Mark the padding as changed or unchanged for the skip check below
        if ((flags and 6) == 0) {
            // This runs only when neither bit 2 nor bit 4 is set yet. It sets 4 when
            // composer.changed(padding) is true and 2 otherwise, so the test below never sees both bits
            // set.
            flags = flags or (if (composer.changed(padding)) 4 else 2)
        }

        // The test needs both bits. 0x13 is 19, so it keeps bits 1, 2 and 16. The second argument
        // is false only when that masked value is exactly 18 (2 + 16 with bit 1 clear). With flags
        // 2 | 16 = 18 it passes false, and with 4 | 16 = 20 it passes true.
        if ((flags and 0x13) != 18 || !composer.skipping) {
            val screenModifier = Modifier.fillMaxSize().background((composer.consume(LocalAppColors) as AppColors).background, RectangleShape).padding(padding)
            val dimensLocal = LocalAppDimens
            // Only the left, right and bottom sides get padding. The top is 0 because the spacer
            // added after the column setup supplies screenPadding at the top.
            val columnModifier = screenModifier.padding(start = (composer.consume(dimensLocal) as AppDimens).screenPadding, end = (composer.consume(dimensLocal) as AppDimens).screenPadding, bottom = (composer.consume(dimensLocal) as AppDimens).bottomPadding)
            val columnPolicy = Lowered.columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composer, 48)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnMaterialized = composer.materialize(columnModifier)
            val nodeFactory = ComposeUiNode.Constructor
            if (composer.applier == null) {
                Lowered.invalidApplier()
            }
            // The column setup calls run in a fixed sequence: composer.q, then composer.l or
            // composer.y, then the k2_2 calls. The row below repeats this same sequence.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val applyPolicy = ComposeUiNode.SetMeasurePolicy
            Lowered.set(composer, columnPolicy, applyPolicy)
            val applyLocals = ComposeUiNode.SetResolvedCompositionLocals
            Lowered.set(composer, columnLocals, applyLocals)
            val applyHash = ComposeUiNode.SetCompositeKeyHash
            Lowered.set(composer, columnKeyHash, applyHash)
            val applyModifier = ComposeUiNode.SetModifier
            Lowered.set(composer, columnMaterialized, applyModifier)

            val topSpacing = (composer.consume(dimensLocal) as AppDimens).screenPadding
            val modifierCompanion = Modifier
            Lowered.call(composer) { Spacer(modifierCompanion.width(topSpacing)) }

            IconLabel.show(
                modifierCompanion.padding(top = (composer.consume(dimensLocal) as AppDimens).screenPadding, bottom = (composer.consume(dimensLocal) as AppDimens).labelBottomPadding),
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
                Lowered.call(composer) { stringResource(R.string.household_information) },
                ":"
            ).uppercase(Locale.ROOT)
            PhotoMatchTitle.show(householdTitle, state.householdInformation, null, null, null, composer, 0, 28)

            CardMatchedTitle.show(
                Lowered.call(composer) { stringResource(R.string.card_matched) },
                modifierCompanion.padding(top = (composer.consume(dimensLocal) as AppDimens).titleTopPadding),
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
            val rowModifier = Modifier.fillMaxWidth().padding(horizontal = (composer.consume(dimensLocal) as AppDimens).buttonsPadding)
            val rowPolicy = Lowered.rowMeasurePolicy(androidx.compose.foundation.layout.a_2.g, Alignment.CenterVertically, composer, 54)
            val rowKeyHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowMaterialized = composer.materialize(rowModifier)
            if (composer.applier == null) {
                Lowered.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            // This repeats the column setup in the same order. The single ln.f_2.p call replaces
            // the k2_2.a and k2_2.c pair used for the column.
            Lowered.set(composer, rowPolicy, applyPolicy)
            Lowered.set(composer, rowLocals, applyLocals)
            ln.f_2.p(rowKeyHash, composer, applyHash, composer, initNode)
            Lowered.set(composer, rowMaterialized, applyModifier)

            val cancelText = Lowered.call(composer) { stringResource(R.string.cancel_text) }
            val cancelChanged = composer.changedInstance(screen)
            var cancelAction = composer.rememberedValue()
            val empty = Composer.Empty
            // The stored action is compared by identity (===) with the Composer.Empty marker. A new
            // ScreenActionCallback is built and stored only when that marker is found or screen
            // changed, so this callback captures nothing but screen.
            if (cancelChanged || cancelAction === empty) {
                cancelAction = ScreenActionCallback(screen, 0)
                composer.updateRememberedValue(cancelAction)
            }
            @Suppress("UNCHECKED_CAST")
            CancelButton.show(null, cancelText, false, cancelAction as () -> Unit, composer, 0, 5)

            val distributeText = Lowered.call(composer) { stringResource(R.string.distribute) }
            val distributeChanged = composer.changedInstance(screen)
            var distributeAction = composer.rememberedValue()
            if (distributeChanged || distributeAction === empty) {
                distributeAction = DistributeCallback(screen)
                composer.updateRememberedValue(distributeAction)
            }
            @Suppress("UNCHECKED_CAST")
            ProceedButton.show(null, distributeText, false, distributeAction as () -> Unit, composer, 0, 5)
            // This composer.G call follows the two buttons and comes before the optional dialog,
            // so the dialog is emitted outside the button row.
            composer.endNode()

            if (state.showLeaveDialog) {
                // Each branch of showLeaveDialog passes its own constant to composer.I before the
                // shared composer.B below. Keep the two constants different from each other.
                composer.startReplaceGroup(-553676082)
                val dialogTitle = Lowered.call(composer) { stringResource(R.string.distribute_leave_dialog_title) }
                val dialogInfo = Lowered.call(composer) { stringResource(R.string.distribute_leave_dialog_info) }
                val dialogCancel = Lowered.call(composer) { stringResource(R.string.cancel_text) }
                val dialogConfirm = Lowered.call(composer) { stringResource(R.string.confirm) }
                val dismissChanged = composer.changedInstance(screen)
                var dismissAction = composer.rememberedValue()
                if (dismissChanged || dismissAction === empty) {
                    // The dismiss and confirm actions are cached the same way as the buttons. Each
                    // captures only screen and is rebuilt only when composer.changedInstance(screen) is true or
                    // the stored value is the Composer.Empty marker.
                    dismissAction = DuplicateIdSelectionAction(11, screen)
                    composer.updateRememberedValue(dismissAction)
                }
                @Suppress("UNCHECKED_CAST")
                val onDismiss = dismissAction as () -> Unit
                val confirmChanged = composer.changedInstance(screen)
                var confirmAction = composer.rememberedValue()
                if (confirmChanged || confirmAction === empty) {
                    // The confirm action captures only screen, so its cache key is
                    // composer.changedInstance(screen), just as for the dismiss action.
                    confirmAction = StartingScreenClickHandler(2, screen)
                    composer.updateRememberedValue(confirmAction)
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
                composer.startReplaceGroup(-559449057)
            }
            // composer.B runs after either branch above, and composer.G follows it. Moving either
            // call inside one branch would leave the calls unpaired when the other branch is
            // taken.
            composer.endReplaceGroup()
            composer.endNode()
        } else {
            // When composer.A returns false, none of the layout above is emitted. composer.s is
            // called instead.
            composer.skipToGroupEnd()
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
        val composer = compV  as Composer
        var flags: Int = flagsV as Int

        // Mark the padding as changed or unchanged for the skip check below
        if ((flags and 6) == 0) {
            flags = flags or (if (composer.changed(padding)) 4 else 2)
        }

        if ((flags and 0x13) != 18 || !composer.skipping) {
            val fillMax = Modifier.fillMaxSize()
            val colorsLocal = LocalAppColors
            val screenModifier = fillMax.background((composer.consume(colorsLocal) as AppColors).background, RectangleShape).padding(padding)
            val columnPolicy = Lowered.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnMaterialized = composer.materialize(screenModifier)
            val nodeFactory = ComposeUiNode.Constructor
            if (composer.applier == null) {
                Lowered.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Lowered.set(composer, columnPolicy, ComposeUiNode.SetMeasurePolicy)
            Lowered.set(composer, columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
            Lowered.set(composer, columnKeyHash, ComposeUiNode.SetCompositeKeyHash)
            Lowered.set(composer, columnMaterialized, ComposeUiNode.SetModifier)

            val dimensLocal = LocalAppDimens
            val iconTopPadding = (composer.consume(dimensLocal) as AppDimens).screenPadding
            val modifierCompanion = Modifier
            val iconModifier = modifierCompanion.padding(top = iconTopPadding).size((composer.consume(dimensLocal) as AppDimens).iconSize)
            val centerHorizontally = Alignment.CenterHorizontally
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
            val personalIdTitle = Lowered.call(composer) { stringResource(R.string.personal_id) }.uppercase(Locale.ROOT)
            PhotoMatchTitle.show(personalIdTitle, state.personalId, null, null, null, composer, 0, 28)

            e0_2.a(
                modifierCompanion.padding(top = (composer.consume(dimensLocal) as AppDimens).screenPadding, bottom = (composer.consume(dimensLocal) as AppDimens).itemSpacing),
                0.0f,
                (composer.consume(colorsLocal) as AppColors).divider,
                composer,
                0, 2
            )

            val textAlign = a0_2(centerHorizontally)
            Lowered.call(composer) { Text(Lowered.call(composer) { stringResource(R.string.select_beneficiary_from_list) }, modifier = textAlign, style = (composer.consume(LocalAppTypography) as AppTypography).body) }

            // The list gets itemSpacing at the top to separate it from the instruction text. Its
            // other sides are 0.
            val listModifier = fillMax.padding(top = (composer.consume(dimensLocal) as AppDimens).itemSpacing)
            // The same screenPadding value is passed for all three sides given to t0_2.b.
            val contentPadding = PaddingValues(start = (composer.consume(dimensLocal) as AppDimens).screenPadding, top = (composer.consume(dimensLocal) as AppDimens).screenPadding, end = (composer.consume(dimensLocal) as AppDimens).screenPadding)
            val itemArrangement = Arrangement.spacedBy((composer.consume(dimensLocal) as AppDimens).itemSpacing)
            // Boolean `or` does not short-circuit, so composer.k runs for both state and screen on
            // every pass. Switching to `||` would skip the screen call whenever state reports
            // true.
            val listChanged = composer.changedInstance(state) or composer.changedInstance(screen)
            var listContent = composer.rememberedValue()
            if (listChanged || listContent === Composer.Empty) {
                // The list content captures both state and screen, so it is rebuilt when either
                // one changes. Otherwise the stored instance from composer.rememberedValue() is reused.
                listContent = ScreenCallbackLambda(state, 28, screen)
                composer.updateRememberedValue(listContent)
            }
            @Suppress("UNCHECKED_CAST")
            androidx.compose.foundation.lazy.c_2.a(
                0, 490, null, null, itemArrangement, null, composer, null,
                listModifier, contentPadding, listContent as Function1<Any?, Unit>, false
            )
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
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
        val composer = compV  as Composer
        var flags: Int = flagsV as Int

        // Mark the padding as changed or unchanged for the skip check below
        if ((flags and 6) == 0) {
            flags = flags or (if (composer.changed(padding)) 4 else 2)
        }

        if ((flags and 0x13) != 18 || !composer.skipping) {
            val fillMax = Modifier.fillMaxSize()
            val colorsLocal = LocalAppColors
            val screenModifier = fillMax.background((composer.consume(colorsLocal) as AppColors).background, RectangleShape).padding(padding)
            val columnPolicy = Lowered.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnMaterialized = composer.materialize(screenModifier)
            val nodeFactory = ComposeUiNode.Constructor
            if (composer.applier == null) {
                Lowered.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Lowered.set(composer, columnPolicy, ComposeUiNode.SetMeasurePolicy)
            Lowered.set(composer, columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
            Lowered.set(composer, columnKeyHash, ComposeUiNode.SetCompositeKeyHash)
            Lowered.set(composer, columnMaterialized, ComposeUiNode.SetModifier)

            val dimensLocal = LocalAppDimens
            val iconTopPadding = (composer.consume(dimensLocal) as AppDimens).screenPadding
            val modifierCompanion = Modifier
            val iconModifier = modifierCompanion.padding(top = iconTopPadding).size((composer.consume(dimensLocal) as AppDimens).iconSize)
            val centerHorizontally = Alignment.CenterHorizontally
            val alignedIconModifier = androidx.activity.b_2.j(centerHorizontally, iconModifier)
            androidx.compose.material3.m0_2.b(
                u2.c_2.a(R.drawable.document_blue_icon, 0, composer),
                null,
                alignedIconModifier,
                u_2.h_3,
                composer,
                3128, 0
            )

            val personalIdTitle = Lowered.call(composer) { stringResource(R.string.personal_id) }.uppercase(Locale.ROOT)
            PhotoMatchTitle.show(personalIdTitle, state.personalId, null, null, null, composer, 0, 28)

            e0_2.a(
                modifierCompanion.padding(top = (composer.consume(dimensLocal) as AppDimens).screenPadding, bottom = (composer.consume(dimensLocal) as AppDimens).itemSpacing),
                0.0f,
                (composer.consume(colorsLocal) as AppColors).divider,
                composer,
                0, 2
            )

            val textAlign = a0_2(centerHorizontally)
            Lowered.call(composer) { Text(Lowered.call(composer) { stringResource(R.string.select_beneficiary_from_list) }, modifier = textAlign, style = (composer.consume(LocalAppTypography) as AppTypography).body) }

            val listModifier = fillMax.padding(top = (composer.consume(dimensLocal) as AppDimens).itemSpacing)
            val contentPadding = PaddingValues(start = (composer.consume(dimensLocal) as AppDimens).screenPadding, top = (composer.consume(dimensLocal) as AppDimens).screenPadding, end = (composer.consume(dimensLocal) as AppDimens).screenPadding)
            val itemArrangement = Arrangement.spacedBy((composer.consume(dimensLocal) as AppDimens).itemSpacing)
            val listChanged = composer.changedInstance(state) or composer.changedInstance(screen)
            var listContent = composer.rememberedValue()
            if (listChanged || listContent === Composer.Empty) {
                listContent = ScreenCallbackLambda(state, 29, screen)
                composer.updateRememberedValue(listContent)
            }
            @Suppress("UNCHECKED_CAST")
            androidx.compose.foundation.lazy.c_2.a(
                0, 490, null, null, itemArrangement, null, composer, null,
                listModifier, contentPadding, listContent as Function1<Any?, Unit>, false
            )
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }

        return Unit
    }
}
