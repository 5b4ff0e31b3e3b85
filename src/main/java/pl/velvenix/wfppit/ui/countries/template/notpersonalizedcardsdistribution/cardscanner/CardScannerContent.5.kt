@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardscanner

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.background

import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.text.style.TextAlign

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.ExperimentalComposeUiApi

import androidx.compose.foundation.layout.j_2
import androidx.compose.ui.graphics.m0_2
import androidx.compose.ui.node.ComposeUiNode
import buttons.CancelButton
import buttons.IconActionButton
import buttons.ProceedButton
import buttons.TextActionButton
import ui.cmaddwitness.DravoDorClickHandler
import ui.cmaddwitness.DravoDorViewState
import dialogs.ConfirmationDialog
import app.haiti.cardflow.HTCardVerificationScreenCallback
import app.haiti.cardflow.HTCardVerificationViewState
import i1.v0_2
import java.util.Locale
import app.compose.wrappers.IconLabelKt
import labels.LabeledValue
import app.compose.wrappers.PhotoMatchTitle
import layouts.ApiComponent
import screens.ScreenLambda
import app.madagascar.witness.MGDravoDorCallback
import app.madagascar.witness.MGDravoDorViewState
import ui.witness.dravodor.ColumnContent
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionUtils
import pl.velvenix.wfppit.ui.countries.cm.pridatia.dravodor.CMDravoDorScreen
import pl.velvenix.wfppit.ui.countries.ht.pridatia.cardverification.HTCardVerificationScreen
import pl.velvenix.wfppit.ui.countries.mg.pridatia.dravodor.MGDravoDorScreen
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.dravodor.TEGalroViaDravoDorScreen as TESimcardsDravoDorScreen
import pl.velvenix.wfppit.ui.countries.template.verification.simcards.startingscreen.StartingScreenClickHandler
import pl.velvenix.wfppit.ui.teldatix.addcards.AddCardsLambda
import screenactions.ScreenActionLambda
import qualatra.ScreenActionHandler
import simcards.witness.TESimcardsDravoDorViewState
import simcards.witness.ToggleDialogAction
import spacerlocals.HashHelper
import spacerstrings.ColumnSetFactory
import theme.ColorsLocal
import theme.SpacingLocal
import theme.TypographyLocal
import theme.WFPColors
import theme.WFPSpacing
import theme.WFPTextStyle
import weightedstrings.WeightStrings
import composeutils.Lowered
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.res.stringResource

/**
 * Holds two captured values whose expected types depend on the builder that reads them. The
 * simcards builder wants first as the screen and second as the state, while the HT builder wants
 * them the other way round. Swapping them throws ClassCastException at the first cast.
 */
