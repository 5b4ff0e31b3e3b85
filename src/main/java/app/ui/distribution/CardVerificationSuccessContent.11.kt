@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package app.ui.distribution

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.background

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.ExperimentalComposeUiApi

import actions.ScreenAction
import androidx.compose.foundation.layout.j_2
import androidx.compose.ui.graphics.m0_2
import androidx.compose.ui.node.ComposeUiNode
import buttons.PrimaryButtons
import buttons.SecondaryButtons
import dialogs.ConfirmationDialogs
import java.util.Locale
import labels.IconLabels
import labels.LabeledTexts
import labels.SectionHeaders
import messages.SuccessMessages
import nodes.NodeUpdates
import paddings.ContentPadding
import paddings.PaddingModifiers
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionStrings
import pl.velvenix.wfppit.ui.countries.cd.distribution.DistributionAction
import pl.velvenix.wfppit.ui.countries.cm.pridatia.cardverificationsuccess.CMCardVerificationSuccessAction
import pl.velvenix.wfppit.ui.countries.ht.pridatia.cardverificationsuccess.CardVerificationSuccessAction
import pl.velvenix.wfppit.ui.countries.ht.pridatia.cardverificationsuccess.DistributeAction
import pl.velvenix.wfppit.ui.countries.ht.pridatia.cardverificationsuccess.HTCardVerificationSuccessScreen
import pl.velvenix.wfppit.ui.countries.ht.pridatia.cardverificationsuccess.HTCardVerificationSuccessState
import preconditions.Preconditions
import selectors.YesNoSelectors
import spacers.Spacers
import theme.ColorLocals
import theme.DimensionLocals
import weights.Weights
import composeutils.Lowered
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource

/**
 * Draws the HT card verification success screen. The constructor arguments hold the state and the
 * screen that its callbacks go to, and the padding arrives as the first call argument.
 */
class CardVerificationSuccessContent(val kind: Int, val screen: Any, val screen2: Any) : (Any?, Any?, Any?) -> Any? {

