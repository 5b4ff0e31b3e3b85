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
