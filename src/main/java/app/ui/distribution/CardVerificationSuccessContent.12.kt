@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package app.ui.distribution

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.background

import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Spacer

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.ExperimentalComposeUiApi

import a5.ColumnSetFactory
import androidx.compose.foundation.layout.j_2
import androidx.compose.ui.graphics.m0_2
import androidx.compose.ui.graphics.q0_2
import androidx.compose.ui.node.ComposeUiNode
import app.pridatia.actions.ScreenActionDispatcher
import dt.ScreenActionCallback
import e3.TextAlignValue
import eb.ApiComponent
import app.distribution.ui.ScreenActionRunnable
import app.ui.witnessform.DravoDorScreenAction
import app.ui.witnessform.WitnessFormViewState
import app.dravito.DravoDorAction
import app.dravito.TEZINLIDravoDorViewState
import i1.PaddingValues
import i1.Paddings
import cardverification3.CardVerificationAction
import cardverification3.CardVerificationViewState
import j1.WeightLogger
import java.util.Locale
import kn.HashHelper
import app.support.WeightedStrings
import app.ui.YesNoQuestion
import ui.witness.dravodor.NodeUpdaters
import mg.CancelButton
import mg.IconActionButton
import mg.ProceedButton
import mg.SecondaryButton
import dravodor.ExitDialogVisibilityAction
import dravodor.LBDravoDorViewState
import app.comment.ui.ConfirmationDialog
import app.ui.components.StatusMessage
import app.compose.wrappers.IconLabel
import app.compose.wrappers.LabelValue
import app.compose.wrappers.SectionValue
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionUtils
import pl.velvenix.wfppit.ui.countries.cd.distribution.DistributionLambda
import pl.velvenix.wfppit.ui.countries.cg.pridatia.dravodor.CGDravoDorScreen
import pl.velvenix.wfppit.ui.countries.cm.pridatia.cardverificationsuccess.CardVerificationSuccessClickAction
import pl.velvenix.wfppit.ui.countries.ht.pridatia.householdscanner.HouseholdScannerActions
import pl.velvenix.wfppit.ui.countries.lb.pridatia.dravodor.LBDravoDorScreen
import pl.velvenix.wfppit.ui.countries.mg.pridatia.cardverificationsuccess.MGCardVerificationSuccessScreen
import pl.velvenix.wfppit.ui.countries.mg.pridatia.cardverificationsuccess.MGCardVerificationSuccessViewState
import pl.velvenix.wfppit.ui.countries.mg.pridatia.cardverificationsuccess.MGDistributeAction
import pl.velvenix.wfppit.ui.countries.mg.pridatia.cardverificationsuccess.MGScreenAction
import pl.velvenix.wfppit.ui.countries.template.pridatia.cardverification.TECardVerificationScreen
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.dravodor.TEZINLIDravoDorScreen
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.cardverification.TEZINLICardVerificationScreen
import theme.ColorsLocal
import theme.SpacingLocal
import theme.TypographyLocal
import theme.WFPColors
import theme.WFPSpacing
import theme.WFPTypography
import v2.TextStyleHolder
import functional.Action
import functional.Function3
import functional.ValueCallback
import composeutils.Lowered
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource

/**
 * Composable content selected by [kind]; [screen] and [surfaceView] hold the screen and its view state.
 */