    /**
     * The arguments are cast without checks. A state, screen, padding or composer of another type
     * throws ClassCastException, and a non-Int changedArg does too.
     */
    private fun renderContent(paddingArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        val state = screen as HTCardVerificationSuccessState
        val successScreen = screen2 as HTCardVerificationSuccessScreen
        val padding = paddingArg as ContentPadding
        val composer = composerArg as Composer
        var changed = changedArg as Int
        // Bits 1 and 2 (mask 6) are filled in from composer.changed(padding) only when the caller left
        // both clear. For example, 0 becomes 4 or 2.
        if ((changed and 6) == 0) {
            changed = changed or if (composer.changed(padding)) 4 else 2
        }
        // Skips the whole content when nothing it depends on has changed
        if ((changed and 19) != 18 || !composer.skipping) {
            val backgroundModifier = Modifier.fillMaxSize().background(composer.consume(ColorLocals.localColors).background, RectangleShape).padding(padding)
            val localDimensions = DimensionLocals.localDimensions
            val contentModifier = PaddingModifiers.paddingEach(
                backgroundModifier,
                composer.consume(localDimensions).screenPadding,
                0.0f,
                composer.consume(localDimensions).screenPadding,
                composer.consume(localDimensions).bottomPadding,
                2
            )

            // Column node holding the whole screen
            val columnMeasurePolicy = Lowered.columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composer, 48)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val columnModifier = composer.materialize(contentModifier)
            val constructor = ComposeUiNode.Constructor
            // A node can only be built when composer.applier is non-null. Otherwise Lowered.invalidApplier() runs and
            // the call ends in NullPointerException.
            if (composer.applier == null) {
                Lowered.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // The node constructor is passed only on the composer.inserting branch. The other branch
            // builds nothing.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            // The setters run in a fixed order: measure policy, local map, key hash, init and then
            // modifier. The row below repeats it with the same setter references.
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Lowered.set(composer, columnMeasurePolicy, setMeasurePolicy)
            val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
            Lowered.set(composer, localMap, setLocalMap)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            Lowered.set(composer, compositeKeyHash, setCompositeKeyHash)
            val setModifier = ComposeUiNode.SetModifier
            Lowered.set(composer, columnModifier, setModifier)

            val screenPadding = composer.consume(localDimensions).screenPadding
            val modifierCompanion = Modifier
            Spacers.verticalSpacer(composer, modifierCompanion.width(screenPadding))
            val name = state.beneficiaryName
            IconLabels.iconLabel(
                PaddingModifiers.paddingEach(modifierCompanion, 0.0f, composer.consume(localDimensions).screenPadding, 0.0f, composer.consume(localDimensions).iconBottomPadding, 5),
                R.drawable.person_blue_icon,
                0L,
                name,
                0L,
                composer,
                0,
                20
            )
            // Locale.ROOT keeps the uppercasing independent of the device locale. The colon is
            // added before uppercasing.
            val householdTitle = (Lowered.call(composer) { stringResource(R.string.household_information) } + ":").uppercase(Locale.ROOT)
            SectionHeaders.sectionHeader(householdTitle, state.householdInformation, null, null, null, composer, 0, 28)
            val boxLabel = state.boxLabel
            // A null box label leaves out its labeled text. Each branch passes its own key, and
            // both end at the shared composer.endReplaceGroup() below.
            if (boxLabel == null) {
                composer.startReplaceGroup(112342211)
            } else {
                composer.startReplaceGroup(112342212)
                LabeledTexts.labeledText(
                    Lowered.call(composer) { stringResource(R.string.box_label) },
                    boxLabel,
                    PaddingModifiers.paddingEach(modifierCompanion, 0.0f, composer.consume(localDimensions).itemSpacing, 0.0f, 0.0f, 13),
                    composer,
                    0,
                    0
                )
            }
            composer.endReplaceGroup()
            SuccessMessages.successMessage(
                Lowered.call(composer) { stringResource(R.string.card_matched) },
                PaddingModifiers.paddingEach(modifierCompanion, 0.0f, composer.consume(localDimensions).itemSpacing, 0.0f, 0.0f, 13),
                0L,
                0L,
                composer,
                0,
                12
            )
            val photoMatchModifier = PaddingModifiers.paddingEach(modifierCompanion, 0.0f, composer.consume(localDimensions).itemSpacing, 0.0f, 0.0f, 13)
            val photoMatchTitle = Lowered.call(composer) { stringResource(R.string.photo_match) }
            val noLabel = Lowered.call(composer) { stringResource(R.string.no) }
            val yesLabel = Lowered.call(composer) { stringResource(R.string.yes) }
            val photoMatchScreenChanged = composer.changedInstance(successScreen)
            var onPhotoMatchChange = composer.rememberedValue()
            val empty = Composer.Empty
            // A new callback is built only when composer.changedInstance(successScreen) is true or the value
            // read back is the Composer.Empty sentinel. Otherwise the earlier value is passed on. The
            // same pattern guards every callback below.
            if (photoMatchScreenChanged || onPhotoMatchChange === empty) {
                onPhotoMatchChange = DistributionAction(9, successScreen)
                composer.updateRememberedValue(onPhotoMatchChange)
            }
            // The read-back value is cast to (Boolean) -> Unit, so a stored value of another shape
            // throws ClassCastException.
            YesNoSelectors.yesNoSelector(photoMatchModifier, photoMatchTitle, noLabel, yesLabel, false, onPhotoMatchChange as (Boolean) -> Unit, composer, 0, 16)
            if (!(1.0f > 0.0)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
            }
            Weights.weightedSpacer(1.0f, true, composer)

            // Row node holding the cancel and distribute buttons
            val rowModifier = Modifier.fillMaxWidth().padding(horizontal = composer.consume(localDimensions).buttonRowPadding)
            // The row reuses the constructor and setters taken for the column, so both nodes are
            // set up the same way.
            val rowMeasurePolicy = Lowered.rowMeasurePolicy(androidx.compose.foundation.layout.a_2.g, Alignment.CenterVertically, composer, 54)
            val rowKeyHash = composer.compoundKeyHash
            val rowLocalMap = composer.currentCompositionLocalMap
            val materializedRowModifier = composer.materialize(rowModifier)
            if (composer.applier == null) {
                Lowered.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Lowered.set(composer, rowMeasurePolicy, setMeasurePolicy)
            Lowered.set(composer, rowLocalMap, setLocalMap)
            // The key hash and init steps happen here in one call, in the same order the column
            // used.
            NodeUpdates.updateCompositeKeyHash(rowKeyHash, composer, setCompositeKeyHash, composer, nodeInit)
            Lowered.set(composer, materializedRowModifier, setModifier)
            val cancelText = Lowered.call(composer) { stringResource(R.string.cancel_text) }
            val cancelScreenChanged = composer.changedInstance(successScreen)
            var onCancel = composer.rememberedValue()
            if (cancelScreenChanged || onCancel === empty) {
                onCancel = CardVerificationSuccessAction(successScreen, 0)
                composer.updateRememberedValue(onCancel)
            }
            SecondaryButtons.secondaryButton(null, cancelText, false, onCancel as () -> Unit, composer, 0, 5)
            val distributeText = Lowered.call(composer) { stringResource(R.string.distribute) }
            // Only the distribute button follows the state's flag. The cancel button gets a fixed
            // false in that position.
            val distributeEnabled = state.isDistributeEnabled
            val distributeScreenChanged = composer.changedInstance(successScreen)
            var onDistribute = composer.rememberedValue()
            if (distributeScreenChanged || onDistribute === empty) {
                onDistribute = DistributeAction(successScreen)
                composer.updateRememberedValue(onDistribute)
            }
            PrimaryButtons.primaryButton(null, distributeText, distributeEnabled, onDistribute as () -> Unit, composer, 0, 1)
            composer.endNode()

            // The dialog is drawn only while showLeaveDialog is set. Both branches close at the
            // composer.endReplaceGroup() that follows.
            if (state.showLeaveDialog) {
                composer.startReplaceGroup(114499843)
                val dialogTitle = Lowered.call(composer) { stringResource(R.string.distribute_leave_dialog_title) }
                val dialogInfo = Lowered.call(composer) { stringResource(R.string.distribute_leave_dialog_info) }
                val dialogCancelText = Lowered.call(composer) { stringResource(R.string.cancel_text) }
                val dialogConfirmText = Lowered.call(composer) { stringResource(R.string.confirm) }
                val dismissScreenChanged = composer.changedInstance(successScreen)
                var onDismissValue = composer.rememberedValue()
                if (dismissScreenChanged || onDismissValue === empty) {
                    onDismissValue = ScreenAction(29, successScreen)
                    composer.updateRememberedValue(onDismissValue)
                }
                // The cast throws ClassCastException if the stored dismiss value is not a () ->
                // Unit.
                val onDismiss = onDismissValue as () -> Unit
                val confirmScreenChanged = composer.changedInstance(successScreen)
                var onConfirm = composer.rememberedValue()
                if (confirmScreenChanged || onConfirm === empty) {
                    onConfirm = CMCardVerificationSuccessAction(successScreen, 4)
                    composer.updateRememberedValue(onConfirm)
                }
                ConfirmationDialogs.confirmationDialog(
                    null,
                    dialogTitle,
                    dialogInfo,
                    dialogCancelText,
                    dialogConfirmText,
                    onDismiss,
                    onConfirm as () -> Unit,
                    null,
                    composer,
                    0,
                    129
                )
            } else {
                composer.startReplaceGroup(107661460)
            }
            composer.endReplaceGroup()
            composer.endNode()
        } else {
            // This branch runs only when the check at the top is false, and none of the content is
            // drawn.
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
