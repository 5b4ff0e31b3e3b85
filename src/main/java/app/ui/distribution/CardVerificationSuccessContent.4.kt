package app.ui.distribution

import androidx.compose.foundation.layout.j_2
import androidx.compose.foundation.layout.m_2
import androidx.compose.material3.h3_2
import androidx.compose.runtime.f1_2
import androidx.compose.runtime.k2_2
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.graphics.m0_2
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import i1.d1_2
import i1.t0_2

import java.util.Locale

import app.distribution.ui.ScreenActionRunnable
import buttons.CancelButton
import buttons.OutlinedActionButton
import buttons.ProceedButton
import welbeVia.LorraTraAction
import welbeVia.DravoDorAction
import welbeVia.WelbeViaViewState
import dialogs.ConfirmationDialog
import app.pridatia.actions.ScreenActionDispatcher
import header.HeaderIcon
import header.LabeledValue
import nodes.NodeUpdates
import spacedtext.SpacedString
import spacers.Spacers
import theme.ColorsLocal
import theme.SpacingLocal
import theme.TypographyLocal
import weightedtext.WeightedStringSpacer
import weights.WeightSpacer
import widgets.LinkTextButton
import widgets.ScannerFrame
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionUtils
import pl.velvenix.wfppit.ui.common.customviews.CameraPreview
import pl.velvenix.wfppit.ui.countries.lb.pridatia.householdscanner.CodeInsertedHandler
import pl.velvenix.wfppit.ui.countries.lb.pridatia.householdscanner.HouseholdScannerAction
import pl.velvenix.wfppit.ui.countries.lb.pridatia.householdscanner.LBHouseholdScannerScreen
import pl.velvenix.wfppit.ui.countries.lb.pridatia.householdscanner.LBHouseholdScannerViewState
import pl.velvenix.wfppit.ui.countries.lb.pridatia.householdscanner.ScreenEffectHandler
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.welbevia.TEZINLIWelbeViaScreen

/**
 * Composable content lambdas; [lambdaId] selects which content is rendered and
 * [firstCapture] / [secondCapture] hold the captured screen and view state.
 */
