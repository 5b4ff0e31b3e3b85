/*
 * Draws one screen body on a lightBlue background, top to bottom: a person icon with the MSISDN,
 * the household information, a no-ID title and message, a row holding the add-witness and add-ID
 * buttons, a cancel button and, when requested, a leave dialog. The file-level opt-ins and
 * suppressions allow the internal Compose composer and node APIs used throughout.
 * ScreenContentLambda keeps the form state and the screen as untyped fields. When it is invoked
 * with the padding, the composer and change flags, it either emits the whole node tree or skips
 * it. Each node is built in a fixed order: read the key hash, locals and materialized modifier,
 * start a reusable node, create or reuse it, apply four setters, emit children, then end it. Click
 * handlers live in composer slots that are read in a fixed sequence.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package app.cardverification

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.background

import androidx.compose.material3.Text
import androidx.compose.ui.text.style.TextAlign

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.ExperimentalComposeUiApi

import androidx.compose.foundation.layout.m_2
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
import composeutils.Lowered
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.res.stringResource

/**
 * A three-argument function object, so callers can hand it over as a content lambda; it receives
 * padding, composer and change flags and always returns Unit.
 */
class ScreenContentLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Forwards the untyped arguments unchanged, so all casting and rendering happens in
     * renderContent.
     */
    override fun invoke(paddingArg: Any?, composerArg: Any?, changedArg: Any?): Any? =
        renderContent(paddingArg, composerArg, changedArg)

    /**
     * Casts its arguments, computes whether the padding changed, and then either emits the column
     * with all its children or tells the composer to reuse the previous output.
     */
    private fun renderContent(paddingArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val formState = first as BfCollectorFormState
        val screen = second as BFWelbeViaScreen
        val padding = paddingArg as ContentPadding
        val composer = composerArg as Composer
        // changedArg must be a boxed Int carrying change flags, and dirty is updated locally as
        // the padding is checked.
        var dirty = changedArg as Int
        // When neither bit 1 nor bit 2 of dirty is set, the padding's bits are filled in from
        // composer.changed(padding): 4 when it returns true, 2 otherwise.
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.changed(padding)) 4 else 2
        }
        // Renders unless dirty masked with 0x13 equals 18 and the composer is skipping; for
        // example, changedArg 16 with unchanged padding gives dirty 18, which skips, while changed
        // padding gives 20, and 20 and 0x13 is 16, so it re-renders.
        if ((dirty and 0x13) != 18 || !composer.skipping) {
            val fillMaxSize = Modifier.fillMaxSize()
            val colorsLocal = ColorsLocal.local
            // The lightBlue background fills the whole area before the caller's padding is
            // applied, so the colour also shows behind the padded edges.
            val backgroundModifier = fillMaxSize.background((composer.consume(colorsLocal) as AppColors).lightBlue, RectangleShape).padding(padding)
            val spacingLocal = SpacingLocal.local
            val topPadding = (composer.consume(spacingLocal) as AppSpacing).spacing5
            // Modifier.padding takes start, top, end, bottom here, so three sides get spacing5 and
            // the bottom gets the larger spacing8.
            val contentModifier = backgroundModifier.padding((composer.consume(spacingLocal) as AppSpacing).spacing5, topPadding, (composer.consume(spacingLocal) as AppSpacing).spacing5, (composer.consume(spacingLocal) as AppSpacing).spacing8)
            // Children are stacked from the top and centred horizontally inside the column.
            val columnPolicy = Lowered.columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composer, 48)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            // The modifier is materialized against the composer before the node starts, and the
            // result is applied through SetModifier below.
            val columnModifier = composer.materialize(contentModifier)
            // One constructor serves all four nodes in this method: the column, the buttons row
            // and the two inner rows.
            val nodeFactory = ComposeUiNode.Constructor
            // This check runs before composer.startReusableNode(), and the same sequence repeats for the column
            // and for each of the three rows below.
            if (composer.applier == null) {
                Lowered.invalidApplier()
            }
            composer.startReusableNode()
            // The node is created from nodeFactory only on the composer.inserting branch; otherwise
            // composer.useNode() runs and the setters below still apply to the current node.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            // These four setters run on every non-skipped pass, whether the node was just created
            // or reused, so policy, locals, key hash and modifier stay current.
            Lowered.set(composer, columnPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Lowered.set(composer, columnLocals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            Lowered.set(composer, columnKeyHash, setKeyHash)
            val setModifier = ComposeUiNode.SetModifier
            Lowered.set(composer, columnModifier, setModifier)
            // The first child of the column: the person_blue_icon drawable shown with
            // formState.msisdn.
            IconLabel.render(
                null, pl.velvenix.wfppit.productiontest.R.drawable.person_blue_icon, 0L, formState.msisdn, 0L,
                composer, 0, 21
            )
            val householdSpacing = (composer.consume(spacingLocal) as AppSpacing).spacing3
            val modifierCompanion = Modifier
            val householdLabel = ColumnSetFactory.spacedString(
                modifierCompanion, householdSpacing, composer,
                pl.velvenix.wfppit.productiontest.R.string.household_information_label, composer
            )
            val locale = Locale.ROOT
            // Locale.ROOT makes the upper-casing the same on every device, so it does not follow
            // the user's locale rules, such as the Turkish dotted i.
            val householdTitle = householdLabel.uppercase(locale)
            // Pairs the upper-cased household label with formState.householdInformation.
            PhotoMatchTitle.render(householdTitle, formState.householdInformation, null, null, null, composer, 0, 28)
            val noIdTitle = ColumnSetFactory.spacedString(
                modifierCompanion, (composer.consume(spacingLocal) as AppSpacing).titleSpacing, composer,
                pl.velvenix.wfppit.productiontest.R.string.no_id_in_the_system, composer
            ).uppercase(locale)
            val typographyLocal = TypographyLocal.local
            val headlineStyle = (composer.consume(typographyLocal) as AppTextStyles).headline
            // The no-ID title uses the headline style and the labelText colour read from the
            // current colour local.
            Lowered.call(composer) { Text(noIdTitle, color = (composer.consume(colorsLocal) as AppColors).labelText, style = headlineStyle) }
            val noIdMessage = ColumnSetFactory.spacedString(
                modifierCompanion, (composer.consume(spacingLocal) as AppSpacing).spacing5, composer,
                pl.velvenix.wfppit.productiontest.R.string.no_id_message, composer
            )
            val bodyStyle = (composer.consume(typographyLocal) as AppTextStyles).body
            // The message is centred and inset by spacing5 on both sides, on top of the column's
            // own spacing5 padding.
            Lowered.call(composer) { Text(noIdMessage, modifier = modifierCompanion.padding(start = (composer.consume(spacingLocal) as AppSpacing).spacing5, end = (composer.consume(spacingLocal) as AppSpacing).spacing5), textAlign = TextAlign.Center, style = bodyStyle) }
            // The buttons row spans the full column width, with its own horizontal and vertical
            // button paddings from the spacing local.
            val buttonsModifier = Modifier.fillMaxWidth().padding(horizontal = (composer.consume(spacingLocal) as AppSpacing).buttonsHorizontalPadding, vertical = (composer.consume(spacingLocal) as AppSpacing).buttonsVerticalPadding)
            val buttonsRowPolicy = Lowered.rowMeasurePolicy(androidx.compose.foundation.layout.a_2.g, Alignment.CenterVertically, composer, 54)
            val buttonsRowKeyHash = composer.compoundKeyHash
            val buttonsRowLocals = composer.currentCompositionLocalMap
            val buttonsRowModifier = composer.materialize(buttonsModifier)
            if (composer.applier == null) {
                Lowered.invalidApplier()
            }
            // Opens the buttons row, which stays open until the second endNode after the add-ID
            // button.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Lowered.set(composer, buttonsRowPolicy, setMeasurePolicy)
            Lowered.set(composer, buttonsRowLocals, setLocals)
            // Unlike the column, this row sets its key hash through
            // ColumnContent.setCompositeKeyHash, and the two inner rows below do the same.
            ColumnContent.setCompositeKeyHash(buttonsRowKeyHash, composer, setKeyHash, composer, nodeCallback)
            Lowered.set(composer, buttonsRowModifier, setModifier)
            // Both inner rows get weight 1.0f, so after the spacing4 spacer they split the
            // remaining row width equally, half each.
            val witnessRowWeight = Lowered.weight(modifierCompanion, 1.0f)
            val startArrangement = Arrangement.Start
            val verticalAlignment = Alignment.Top
            // The witness row places its button at the start and top of its half.
            val witnessRowPolicy = Lowered.rowMeasurePolicy(startArrangement, verticalAlignment, composer, 6)
            val witnessRowKeyHash = composer.compoundKeyHash
            val witnessRowLocals = composer.currentCompositionLocalMap
            val witnessRowModifier = composer.materialize(witnessRowWeight)
            if (composer.applier == null) {
                Lowered.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Lowered.set(composer, witnessRowPolicy, setMeasurePolicy)
            Lowered.set(composer, witnessRowLocals, setLocals)
            ColumnContent.setCompositeKeyHash(witnessRowKeyHash, composer, setKeyHash, composer, nodeCallback)
            Lowered.set(composer, witnessRowModifier, setModifier)
            val dravoDorText = Lowered.call(composer) { stringResource(pl.velvenix.wfppit.productiontest.R.string.add_witness) }
            val witnessButtonModifier = m_2.p()
            // Remembered click handlers are recreated only when the screen instance changes.
            val changedForWitness = composer.changedInstance(screen)
            // The stored value is replaced when composer.changedInstance(screen) is true or the slot still
            // equals the emptyValue sentinel. Each handler below follows the same pattern.
            var dravoDorAction = composer.rememberedValue()
            val emptyValue = Composer.Empty
            if (changedForWitness || dravoDorAction === emptyValue) {
                dravoDorAction = ScreenEventHandler(screen, 0)
                composer.updateRememberedValue(dravoDorAction)
            }
            // The remembered handler is cast to a no-argument function before it is passed as the
            // witness button's action.
            SecondaryButton.render(witnessButtonModifier, dravoDorText, false, dravoDorAction as () -> Unit, composer, 6, 4)
            // Closes the witness row; the spacer below is emitted directly into the buttons row
            // between the two halves.
            composer.endNode()
            ApiComponent.spacer(composer, m_2.m(modifierCompanion, (composer.consume(spacingLocal) as AppSpacing).spacing4))
            val idRowWeight = Lowered.weight(modifierCompanion, 1.0f)
            // Arrangement.End pushes the add-ID button to the far edge of its half, mirroring the
            // witness button at the start.
            val idRowPolicy = Lowered.rowMeasurePolicy(Arrangement.End, verticalAlignment, composer, 6)
            val idRowKeyHash = composer.compoundKeyHash
            val idRowLocals = composer.currentCompositionLocalMap
            val idRowModifier = composer.materialize(idRowWeight)
            if (composer.applier == null) {
                Lowered.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Lowered.set(composer, idRowPolicy, setMeasurePolicy)
            Lowered.set(composer, idRowLocals, setLocals)
            ColumnContent.setCompositeKeyHash(idRowKeyHash, composer, setKeyHash, composer, nodeCallback)
            Lowered.set(composer, idRowModifier, setModifier)
            val addIdText = Lowered.call(composer) { stringResource(pl.velvenix.wfppit.productiontest.R.string.add_id) }
            val idButtonModifier = m_2.p()
            // This check and the slot read must stay in this order after the witness handler's,
            // since each composer.changedInstance(screen) and composer.rememberedValue() pair belongs to one handler.
            val changedForId = composer.changedInstance(screen)
            var addIdAction = composer.rememberedValue()
            if (changedForId || addIdAction === emptyValue) {
                // Built with the constant 5 and the screen; like the other handlers, it is rebuilt
                // only when the screen instance changes.
                addIdAction = ScreenAction(5, screen)
                composer.updateRememberedValue(addIdAction)
            }
            ProceedButton.render(idButtonModifier, addIdText, false, addIdAction as () -> Unit, composer, 6, 4)
            // The first endNode closes the add-ID row and the second closes the buttons row,
            // leaving only the column open.
            composer.endNode()
            composer.endNode()
            if (!(1.0f > 0.0)) {
                WeightLogger.report("invalid weight; must be greater than zero")
            }
            // The cancel label is built from the cancel_text resource, called with weight 1.0f and
            // the flag true.
            val cancelText = TinkParametersParser.weightedString(
                1.0f, true, composer,
                pl.velvenix.wfppit.productiontest.R.string.cancel_text, composer
            )
            val changedForCancel = composer.changedInstance(screen)
            // The third slot read in sequence; its handler is built with the constant 28 and the
            // screen.
            var cancelAction = composer.rememberedValue()
            if (changedForCancel || cancelAction === emptyValue) {
                cancelAction = ScreenActionHandler(28, screen)
                composer.updateRememberedValue(cancelAction)
            }
            // The cancel button sits below the buttons row as a direct child of the column.
            CancelButton.render(null, cancelText, false, cancelAction as () -> Unit, composer, 0, 5)
            // formState.showLeaveDialog alone decides whether the leave dialog is part of this
            // pass.
            if (formState.showLeaveDialog) {
                // The two branches pass different constants to composer.I, so the shown and hidden
                // dialog states never share one, and both reach composer.endReplaceGroup() below.
                composer.startReplaceGroup(-232903719)
                // All four dialog strings are resolved only while the dialog is shown, so the
                // hidden state reads no resources for it.
                val dialogTitle = Lowered.call(composer) { stringResource(pl.velvenix.wfppit.productiontest.R.string.distribute_leave_dialog_title) }
                val dialogInfo = Lowered.call(composer) { stringResource(pl.velvenix.wfppit.productiontest.R.string.distribute_leave_dialog_info) }
                val dialogCancelText = Lowered.call(composer) { stringResource(pl.velvenix.wfppit.productiontest.R.string.cancel_text) }
                val dialogConfirmText = Lowered.call(composer) { stringResource(pl.velvenix.wfppit.productiontest.R.string.confirm) }
                val changedForDialogCancel = composer.changedInstance(screen)
                var dialogCancelAction = composer.rememberedValue()
                if (changedForDialogCancel || dialogCancelAction === emptyValue) {
                    // The dialog's cancel and confirm handlers take the fourth and fifth slots in
                    // order, and both are keyed on the same screen instance.
                    dialogCancelAction = ScreenCallback(screen, 1)
                    composer.updateRememberedValue(dialogCancelAction)
                }
                val onDialogCancel = dialogCancelAction as () -> Unit
                val changedForDialogConfirm = composer.changedInstance(screen)
                var dialogConfirmAction = composer.rememberedValue()
                if (changedForDialogConfirm || dialogConfirmAction === emptyValue) {
                    dialogConfirmAction = ScreenEventHandler(screen, 1)
                    composer.updateRememberedValue(dialogConfirmAction)
                }
                // Shows the title, info text and both button labels, with onDialogCancel and the
                // confirm handler wired to the two buttons.
                DistributeLeaveDialog.show(
                    null, dialogTitle, dialogInfo, dialogCancelText, dialogConfirmText, onDialogCancel,
                    dialogConfirmAction as () -> Unit, null, composer, 0, 129
                )
            } else {
                // The hidden state still opens an empty group so that the single endReplaceGroup
                // below balances either branch.
                composer.startReplaceGroup(-239993078)
            }
            composer.endReplaceGroup()
            // Closes the column opened at the first startReusableNode, which balances all four
            // node starts.
            composer.endNode()
        } else {
            // Taken only when the padding is unchanged and the composer allows skipping;
            // everything emitted last time is kept as it was.
            composer.skipToGroupEnd()
        }
        // The function type returns Any?, so Unit is returned explicitly on both paths.
        return Unit
    }
}
