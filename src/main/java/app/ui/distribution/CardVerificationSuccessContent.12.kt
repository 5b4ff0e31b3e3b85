package app.ui.distribution

import a5.ColumnSetFactory
import androidx.compose.foundation.layout.j_2
import androidx.compose.foundation.layout.m_2
import androidx.compose.material3.h3_2
import androidx.compose.runtime.f1_2
import androidx.compose.runtime.k2_2
import androidx.compose.runtime.o1_2
import androidx.compose.runtime.v2_2
import androidx.compose.runtime.w_2
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.graphics.m0_2
import androidx.compose.ui.graphics.q0_2
import androidx.compose.ui.layout.g0_2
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
import functional.TwoArgFunction
import functional.ValueCallback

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
    val rectangleShape: q0_2 = m0_2.a
    val centerHorizontally: androidx.compose.ui.e_2.a_2 = androidx.compose.ui.c_2.a_2.n
    val centerVertically: androidx.compose.ui.e_2.b_2 = androidx.compose.ui.c_2.a_2.k
    val modifierCompanion: androidx.compose.ui.g_2.a_2 = androidx.compose.ui.g_2.a_2.a
    // composer.f() returns this sentinel when nothing has been remembered at the current slot yet.
    // Every cached callback below is rebuilt when its slot holds the sentinel or when its key
    // object has changed.
    val empty = androidx.compose.runtime.k_2.a_2.a
    // Kinds 0, 3 and the fallback read screen as the view state and surfaceView as the screen.
    // Kinds 1, 2 and 7 take them the other way round, so swapping arguments between these groups
    // fails the casts. Any kind outside 0..28, negative values included, lands in the last branch.
    return when (kind) {
      0 -> {
        val state = screen as TECardVerificationViewState
        val verificationScreen = surfaceView as TECardVerificationScreen
        val padding = scope as PaddingValues
        val composer = composerValue as androidx.compose.runtime.k_2
        var changed = changedValue as Int
        // When bits 0x6 are clear, the caller gave no change information for padding, so it is
        // compared here. 4 records it as changed and 2 as unchanged. For example, changed = 0
        // becomes 4 if composer.H(padding) is true, and 2 otherwise.
        if ((changed and 6) == 0) {
          changed = changed or if (composer.H(padding)) 4 else 2
        }
        // The body is skipped only when the bits under mask 0x13 equal exactly 18 (0x12); bit 1
        // forces rendering. With changed = 4 the masked value is 0, so the column is emitted. With
        // changed = 18 the body may be skipped and s() runs instead.
        if (composer.A(changed and 1, (changed and 0x13) != 18)) {
          // The background is applied before the scaffold padding, so the screen colour also
          // covers the padded area. The content padding is added inside it.
          val backgroundModifier = Paddings.padding(androidx.compose.foundation.f_2.a(m_2.c,
              (composer.J(ColorsLocal.local) as WFPColors).screenBackground, rectangleShape), padding)
          val spacingLocal: v2_2 = SpacingLocal.local
          val topPadding = (composer.J(spacingLocal) as WFPSpacing).spacing5
          // Padding is start, top, end, bottom: spacing5 on three sides and spacing8 at the
          // bottom.
          val contentModifier = Paddings.paddingEach(backgroundModifier, (composer.J(spacingLocal) as WFPSpacing).spacing5,
              topPadding, (composer.J(spacingLocal) as WFPSpacing).spacing5, (composer.J(spacingLocal) as WFPSpacing).spacing8)
          val verticalTop = androidx.compose.foundation.layout.a_2.c
          val columnPolicy = androidx.compose.foundation.layout.b_2.a(verticalTop, centerHorizontally, composer, 48)
          // This is captured before the node is emitted, so the node gets the key of its position
          // here.
          val keyHash = composer.t().hashCode()
          val localMap: o1_2 = composer.w()
          val materializedModifier = ComposedModifierKt.c(composer, contentModifier)
          val nodeFactory: Action<ComposeUiNode> = ComposeUiNode.Companion.b
          // Emitting a node needs r() to be non-null. Otherwise f1_2.b() runs and a
          // NullPointerException stops rendering.
          if (composer.r() == null) {
            f1_2.b()
            throw NullPointerException()
          }
          // q() opens the column node and must be matched by a G(). For this column, that is the
          // last G() of the branch, after the dialog, so the dialog is emitted inside the column.
          composer.q()
          // m() chooses between creating a new node from nodeFactory and calling y() on the node
          // already in place.
          if (composer.m()) {
            composer.l(nodeFactory)
          } else {
            composer.y()
          }
          // The node setters run in a fixed order: measure policy, local map, key hash, callback,
          // and then the materialized modifier.
          val setMeasurePolicy: TwoArgFunction<ComposeUiNode, g0_2, Unit> = ComposeUiNode.Companion.f
          k2_2.d(composer, columnPolicy, setMeasurePolicy)
          val setLocalMap: TwoArgFunction<ComposeUiNode, w_2, Unit> = ComposeUiNode.Companion.e
          k2_2.d(composer, localMap, setLocalMap)
          val setKeyHash: TwoArgFunction<ComposeUiNode, Int, Unit> = ComposeUiNode.Companion.g
          k2_2.a(composer, keyHash, setKeyHash)
          val nodeCallback: ValueCallback<ComposeUiNode, Unit> = ComposeUiNode.Companion.h
          k2_2.c(composer, nodeCallback)
          val setModifier: TwoArgFunction<ComposeUiNode, androidx.compose.ui.g_2, Unit> = ComposeUiNode.Companion.d
          k2_2.d(composer, materializedModifier, setModifier)
          IconLabel.render(null, R.drawable.person_blue_icon, 0L, state.personName, 0L, composer, 0, 21)
          val householdLabel = ColumnSetFactory.spacerThenString(modifierCompanion, (composer.J(spacingLocal) as WFPSpacing).spacing3,
              composer, R.string.household_information_label, composer).uppercase(Locale.ROOT)
          SectionValue.render(householdLabel, state.householdDetails, null, null, null, composer, 0, 28)
          val listArrangement = androidx.compose.foundation.layout.a_2.g((HashHelper.spacerAndConsume(modifierCompanion,
              (composer.J(spacingLocal) as WFPSpacing).spacing5, composer, spacingLocal) as WFPSpacing).spacing3)
          // The lazy list's content captures state. It is rebuilt whenever state changes, because
          // a stale instance would keep showing the old items.
          val stateChanged = composer.k(state)
          var listContent = composer.f()
          if (stateChanged || listContent === empty) {
            listContent = androidx.compose.animation.core.f1_2(14, state)
            composer.C(listContent)
          }
          androidx.compose.foundation.lazy.c_2.a(0, 495, null, null, listArrangement, null, composer, null, null, null,
              listContent as ValueCallback<Any?, Unit>, false)
          ApiComponent.spacer(composer, m_2.b(modifierCompanion, (composer.J(spacingLocal) as WFPSpacing).spacing5))
          // The box row appears only when boxNumber is non-null. Each branch opens a group with
          // its own key, and B() closes whichever one was opened, so the slots of the two branches
          // never mix.
          val boxNumber = state.boxNumber
          if (boxNumber == null) {
            composer.I(-2136573360)
          } else {
            composer.I(-2136573359)
            LabelValue.render(SessionUtils.stringResource(R.string.box_label, composer), boxNumber, null, composer, 0, 4)
          }
          composer.B()
          ApiComponent.spacer(composer, m_2.b(modifierCompanion, (composer.J(spacingLocal) as WFPSpacing).spacing4))
          // This starts a second column nested inside the first. It holds the instruction text and
          // the scan button.
          val buttonsModifier = Paddings.paddingSymmetric(m_2.a, (composer.J(spacingLocal) as WFPSpacing).spacing4, 0.0f, 2)
          val buttonsPolicy = androidx.compose.foundation.layout.b_2.a(verticalTop, centerHorizontally, composer, 48)
          val buttonsKeyHash = composer.t().hashCode()
          val buttonsLocalMap: o1_2 = composer.w()
          val buttonsMaterializedModifier = ComposedModifierKt.c(composer, buttonsModifier)
          // This applies the same non-null requirement on r() as the outer column before the
          // nested node is emitted.
          if (composer.r() == null) {
            f1_2.b()
            throw NullPointerException()
          }
          composer.q()
          if (composer.m()) {
            composer.l(nodeFactory)
          } else {
            composer.y()
          }
          k2_2.d(composer, buttonsPolicy, setMeasurePolicy)
          k2_2.d(composer, buttonsLocalMap, setLocalMap)
          // The key hash and callback are set here through NodeUpdaters, but in the same order as
          // for the outer column.
          NodeUpdaters.updateKeyHash(buttonsKeyHash, composer, setKeyHash, composer, nodeCallback)
          k2_2.d(composer, buttonsMaterializedModifier, setModifier)
          val instruction = SessionUtils.stringResource(R.string.find_card_and_scan_it, composer)
          val instructionStyle: TextStyleHolder = (composer.J(TypographyLocal.local) as WFPTypography).body
          h3_2.b(instruction,
              Paddings.paddingWithDefaults(Paddings.paddingSymmetric(modifierCompanion, (composer.J(spacingLocal) as WFPSpacing).spacing5, 0.0f, 2),
                  0.0f, 0.0f, 0.0f, (composer.J(spacingLocal) as WFPSpacing).spacing3, 7),
              0L, 0L, null, 0L, TextAlignValue(3), 0L, 0, false, 0, 0, instructionStyle, composer, 0, 0, 130044)
          // The instruction and scan label are read on every composition. Only the click callback
          // below is cached.
          val scanLabel = SessionUtils.stringResource(R.string.scan_card, composer)
          val scanScreenChanged = composer.k(verificationScreen)
          var onScan = composer.f()
          if (scanScreenChanged || onScan === empty) {
            // The callback is cached per verificationScreen, so the button gets the same callback
            // instance across recompositions until the screen object changes.
            onScan = TEScreenAction(verificationScreen, 0)
            composer.C(onScan)
          }
          IconActionButton.render(null, scanLabel, R.drawable.card_scanner_icon, false, onScan as Action<Unit>, composer, 0, 9)
          // Closes the nested column. The cancel button below is therefore placed in the outer
          // column, not next to the scan button.
          composer.G()
          // The weight must be greater than zero. With the constant 1.0 this check always passes,
          // and it has to stay in step with the weight passed to weightSpacerThenString.
          if (!(1.0f > 0.0)) {
            WeightLogger.fail("invalid weight; must be greater than zero")
          }
          val cancelLabel = WeightedStrings.weightSpacerThenString(1.0f, true, composer, R.string.cancel_text, composer)
          val cancelScreenChanged = composer.k(verificationScreen)
          var onCancel = composer.f()
          if (cancelScreenChanged || onCancel === empty) {
            // Cancel gets its own slot keyed on verificationScreen. It is never shared with the
            // scan callback, even though both depend on the same screen.
            onCancel = ScreenActionDispatcher(13, verificationScreen)
            composer.C(onCancel)
          }
          CancelButton.render(null, cancelLabel, false, onCancel as Action<Unit>, composer, 0, 5)
          // The leave dialog is shown only while state.showLeaveDialog is true. Its dismiss and
          // confirm callbacks are cached in separate slots, each keyed on verificationScreen.
          if (state.showLeaveDialog) {
            composer.I(-2134972643)
            val dialogTitle = SessionUtils.stringResource(R.string.distribute_leave_dialog_title, composer)
            val dialogInfo = SessionUtils.stringResource(R.string.distribute_leave_dialog_info, composer)
            val dialogCancel = SessionUtils.stringResource(R.string.cancel_text, composer)
            val dialogConfirm = SessionUtils.stringResource(R.string.confirm, composer)
            val dismissScreenChanged = composer.k(verificationScreen)
            var onDismiss = composer.f()
            if (dismissScreenChanged || onDismiss === empty) {
              // Dismiss and confirm must stay separate objects: the dialog receives one for each
              // button.
              onDismiss = ScreenActionRunnable(3, verificationScreen)
              composer.C(onDismiss)
            }
            val dismissAction = onDismiss as Action<Unit>
            val confirmScreenChanged = composer.k(verificationScreen)
            var onConfirm = composer.f()
            if (confirmScreenChanged || onConfirm === empty) {
              onConfirm = ScreenActionCallback(7, verificationScreen)
              composer.C(onConfirm)
            }
            ConfirmationDialog.render(null, dialogTitle, dialogInfo, dialogCancel, dialogConfirm, dismissAction,
                onConfirm as Action<Unit>, null, composer, 0, 129)
          } else {
            composer.I(-2141962802)
          }
          // Closes the group opened by either dialog branch.
          composer.B()
          // Closes the outer column opened before the person label.
          composer.G()
        } else {
          // When skipped, s() keeps the previous output for this whole branch.
          composer.s()
        }
        Unit
      }
      1 -> {
        val witnessScreen = screen as CGDravoDorScreen
        val state = surfaceView as WitnessFormViewState
        val composer = composerValue as androidx.compose.runtime.k_2
        val changed = changedValue as Int
        // This kind has no scope parameter, so there is no probe step. The body is skipped only
        // when the bits under mask 0x11 equal exactly 16.
        if (composer.A(changed and 1, (changed and 0x11) != 16)) {
          val spacingLocal: v2_2 = SpacingLocal.local
          ApiComponent.spacer(composer, m_2.b(modifierCompanion, (composer.J(spacingLocal) as WFPSpacing).spacing5))
          // Bottom padding is spacing8. The trailing 7 leaves the other three sides at their
          // defaults.
          val rowModifier = Paddings.paddingWithDefaults(m_2.a.h(m_2.b), 0.0f, 0.0f, 0.0f, (composer.J(spacingLocal) as WFPSpacing).spacing8, 7)
          val rowPolicy = j_2.a(androidx.compose.foundation.layout.a_2.g, centerVertically, composer, 54)
          val keyHash = composer.t().hashCode()
          val localMap: o1_2 = composer.w()
          val materializedModifier = ComposedModifierKt.c(composer, rowModifier)
          val nodeFactory: Action<ComposeUiNode> = ComposeUiNode.Companion.b
          if (composer.r() == null) {
            f1_2.b()
            throw NullPointerException()
          }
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
          k2_2.d(composer, materializedModifier, ComposeUiNode.Companion.d)
          val cancelLabel = SessionUtils.stringResource(R.string.cancel_text, composer)
          val cancelScreenChanged = composer.k(witnessScreen)
          var onCancel = composer.f()
          if (cancelScreenChanged || onCancel === empty) {
            // The callback is cached on witnessScreen, so it survives recomposition until a
            // different screen instance is passed in.
            onCancel = DravoDorScreenAction(witnessScreen, 1)
            composer.C(onCancel)
          }
          SecondaryButton.render(null, cancelLabel, false, onCancel as Action<Unit>, composer, 0, 5)
          val confirmLabel = SessionUtils.stringResource(R.string.confirm, composer)
          // Confirm is enabled only while state.canConfirm is true. The value is read on each
          // composition, so a state change re-enables the button without rebuilding its callback.
          val canConfirm = state.canConfirm
          val confirmScreenChanged = composer.k(witnessScreen)
          var onConfirm = composer.f()
          if (confirmScreenChanged || onConfirm === empty) {
            onConfirm = ScreenActionDispatcher(20, witnessScreen)
            composer.C(onConfirm)
          }
          ProceedButton.render(null, confirmLabel, canConfirm, onConfirm as Action<Unit>, composer, 0, 1)
          // Closes the button row opened above. This branch emits no other node.
          composer.G()
        } else {
          composer.s()
        }
        Unit
      }
      2 -> {
        val witnessScreen = screen as TEZINLIDravoDorScreen
        val state = surfaceView as TEZINLIDravoDorViewState
        val composer = composerValue as androidx.compose.runtime.k_2
        val changed = changedValue as Int
        // This uses the same skip rule as kind 1: the masked value must equal exactly 16 to skip.
        if (composer.A(changed and 1, (changed and 0x11) != 16)) {
          val spacingLocal: v2_2 = SpacingLocal.local
          ApiComponent.spacer(composer, m_2.b(modifierCompanion, (composer.J(spacingLocal) as WFPSpacing).spacing5))
          val rowModifier = Paddings.paddingWithDefaults(m_2.a.h(m_2.b), 0.0f, 0.0f, 0.0f, (composer.J(spacingLocal) as WFPSpacing).spacing8, 7)
          val rowPolicy = j_2.a(androidx.compose.foundation.layout.a_2.g, centerVertically, composer, 54)
          val keyHash = composer.t().hashCode()
          val localMap: o1_2 = composer.w()
          val materializedModifier = ComposedModifierKt.c(composer, rowModifier)
          val nodeFactory: Action<ComposeUiNode> = ComposeUiNode.Companion.b
          if (composer.r() == null) {
            f1_2.b()
            throw NullPointerException()
          }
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
          k2_2.d(composer, materializedModifier, ComposeUiNode.Companion.d)
          val cancelLabel = SessionUtils.stringResource(R.string.cancel_text, composer)
          val cancelScreenChanged = composer.k(witnessScreen)
          var onCancel = composer.f()
          if (cancelScreenChanged || onCancel === empty) {
            // Only the callback objects differ from kind 1. The row layout and button order are
            // the same.
            onCancel = ScreenActionRunnable(8, witnessScreen)
            composer.C(onCancel)
          }
          SecondaryButton.render(null, cancelLabel, false, onCancel as Action<Unit>, composer, 0, 5)
          val confirmLabel = SessionUtils.stringResource(R.string.confirm, composer)
          val canConfirm = state.canConfirm
          val confirmScreenChanged = composer.k(witnessScreen)
          var onConfirm = composer.f()
          if (confirmScreenChanged || onConfirm === empty) {
            onConfirm = DravoDorAction(witnessScreen, 0)
            composer.C(onConfirm)
          }
          ProceedButton.render(null, confirmLabel, canConfirm, onConfirm as Action<Unit>, composer, 0, 1)
          composer.G()
        } else {
          composer.s()
        }
        Unit
      }
      3 -> {
        val state = screen as CardVerificationViewState
        val verificationScreen = surfaceView as TEZINLICardVerificationScreen
        val padding = scope as PaddingValues
        val composer = composerValue as androidx.compose.runtime.k_2
        var changed = changedValue as Int
        if ((changed and 6) == 0) {
          changed = changed or if (composer.H(padding)) 4 else 2
        }
        // This is the same layout as kind 0, typed for TEZINLICardVerificationScreen. It has no
        // box row.
        if (composer.A(changed and 1, (changed and 0x13) != 18)) {
          val backgroundModifier = Paddings.padding(androidx.compose.foundation.f_2.a(m_2.c,
              (composer.J(ColorsLocal.local) as WFPColors).screenBackground, rectangleShape), padding)
          val spacingLocal: v2_2 = SpacingLocal.local
          val topPadding = (composer.J(spacingLocal) as WFPSpacing).spacing5
          val contentModifier = Paddings.paddingEach(backgroundModifier, (composer.J(spacingLocal) as WFPSpacing).spacing5,
              topPadding, (composer.J(spacingLocal) as WFPSpacing).spacing5, (composer.J(spacingLocal) as WFPSpacing).spacing8)
          val verticalTop = androidx.compose.foundation.layout.a_2.c
          val columnPolicy = androidx.compose.foundation.layout.b_2.a(verticalTop, centerHorizontally, composer, 48)
          val keyHash = composer.t().hashCode()
          val localMap: o1_2 = composer.w()
          val materializedModifier = ComposedModifierKt.c(composer, contentModifier)
          val nodeFactory: Action<ComposeUiNode> = ComposeUiNode.Companion.b
          if (composer.r() == null) {
            f1_2.b()
            throw NullPointerException()
          }
          composer.q()
          if (composer.m()) {
            composer.l(nodeFactory)
          } else {
            composer.y()
          }
          val setMeasurePolicy: TwoArgFunction<ComposeUiNode, g0_2, Unit> = ComposeUiNode.Companion.f
          k2_2.d(composer, columnPolicy, setMeasurePolicy)
          val setLocalMap: TwoArgFunction<ComposeUiNode, w_2, Unit> = ComposeUiNode.Companion.e
          k2_2.d(composer, localMap, setLocalMap)
          val setKeyHash: TwoArgFunction<ComposeUiNode, Int, Unit> = ComposeUiNode.Companion.g
          k2_2.a(composer, keyHash, setKeyHash)
          val nodeCallback: ValueCallback<ComposeUiNode, Unit> = ComposeUiNode.Companion.h
          k2_2.c(composer, nodeCallback)
          val setModifier: TwoArgFunction<ComposeUiNode, androidx.compose.ui.g_2, Unit> = ComposeUiNode.Companion.d
          k2_2.d(composer, materializedModifier, setModifier)
          IconLabel.render(null, R.drawable.person_blue_icon, 0L, state.personName, 0L, composer, 0, 21)
          val householdLabel = ColumnSetFactory.spacerThenString(modifierCompanion, (composer.J(spacingLocal) as WFPSpacing).spacing3,
              composer, R.string.household_information_label, composer).uppercase(Locale.ROOT)
          SectionValue.render(householdLabel, state.householdDetails, null, null, null, composer, 0, 28)
          val listArrangement = androidx.compose.foundation.layout.a_2.g((HashHelper.spacerAndConsume(modifierCompanion,
              (composer.J(spacingLocal) as WFPSpacing).spacing5, composer, spacingLocal) as WFPSpacing).spacing3)
          val stateChanged = composer.k(state)
          var listContent = composer.f()
          if (stateChanged || listContent === empty) {
            // The list content is keyed on state, so a new state replaces the captured items.
            listContent = androidx.compose.animation.core.f1_2(17, state)
            composer.C(listContent)
          }
          androidx.compose.foundation.lazy.c_2.a(0, 495, null, null, listArrangement, null, composer, null, null, null,
              listContent as ValueCallback<Any?, Unit>, false)
          ApiComponent.spacer(composer, m_2.b(modifierCompanion, (HashHelper.spacerAndConsume(modifierCompanion,
              (composer.J(spacingLocal) as WFPSpacing).spacing5, composer, spacingLocal) as WFPSpacing).spacing4))
          val buttonsModifier = Paddings.paddingSymmetric(m_2.a, (composer.J(spacingLocal) as WFPSpacing).spacing4, 0.0f, 2)
          val buttonsPolicy = androidx.compose.foundation.layout.b_2.a(verticalTop, centerHorizontally, composer, 48)
          val buttonsKeyHash = composer.t().hashCode()
          val buttonsLocalMap: o1_2 = composer.w()
          val buttonsMaterializedModifier = ComposedModifierKt.c(composer, buttonsModifier)
          if (composer.r() == null) {
            f1_2.b()
            throw NullPointerException()
          }
          composer.q()
          if (composer.m()) {
            composer.l(nodeFactory)
          } else {
            composer.y()
          }
          k2_2.d(composer, buttonsPolicy, setMeasurePolicy)
          k2_2.d(composer, buttonsLocalMap, setLocalMap)
          NodeUpdaters.updateKeyHash(buttonsKeyHash, composer, setKeyHash, composer, nodeCallback)
          k2_2.d(composer, buttonsMaterializedModifier, setModifier)
          val instruction = SessionUtils.stringResource(R.string.find_card_and_scan_it, composer)
          val instructionStyle: TextStyleHolder = (composer.J(TypographyLocal.local) as WFPTypography).body
          h3_2.b(instruction,
              Paddings.paddingWithDefaults(Paddings.paddingSymmetric(modifierCompanion, (composer.J(spacingLocal) as WFPSpacing).spacing5, 0.0f, 2),
                  0.0f, 0.0f, 0.0f, (composer.J(spacingLocal) as WFPSpacing).spacing3, 7),
              0L, 0L, null, 0L, TextAlignValue(3), 0L, 0, false, 0, 0, instructionStyle, composer, 0, 0, 130044)
          val scanLabel = SessionUtils.stringResource(R.string.scan_card, composer)
          val scanScreenChanged = composer.k(verificationScreen)
          var onScan = composer.f()
          if (scanScreenChanged || onScan === empty) {
            onScan = CardVerificationAction(verificationScreen, 0)
            composer.C(onScan)
          }
          IconActionButton.render(null, scanLabel, R.drawable.card_scanner_icon, false, onScan as Action<Unit>, composer, 0, 9)
          // Closes the nested column. Cancel and the dialog below belong to the outer column.
          composer.G()
          // The weight must stay greater than zero. The constant 1.0 always passes this check.
          if (!(1.0f > 0.0)) {
            WeightLogger.fail("invalid weight; must be greater than zero")
          }
          val cancelLabel = WeightedStrings.weightSpacerThenString(1.0f, true, composer, R.string.cancel_text, composer)
          val cancelScreenChanged = composer.k(verificationScreen)
          var onCancel = composer.f()
          if (cancelScreenChanged || onCancel === empty) {
            onCancel = ScreenActionDispatcher(25, verificationScreen)
            composer.C(onCancel)
          }
          CancelButton.render(null, cancelLabel, false, onCancel as Action<Unit>, composer, 0, 5)
          // The dialog group keys here differ from kind 0, so each kind keeps its own dialog
          // slots.
          if (state.showLeaveDialog) {
            composer.I(-385038631)
            val dialogTitle = SessionUtils.stringResource(R.string.distribute_leave_dialog_title, composer)
            val dialogInfo = SessionUtils.stringResource(R.string.distribute_leave_dialog_info, composer)
            val dialogCancel = SessionUtils.stringResource(R.string.cancel_text, composer)
            val dialogConfirm = SessionUtils.stringResource(R.string.confirm, composer)
            val dismissScreenChanged = composer.k(verificationScreen)
            var onDismiss = composer.f()
            if (dismissScreenChanged || onDismiss === empty) {
              onDismiss = ScreenActionRunnable(12, verificationScreen)
              composer.C(onDismiss)
            }
            val dismissAction = onDismiss as Action<Unit>
            val confirmScreenChanged = composer.k(verificationScreen)
            var onConfirm = composer.f()
            if (confirmScreenChanged || onConfirm === empty) {
              onConfirm = ScreenActionCallback(17, verificationScreen)
              composer.C(onConfirm)
            }
            ConfirmationDialog.render(null, dialogTitle, dialogInfo, dialogCancel, dialogConfirm, dismissAction,
                onConfirm as Action<Unit>, null, composer, 0, 129)
          } else {
            composer.I(-391748054)
          }
          composer.B()
          // Closes the outer column.
          composer.G()
        } else {
          composer.s()
        }
        Unit
      }
      4 -> invokeCase4(scope, composerValue, changedValue)
      5 -> invokeCase5(scope, composerValue, changedValue)
      6 -> invokeCase6(scope, composerValue, changedValue)
      7 -> {
        val witnessScreen = screen as LBDravoDorScreen
        val state = surfaceView as LBDravoDorViewState
        val composer = composerValue as androidx.compose.runtime.k_2
        val changed = changedValue as Int
        // The body is skipped only when the bits under mask 0x11 equal exactly 16.
        if (composer.A(changed and 1, (changed and 0x11) != 16)) {
          val spacingLocal: v2_2 = SpacingLocal.local
          ApiComponent.spacer(composer, m_2.b(modifierCompanion, (composer.J(spacingLocal) as WFPSpacing).spacing5))
          val rowModifier = Paddings.paddingWithDefaults(m_2.a.h(m_2.b), 0.0f, 0.0f, 0.0f, (composer.J(spacingLocal) as WFPSpacing).spacing8, 7)
          val rowPolicy = j_2.a(androidx.compose.foundation.layout.a_2.g, centerVertically, composer, 54)
          val keyHash = composer.t().hashCode()
          val localMap: o1_2 = composer.w()
          val materializedModifier = ComposedModifierKt.c(composer, rowModifier)
          val nodeFactory: Action<ComposeUiNode> = ComposeUiNode.Companion.b
          if (composer.r() == null) {
            f1_2.b()
            throw NullPointerException()
          }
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
          k2_2.d(composer, materializedModifier, ComposeUiNode.Companion.d)
          val cancelLabel = SessionUtils.stringResource(R.string.cancel_text, composer)
          val cancelScreenChanged = composer.k(witnessScreen)
          var onCancel = composer.f()
          if (cancelScreenChanged || onCancel === empty) {
            onCancel = ExitDialogVisibilityAction(witnessScreen, 1)
            composer.C(onCancel)
          }
          SecondaryButton.render(null, cancelLabel, false, onCancel as Action<Unit>, composer, 0, 5)
          val confirmLabel = SessionUtils.stringResource(R.string.confirm, composer)
          // Confirm is enabled only while state.canConfirm is true.
          val canConfirm = state.canConfirm
          val confirmScreenChanged = composer.k(witnessScreen)
          var onConfirm = composer.f()
          if (confirmScreenChanged || onConfirm === empty) {
            onConfirm = kotlin.collections.l_2(13, witnessScreen)
            composer.C(onConfirm)
          }
          ProceedButton.render(null, confirmLabel, canConfirm, onConfirm as Action<Unit>, composer, 0, 1)
          composer.G()
        } else {
          composer.s()
        }
        Unit
      }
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
        val state = screen as MGCardVerificationSuccessViewState
        val successScreen = surfaceView as MGCardVerificationSuccessScreen
        val padding = scope as PaddingValues
        val composer = composerValue as androidx.compose.runtime.k_2
        var changed = changedValue as Int
        // Same padding probe as kind 0: with no change information, 4 means changed and 2 means
        // unchanged.
        if ((changed and 6) == 0) {
          changed = changed or if (composer.H(padding)) 4 else 2
        }
        if (composer.A(changed and 1, (changed and 0x13) != 18)) {
          val backgroundModifier = Paddings.padding(androidx.compose.foundation.f_2.a(m_2.c,
              (composer.J(ColorsLocal.local) as WFPColors).screenBackground, rectangleShape), padding)
          val spacingLocal: v2_2 = SpacingLocal.local
          // The top padding here is 0. The first child is a spacer sized by spacing5, which
          // provides the top gap instead.
          val contentModifier = Paddings.paddingWithDefaults(backgroundModifier, (composer.J(spacingLocal) as WFPSpacing).spacing5, 0.0f,
              (composer.J(spacingLocal) as WFPSpacing).spacing5, (composer.J(spacingLocal) as WFPSpacing).spacing8, 2)
          val columnPolicy = androidx.compose.foundation.layout.b_2.a(androidx.compose.foundation.layout.a_2.c,
              centerHorizontally, composer, 48)
          val keyHash = composer.t().hashCode()
          val localMap: o1_2 = composer.w()
          val materializedModifier = ComposedModifierKt.c(composer, contentModifier)
          val nodeFactory: Action<ComposeUiNode> = ComposeUiNode.Companion.b
          if (composer.r() == null) {
            f1_2.b()
            throw NullPointerException()
          }
          composer.q()
          if (composer.m()) {
            composer.l(nodeFactory)
          } else {
            composer.y()
          }
          val setMeasurePolicy: TwoArgFunction<ComposeUiNode, g0_2, Unit> = ComposeUiNode.Companion.f
          k2_2.d(composer, columnPolicy, setMeasurePolicy)
          val setLocalMap: TwoArgFunction<ComposeUiNode, w_2, Unit> = ComposeUiNode.Companion.e
          k2_2.d(composer, localMap, setLocalMap)
          val setKeyHash: TwoArgFunction<ComposeUiNode, Int, Unit> = ComposeUiNode.Companion.g
          k2_2.a(composer, keyHash, setKeyHash)
          val nodeCallback: ValueCallback<ComposeUiNode, Unit> = ComposeUiNode.Companion.h
          k2_2.c(composer, nodeCallback)
          val setModifier: TwoArgFunction<ComposeUiNode, androidx.compose.ui.g_2, Unit> = ComposeUiNode.Companion.d
          k2_2.d(composer, materializedModifier, setModifier)
          val topSpacing = (composer.J(spacingLocal) as WFPSpacing).spacing5
          val modifier: androidx.compose.ui.g_2.a_2 = androidx.compose.ui.g_2.a_2.a
          ApiComponent.spacer(composer, m_2.l(modifier, topSpacing))
          val personName = state.personName
          IconLabel.render(Paddings.paddingWithDefaults(modifier, 0.0f, (composer.J(spacingLocal) as WFPSpacing).spacing5, 0.0f,
              (composer.J(spacingLocal) as WFPSpacing).spacing2, 5),
              R.drawable.person_blue_icon, 0L, personName, 0L, composer, 0, 20)
          val householdLabel = androidx.activity.b_2.q(SessionUtils.stringResource(R.string.household_information,
              composer), ":").uppercase(Locale.ROOT)
          SectionValue.render(householdLabel, state.householdDetails, null, null, null, composer, 0, 28)
          val boxNumber = state.boxNumber
          // The box row appears only when boxNumber is non-null. Its two groups use distinct keys
          // and are closed by the B() that follows.
          if (boxNumber == null) {
            composer.I(491092107)
          } else {
            composer.I(491092108)
            LabelValue.render(SessionUtils.stringResource(R.string.box_label, composer), boxNumber,
                Paddings.paddingWithDefaults(modifier, 0.0f, (composer.J(spacingLocal) as WFPSpacing).spacing11, 0.0f, 0.0f, 13), composer, 0, 0)
          }
          composer.B()
          StatusMessage.render(SessionUtils.stringResource(R.string.card_matched, composer),
              Paddings.paddingWithDefaults(modifier, 0.0f, (composer.J(spacingLocal) as WFPSpacing).spacing11, 0.0f, 0.0f, 13), 0L, 0L, composer, 0, 12)
          // The question, the status message and the box row each get spacing11 above them.
          val questionModifier = Paddings.paddingWithDefaults(modifier, 0.0f, (composer.J(spacingLocal) as WFPSpacing).spacing11, 0.0f, 0.0f, 13)
          val photoMatchQuestion = SessionUtils.stringResource(R.string.photo_match, composer)
          val noLabel = SessionUtils.stringResource(R.string.no, composer)
          val yesLabel = SessionUtils.stringResource(R.string.yes, composer)
          val answerScreenChanged = composer.k(successScreen)
          var onAnswer = composer.f()
          // The answer callback is cached on successScreen and receives the chosen value from the
          // yes/no control.
          if (answerScreenChanged || onAnswer === empty) {
            onAnswer = DistributionLambda(13, successScreen)
            composer.C(onAnswer)
          }
          YesNoQuestion.render(questionModifier, photoMatchQuestion, noLabel, yesLabel, false, onAnswer as ValueCallback<Any?, Unit>, composer, 0, 16)
          // The weight must be greater than zero. With the constant 1.0 this check always passes.
          if (!(1.0f > 0.0)) {
            WeightLogger.fail("invalid weight; must be greater than zero")
          }
          HashHelper.weightSpacer(1.0f, true, composer)
          // This button row is a nested node. Its q() is matched by the G() right after the
          // distribute button.
          val rowModifier = Paddings.paddingSymmetric(m_2.a, (composer.J(spacingLocal) as WFPSpacing).spacing4, 0.0f, 2)
          val rowPolicy = j_2.a(androidx.compose.foundation.layout.a_2.g, centerVertically, composer, 54)
          val rowKeyHash = composer.t().hashCode()
          val rowLocalMap: o1_2 = composer.w()
          val rowMaterializedModifier = ComposedModifierKt.c(composer, rowModifier)
          if (composer.r() == null) {
            f1_2.b()
            throw NullPointerException()
          }
          composer.q()
          if (composer.m()) {
            composer.l(nodeFactory)
          } else {
            composer.y()
          }
          k2_2.d(composer, rowPolicy, setMeasurePolicy)
          k2_2.d(composer, rowLocalMap, setLocalMap)
          NodeUpdaters.updateKeyHash(rowKeyHash, composer, setKeyHash, composer, nodeCallback)
          k2_2.d(composer, rowMaterializedModifier, setModifier)
          val cancelLabel = SessionUtils.stringResource(R.string.cancel_text, composer)
          val cancelScreenChanged = composer.k(successScreen)
          var onCancel = composer.f()
          if (cancelScreenChanged || onCancel === empty) {
            onCancel = MGScreenAction(successScreen, 0)
            composer.C(onCancel)
          }
          CancelButton.render(null, cancelLabel, false, onCancel as Action<Unit>, composer, 0, 5)
          val distributeLabel = SessionUtils.stringResource(R.string.distribute, composer)
          // Distribute is enabled only while state.canDistribute is true. The cancel button beside
          // it does not read the state.
          val canDistribute = state.canDistribute
          val distributeScreenChanged = composer.k(successScreen)
          var onDistribute = composer.f()
          if (distributeScreenChanged || onDistribute === empty) {
            onDistribute = MGDistributeAction(successScreen)
            composer.C(onDistribute)
          }
          ProceedButton.render(null, distributeLabel, canDistribute, onDistribute as Action<Unit>, composer, 0, 1)
          // Closes the button row. The leave dialog below is emitted in the outer column.
          composer.G()
          // The dialog is shown only while state.showLeaveDialog is true. Its callbacks are keyed
          // on successScreen.
          if (state.showLeaveDialog) {
            composer.I(493249739)
            val dialogTitle = SessionUtils.stringResource(R.string.distribute_leave_dialog_title, composer)
            val dialogInfo = SessionUtils.stringResource(R.string.distribute_leave_dialog_info, composer)
            val dialogCancel = SessionUtils.stringResource(R.string.cancel_text, composer)
            val dialogConfirm = SessionUtils.stringResource(R.string.confirm, composer)
            val dismissScreenChanged = composer.k(successScreen)
            var onDismiss = composer.f()
            if (dismissScreenChanged || onDismiss === empty) {
              onDismiss = HouseholdScannerActions(successScreen, 5)
              composer.C(onDismiss)
            }
            val dismissAction = onDismiss as Action<Unit>
            val confirmScreenChanged = composer.k(successScreen)
            var onConfirm = composer.f()
            if (confirmScreenChanged || onConfirm === empty) {
              onConfirm = CardVerificationSuccessClickAction(successScreen, 9)
              composer.C(onConfirm)
            }
            ConfirmationDialog.render(null, dialogTitle, dialogInfo, dialogCancel, dialogConfirm, dismissAction,
                onConfirm as Action<Unit>, null, composer, 0, 129)
          } else {
            composer.I(486406396)
          }
          // Closes whichever dialog group was opened above.
          composer.B()
          // Closes the outer column.
          composer.G()
        } else {
          // When skipped, s() keeps the previous output.
          composer.s()
        }
        Unit
      }
    }
  }
}