class CardVerificationSuccessContent(
    val lambdaId: Int,
    val firstCapture: Any?,
    val secondCapture: Any?
) : (Any?, Any?, Any?) -> Any? {

    /** Camera preview with the household scanner overlay, status message and action buttons. */
    private fun householdScannerContent(padding: Any?, composerArg: Any?, changedArg: Any?): Any {
        // firstCapture must be the LBHouseholdScannerScreen and secondCapture its view state; a
        // capture paired with the wrong lambdaId fails here with ClassCastException.
        val screen = firstCapture as LBHouseholdScannerScreen
        val state = secondCapture as LBHouseholdScannerViewState
        val composer = composerArg as androidx.compose.runtime.k_2
        val changed = changedArg as Int
        // The second argument is false only when bit 4 is set and bit 0 is clear. For example,
        // changed = 16 masks to 16 and gives false, while 17 masks to 17 and gives true. When A
        // returns false, nothing is laid out and only composer.s() runs.
        if (composer.A(changed and 1, (changed and 0x11) != 16)) {
            val boxPolicy = i1.d_2.d(androidx.compose.ui.c_2.a_2.a, false)
            val hashCode = composer.t().hashCode()
            val localMap = composer.w()
            val modifierCompanion = androidx.compose.ui.g_2.a_2.a
            val boxModifier = ComposedModifierKt.c(composer, modifierCompanion)
            val factory = ComposeUiNode.Companion.b
            // A null result aborts with NullPointerException before the box is started, so no
            // partial node is set up.
            if (composer.r() == null) {
                f1_2.b()
                throw NullPointerException()
            }
            composer.q()
            if (composer.m()) {
                composer.l(factory)
            } else {
                composer.y()
            }
            // The five node updates run in a fixed order: measure policy, local map, key hash,
            // init, modifier. The column, row and button containers below repeat the same order.
            val setMeasurePolicy = ComposeUiNode.Companion.f
            k2_2.d(composer, boxPolicy, setMeasurePolicy)
            val setLocalMap = ComposeUiNode.Companion.e
            k2_2.d(composer, localMap, setLocalMap)
            val setKeyHash = ComposeUiNode.Companion.g
            k2_2.a(composer, hashCode, setKeyHash)
            val init = ComposeUiNode.Companion.h
            k2_2.c(composer, init)
            val setModifier = ComposeUiNode.Companion.d
            k2_2.d(composer, boxModifier, setModifier)
            val context = composer.J(AndroidCompositionLocals_androidKt.b)
            val lifecycleOwner = composer.J(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner())
            val screenChanged = composer.k(screen)
            var onScanned = composer.f()
            val empty = androidx.compose.runtime.k_2.a_2.a
            // A new ScreenEffectHandler is built only when screenChanged is true or nothing has
            // been stored yet (the value equals empty). Otherwise the stored instance is reused,
            // so CameraPreview receives the same callback while screen stays the same.
            if (screenChanged || onScanned == empty) {
                onScanned = ScreenEffectHandler(screen, 1)
                composer.C(onScanned)
            }
            CameraPreview.Content(context, lifecycleOwner, onScanned as (String) -> Unit, composer, 0)
            val fillMaxSize = m_2.c
            ScannerFrame.Content(fillMaxSize, 0L, 0L, 0L, 0.0f, 0.0f, 0, composer, 6)
            val spacingLocal = SpacingLocal.LocalSpacing
            val columnModifier = t0_2.k(fillMaxSize, 0.0f, composer.J(spacingLocal).scannerTopOffset, 0.0f, 0.0f, 13)
            val columnPolicy = androidx.compose.foundation.layout.b_2.a(
                androidx.compose.foundation.layout.a_2.c,
                androidx.compose.ui.c_2.a_2.n, composer, 48
            )
            val columnHash = composer.t().hashCode()
            val columnLocalMap = composer.w()
            val materializedColumn = ComposedModifierKt.c(composer, columnModifier)
            if (composer.r() == null) {
                f1_2.b()
                throw NullPointerException()
            }
            composer.q()
            if (composer.m()) {
                composer.l(factory)
            } else {
                composer.y()
            }
            k2_2.d(composer, columnPolicy, setMeasurePolicy)
            k2_2.d(composer, columnLocalMap, setLocalMap)
            NodeUpdates.applyKeyHash(columnHash, composer, setKeyHash, composer, init)
            k2_2.d(composer, materializedColumn, setModifier)
            val errorMessage = state.errorMessage
            val isLoading = state.isLoading
            // The error text appears only when errorMessage is non-null and no load is running; a
            // loading state hides any earlier error.
            if (errorMessage != null && !isLoading) {
                // Each branch makes exactly one composer.I call and both branches share the single
                // composer.B after the if/else. An early return inside a branch would leave that
                // pair unmatched.
                composer.I(858346583)
                val messageStyle = composer.J(TypographyLocal.LocalTypography).messageStyle
                val messageColor = composer.J(ColorsLocal.LocalColors).messageText
                h3_2.b(
                    errorMessage,
                    t0_2.h(modifierCompanion, composer.J(spacingLocal).contentPadding, composer.J(spacingLocal).bottomPadding),
                    messageColor, 0L, null, 0L, e3.g_2(3),
                    0L, 0, false, 0, 0, messageStyle, composer, 0, 0, 130040
                )
            } else {
                composer.I(853682757)
            }
            composer.B()
            // The weight must be greater than zero. The literal 1.0f passes this check, so the
            // weight given to WeightSpacer below must stay positive if it is changed.
            if (!(1.0f > 0.0)) {
                j1.a_2.a("invalid weight; must be greater than zero")
            }
            WeightSpacer.weighted(1.0f, true, composer)
            // Scan again is offered only when the scanner is idle: it is neither scanning nor
            // loading.
            if (!state.isScanning && !isLoading) {
                composer.I(859045416)
                val scanAgainText = SessionUtils.localizedString(R.string.scan_again, composer)
                val screenChangedForScan = composer.k(screen)
                var onScanAgain = composer.f()
                if (screenChangedForScan || onScanAgain == empty) {
                    // Same reuse rule as onScanned: the action is rebuilt only when screen changes
                    // or nothing is stored yet.
                    onScanAgain = HouseholdScannerAction(screen, 0)
                    composer.C(onScanAgain)
                }
                ProceedButton.Content(null, scanAgainText, false, onScanAgain as () -> Unit, composer, 0, 5)
            } else {
                composer.I(853682757)
            }
            composer.B()
            // The manual-entry link is outside any state check, so it is shown while scanning,
            // loading and on error alike.
            val manualEntryModifier = t0_2.g(modifierCompanion, composer.J(spacingLocal).bottomPadding)
            val manualEntryText = SessionUtils.localizedString(R.string.enter_number_manually, composer)
            val screenChangedForEntry = composer.k(screen)
            var onCodeInserted = composer.f()
            if (screenChangedForEntry || onCodeInserted == empty) {
                // The manual-entry handler is kept apart from onScanned, so code typed by hand and
                // code from the camera each reach screen through their own callback.
                onCodeInserted = CodeInsertedHandler(screen)
                composer.C(onCodeInserted)
            }
            LinkTextButton.Content(manualEntryModifier, null, manualEntryText, onCodeInserted as (String) -> Unit, composer, 0)
            // isLoading is passed on here, so loading-dependent content at the end of the column
            // follows the same flag that hides the error and the scan-again button.
            NodeUpdates.endScannerContent(composer, isLoading, composer, 0)
        } else {
            composer.s()
        }
        return Unit
    }

    /** Household information with the "no id" notice, witness / id buttons and the leave dialog. */
    private fun welbeViaContent(paddingArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        // Capture order is the reverse of householdScannerContent: here firstCapture must be the
        // view state and secondCapture the screen, or these casts throw ClassCastException.
        val state = firstCapture as WelbeViaViewState
        val screen = secondCapture as TEZINLIWelbeViaScreen
        val padding = paddingArg as i1.v0_2
        val composer = composerArg as androidx.compose.runtime.k_2
        var changed = changedArg as Int
        // When bits 1 and 2 of changed are both clear, one of them is set from
        // composer.H(padding): 4 if true, 2 if false. For example, changed = 0 becomes 4 or 2.
        if ((changed and 6) == 0) {
            changed = changed or if (composer.H(padding)) 4 else 2
        }
        // The second argument is false only when bits 1 and 4 are set and bit 0 is clear. For
        // example, changed = 18 (2 or 16) masks to 18 and gives false, while 19 or 22 give true.
        // When A returns false, only composer.s() runs.
        if (composer.A(changed and 1, (changed and 0x13) != 18)) {
            val fillMaxSize = m_2.c
            val colorsLocal = ColorsLocal.LocalColors
            // The background fills the whole area before padding is applied, so the screen colour
            // also covers the padded margin.
            val backgroundModifier = t0_2.f(
                androidx.compose.foundation.f_2.a(fillMaxSize, composer.J(colorsLocal).screenBackground, m0_2.a),
                padding
            )
            val spacingLocal = SpacingLocal.LocalSpacing
            val topPadding = composer.J(spacingLocal).contentPadding
            // Start and end both use contentPadding, top uses the same value via topPadding, and
            // bottom uses bottomPadding.
            val columnModifier = t0_2.j(
                backgroundModifier, composer.J(spacingLocal).contentPadding, topPadding,
                composer.J(spacingLocal).contentPadding, composer.J(spacingLocal).bottomPadding
            )
            val columnPolicy = androidx.compose.foundation.layout.b_2.a(
                androidx.compose.foundation.layout.a_2.c,
                androidx.compose.ui.c_2.a_2.n, composer, 48
            )
            val columnHash = composer.t().hashCode()
            val columnLocalMap = composer.w()
            val materializedColumn = ComposedModifierKt.c(composer, columnModifier)
            val factory = ComposeUiNode.Companion.b
            if (composer.r() == null) {
                f1_2.b()
                throw NullPointerException()
            }
            composer.q()
            if (composer.m()) {
                composer.l(factory)
            } else {
                composer.y()
            }
            val setMeasurePolicy = ComposeUiNode.Companion.f
            k2_2.d(composer, columnPolicy, setMeasurePolicy)
            val setLocalMap = ComposeUiNode.Companion.e
            k2_2.d(composer, columnLocalMap, setLocalMap)
            val setKeyHash = ComposeUiNode.Companion.g
            k2_2.a(composer, columnHash, setKeyHash)
            val init = ComposeUiNode.Companion.h
            k2_2.c(composer, init)
            val setModifier = ComposeUiNode.Companion.d
            k2_2.d(composer, materializedColumn, setModifier)
            HeaderIcon.Content(null, R.drawable.person_blue_icon, 0L, state.title, 0L, composer, 0, 21)
            val iconSpacing = composer.J(spacingLocal).iconSpacing
            val modifierCompanion = androidx.compose.ui.g_2.a_2.a
            val householdLabel = SpacedString.spacerThenString(
                modifierCompanion, iconSpacing, composer,
                R.string.household_information_label, composer
            )
            // Locale.ROOT keeps the upper-casing independent of the device language. Under a
            // Turkish default locale, for example, "i" would otherwise become a dotted capital.
            val locale = Locale.ROOT
            val householdLabelUpper = householdLabel.uppercase(locale)
            // The label is upper-cased in code, so the resource string may be in any case.
            LabeledValue.Content(householdLabelUpper, state.householdInformation, null, null, null, composer, 0, 28)
            val noIdLabel = SpacedString.spacerThenString(
                modifierCompanion, composer.J(spacingLocal).titleSpacing, composer,
                R.string.no_id_in_the_system, composer
            ).uppercase(locale)
            val typographyLocal = TypographyLocal.LocalTypography
            val titleStyle = composer.J(typographyLocal).titleStyle
            h3_2.b(noIdLabel, null, composer.J(colorsLocal).alertText, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131066)
            val noIdMessage = SpacedString.spacerThenString(
                modifierCompanion, composer.J(spacingLocal).contentPadding, composer,
                R.string.no_id_message, composer
            )
            val bodyStyle = composer.J(typographyLocal).bodyStyle
            h3_2.b(
                noIdMessage,
                t0_2.k(modifierCompanion, composer.J(spacingLocal).contentPadding, 0.0f, composer.J(spacingLocal).contentPadding, 0.0f, 10),
                0L, 0L, null, 0L,
                e3.g_2(3), 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 130044
            )
            // The row holds two containers, witness first and add-id second, each built with the
            // modifier 1.0f and separated by buttonSpacing.
            val rowModifier = t0_2.h(m_2.a, composer.J(spacingLocal).rowHorizontalPadding, composer.J(spacingLocal).rowVerticalPadding)
            val rowPolicy = j_2.a(
                androidx.compose.foundation.layout.a_2.g,
                androidx.compose.ui.c_2.a_2.k, composer, 54
            )
            val rowHash = composer.t().hashCode()
            val rowLocalMap = composer.w()
            val materializedRow = ComposedModifierKt.c(composer, rowModifier)
            if (composer.r() == null) {
                f1_2.b()
                throw NullPointerException()
            }
            composer.q()
            if (composer.m()) {
                composer.l(factory)
            } else {
                composer.y()
            }
            k2_2.d(composer, rowPolicy, setMeasurePolicy)
            k2_2.d(composer, rowLocalMap, setLocalMap)
            NodeUpdates.applyKeyHash(rowHash, composer, setKeyHash, composer, init)
            k2_2.d(composer, materializedRow, setModifier)
            val witnessModifier = d1_2.a(modifierCompanion, 1.0f)
            val startArrangement = androidx.compose.foundation.layout.a_2.a
            val centerVertically = androidx.compose.ui.c_2.a_2.j
            val witnessPolicy = j_2.a(startArrangement, centerVertically, composer, 6)
            val witnessHash = composer.t().hashCode()
            val witnessLocalMap = composer.w()
            val materializedWitness = ComposedModifierKt.c(composer, witnessModifier)
            if (composer.r() == null) {
                f1_2.b()
                throw NullPointerException()
            }
            composer.q()
            if (composer.m()) {
                composer.l(factory)
            } else {
                composer.y()
            }
            k2_2.d(composer, witnessPolicy, setMeasurePolicy)
            k2_2.d(composer, witnessLocalMap, setLocalMap)
            NodeUpdates.applyKeyHash(witnessHash, composer, setKeyHash, composer, init)
            k2_2.d(composer, materializedWitness, setModifier)
            val dravoDorText = SessionUtils.localizedString(R.string.add_witness, composer)
            val witnessButtonModifier = m_2.p()
            // The witness action is rebuilt only when screen changes or nothing is stored yet; the
            // add-id, cancel, dismiss and confirm actions below follow the same rule.
            val screenChanged = composer.k(screen)
            var onDravoDor = composer.f()
            val empty = androidx.compose.runtime.k_2.a_2.a
            if (screenChanged || onDravoDor == empty) {
                onDravoDor = DravoDorAction(screen, 0)
                composer.C(onDravoDor)
            }
            OutlinedActionButton.Content(witnessButtonModifier, dravoDorText, false, onDravoDor as () -> Unit, composer, 6, 4)
            composer.G()
            Spacers.spacer(composer, m_2.m(modifierCompanion, composer.J(spacingLocal).buttonSpacing))
            val addIdModifier = d1_2.a(modifierCompanion, 1.0f)
            val addIdPolicy = j_2.a(androidx.compose.foundation.layout.a_2.b, centerVertically, composer, 6)
            val addIdHash = composer.t().hashCode()
            val addIdLocalMap = composer.w()
            val materializedAddId = ComposedModifierKt.c(composer, addIdModifier)
            if (composer.r() == null) {
                f1_2.b()
                throw NullPointerException()
            }
            composer.q()
            if (composer.m()) {
                composer.l(factory)
            } else {
                composer.y()
            }
            k2_2.d(composer, addIdPolicy, setMeasurePolicy)
            k2_2.d(composer, addIdLocalMap, setLocalMap)
            NodeUpdates.applyKeyHash(addIdHash, composer, setKeyHash, composer, init)
            k2_2.d(composer, materializedAddId, setModifier)
            val addIdText = SessionUtils.localizedString(R.string.add_id, composer)
            val addIdButtonModifier = m_2.p()
            val screenChangedForId = composer.k(screen)
            var onAddId = composer.f()
            if (screenChangedForId || onAddId == empty) {
                onAddId = LorraTraAction(screen, 0)
                composer.C(onAddId)
            }
            ProceedButton.Content(addIdButtonModifier, addIdText, false, onAddId as () -> Unit, composer, 6, 4)
            composer.G()
            composer.G()
            // The weight must be greater than zero; the literal 1.0f passed to spacerThenString
            // below satisfies this.
            if (!(1.0f > 0.0)) {
                j1.a_2.a("invalid weight; must be greater than zero")
            }
            val cancelText = WeightedStringSpacer.spacerThenString(1.0f, true, composer, R.string.cancel_text, composer)
            val screenChangedForCancel = composer.k(screen)
            var onCancel = composer.f()
            if (screenChangedForCancel || onCancel == empty) {
                onCancel = ScreenActionRunnable(28, screen)
                composer.C(onCancel)
            }
            CancelButton.Content(null, cancelText, false, onCancel as () -> Unit, composer, 0, 5)
            // The dialog and its two handlers are created only while showLeaveDialog is true. When
            // it is false, only the composer.I in the else branch runs before the shared
            // composer.B.
            if (state.showLeaveDialog) {
                composer.I(-99753300)
                val dialogTitle = SessionUtils.localizedString(R.string.distribute_leave_dialog_title, composer)
                val dialogInfo = SessionUtils.localizedString(R.string.distribute_leave_dialog_info, composer)
                // The dialog's dismiss label reuses cancel_text, the same string as the bottom
                // cancel button.
                val dialogCancel = SessionUtils.localizedString(R.string.cancel_text, composer)
                val dialogConfirm = SessionUtils.localizedString(R.string.confirm, composer)
                val screenChangedForDismiss = composer.k(screen)
                var onDismiss = composer.f()
                if (screenChangedForDismiss || onDismiss == empty) {
                    onDismiss = ScreenActionDispatcher(14, screen)
                    composer.C(onDismiss)
                }
                val dismissAction = onDismiss as () -> Unit
                val screenChangedForConfirm = composer.k(screen)
                var onConfirm = composer.f()
                if (screenChangedForConfirm || onConfirm == empty) {
                    // The confirm button uses the same action type as the witness button, but with
                    // 1 instead of 0 as the second argument.
                    onConfirm = DravoDorAction(screen, 1)
                    composer.C(onConfirm)
                }
                ConfirmationDialog.Content(
                    null, dialogTitle, dialogInfo, dialogCancel, dialogConfirm,
                    dismissAction, onConfirm as () -> Unit, null, composer, 0, 129
                )
            } else {
                composer.I(-107017251)
            }
            composer.B()
            composer.G()
        } else {
            composer.s()
        }
        return Unit
    }
}
