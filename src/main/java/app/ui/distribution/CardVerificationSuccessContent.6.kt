/*
 * Draws the body of an add/edit ID form inside a scaffold. It builds a column holding a person
 * heading, a household-information header, a dropdown and a document number field, with a row of
 * cancel and save buttons at the bottom and an optional leave-confirmation dialog. The class is
 * itself a three-argument function, and invoke hands the scaffold padding, the Composer and the
 * changed-flags int to drawTemplateContent. Values are read from viewState, and user actions go
 * back to screen through lambdas that are cached in the composer and rebuilt only when the screen
 * instance changes. Layout nodes are emitted by hand, so each startReusableNode must be closed by
 * an endNode in nesting order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package app.ui.distribution

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.background

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.ExperimentalComposeUiApi

import androidx.compose.foundation.layout.j_2
import androidx.compose.ui.graphics.m0_2
import androidx.compose.ui.node.ComposeUiNode

import buttons.PrimaryButton
import buttons.SecondaryButton

import components.IconTitle
import components.SectionHeader

import dialogs.ConfirmDialog

import i1.v0_2

import java.util.Locale

import lambdas.SSConfirmLambda
import lambdas.SSSaveLambda
import lambdas.TemplateConfirmLambda
import lambdas.TemplateSaveLambda

import outline.LabelOutline
import outline.NodeOutline
import outline.SpacerOutline
import outline.WeightOutline

import pl.velvenix.design.components.dropdown.SimpleDropdownKt
import pl.velvenix.design.components.input.InputField
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.ResourceStrings
import pl.velvenix.wfppit.ui.countries.ss.pridatia.lorratra.SSLorraTraScreen
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.lorratra.TEGalroViaLorraTraScreen

import app.di.service.SSLorraTraActions
import app.di.service.SSLorraTraState

import template.TemplateAddEditIdActions
import template.TemplateAddEditIdState

import theme.AppColors
import theme.AppDimensions
import theme.ColorsProvider
import theme.DimensionsProvider
import composeutils.Lowered
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource

/**
 * Scaffold content of the add/edit ID screens; [kind] selects which screen is drawn.
 */