class CardScannerContent(
  @JvmField val kind: Int,
  @JvmField val first: Any?,
  @JvmField val second: Any?,
) : (Any?, Any?, Any?) -> Any? {

  /**
   * Expects first to be the view state and second the screen. This is the reverse of the simcards
   * builder.
   */
  private fun buildHtVerificationContent(paddingArg: Any?, composerArg: Any?, flagsArg: Any?): Any {
    val state = first as HTCardVerificationViewState
    val screen = second as HTCardVerificationScreen
    val padding = paddingArg as v0_2
    val composer = composerArg as Composer
    var flags = flagsArg as Int

    // When neither bit 2 nor bit 4 is set, the padding is tested with composer.H and one of them
    // is added. For example, 0 becomes 4 if H returns true and 2 if it returns false.
    if ((flags and 6) == 0) {
      flags = flags or if (composer.changed(padding)) 4 else 2
    }

    // 0x13 is 19 and 18 is 0x12. Flags 16 becomes 18 after the padding step, and 18 & 19 = 18, so
    // the second argument is false. Flags 20 gives 16, so it is true.
    if ((flags and 0x13) != 18 || !composer.skipping) {
      val backgroundModifier = Modifier.fillMaxSize().background((composer.consume(ColorsLocal.local) as WFPColors).lightBlue, RectangleShape).padding(padding)
      val spacingLocal = SpacingLocal.local
      val topPadding = (composer.consume(spacingLocal) as WFPSpacing).spacing5
      val paddedModifier = backgroundModifier.padding((composer.consume(spacingLocal) as WFPSpacing).spacing5, topPadding, (composer.consume(spacingLocal) as WFPSpacing).spacing5, (composer.consume(spacingLocal) as WFPSpacing).spacing8)
      val verticalArrangement = Arrangement.Top
      val horizontalAlignment = Alignment.CenterHorizontally
      val columnPolicy = Lowered.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 48)

      val keyHash = composer.compoundKeyHash
      val localMap = composer.currentCompositionLocalMap
      val modifier = composer.materialize(paddedModifier)
      val nodeFactory = ComposeUiNode.Constructor
      if (composer.applier == null) {
        Lowered.invalidApplier()
      }

      // Creates the outer column node while inserting, otherwise reuses the existing one
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(nodeFactory)
      } else {
        composer.useNode()
      }

      val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
      Lowered.set(composer, columnPolicy, setMeasurePolicy)

      val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
      Lowered.set(composer, localMap, setLocalMap)

      val setKeyHash = ComposeUiNode.SetCompositeKeyHash
      Lowered.set(composer, keyHash, setKeyHash)

      val setModifier = ComposeUiNode.SetModifier
      Lowered.set(composer, modifier, setModifier)

      IconLabelKt.Render(
        null,
        R.drawable.person_blue_icon,
        0L,
        state.personName,
        0L,
        composer,
        0,
        21
      )

      val labelSpace = (composer.consume(spacingLocal) as WFPSpacing).spacing3
      val modifierCompanion = Modifier
      // Upper-casing with Locale.ROOT keeps the label independent of the device locale. For
      // example, "i" always becomes "I".
      val householdLabel = ColumnSetFactory.spacerThenString(
        modifierCompanion,
        labelSpace,
        composer,
        R.string.household_information_label,
        composer
      ).uppercase(Locale.ROOT)

      PhotoMatchTitle.Render(householdLabel, state.householdInfo, null, null, null, composer, 0, 28)

      val itemSpacing = Arrangement.spacedBy((HashHelper.spacerThenConsume(
          modifierCompanion,
          (composer.consume(spacingLocal) as WFPSpacing).spacing5,
          composer,
          spacingLocal
        ) as WFPSpacing).spacing3)
      val stateChanged = composer.changedInstance(state)
      var itemsContent = composer.rememberedValue()
      val empty = Composer.Empty
      // The items lambda captures the state. It is rebuilt when composer.changedInstance(state) is true or the
      // slot is empty, so changed state reaches the list.
      if (stateChanged || itemsContent === empty) {
        itemsContent = ScreenLambda(4, state)
        composer.updateRememberedValue(itemsContent)
      }
      // Unlike the MG and CM lists, this one passes no list modifier.
      androidx.compose.foundation.lazy.c_2.a(
        0,
        495,
        null,
        null,
        itemSpacing,
        null,
        composer,
        null,
        null,
        null,
        itemsContent as (Any?) -> Unit,
        false
      )

      ApiComponent.addSpacer(composer, modifierCompanion.height((composer.consume(spacingLocal) as WFPSpacing).spacing5))

      val boxNumber = state.boxNumber
      // Both branches open a group with its own key, and composer.endReplaceGroup() below closes it. A null
      // boxNumber therefore still keeps the open and close calls balanced.
      if (boxNumber == null) {
        composer.startReplaceGroup(-804467847)
      } else {
        composer.startReplaceGroup(-804467846)

        LabeledValue.Render(Lowered.call(composer) { stringResource(R.string.box_label) }, boxNumber, null, composer, 0, 4)
      }
      // Closes the group opened in either boxNumber branch. It must stay outside the if/else.
      composer.endReplaceGroup()

      ApiComponent.addSpacer(composer, modifierCompanion.height((composer.consume(spacingLocal) as WFPSpacing).spacing4))

      val scanColumnModifier = Modifier.fillMaxWidth().padding(horizontal = (composer.consume(spacingLocal) as WFPSpacing).spacing4)
      val scanColumnPolicy = Lowered.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 48)

      val scanKeyHash = composer.compoundKeyHash
      val scanLocalMap = composer.currentCompositionLocalMap
      val scanModifier = composer.materialize(scanColumnModifier)
      if (composer.applier == null) {
        Lowered.invalidApplier()
      }

      // Creates the scan section column node while inserting, otherwise reuses the existing one
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(nodeFactory)
      } else {
        composer.useNode()
      }

      Lowered.set(composer, scanColumnPolicy, setMeasurePolicy)

      Lowered.set(composer, scanLocalMap, setLocalMap)

      ColumnContent.setKeyHashAndApply(scanKeyHash, composer, setKeyHash, composer, applyNode)

      Lowered.set(composer, scanModifier, setModifier)

      val scanLabel = Lowered.call(composer) { stringResource(R.string.find_card_and_scan_it) }
      val textStyle = (composer.consume(TypographyLocal.local) as WFPTextStyle).body

      Lowered.call(composer) { Text(scanLabel, modifier = modifierCompanion.padding(horizontal = (composer.consume(spacingLocal) as WFPSpacing).spacing5).padding(bottom = (composer.consume(spacingLocal) as WFPSpacing).spacing3), textAlign = TextAlign.Center, style = textStyle) }

      val scanCardText = Lowered.call(composer) { stringResource(R.string.scan_card) }
      val screenChanged = composer.changedInstance(screen)
      var scanAction = composer.rememberedValue()
      if (screenChanged || scanAction === empty) {
        scanAction = StartingScreenClickHandler(28, screen)
        composer.updateRememberedValue(scanAction)
      }
      IconActionButton.Render(
        null,
        scanCardText,
        R.drawable.card_scanner_icon,
        false,
        scanAction as () -> Unit,
        composer,
        0,
        9
      )
      // Balances the composer.startReusableNode() of the scan column. Everything after this is emitted into the
      // outer column.
      composer.endNode()

      if (!(1.0f > 0.0)) {
        j1.a_2.a("invalid weight; must be greater than zero")
      }

      val cancelText = WeightStrings.weightThenString(1.0f, true, composer, R.string.cancel_text, composer)
      val screenChanged2 = composer.changedInstance(screen)
      var cancelAction = composer.rememberedValue()
      if (screenChanged2 || cancelAction === empty) {
        // The cancel button and the dialog's confirm both use HTCardVerificationScreenCallback,
        // with integer arguments 2 and 0. Each is cached in its own slot.
        cancelAction = HTCardVerificationScreenCallback(screen, 2)
        composer.updateRememberedValue(cancelAction)
      }
      CancelButton.Render(null, cancelText, false, cancelAction as () -> Unit, composer, 0, 5)

      // The leave dialog appears only while state.showLeaveDialog is true. The else branch still
      // opens a group under a different key.
      if (state.showLeaveDialog) {
        composer.startReplaceGroup(-802867130)

        val title = Lowered.call(composer) { stringResource(R.string.distribute_leave_dialog_title) }
        val info = Lowered.call(composer) { stringResource(R.string.distribute_leave_dialog_info) }
        val dismissText = Lowered.call(composer) { stringResource(R.string.cancel_text) }
        val confirmText = Lowered.call(composer) { stringResource(R.string.confirm) }

        val screenChanged3 = composer.changedInstance(screen)
        var dismissAction = composer.rememberedValue()
        if (screenChanged3 || dismissAction === empty) {
          // Dismissing the dialog uses ScreenActionHandler, while confirming uses
          // HTCardVerificationScreenCallback.
          dismissAction = ScreenActionHandler(7, screen)
          composer.updateRememberedValue(dismissAction)
        }
        val onDismiss = dismissAction as () -> Unit

        val screenChanged4 = composer.changedInstance(screen)
        var confirmAction = composer.rememberedValue()
        if (screenChanged4 || confirmAction === empty) {
          confirmAction = HTCardVerificationScreenCallback(screen, 0)
          composer.updateRememberedValue(confirmAction)
        }

        ConfirmationDialog.Render(
          null,
          title,
          info,
          dismissText,
          confirmText,
          onDismiss,
          confirmAction as () -> Unit,
          null,
          composer,
          0,
          129
        )
      } else {
        composer.startReplaceGroup(-809848361)
      }

      // Closes the dialog group from either branch.
      composer.endReplaceGroup()
      // Balances the outer column's composer.startReusableNode(). It must follow the dialog, so the dialog is
      // emitted inside that column.
      composer.endNode()
    } else {
      composer.skipToGroupEnd()
    }
    return Unit
  }

  /**
   * Expects first to be the MG view state and second the screen. The column fills the size, uses a
   * light blue background and applies the incoming padding.
   */
  private fun buildMgDravoDorContent(paddingArg: Any?, composerArg: Any?, flagsArg: Any?): Any {
    val state = first as MGDravoDorViewState
    val screen = second as MGDravoDorScreen
    val padding = paddingArg as v0_2
    val composer = composerArg as Composer
    var flags = flagsArg as Int

    if ((flags and 6) == 0) {
      flags = flags or if (composer.changed(padding)) 4 else 2
    }

    if ((flags and 0x13) != 18 || !composer.skipping) {
      val spacingLocal = SpacingLocal.local
      val itemSpacing = Arrangement.spacedBy((composer.consume(spacingLocal) as WFPSpacing).spacing5)
      val fillMaxSize = Modifier.fillMaxSize()
      val backgroundModifier = fillMaxSize.background((composer.consume(ColorsLocal.local) as WFPColors).lightBlue, RectangleShape).padding(padding)
      val columnPolicy = Lowered.columnMeasurePolicy(itemSpacing, Alignment.CenterHorizontally, composer, 48)
      val keyHash = composer.compoundKeyHash
      val localMap = composer.currentCompositionLocalMap
      val modifier = composer.materialize(backgroundModifier)
      val nodeFactory = ComposeUiNode.Constructor
      if (composer.applier == null) {
        Lowered.invalidApplier()
      }

      // Creates the column node while inserting, otherwise reuses the existing one
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(nodeFactory)
      } else {
        composer.useNode()
      }

      Lowered.set(composer, columnPolicy, ComposeUiNode.SetMeasurePolicy)

      Lowered.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)

      Lowered.set(composer, keyHash, ComposeUiNode.SetCompositeKeyHash)

      Lowered.set(composer, modifier, ComposeUiNode.SetModifier)

      val listModifier = kotlin.jvm.internal.a_2.c(fillMaxSize).padding(start = (composer.consume(spacingLocal) as WFPSpacing).spacing9, end = (composer.consume(spacingLocal) as WFPSpacing).spacing9)
      val listArrangement = androidx.compose.foundation.layout.a_2.g
      // Uses the non-short-circuit `or`, so composer.k runs for both state and screen on every
      // pass. Switching to `||` would skip the screen check whenever the state check is true.
      val changed = composer.changedInstance(state) or composer.changedInstance(screen)
      var listContent = composer.rememberedValue()
      val empty = Composer.Empty
      if (changed || listContent === empty) {
        // The list content captures both state and screen, with 7 as the middle argument. The CM
        // builder uses 10.
        listContent = AddCardsLambda(state, 7, screen)
        composer.updateRememberedValue(listContent)
      }
      androidx.compose.foundation.lazy.c_2.a(
        24576,
        494,
        null,
        null,
        listArrangement,
        null,
        composer,
        null,
        listModifier,
        null,
        listContent as (Any?) -> Unit,
        false
      )
      // Closes the column before the dialog, so the dialog is not a child of it.
      composer.endNode()

      // Same leave dialog as the HT screen. Here dismiss is MGDravoDorCallback(screen, 0) and
      // confirm is ScreenActionLambda(9, screen).
      if (state.showLeaveDialog) {
        composer.startReplaceGroup(630523885)

        val title = Lowered.call(composer) { stringResource(R.string.distribute_leave_dialog_title) }
        val info = Lowered.call(composer) { stringResource(R.string.distribute_leave_dialog_info) }
        val dismissText = Lowered.call(composer) { stringResource(R.string.cancel_text) }
        val confirmText = Lowered.call(composer) { stringResource(R.string.confirm) }

        val screenChanged = composer.changedInstance(screen)
        var dismissAction = composer.rememberedValue()
        if (screenChanged || dismissAction === empty) {
          dismissAction = MGDravoDorCallback(screen, 0)
          composer.updateRememberedValue(dismissAction)
        }
        val onDismiss = dismissAction as () -> Unit

        val screenChanged2 = composer.changedInstance(screen)
        var confirmAction = composer.rememberedValue()
        if (screenChanged2 || confirmAction === empty) {
          confirmAction = ScreenActionLambda(9, screen)
          composer.updateRememberedValue(confirmAction)
        }

        ConfirmationDialog.Render(
          null,
          title,
          info,
          dismissText,
          confirmText,
          onDismiss,
          confirmAction as () -> Unit,
          null,
          composer,
          0,
          129
        )
      } else {
        composer.startReplaceGroup(624668698)
      }

      // Closes the group opened in either showLeaveDialog branch.
      composer.endReplaceGroup()
    } else {
      composer.skipToGroupEnd()
    }
    return Unit
  }
}