class HorizontalDuplicateIdSelectionScrollView(val kind: Int, val screen: Any?, val surfaceView: Any?) : Function3<Any?, Any?, Any?, Any?> {
  /**
   * Renders one of several layouts chosen by kind. The casts in each branch fix what screen,
   * surfaceView and scope must hold. A mismatch throws ClassCastException when the content
   * renders, not when this object is built.
   */
  override fun invoke(scope: Any?, composerValue: Any?, changedValue: Any?): Any? {
    // These values are shared by every branch and are read before dispatch, so they are computed
    // even for kinds that do not use them.
    val rectangleShape: q0_2 = RectangleShape
    val centerHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally
    val centerVertically: Alignment.Vertical = Alignment.CenterVertically
    val modifierCompanion: Modifier.Companion = Modifier
    // composer.rememberedValue() returns this sentinel when nothing has been remembered at the current slot yet.
    // Every cached callback below is rebuilt when its slot holds the sentinel or when its key
    // object has changed.
    val empty = Composer.Empty
    // Kinds 0, 3 and the fallback read screen as the view state and surfaceView as the screen.
    // Kinds 1, 2 and 7 take them the other way round, so swapping arguments between these groups
    // fails the casts. Any kind outside 0..28, negative values included, lands in the last branch.
    return when (kind) {
      0 -> {
        // Its body, the Template scope card check, stands in the one class: CardVerificationSuccessContent.renderTeCardCheck.
      }
      // Case 1, the Republic of Congo's witness form footer, stands in the one class: CardVerificationSuccessContent.witnessFormFooter.
      2 -> {
        val witnessScreen = screen as TEZINLIDravoDorScreen
        val state = surfaceView as TEZINLIDravoDorViewState
        val composer = composerValue as Composer
        val changed = changedValue as Int
        // This uses the same skip rule as kind 1: the masked value must equal exactly 16 to skip.
        if ((changed and 0x11) != 16 || !composer.skipping) {
          val spacingLocal: ProvidableCompositionLocal = SpacingLocal.local
          ApiComponent.spacer(composer, modifierCompanion.height((composer.consume(spacingLocal) as WFPSpacing).spacing5))
          val rowModifier = Modifier.fillMaxWidth().h(Modifier.fillMaxHeight()).padding(bottom = (composer.consume(spacingLocal) as WFPSpacing).spacing8)
          val rowPolicy = Lowered.rowMeasurePolicy(androidx.compose.foundation.layout.a_2.g, centerVertically, composer, 54)
          val keyHash = composer.compoundKeyHash
          val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
          val materializedModifier = composer.materialize(rowModifier)
          val nodeFactory: Action<ComposeUiNode> = ComposeUiNode.Constructor
          if (composer.applier == null) {
            Lowered.invalidApplier()
            throw NullPointerException()
          }
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(nodeFactory)
          } else {
            composer.useNode()
          }
          Lowered.set(composer, rowPolicy, ComposeUiNode.SetMeasurePolicy)
          Lowered.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
          Lowered.set(composer, keyHash, ComposeUiNode.SetCompositeKeyHash)
          Lowered.set(composer, materializedModifier, ComposeUiNode.SetModifier)
          val cancelLabel = Lowered.call(composer) { stringResource(R.string.cancel_text) }
          val cancelScreenChanged = composer.changedInstance(witnessScreen)
          var onCancel = composer.rememberedValue()
          if (cancelScreenChanged || onCancel === empty) {
            // Only the callback objects differ from kind 1. The row layout and button order are
            // the same.
            onCancel = ScreenActionRunnable(8, witnessScreen)
            composer.updateRememberedValue(onCancel)
          }
          SecondaryButton.render(null, cancelLabel, false, onCancel as Action<Unit>, composer, 0, 5)
          val confirmLabel = Lowered.call(composer) { stringResource(R.string.confirm) }
          val canConfirm = state.canConfirm
          val confirmScreenChanged = composer.changedInstance(witnessScreen)
          var onConfirm = composer.rememberedValue()
          if (confirmScreenChanged || onConfirm === empty) {
            onConfirm = DravoDorAction(witnessScreen, 0)
            composer.updateRememberedValue(onConfirm)
          }
          ProceedButton.render(null, confirmLabel, canConfirm, onConfirm as Action<Unit>, composer, 0, 1)
          composer.endNode()
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      3 -> {
        val state = screen as CardVerificationViewState
        val verificationScreen = surfaceView as TEZINLICardVerificationScreen
        val padding = scope as PaddingValues
        val composer = composerValue as Composer
        var changed = changedValue as Int
        if ((changed and 6) == 0) {
          changed = changed or if (composer.changed(padding)) 4 else 2
        }
        // This is the same layout as kind 0, typed for TEZINLICardVerificationScreen. It has no
        // box row.
        if ((changed and 0x13) != 18 || !composer.skipping) {
          val backgroundModifier = Modifier.fillMaxSize().background((composer.consume(ColorsLocal.local) as WFPColors).screenBackground, rectangleShape).padding(padding)
          val spacingLocal: ProvidableCompositionLocal = SpacingLocal.local
          val topPadding = (composer.consume(spacingLocal) as WFPSpacing).spacing5
          val contentModifier = backgroundModifier.padding((composer.consume(spacingLocal) as WFPSpacing).spacing5, topPadding, (composer.consume(spacingLocal) as WFPSpacing).spacing5, (composer.consume(spacingLocal) as WFPSpacing).spacing8)
          val verticalTop = Arrangement.Top
          val columnPolicy = Lowered.columnMeasurePolicy(verticalTop, centerHorizontally, composer, 48)
          val keyHash = composer.compoundKeyHash
          val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
          val materializedModifier = composer.materialize(contentModifier)
          val nodeFactory: Action<ComposeUiNode> = ComposeUiNode.Constructor
          if (composer.applier == null) {
            Lowered.invalidApplier()
            throw NullPointerException()
          }
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(nodeFactory)
          } else {
            composer.useNode()
          }
          val setMeasurePolicy: Function2<ComposeUiNode, MeasurePolicy, Unit> = ComposeUiNode.SetMeasurePolicy
          Lowered.set(composer, columnPolicy, setMeasurePolicy)
          val setLocalMap: Function2<ComposeUiNode, CompositionLocalMap, Unit> = ComposeUiNode.SetResolvedCompositionLocals
          Lowered.set(composer, localMap, setLocalMap)
          val setKeyHash: Function2<ComposeUiNode, Int, Unit> = ComposeUiNode.SetCompositeKeyHash
          Lowered.set(composer, keyHash, setKeyHash)
          val setModifier: Function2<ComposeUiNode, Modifier, Unit> = ComposeUiNode.SetModifier
          Lowered.set(composer, materializedModifier, setModifier)
          IconLabel.render(null, R.drawable.person_blue_icon, 0L, state.personName, 0L, composer, 0, 21)
          val householdLabel = ColumnSetFactory.spacerThenString(modifierCompanion, (composer.consume(spacingLocal) as WFPSpacing).spacing3,
              composer, R.string.household_information_label, composer).uppercase(Locale.ROOT)
          SectionValue.render(householdLabel, state.householdDetails, null, null, null, composer, 0, 28)
          val listArrangement = Arrangement.spacedBy((HashHelper.spacerAndConsume(modifierCompanion,
              (composer.consume(spacingLocal) as WFPSpacing).spacing5, composer, spacingLocal) as WFPSpacing).spacing3)
          val stateChanged = composer.changedInstance(state)
          var listContent = composer.rememberedValue()
          if (stateChanged || listContent === empty) {
            // The list content is keyed on state, so a new state replaces the captured items.
            listContent = androidx.compose.animation.core.f1_2(17, state)
            composer.updateRememberedValue(listContent)
          }
          androidx.compose.foundation.lazy.c_2.a(0, 495, null, null, listArrangement, null, composer, null, null, null,
              listContent as ValueCallback<Any?, Unit>, false)
          ApiComponent.spacer(composer, modifierCompanion.height((HashHelper.spacerAndConsume(modifierCompanion,
              (composer.consume(spacingLocal) as WFPSpacing).spacing5, composer, spacingLocal) as WFPSpacing).spacing4))
          val buttonsModifier = Modifier.fillMaxWidth().padding(horizontal = (composer.consume(spacingLocal) as WFPSpacing).spacing4)
          val buttonsPolicy = Lowered.columnMeasurePolicy(verticalTop, centerHorizontally, composer, 48)
          val buttonsKeyHash = composer.compoundKeyHash
          val buttonsLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
          val buttonsMaterializedModifier = composer.materialize(buttonsModifier)
          if (composer.applier == null) {
            Lowered.invalidApplier()
            throw NullPointerException()
          }
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(nodeFactory)
          } else {
            composer.useNode()
          }
          Lowered.set(composer, buttonsPolicy, setMeasurePolicy)
          Lowered.set(composer, buttonsLocalMap, setLocalMap)
          NodeUpdaters.updateKeyHash(buttonsKeyHash, composer, setKeyHash, composer, nodeCallback)
          Lowered.set(composer, buttonsMaterializedModifier, setModifier)
          val instruction = Lowered.call(composer) { stringResource(R.string.find_card_and_scan_it) }
          val instructionStyle: TextStyleHolder = (composer.consume(TypographyLocal.local) as WFPTypography).body
          Lowered.call(composer) { Text(instruction, modifier = modifierCompanion.padding(horizontal = (composer.consume(spacingLocal) as WFPSpacing).spacing5).padding(bottom = (composer.consume(spacingLocal) as WFPSpacing).spacing3), textAlign = TextAlignValue(3), style = instructionStyle) }
          val scanLabel = Lowered.call(composer) { stringResource(R.string.scan_card) }
          val scanScreenChanged = composer.changedInstance(verificationScreen)
          var onScan = composer.rememberedValue()
          if (scanScreenChanged || onScan === empty) {
            onScan = CardVerificationAction(verificationScreen, 0)
            composer.updateRememberedValue(onScan)
          }
          IconActionButton.render(null, scanLabel, R.drawable.card_scanner_icon, false, onScan as Action<Unit>, composer, 0, 9)
          // Closes the nested column. Cancel and the dialog below belong to the outer column.
          composer.endNode()
          // The weight must stay greater than zero. The constant 1.0 always passes this check.
          if (!(1.0f > 0.0)) {
            WeightLogger.fail("invalid weight; must be greater than zero")
          }
          val cancelLabel = WeightedStrings.weightSpacerThenString(1.0f, true, composer, R.string.cancel_text, composer)
          val cancelScreenChanged = composer.changedInstance(verificationScreen)
          var onCancel = composer.rememberedValue()
          if (cancelScreenChanged || onCancel === empty) {
            onCancel = ScreenActionDispatcher(25, verificationScreen)
            composer.updateRememberedValue(onCancel)
          }
          CancelButton.render(null, cancelLabel, false, onCancel as Action<Unit>, composer, 0, 5)
          // The dialog group keys here differ from kind 0, so each kind keeps its own dialog
          // slots.
          if (state.showLeaveDialog) {
            composer.startReplaceGroup(-385038631)
            val dialogTitle = Lowered.call(composer) { stringResource(R.string.distribute_leave_dialog_title) }
            val dialogInfo = Lowered.call(composer) { stringResource(R.string.distribute_leave_dialog_info) }
            val dialogCancel = Lowered.call(composer) { stringResource(R.string.cancel_text) }
            val dialogConfirm = Lowered.call(composer) { stringResource(R.string.confirm) }
            val dismissScreenChanged = composer.changedInstance(verificationScreen)
            var onDismiss = composer.rememberedValue()
            if (dismissScreenChanged || onDismiss === empty) {
              onDismiss = ScreenActionRunnable(12, verificationScreen)
              composer.updateRememberedValue(onDismiss)
            }
            val dismissAction = onDismiss as Action<Unit>
            val confirmScreenChanged = composer.changedInstance(verificationScreen)
            var onConfirm = composer.rememberedValue()
            if (confirmScreenChanged || onConfirm === empty) {
              onConfirm = ScreenActionCallback(17, verificationScreen)
              composer.updateRememberedValue(onConfirm)
            }
            ConfirmationDialog.render(null, dialogTitle, dialogInfo, dialogCancel, dialogConfirm, dismissAction,
                onConfirm as Action<Unit>, null, composer, 0, 129)
          } else {
            composer.startReplaceGroup(-391748054)
          }
          composer.endReplaceGroup()
          // Closes the outer column.
          composer.endNode()
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      4 -> invokeCase4(scope, composerValue, changedValue)
      5 -> invokeCase5(scope, composerValue, changedValue)
      6 -> invokeCase6(scope, composerValue, changedValue)
      // Case 7, Lebanon's witness form footer, stands in the one class: CardVerificationSuccessContent.witnessFormFooter.
      8 -> invokeCase8(scope, composerValue, changedValue)
      9 -> invokeCase9(scope, composerValue, changedValue)
      10 -> invokeCase10(scope, composerValue, changedValue)
      11 -> invokeCase11(scope, composerValue, changedValue)
      12 -> invokeCase12(scope, composerValue, changedValue)
      13 -> invokeCase13(scope, composerValue, changedValue)
      14 -> invokeCase14(scope, composerValue, changedValue)
      15 -> invokeCase15(scope, composerValue, changedValue)
      16 -> invokeCase16(scope, composerValue, changedValue)
      17 -> invokeCase17(scope, composerValue, changedValue)
      18 -> invokeCase18(scope, composerValue, changedValue)
      19 -> invokeCase19(scope, composerValue, changedValue)
      20 -> invokeCase20(scope, composerValue, changedValue)
      21 -> invokeCase21(scope, composerValue, changedValue)
      22 -> invokeCase22(scope, composerValue, changedValue)
      23 -> invokeCase23(scope, composerValue, changedValue)
      24 -> invokeCase24(scope, composerValue, changedValue)
      25 -> invokeCase25(scope, composerValue, changedValue)
      26 -> invokeCase26(scope, composerValue, changedValue)
      27 -> invokeCase27(scope, composerValue, changedValue)
      28 -> invokeCase28(scope, composerValue, changedValue)
      else -> {
        // Fallback for every kind not listed above, so an unexpected kind is rendered as this
        // screen if the casts succeed.
        // Its body, Madagascar's card success, stands in the one class: CardVerificationSuccessContent.renderMgSuccess.
      }
    }
  }
}
