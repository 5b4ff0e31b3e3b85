package pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardscanner

import androidx.compose.foundation.layout.j_2
import androidx.compose.foundation.layout.m_2
import androidx.compose.material3.h3_2
import androidx.compose.runtime.f1_2
import androidx.compose.runtime.k2_2
import androidx.compose.runtime.k_2
import androidx.compose.ui.ComposedModifierKt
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
import i1.t0_2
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
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.dravodor.TESimcardsDravoDorScreen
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
   * Emits a row with a cancel text button and a confirm proceed button. If composer.A returns
   * false, nothing is emitted and composer.s() runs instead.
   */
  private fun buildSimcardsItem(scopeArg: Any?, composerArg: Any?, flagsArg: Any?): Any {
    val screen = first as TESimcardsDravoDorScreen
    val state = second as TESimcardsDravoDorViewState
    val composer = composerArg as k_2
    val flags = flagsArg as Int
    // 0x11 is 17. Flags 16 gives 16 & 17 = 16, so the second argument is false. Flags 0 or 17
    // makes it true.
    if (composer.A(flags and 1, (flags and 0x11) != 16)) {
      val spacingLocal = SpacingLocal.local
      val topSpace = (composer.J(spacingLocal) as WFPSpacing).spacing5
      ApiComponent.addSpacer(composer, m_2.b(androidx.compose.ui.g_2.a_2.a, topSpace))
      val rowModifier = t0_2.k(m_2.a.h(m_2.b), 0f, 0f, 0f, (composer.J(spacingLocal) as WFPSpacing).spacing8, 7)
      val rowPolicy = j_2.a(
        androidx.compose.foundation.layout.a_2.g,
        androidx.compose.ui.c_2.a_2.k,
        composer,
        54
      )
      val keyHash = composer.t().hashCode()
      val localMap = composer.w()
      val modifier = ComposedModifierKt.c(composer, rowModifier)
      val nodeFactory = ComposeUiNode.Companion.b
      if (composer.r() == null) {
        f1_2.b()
      }

      // Creates the row node while inserting, otherwise reuses the existing one
      composer.q()
      if (composer.m()) {
        composer.l(nodeFactory)
      } else {
        composer.y()
      }

      k2_2.d(composer, rowPolicy, ComposeUiNode.Companion.f)

      k2_2.d(composer, localMap, ComposeUiNode.Companion.e)

      k2_2.a(composer, keyHash, ComposeUiNode.Companion.g)

      k2_2.c(composer, ComposeUiNode.Companion.h)

      k2_2.d(composer, modifier, ComposeUiNode.Companion.d)

      val cancelText = SessionUtils.getLocalizedString(R.string.cancel_text, composer)
      val screenChanged = composer.k(screen)
      var cancelAction = composer.f()
      val empty = k_2.a_2.a
      // The action is rebuilt only when composer.k(screen) is true or the slot still holds the
      // k_2.a_2.a marker. Otherwise the stored ToggleDialogAction is reused.
      if (screenChanged || cancelAction === empty) {
        cancelAction = ToggleDialogAction(screen, 1)
        composer.C(cancelAction)
      }
      TextActionButton.Render(
        null,
        cancelText,
        false,
        cancelAction as () -> Unit,
        composer,
        0,
        5
      )

      val confirmText = SessionUtils.getLocalizedString(R.string.confirm, composer)
      // The confirm button's enabled flag comes straight from the state on every pass. Only the
      // click action is cached.
      val confirmEnabled = state.confirmEnabled
      val screenChanged2 = composer.k(screen)
      var confirmAction = composer.f()
      if (screenChanged2 || confirmAction === empty) {
        confirmAction = ScreenActionLambda(6, screen)
        composer.C(confirmAction)
      }
      ProceedButton.Render(
        null,
        confirmText,
        confirmEnabled,
        confirmAction as () -> Unit,
        composer,
        0,
        1
      )

      composer.G()
    } else {
      composer.s()
    }
    return Unit
  }

  /**
   * Expects first to be the view state and second the screen. This is the reverse of the simcards
   * builder.
   */
  private fun buildHtVerificationContent(paddingArg: Any?, composerArg: Any?, flagsArg: Any?): Any {
    val state = first as HTCardVerificationViewState
    val screen = second as HTCardVerificationScreen
    val padding = paddingArg as v0_2
    val composer = composerArg as k_2
    var flags = flagsArg as Int

    // When neither bit 2 nor bit 4 is set, the padding is tested with composer.H and one of them
    // is added. For example, 0 becomes 4 if H returns true and 2 if it returns false.
    if ((flags and 6) == 0) {
      flags = flags or if (composer.H(padding)) 4 else 2
    }

    // 0x13 is 19 and 18 is 0x12. Flags 16 becomes 18 after the padding step, and 18 & 19 = 18, so
    // the second argument is false. Flags 20 gives 16, so it is true.
    if (composer.A(flags and 1, (flags and 0x13) != 18)) {
      val backgroundModifier = t0_2.f(
        androidx.compose.foundation.f_2.a(m_2.c, (composer.J(ColorsLocal.local) as WFPColors).lightBlue, m0_2.a),
        padding
      )
      val spacingLocal = SpacingLocal.local
      val topPadding = (composer.J(spacingLocal) as WFPSpacing).spacing5
      val paddedModifier = t0_2.j(
        backgroundModifier,
        (composer.J(spacingLocal) as WFPSpacing).spacing5,
        topPadding,
        (composer.J(spacingLocal) as WFPSpacing).spacing5,
        (composer.J(spacingLocal) as WFPSpacing).spacing8
      )
      val verticalArrangement = androidx.compose.foundation.layout.a_2.c
      val horizontalAlignment = androidx.compose.ui.c_2.a_2.n
      val columnPolicy = androidx.compose.foundation.layout.b_2.a(verticalArrangement, horizontalAlignment, composer, 48)

      val keyHash = composer.t().hashCode()
      val localMap = composer.w()
      val modifier = ComposedModifierKt.c(composer, paddedModifier)
      val nodeFactory = ComposeUiNode.Companion.b
      if (composer.r() == null) {
        f1_2.b()
      }

      // Creates the outer column node while inserting, otherwise reuses the existing one
      composer.q()
      if (composer.m()) {
        composer.l(nodeFactory)
      } else {
        composer.y()
      }

      val setMeasurePolicy = ComposeUiNode.Companion.f
      k2_2.d(composer, columnPolicy, setMeasurePolicy)

      val setLocalMap = ComposeUiNode.Companion.e
      k2_2.d(composer, localMap, setLocalMap)

      val setKeyHash = ComposeUiNode.Companion.g
      k2_2.a(composer, keyHash, setKeyHash)

      val applyNode = ComposeUiNode.Companion.h
      k2_2.c(composer, applyNode)

      val setModifier = ComposeUiNode.Companion.d
      k2_2.d(composer, modifier, setModifier)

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

      val labelSpace = (composer.J(spacingLocal) as WFPSpacing).spacing3
      val modifierCompanion = androidx.compose.ui.g_2.a_2.a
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

      val itemSpacing = androidx.compose.foundation.layout.a_2.g(
        (HashHelper.spacerThenConsume(
          modifierCompanion,
          (composer.J(spacingLocal) as WFPSpacing).spacing5,
          composer,
          spacingLocal
        ) as WFPSpacing).spacing3
      )
      val stateChanged = composer.k(state)
      var itemsContent = composer.f()
      val empty = k_2.a_2.a
      // The items lambda captures the state. It is rebuilt when composer.k(state) is true or the
      // slot is empty, so changed state reaches the list.
      if (stateChanged || itemsContent === empty) {
        itemsContent = ScreenLambda(4, state)
        composer.C(itemsContent)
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

      ApiComponent.addSpacer(composer, m_2.b(modifierCompanion, (composer.J(spacingLocal) as WFPSpacing).spacing5))

      val boxNumber = state.boxNumber
      // Both branches open a group with its own key, and composer.B() below closes it. A null
      // boxNumber therefore still keeps the open and close calls balanced.
      if (boxNumber == null) {
        composer.I(-804467847)
      } else {
        composer.I(-804467846)

        LabeledValue.Render(SessionUtils.getLocalizedString(R.string.box_label, composer), boxNumber, null, composer, 0, 4)
      }
      // Closes the group opened in either boxNumber branch. It must stay outside the if/else.
      composer.B()

      ApiComponent.addSpacer(composer, m_2.b(modifierCompanion, (composer.J(spacingLocal) as WFPSpacing).spacing4))

      val scanColumnModifier = t0_2.i(m_2.a, (composer.J(spacingLocal) as WFPSpacing).spacing4, 0f, 2)
      val scanColumnPolicy = androidx.compose.foundation.layout.b_2.a(verticalArrangement, horizontalAlignment, composer, 48)

      val scanKeyHash = composer.t().hashCode()
      val scanLocalMap = composer.w()
      val scanModifier = ComposedModifierKt.c(composer, scanColumnModifier)
      if (composer.r() == null) {
        f1_2.b()
      }

      // Creates the scan section column node while inserting, otherwise reuses the existing one
      composer.q()
      if (composer.m()) {
        composer.l(nodeFactory)
      } else {
        composer.y()
      }

      k2_2.d(composer, scanColumnPolicy, setMeasurePolicy)

      k2_2.d(composer, scanLocalMap, setLocalMap)

      ColumnContent.setKeyHashAndApply(scanKeyHash, composer, setKeyHash, composer, applyNode)

      k2_2.d(composer, scanModifier, setModifier)

      val scanLabel = SessionUtils.getLocalizedString(R.string.find_card_and_scan_it, composer)
      val textStyle = (composer.J(TypographyLocal.local) as WFPTextStyle).body

      h3_2.b(
        scanLabel,
        t0_2.k(
          t0_2.i(modifierCompanion, (composer.J(spacingLocal) as WFPSpacing).spacing5, 0f, 2),
          0f,
          0f,
          0f,
          (composer.J(spacingLocal) as WFPSpacing).spacing3,
          7
        ),
        0L,
        0L,
        null,
        0L,
        e3.g_2(3),
        0L,
        0,
        false,
        0,
        0,
        textStyle,
        composer,
        0,
        0,
        130044
      )

      val scanCardText = SessionUtils.getLocalizedString(R.string.scan_card, composer)
      val screenChanged = composer.k(screen)
      var scanAction = composer.f()
      if (screenChanged || scanAction === empty) {
        scanAction = StartingScreenClickHandler(28, screen)
        composer.C(scanAction)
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
      // Balances the composer.q() of the scan column. Everything after this is emitted into the
      // outer column.
      composer.G()

      if (!(1.0f > 0.0)) {
        j1.a_2.a("invalid weight; must be greater than zero")
      }

      val cancelText = WeightStrings.weightThenString(1.0f, true, composer, R.string.cancel_text, composer)
      val screenChanged2 = composer.k(screen)
      var cancelAction = composer.f()
      if (screenChanged2 || cancelAction === empty) {
        // The cancel button and the dialog's confirm both use HTCardVerificationScreenCallback,
        // with integer arguments 2 and 0. Each is cached in its own slot.
        cancelAction = HTCardVerificationScreenCallback(screen, 2)
        composer.C(cancelAction)
      }
      CancelButton.Render(null, cancelText, false, cancelAction as () -> Unit, composer, 0, 5)

      // The leave dialog appears only while state.showLeaveDialog is true. The else branch still
      // opens a group under a different key.
      if (state.showLeaveDialog) {
        composer.I(-802867130)

        val title = SessionUtils.getLocalizedString(R.string.distribute_leave_dialog_title, composer)
        val info = SessionUtils.getLocalizedString(R.string.distribute_leave_dialog_info, composer)
        val dismissText = SessionUtils.getLocalizedString(R.string.cancel_text, composer)
        val confirmText = SessionUtils.getLocalizedString(R.string.confirm, composer)

        val screenChanged3 = composer.k(screen)
        var dismissAction = composer.f()
        if (screenChanged3 || dismissAction === empty) {
          // Dismissing the dialog uses ScreenActionHandler, while confirming uses
          // HTCardVerificationScreenCallback.
          dismissAction = ScreenActionHandler(7, screen)
          composer.C(dismissAction)
        }
        val onDismiss = dismissAction as () -> Unit

        val screenChanged4 = composer.k(screen)
        var confirmAction = composer.f()
        if (screenChanged4 || confirmAction === empty) {
          confirmAction = HTCardVerificationScreenCallback(screen, 0)
          composer.C(confirmAction)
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
        composer.I(-809848361)
      }

      // Closes the dialog group from either branch.
      composer.B()
      // Balances the outer column's composer.q(). It must follow the dialog, so the dialog is
      // emitted inside that column.
      composer.G()
    } else {
      composer.s()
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
    val composer = composerArg as k_2
    var flags = flagsArg as Int

    if ((flags and 6) == 0) {
      flags = flags or if (composer.H(padding)) 4 else 2
    }

    if (composer.A(flags and 1, (flags and 0x13) != 18)) {
      val spacingLocal = SpacingLocal.local
      val itemSpacing = androidx.compose.foundation.layout.a_2.g((composer.J(spacingLocal) as WFPSpacing).spacing5)
      val fillMaxSize = m_2.c
      val backgroundModifier = t0_2.f(
        androidx.compose.foundation.f_2.a(fillMaxSize, (composer.J(ColorsLocal.local) as WFPColors).lightBlue, m0_2.a),
        padding
      )
      val columnPolicy = androidx.compose.foundation.layout.b_2.a(itemSpacing, androidx.compose.ui.c_2.a_2.n, composer, 48)
      val keyHash = composer.t().hashCode()
      val localMap = composer.w()
      val modifier = ComposedModifierKt.c(composer, backgroundModifier)
      val nodeFactory = ComposeUiNode.Companion.b
      if (composer.r() == null) {
        f1_2.b()
      }

      // Creates the column node while inserting, otherwise reuses the existing one
      composer.q()
      if (composer.m()) {
        composer.l(nodeFactory)
      } else {
        composer.y()
      }

      k2_2.d(composer, columnPolicy, ComposeUiNode.Companion.f)

      k2_2.d(composer, localMap, ComposeUiNode.Companion.e)

      k2_2.a(composer, keyHash, ComposeUiNode.Companion.g)

      k2_2.c(composer, ComposeUiNode.Companion.h)

      k2_2.d(composer, modifier, ComposeUiNode.Companion.d)

      val listModifier = t0_2.k(
        kotlin.jvm.internal.a_2.c(fillMaxSize),
        (composer.J(spacingLocal) as WFPSpacing).spacing9,
        0f,
        (composer.J(spacingLocal) as WFPSpacing).spacing9,
        0f,
        10
      )
      val listArrangement = androidx.compose.foundation.layout.a_2.g
      // Uses the non-short-circuit `or`, so composer.k runs for both state and screen on every
      // pass. Switching to `||` would skip the screen check whenever the state check is true.
      val changed = composer.k(state) or composer.k(screen)
      var listContent = composer.f()
      val empty = k_2.a_2.a
      if (changed || listContent === empty) {
        // The list content captures both state and screen, with 7 as the middle argument. The CM
        // builder uses 10.
        listContent = AddCardsLambda(state, 7, screen)
        composer.C(listContent)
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
      composer.G()

      // Same leave dialog as the HT screen. Here dismiss is MGDravoDorCallback(screen, 0) and
      // confirm is ScreenActionLambda(9, screen).
      if (state.showLeaveDialog) {
        composer.I(630523885)

        val title = SessionUtils.getLocalizedString(R.string.distribute_leave_dialog_title, composer)
        val info = SessionUtils.getLocalizedString(R.string.distribute_leave_dialog_info, composer)
        val dismissText = SessionUtils.getLocalizedString(R.string.cancel_text, composer)
        val confirmText = SessionUtils.getLocalizedString(R.string.confirm, composer)

        val screenChanged = composer.k(screen)
        var dismissAction = composer.f()
        if (screenChanged || dismissAction === empty) {
          dismissAction = MGDravoDorCallback(screen, 0)
          composer.C(dismissAction)
        }
        val onDismiss = dismissAction as () -> Unit

        val screenChanged2 = composer.k(screen)
        var confirmAction = composer.f()
        if (screenChanged2 || confirmAction === empty) {
          confirmAction = ScreenActionLambda(9, screen)
          composer.C(confirmAction)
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
        composer.I(624668698)
      }

      // Closes the group opened in either showLeaveDialog branch.
      composer.B()
    } else {
      composer.s()
    }
    return Unit
  }

  /**
   * Mirrors the MG builder, but expects DravoDorViewState and CMDravoDorScreen. It passes 10
   * to AddCardsLambda and 14 to ScreenActionLambda.
   */
  private fun buildCmDravoDorContent(paddingArg: Any?, composerArg: Any?, flagsArg: Any?): Any {
    val state = first as DravoDorViewState
    val screen = second as CMDravoDorScreen
    val padding = paddingArg as v0_2
    val composer = composerArg as k_2
    var flags = flagsArg as Int

    if ((flags and 6) == 0) {
      flags = flags or if (composer.H(padding)) 4 else 2
    }

    if (composer.A(flags and 1, (flags and 0x13) != 18)) {
      val spacingLocal = SpacingLocal.local
      val itemSpacing = androidx.compose.foundation.layout.a_2.g((composer.J(spacingLocal) as WFPSpacing).spacing5)
      val fillMaxSize = m_2.c
      val backgroundModifier = t0_2.f(
        androidx.compose.foundation.f_2.a(fillMaxSize, (composer.J(ColorsLocal.local) as WFPColors).lightBlue, m0_2.a),
        padding
      )
      val columnPolicy = androidx.compose.foundation.layout.b_2.a(itemSpacing, androidx.compose.ui.c_2.a_2.n, composer, 48)
      val keyHash = composer.t().hashCode()
      val localMap = composer.w()
      val modifier = ComposedModifierKt.c(composer, backgroundModifier)
      val nodeFactory = ComposeUiNode.Companion.b
      if (composer.r() == null) {
        f1_2.b()
      }

      // Creates the column node while inserting, otherwise reuses the existing one
      composer.q()
      if (composer.m()) {
        composer.l(nodeFactory)
      } else {
        composer.y()
      }

      k2_2.d(composer, columnPolicy, ComposeUiNode.Companion.f)

      k2_2.d(composer, localMap, ComposeUiNode.Companion.e)

      k2_2.a(composer, keyHash, ComposeUiNode.Companion.g)

      k2_2.c(composer, ComposeUiNode.Companion.h)

      k2_2.d(composer, modifier, ComposeUiNode.Companion.d)

      val listModifier = t0_2.k(
        kotlin.jvm.internal.a_2.c(fillMaxSize),
        (composer.J(spacingLocal) as WFPSpacing).spacing9,
        0f,
        (composer.J(spacingLocal) as WFPSpacing).spacing9,
        0f,
        10
      )
      val listArrangement = androidx.compose.foundation.layout.a_2.g
      // Both composer.k calls always run because `or` does not short-circuit.
      val changed = composer.k(state) or composer.k(screen)
      var listContent = composer.f()
      val empty = k_2.a_2.a
      if (changed || listContent === empty) {
        listContent = AddCardsLambda(state, 10, screen)
        composer.C(listContent)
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
      composer.G()

      if (state.showLeaveDialog) {
        composer.I(-1364188179)

        val title = SessionUtils.getLocalizedString(R.string.distribute_leave_dialog_title, composer)
        val info = SessionUtils.getLocalizedString(R.string.distribute_leave_dialog_info, composer)
        val dismissText = SessionUtils.getLocalizedString(R.string.cancel_text, composer)
        val confirmText = SessionUtils.getLocalizedString(R.string.confirm, composer)

        val screenChanged = composer.k(screen)
        var dismissAction = composer.f()
        if (screenChanged || dismissAction === empty) {
          // Dismiss uses DravoDorClickHandler(screen, 0). It is cached separately from the
          // confirm action below.
          dismissAction = DravoDorClickHandler(screen, 0)
          composer.C(dismissAction)
        }
        val onDismiss = dismissAction as () -> Unit

        val screenChanged2 = composer.k(screen)
        var confirmAction = composer.f()
        if (screenChanged2 || confirmAction === empty) {
          confirmAction = ScreenActionLambda(14, screen)
          composer.C(confirmAction)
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
        composer.I(-1370035430)
      }

      // Closes the dialog group. Both branches open exactly one group, so this call must stay
      // single.
      composer.B()
    } else {
      composer.s()
    }
    return Unit
  }
}