class CardVerificationSuccessContent(
    val screen: Any,
    val viewState: Any,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * The arguments are the scaffold padding, the Composer and the changed flags, in that order,
     * matching drawTemplateContent's parameters; the result is Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = drawTemplateContent(p1, p2, p3)

    /**
     * Draws the template form. It follows the same steps as drawSsContent, with
     * TemplateAddEditIdState and TEGalroViaLorraTraScreen as the required types. The
     * casts throw ClassCastException on a mismatch.
     */
    private fun drawTemplateContent(
        padding: Any?,
        composerVal: Any?,
        changedVal: Any?
    ): Any {
        // These casts smart-cast the two constructor properties, so the rest of the method uses
        // viewState and screen with their concrete types without casting again.
        viewState as TemplateAddEditIdState
        screen as TEGalroViaLorraTraScreen
        val paddingValues = padding as v0_2
        val composer = composerVal as Composer
        var changed = changedVal as Int
        // Bits 6 hold what the caller knows about the padding argument; when they are zero the
        // composer is asked and 4 (changed) or 2 (same) is ORed in. For example, changed = 16 with
        // unchanged padding becomes 18, which the next check treats as skippable.
        if ((changed and 6) == 0) {
            changed =
                changed or (if (composer.changed(paddingValues)) 4 else 2)
        }
        // A masked value of 18 turns the second argument false and leads to composer.skipToGroupEnd() without
        // drawing.
        if ((changed and 19) != 18 || !composer.skipping) {
            // The background is applied before the scaffold padding, so it also covers the area
            // under that padding, while the form content is inset by it.
            val m160then =
                Modifier.fillMaxSize().background((composer.consume(ColorsProvider.localColors) as AppColors).screenBackground, RectangleShape).padding(paddingValues)
            val dimensions = DimensionsProvider.localDimensions
            val screenPadding = (composer.consume(dimensions) as AppDimensions).screenPadding
            // Adds the theme's inner insets: screenPadding on the start, top and end, and
            // screenBottomPadding at the bottom.
            val paddedModifier =
                m160then.padding((composer.consume(dimensions) as AppDimensions).screenPadding, screenPadding, (composer.consume(dimensions) as AppDimensions).screenPadding, (composer.consume(dimensions) as AppDimensions).screenBottomPadding)
            // Column holding the form
            val modifierA =
                Lowered.columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composer, 48)
            // The key hash, local map and materialized modifier describe the node about to be
            // emitted and are written into it by the set calls after it is started.
            val localInt =
                composer.compoundKeyHash
            val composition =
                composer.currentCompositionLocalMap
            val modifierC =
                composer.materialize(paddedModifier)
            val function0 =
                ComposeUiNode.Constructor
            // This check comes before any node is started, so a composer with no applier fails
            // before it leaves an open node behind.
            if (composer.applier == null) {
                Lowered.invalidApplier()
            }
            // A node is created only while the composer is inserting this group; on recomposition
            // the existing node is reused, and the setters below update it.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(function0)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy =
                ComposeUiNode.SetMeasurePolicy
            // The node receives its measure policy, resolved locals, key hash and modifier in this
            // order, and the button row repeats the same order.
            Lowered.set(composer, modifierA, setMeasurePolicy)
            val setLocalMap =
                ComposeUiNode.SetResolvedCompositionLocals
            Lowered.set(composer, composition, setLocalMap)
            val function2 =
                ComposeUiNode.SetCompositeKeyHash
            Lowered.set(composer, localInt, function2)
            val setModifier =
                ComposeUiNode.SetModifier
            Lowered.set(composer, modifierC, setModifier)
            val personName = viewState.personName
            val dropdown = viewState.dropdown
            val documentNumber = viewState.documentNumber
            // The heading row shows the person icon next to viewState.personName.
            IconTitle.draw(
                null,
                R.drawable.person_blue_icon,
                0L,
                personName,
                0L,
                composer,
                0,
                21
            )
            val titleSpacing = (composer.consume(dimensions) as AppDimensions).titleSpacing
            val modifierCompanion = Modifier
            // Locale.ROOT makes the uppercase form of the label independent of the device locale,
            // so letters such as i map the same way everywhere.
            val q_2 = LabelOutline.spacerAndString(
                modifierCompanion,
                titleSpacing,
                composer,
                R.string.household_information_label,
                composer
            ).uppercase(
                Locale.ROOT
            )
            SectionHeader.draw(
                q_2,
                viewState.householdInformation,
                null,
                null,
                null,
                composer,
                0,
                28
            )
            // Adds sectionSpacing of vertical space between the household header and the dropdown.
            SpacerOutline.spacer(
                composer,
                modifierCompanion.height((composer.consume(dimensions) as AppDimensions).sectionSpacing)
            )
            // The current selected value is read here during composition, and choices made by the
            // user go back through dropdown.onSelect.
            SimpleDropdownKt.SimpleDropdown(
                null,
                dropdown.label,
                dropdown.options,
                dropdown.placeholder,
                dropdown.selected.value,
                false,
                false,
                null,
                dropdown.onSelect,
                null,
                composer,
                0,
                737
            )
            SpacerOutline.spacer(
                composer,
                modifierCompanion.height((composer.consume(dimensions) as AppDimensions).screenPadding)
            )
            // The input field keeps the "documentNumberInputTag" string as a fixed identifier on
            // its modifier.
            val inputModifier = mc.a_2.s(modifierCompanion, "documentNumberInputTag")
            val currentKey = documentNumber.label
            val text = documentNumber.text.value
            val isError = documentNumber.isError.value
            // Text, error state and label come from viewState.documentNumber, and edits are sent
            // back through its onTextChange.
            InputField.draw(
                inputModifier,
                currentKey,
                text,
                documentNumber.onTextChange,
                false,
                isError,
                true,
                0,
                composer,
                1572864,
                144
            )
            if (!(1.0f > 0.0)) {
                j1.a_2.a("invalid weight; must be greater than zero")
            }
            // The spacer gets weight 1.0f inside the column, placing the button row that follows
            // below the remaining space.
            WeightOutline.weightedSpacer(1.0f, true, composer)
            // The button row spans the full width with buttonsPadding on both horizontal sides.
            val modifierI =
                Modifier.fillMaxWidth().padding(horizontal = (composer.consume(dimensions) as AppDimensions).buttonsPadding)
            // Row with the cancel and save buttons
            val modifierA2 =
                Lowered.rowMeasurePolicy(androidx.compose.foundation.layout.a_2.g, Alignment.CenterVertically, composer, 54)
            val localInt2 =
                composer.compoundKeyHash
            val currentKey2 =
                composer.currentCompositionLocalMap
            val m2 =
                composer.materialize(modifierI)
            if (composer.applier == null) {
                Lowered.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(function0)
            } else {
                composer.useNode()
            }
            Lowered.set(composer, modifierA2, setMeasurePolicy)
            Lowered.set(composer, currentKey2, setLocalMap)
            NodeOutline.updateCompositeKeyHash(localInt2, composer, function2, composer, nodeCallback)
            Lowered.set(composer, m2, setModifier)
            val cancelText = Lowered.call(composer) { stringResource(R.string.cancel_text) }
            // The cancel lambda is cached in the composer. On first composition rememberedValue is
            // Composer.Empty, so a new action is built and stored. Later recompositions with the
            // same screen get the stored object back, so the button receives the same lambda
            // instance.
            val cancelChanged = composer.changedInstance(screen)
            var cancelAction = composer.rememberedValue()
            val empty = Composer.Empty
            if (cancelChanged || cancelAction === empty) {
                cancelAction = TemplateAddEditIdActions(screen, 1)
                composer.updateRememberedValue(cancelAction)
            }
            SecondaryButton.draw(
                null,
                cancelText,
                false,
                cancelAction as () -> Unit,
                composer,
                0,
                5
            )
            val saveText = Lowered.call(composer) { stringResource(R.string.save) }
            // The save button is enabled only while viewState.isSaveEnabled is true.
            val isSaveEnabled = viewState.isSaveEnabled
            val saveChanged = composer.changedInstance(screen)
            var saveAction = composer.rememberedValue()
            // The save lambda is cached the same way as cancel and is rebuilt only when screen is
            // a different instance.
            if (saveChanged || saveAction === empty) {
                saveAction = TemplateSaveLambda(26, screen)
                composer.updateRememberedValue(saveAction)
            }
            PrimaryButton.draw(
                null,
                saveText,
                isSaveEnabled,
                saveAction as () -> Unit,
                composer,
                0,
                1
            )
            // Closes the button row, so the dialog group that follows is emitted inside the column
            // node.
            composer.endNode()
            if (viewState.isLeaveDialogVisible) {
                // Each branch has its own group key, so switching isLeaveDialogVisible replaces
                // the group instead of matching the dialog's remembered lambdas against the wrong
                // slots.
                composer.startReplaceGroup(1859649315)
                val dialogTitle = Lowered.call(composer) { stringResource(R.string.distribute_leave_dialog_title) }
                val dialogInfo = Lowered.call(composer) { stringResource(R.string.distribute_leave_dialog_info) }
                val labelCancel = Lowered.call(composer) { stringResource(R.string.cancel_text) }
                val labelConfirm = Lowered.call(composer) { stringResource(R.string.confirm) }
                // The dismiss and confirm lambdas are cached under the same rule as the buttons,
                // one slot each and in this order.
                val dismissChanged = composer.changedInstance(screen)
                var dismissAction = composer.rememberedValue()
                if (dismissChanged || dismissAction === empty) {
                    dismissAction = kotlin.collections.l_2(14, screen)
                    composer.updateRememberedValue(dismissAction)
                }
                val onDismiss = dismissAction as () -> Unit
                val confirmChanged = composer.changedInstance(screen)
                var confirmAction = composer.rememberedValue()
                if (confirmChanged || confirmAction === empty) {
                    confirmAction = TemplateConfirmLambda(25, screen)
                    composer.updateRememberedValue(confirmAction)
                }
                // The dialog reuses cancel_text for its cancel label and uses confirm for the
                // confirming action.
                ConfirmDialog.draw(
                    null,
                    dialogTitle,
                    dialogInfo,
                    labelCancel,
                    labelConfirm,
                    onDismiss,
                    confirmAction as () -> Unit,
                    null,
                    composer,
                    0,
                    129
                )
            } else {
                // The empty branch still opens a group, so the single endReplaceGroup below
                // balances both branches.
                composer.startReplaceGroup(1852845652)
            }
            composer.endReplaceGroup()
            // Closes the column node opened before the heading; with the row's endNode above, both
            // started nodes are closed.
            composer.endNode()
        } else {
            // When skipping, the content drawn earlier stays as it is and nothing here is reread.
            composer.skipToGroupEnd()
        }
        // The function form requires a return value, and Unit is returned on both paths.
        return Unit
    }
}
