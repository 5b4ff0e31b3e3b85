package pl.velvenix.wfppit.ui.countries.co.cardsreturn.scanner

import android.content.Context

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.m_2
import androidx.compose.material3.h3_2
import androidx.compose.runtime.f1_2
import androidx.compose.runtime.k2_2
import androidx.compose.runtime.k_2
import androidx.compose.runtime.v2_2
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.layout.g0_2
import androidx.compose.ui.node.ComposeUiNode

import buttons.PrimaryButton

import eb.i_2

import i1.d1_2
import i1.t0_2
import i1.v0_2

import ui.overlay.LoadingOverlay

import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.StringResources
import pl.velvenix.wfppit.ui.common.customviews.CameraScannerView
import pl.velvenix.wfppit.ui.countries.bf.pridatia.householdscanner.HouseholdScannerCallback
import pl.velvenix.wfppit.ui.countries.ne.verification.cardlastfourscanner.CardLastFourScannerCallback
import pl.velvenix.wfppit.ui.countries.ne.verification.nohousehold.NoHouseholdCallback
import pl.velvenix.wfppit.ui.countries.template.verification.simcards.documentphotomatch.DocumentPhotoMatchCallback
import pl.velvenix.wfppit.ui.teldatix.addcards.scanner.AddCardsForDistributionScannerScreen
import pl.velvenix.wfppit.ui.teldatix.addcards.scanner.AddCardsForDistributionScannerState
import pl.velvenix.wfppit.ui.teldatix.addcards.scanner.AddCardsScannerCallback
import pl.velvenix.wfppit.ui.teldatix.addcards.scanner.AddCardsScannerDoneCallback
import pl.velvenix.wfppit.ui.teldatix.addcards.scanner.AddCardsScannerMethodCallback
import pl.velvenix.wfppit.ui.teldatix.cards.returned.scanner.ReturnCardsScannerActionCallback
import pl.velvenix.wfppit.ui.teldatix.cards.returned.scanner.ReturnCardsScannerCallback
import pl.velvenix.wfppit.ui.teldatix.cards.returned.scanner.ReturnCardsScannerDoneCallback
import pl.velvenix.wfppit.ui.teldatix.cards.returned.scanner.ReturnCardsScannerScreen
import pl.velvenix.wfppit.ui.teldatix.cards.returned.scanner.ReturnCardsScannerState
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.scanner.SRFHandoverCardsScannerActionCallback
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.scanner.SRFHandoverCardsScannerCallback
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.scanner.SRFHandoverCardsScannerDoneCallback
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.scanner.SRFHandoverCardsScannerMethodCallback
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.scanner.SRFHandoverCardsScannerScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.scanner.SRFHandoverCardsScannerState
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.addcardsscanner.SRFAddCardsScannerCallback
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.addcardsscanner.SRFAddCardsScannerDoneCallback
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.addcardsscanner.SRFAddCardsScannerMethodCallback
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.addcardsscanner.SRFAddCardsScannerScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.addcardsscanner.SRFAddCardsScannerState

import scannerviews.EnterNumberButton
import scannerviews.NfcScanPrompt
import scannerviews.ScannerFrame
import scannerviews.ScannerMethodSwitch

import theme.Colors
import theme.Dimensions
import theme.LocalColors
import theme.LocalDimensions
import theme.LocalTypography
import theme.Typography

import v2.i0_2

/**
 * Scanner content shared by several card scanner screens; [kind] selects which screen and state are rendered.
 */
@Suppress("UNCHECKED_CAST")
class CardsReturnScannerContent(
    @JvmField val cameraPreview: Boolean,
    @JvmField val context: Context,
    @JvmField val screen: BaseFragment,
    @JvmField val state: Loadable,
    @JvmField val showMethodSelector: Boolean,
    @JvmField val kind: Int,
) : (Any?, Any?, Any?) -> Any {

    /**
     * Renders the ReturnCards scanner (kind 2). The layout has an outer box holding either the
     * camera view or the NFC prompt, then a column with the method switch, an optional status
     * message and manual entry, then a bottom row with the scan-next and done buttons.
     * LoadingOverlay is emitted last.
     */
    private fun renderReturnScanner(paddingValues: v0_2, composer: k_2, changed: Int): Any {
        // Both casts throw ClassCastException if the screen and state passed to the constructor
        // are not the ReturnCards types. Only invoke with kind 2 reaches this method, so kind must
        // be kept in step with the objects supplied.
        val screen = this.screen as ReturnCardsScannerScreen
        val state = this.state as ReturnCardsScannerState
        // The second argument looks at bits 0 and 4 of changed only. For example, changed = 16
        // (0x10) masks to 16 and passes false; changed = 17 (0x11) masks to 17 and changed = 0
        // masks to 0, and both pass true. When composer.A returns false, only composer.s() runs
        // and nothing is laid out.
        if (composer.A(changed and 1, (changed and 0x11) != 16)) {
            val boxMeasurePolicy: g0_2 = i1.d_2.d(androidx.compose.ui.c_2.a_2.a, false)
            val compositeKeyHash = composer.t().hashCode()
            val localMap = composer.w()
            val modifierCompanion = androidx.compose.ui.g_2.a_2.a
            val boxModifier = ComposedModifierKt.c(composer, modifierCompanion)
            val createNode = ComposeUiNode.Companion.b
            // If composer.r() is null, f1_2.b() runs and then a NullPointerException ends
            // rendering before any node is opened. The column and row blocks below repeat this
            // check.
            if (composer.r() == null) {
                f1_2.b()
                throw NullPointerException()
            }
            composer.q()
            if (composer.m()) {
                composer.l(createNode)
            } else {
                composer.y()
            }
            // The outer box runs its steps in this fixed order: the r check, q, l(createNode) or
            // y() depending on composer.m(), then measure policy, local map, composite key hash,
            // init and modifier. The column and row follow the same order, with ln.f_2.p covering
            // the key-hash and init steps in one call.
            val setMeasurePolicy = ComposeUiNode.Companion.f
            k2_2.d(composer, boxMeasurePolicy, setMeasurePolicy)
            val setLocalMap = ComposeUiNode.Companion.e
            k2_2.d(composer, localMap, setLocalMap)
            val setCompositeKeyHash = ComposeUiNode.Companion.g
            k2_2.a(composer, compositeKeyHash, setCompositeKeyHash)
            val initNode = ComposeUiNode.Companion.h
            k2_2.c(composer, initNode)
            val setModifier = ComposeUiNode.Companion.d
            k2_2.d(composer, boxModifier, setModifier)
            // k_2.a_2.a is the sentinel that every callback block below compares against what
            // composer.f() returned.
            val emptyValue = k_2.a_2.a
            // The camera branch has no composer.I of its own, yet it still ends with composer.B.
            // The NFC branch opens with composer.I and ends with composer.B.
            if (cameraPreview) {
                val lifecycleOwner = androidx.activity.b_2.n(97184267, composer) as androidx.lifecycle.p_2
                // A new ReturnCardsScannerCallback is built and handed to composer.C only when
                // composer.k(screen) is true or composer.f() returned the sentinel. Otherwise the
                // object returned by composer.f() is passed on unchanged. Every callback below
                // uses this same pattern.
                val screenChanged = composer.k(screen)
                var onCodeScanned = composer.f()
                if (screenChanged || onCodeScanned === emptyValue) {
                    onCodeScanned = ReturnCardsScannerCallback(screen, 2)
                    composer.C(onCodeScanned)
                }
                CameraScannerView.Content(context, lifecycleOwner, onCodeScanned as (Any?) -> Unit, composer, 0)
                ScannerFrame.Content(m_2.c, 0L, 0L, 0L, 0.0f, 0.0f, 0, composer, 6)
                composer.B()
            } else {
                composer.I(97633457)
                NfcScanPrompt.Content(
                    m_2.c,
                    StringResources.stringResource(R.string.ready_scan_nfc, composer),
                    StringResources.stringResource(R.string.scan_nfc_details, composer),
                    composer,
                    6
                )
                composer.B()
            }
            val fillMaxSize: FillElement = m_2.c
            val localDimensions: v2_2 = LocalDimensions.key
            // Only the top edge of the full-size column gets padding,
            // Dimensions.scannerTopPadding. The other three edges are 0.
            val columnModifier = t0_2.k(fillMaxSize, 0.0f, (composer.J(localDimensions) as Dimensions).scannerTopPadding, 0.0f, 0.0f, 13)
            val columnMeasurePolicy = androidx.compose.foundation.layout.b_2.a(
                androidx.compose.foundation.layout.a_2.c,
                androidx.compose.ui.c_2.a_2.n,
                composer,
                48
            )
            val columnKeyHash = composer.t().hashCode()
            val columnLocalMap = composer.w()
            val columnMaterialized = ComposedModifierKt.c(composer, columnModifier)
            if (composer.r() == null) {
                f1_2.b()
                throw NullPointerException()
            }
            composer.q()
            if (composer.m()) {
                composer.l(createNode)
            } else {
                composer.y()
            }
            k2_2.d(composer, columnMeasurePolicy, setMeasurePolicy)
            k2_2.d(composer, columnLocalMap, setLocalMap)
            ln.f_2.p(columnKeyHash, composer, setCompositeKeyHash, composer, initNode)
            k2_2.d(composer, columnMaterialized, setModifier)
            // When the switch is hidden, composer.I still runs with a different number. That way
            // the composer.B after the if/else is matched on both paths.
            if (showMethodSelector) {
                composer.I(2062652813)
                val string = StringResources.stringResource(R.string.camera, composer)
                val string2 = StringResources.stringResource(R.string.nfc, composer)
                val method: ScannerMethodType = state.scannerMethod
                val screenChanged = composer.k(screen)
                var onMethodSelected = composer.f()
                if (screenChanged || onMethodSelected === emptyValue) {
                    onMethodSelected = ReturnCardsScannerCallback(screen, 0)
                    composer.C(onMethodSelected)
                }
                ScannerMethodSwitch.Content(null, method, onMethodSelected as (Any?) -> Unit, string, string2, composer, 0)
            } else {
                composer.I(2056128739)
            }
            composer.B()
            val message = state.message
            val isLoading = state.isLoading
            // The status text appears only when state.message is non-null and nothing is loading.
            // A message that arrives while isLoading is true stays hidden until loading ends.
            if (message != null && !isLoading) {
                composer.I(2064161397)
                val body: i0_2 = (composer.J(LocalTypography.key) as Typography).body
                val color = (composer.J(LocalColors.key) as Colors).statusText
                h3_2.b(
                    state.message,
                    t0_2.h(
                        modifierCompanion,
                        (composer.J(localDimensions) as Dimensions).itemSpacing,
                        (composer.J(localDimensions) as Dimensions).screenPadding
                    ),
                    color, 0L, null, 0L, e3.g_2(3),
                    0L, 0, false, 0, 0, body, composer, 0, 0, 130040
                )
            } else {
                // This number is the same one used by the hidden method-switch path. The
                // composer.B that follows runs on both paths.
                composer.I(2056128739)
            }
            composer.B()
            // The weight is the constant 1.0f, so this check never calls j1.a_2.a. A weight of
            // zero or less would reach it with the message shown.
            if (!(1.0f > 0.0)) {
                j1.a_2.a("invalid weight; must be greater than zero")
            }
            kn.b_2.u(1.0f, true, composer)
            // Scan next is offered only when the state does not block it and nothing is loading.
            // For example, with isScanNextBlocked = false and isLoading = true, state2 is false.
            val state2 = !state.isScanNextBlocked && !isLoading
            val canFinish = state.canFinish
            // state3 is true when at least one bottom button will be drawn. For example, with
            // isScanNextBlocked = true and canFinish = false, no button is drawn and state3 is
            // false.
            val state3 = state2 || canFinish
            // Manual number entry exists only in camera mode. In NFC mode neither bottom padding
            // value is read.
            if (cameraPreview) {
                composer.I(2065115484)
                val paddedModifier = t0_2.i(modifierCompanion, (composer.J(localDimensions) as Dimensions).screenPadding, 0.0f, 2)
                val bottomPadding: Float
                // The manual-entry button's bottom padding depends on whether the row below has
                // any button. If it does, paddingAboveButtons is used. If the row is empty,
                // paddingWithoutButtons is used.
                if (state3) {
                    composer.I(1729194241)
                    bottomPadding = (composer.J(localDimensions) as Dimensions).paddingAboveButtons
                } else {
                    composer.I(1729195426)
                    bottomPadding = (composer.J(localDimensions) as Dimensions).paddingWithoutButtons
                }
                composer.B()
                val buttonModifier = t0_2.k(paddedModifier, 0.0f, 0.0f, 0.0f, bottomPadding, 7)
                val string = StringResources.stringResource(R.string.enter_number_manually, composer)
                val screenChanged = composer.k(screen)
                var onEnterManually = composer.f()
                if (screenChanged || onEnterManually === emptyValue) {
                    onEnterManually = CardLastFourScannerCallback(screen, 29)
                    composer.C(onEnterManually)
                }
                EnterNumberButton.Content(buttonModifier, null, string, onEnterManually as (Any?) -> Unit, composer, 0)
                composer.B()
            } else {
                composer.I(2056128739)
                composer.B()
            }
            // The row is inset by Dimensions.screenPadding on the left, the right and the bottom.
            // Its top inset is 0.
            val rowModifier = t0_2.k(
                t0_2.i(m_2.a, (composer.J(localDimensions) as Dimensions).screenPadding, 0.0f, 2),
                0.0f,
                0.0f,
                0.0f,
                (composer.J(localDimensions) as Dimensions).screenPadding,
                7
            )
            val rowAlignment: androidx.compose.ui.e_2.b_2 = androidx.compose.ui.c_2.a_2.k
            val rowMeasurePolicy = androidx.compose.foundation.layout.j_2.a(
                androidx.compose.foundation.layout.a_2.a,
                rowAlignment,
                composer,
                48
            )
            val rowKeyHash = composer.t().hashCode()
            val rowLocalMap = composer.w()
            val rowMaterialized = ComposedModifierKt.c(composer, rowModifier)
            if (composer.r() == null) {
                f1_2.b()
                throw NullPointerException()
            }
            composer.q()
            if (composer.m()) {
                composer.l(createNode)
            } else {
                composer.y()
            }
            k2_2.d(composer, rowMeasurePolicy, setMeasurePolicy)
            k2_2.d(composer, rowLocalMap, setLocalMap)
            ln.f_2.p(rowKeyHash, composer, setCompositeKeyHash, composer, initNode)
            k2_2.d(composer, rowMaterialized, setModifier)
            // Scan next gets a 1.0f d1_2 modifier. The item after it depends on canFinish, so the
            // two buttons share the row only when both are shown.
            if (state2) {
                composer.I(-1272797486)
                val weightModifier = d1_2.a(modifierCompanion, 1.0f)
                val string = StringResources.stringResource(R.string.scan_next, composer)
                val screenChanged = composer.k(screen)
                var onScanNext = composer.f()
                if (screenChanged || onScanNext === emptyValue) {
                    onScanNext = ReturnCardsScannerActionCallback(screen, 0)
                    composer.C(onScanNext)
                }
                PrimaryButton.Content(weightModifier, string, false, onScanNext as () -> Unit, composer, 0, 4)
                // If canFinish is true, the next item is sized by m_2.l with
                // Dimensions.itemSpacing, and the done button follows. Otherwise it gets the same
                // 1.0f d1_2 modifier as scan next.
                if (canFinish) {
                    composer.I(-1272421115)
                    i_2.b(composer, m_2.l(modifierCompanion, (composer.J(localDimensions) as Dimensions).itemSpacing))
                    composer.B()
                } else {
                    composer.I(-1272287071)
                    i_2.b(composer, d1_2.a(modifierCompanion, 1.0f))
                    composer.B()
                }
            } else {
                // When scan next is hidden, this number is used instead. The composer.B after the
                // if/else is still matched.
                composer.I(-1282968121)
            }
            composer.B()
            // The done button depends on canFinish alone, not on isLoading. For example, with
            // isLoading = true and canFinish = true, it is the only button in the row.
            if (canFinish) {
                composer.I(-1272099180)
                val weightModifier = d1_2.a(modifierCompanion, 1.0f)
                val string = StringResources.stringResource(R.string.done_scanning, composer)
                val screenChanged = composer.k(screen)
                var onDoneScanning = composer.f()
                if (screenChanged || onDoneScanning === emptyValue) {
                    onDoneScanning = ReturnCardsScannerDoneCallback(screen, 0)
                    composer.C(onDoneScanning)
                }
                PrimaryButton.Content(weightModifier, string, false, onDoneScanning as () -> Unit, composer, 0, 4)
            } else {
                composer.I(-1282968121)
            }
            composer.B()
            // The shown code calls composer.q three times (box, column, row) and composer.G three
            // times. These two calls come right after the row content.
            composer.G()
            composer.G()
            // LoadingOverlay sits between the second and third composer.G. It follows the column's
            // content and precedes the final call, so the overlay comes after everything else in
            // the outer box.
            LoadingOverlay.Content(isLoading, composer, 0)
            composer.G()
        } else {
            // This is the only work done when composer.A returned false.
            composer.s()
        }
        return Unit
    }

    /**
     * Renders the SRFHandover scanner (kind 3). The layout and the show/hide rules are the same as
     * in renderReturnScanner. Only the casts, the composer.I numbers and the SRFHandover callbacks
     * differ.
     */
    private fun renderHandoverScanner(paddingValues: v0_2, composer: k_2, changed: Int): Any {
        // The casts throw ClassCastException unless the constructor received the SRFHandover
        // screen and state. This method is reached only through kind 3.
        val screen = this.screen as SRFHandoverCardsScannerScreen
        val state = this.state as SRFHandoverCardsScannerState
        // Same test on changed as in renderReturnScanner. For example, changed = 16 masks to 16
        // and passes false.
        if (composer.A(changed and 1, (changed and 0x11) != 16)) {
            val boxMeasurePolicy: g0_2 = i1.d_2.d(androidx.compose.ui.c_2.a_2.a, false)
            val compositeKeyHash = composer.t().hashCode()
            val localMap = composer.w()
            val modifierCompanion = androidx.compose.ui.g_2.a_2.a
            val boxModifier = ComposedModifierKt.c(composer, modifierCompanion)
            val createNode = ComposeUiNode.Companion.b
            // A null composer.r() runs f1_2.b() and then throws NullPointerException before the
            // outer box is opened.
            if (composer.r() == null) {
                f1_2.b()
                throw NullPointerException()
            }
            composer.q()
            if (composer.m()) {
                composer.l(createNode)
            } else {
                composer.y()
            }
            val setMeasurePolicy = ComposeUiNode.Companion.f
            k2_2.d(composer, boxMeasurePolicy, setMeasurePolicy)
            val setLocalMap = ComposeUiNode.Companion.e
            k2_2.d(composer, localMap, setLocalMap)
            val setCompositeKeyHash = ComposeUiNode.Companion.g
            k2_2.a(composer, compositeKeyHash, setCompositeKeyHash)
            val initNode = ComposeUiNode.Companion.h
            k2_2.c(composer, initNode)
            val setModifier = ComposeUiNode.Companion.d
            k2_2.d(composer, boxModifier, setModifier)
            val emptyValue = k_2.a_2.a
            // The camera branch ends with composer.B but has no composer.I of its own, unlike the
            // NFC branch.
            if (cameraPreview) {
                val lifecycleOwner = androidx.activity.b_2.n(-753433172, composer) as androidx.lifecycle.p_2
                val screenChanged = composer.k(screen)
                var onCodeScanned = composer.f()
                // The NoHouseholdCallback is rebuilt only when composer.k(screen) is true or
                // composer.f() returned the sentinel. Otherwise the stored object is reused.
                if (screenChanged || onCodeScanned === emptyValue) {
                    onCodeScanned = NoHouseholdCallback(25, screen)
                    composer.C(onCodeScanned)
                }
                CameraScannerView.Content(context, lifecycleOwner, onCodeScanned as (Any?) -> Unit, composer, 0)
                ScannerFrame.Content(m_2.c, 0L, 0L, 0L, 0.0f, 0.0f, 0, composer, 6)
                composer.B()
            } else {
                composer.I(-752983982)
                NfcScanPrompt.Content(
                    m_2.c,
                    StringResources.stringResource(R.string.ready_scan_nfc, composer),
                    StringResources.stringResource(R.string.scan_nfc_details, composer),
                    composer,
                    6
                )
                composer.B()
            }
            val fillMaxSize: FillElement = m_2.c
            val localDimensions: v2_2 = LocalDimensions.key
            val columnModifier = t0_2.k(fillMaxSize, 0.0f, (composer.J(localDimensions) as Dimensions).scannerTopPadding, 0.0f, 0.0f, 13)
            val columnMeasurePolicy = androidx.compose.foundation.layout.b_2.a(
                androidx.compose.foundation.layout.a_2.c,
                androidx.compose.ui.c_2.a_2.n,
                composer,
                48
            )
            val columnKeyHash = composer.t().hashCode()
            val columnLocalMap = composer.w()
            val columnMaterialized = ComposedModifierKt.c(composer, columnModifier)
            if (composer.r() == null) {
                f1_2.b()
                throw NullPointerException()
            }
            composer.q()
            if (composer.m()) {
                composer.l(createNode)
            } else {
                composer.y()
            }
            k2_2.d(composer, columnMeasurePolicy, setMeasurePolicy)
            k2_2.d(composer, columnLocalMap, setLocalMap)
            ln.f_2.p(columnKeyHash, composer, setCompositeKeyHash, composer, initNode)
            k2_2.d(composer, columnMaterialized, setModifier)
            if (showMethodSelector) {
                composer.I(-635358462)
                val string = StringResources.stringResource(R.string.camera, composer)
                val string2 = StringResources.stringResource(R.string.nfc, composer)
                val method: ScannerMethodType = state.scannerMethod
                val screenChanged = composer.k(screen)
                var onMethodSelected = composer.f()
                if (screenChanged || onMethodSelected === emptyValue) {
                    onMethodSelected = SRFHandoverCardsScannerMethodCallback(screen, 0)
                    composer.C(onMethodSelected)
                }
                ScannerMethodSwitch.Content(null, method, onMethodSelected as (Any?) -> Unit, string, string2, composer, 0)
            } else {
                // When the switch is hidden, this number keeps the composer.B after the if/else
                // matched.
                composer.I(-641864680)
            }
            composer.B()
            val message = state.message
            val isLoading = state.isLoading
            // The message is hidden while isLoading is true, even when it is non-null.
            if (message != null && !isLoading) {
                composer.I(-633849878)
                val body: i0_2 = (composer.J(LocalTypography.key) as Typography).body
                val color = (composer.J(LocalColors.key) as Colors).statusText
                h3_2.b(
                    state.message,
                    t0_2.h(
                        modifierCompanion,
                        (composer.J(localDimensions) as Dimensions).itemSpacing,
                        (composer.J(localDimensions) as Dimensions).screenPadding
                    ),
                    color, 0L, null, 0L, e3.g_2(3),
                    0L, 0, false, 0, 0, body, composer, 0, 0, 130040
                )
            } else {
                composer.I(-641864680)
            }
            composer.B()
            if (!(1.0f > 0.0)) {
                j1.a_2.a("invalid weight; must be greater than zero")
            }
            kn.b_2.u(1.0f, true, composer)
            // Scan next requires both isScanNextBlocked and isLoading to be false.
            val state2 = !state.isScanNextBlocked && !isLoading
            val canFinish = state.canFinish
            // state3 chooses the bottom padding of manual entry. It is true if either scan next or
            // done will be drawn.
            val state3 = state2 || canFinish
            // Manual entry and the padding choice exist only in camera mode.
            if (cameraPreview) {
                composer.I(-632895791)
                val paddedModifier = t0_2.i(modifierCompanion, (composer.J(localDimensions) as Dimensions).screenPadding, 0.0f, 2)
                val bottomPadding: Float
                if (state3) {
                    composer.I(-1821521684)
                    bottomPadding = (composer.J(localDimensions) as Dimensions).paddingAboveButtons
                } else {
                    composer.I(-1821520499)
                    bottomPadding = (composer.J(localDimensions) as Dimensions).paddingWithoutButtons
                }
                composer.B()
                val buttonModifier = t0_2.k(paddedModifier, 0.0f, 0.0f, 0.0f, bottomPadding, 7)
                val string = StringResources.stringResource(R.string.enter_number_manually, composer)
                val screenChanged = composer.k(screen)
                var onEnterManually = composer.f()
                if (screenChanged || onEnterManually === emptyValue) {
                    onEnterManually = SRFHandoverCardsScannerCallback(screen, 1)
                    composer.C(onEnterManually)
                }
                EnterNumberButton.Content(buttonModifier, null, string, onEnterManually as (Any?) -> Unit, composer, 0)
                composer.B()
            } else {
                composer.I(-641864680)
                composer.B()
            }
            val rowModifier = t0_2.k(
                t0_2.i(m_2.a, (composer.J(localDimensions) as Dimensions).screenPadding, 0.0f, 2),
                0.0f,
                0.0f,
                0.0f,
                (composer.J(localDimensions) as Dimensions).screenPadding,
                7
            )
            val rowAlignment: androidx.compose.ui.e_2.b_2 = androidx.compose.ui.c_2.a_2.k
            val rowMeasurePolicy = androidx.compose.foundation.layout.j_2.a(
                androidx.compose.foundation.layout.a_2.a,
                rowAlignment,
                composer,
                48
            )
            val rowKeyHash = composer.t().hashCode()
            val rowLocalMap = composer.w()
            val rowMaterialized = ComposedModifierKt.c(composer, rowModifier)
            if (composer.r() == null) {
                f1_2.b()
                throw NullPointerException()
            }
            composer.q()
            if (composer.m()) {
                composer.l(createNode)
            } else {
                composer.y()
            }
            k2_2.d(composer, rowMeasurePolicy, setMeasurePolicy)
            k2_2.d(composer, rowLocalMap, setLocalMap)
            ln.f_2.p(rowKeyHash, composer, setCompositeKeyHash, composer, initNode)
            k2_2.d(composer, rowMaterialized, setModifier)
            if (state2) {
                composer.I(1666930687)
                val weightModifier = d1_2.a(modifierCompanion, 1.0f)
                val string = StringResources.stringResource(R.string.scan_next, composer)
                val screenChanged = composer.k(screen)
                var onScanNext = composer.f()
                if (screenChanged || onScanNext === emptyValue) {
                    onScanNext = SRFHandoverCardsScannerActionCallback(screen, 0)
                    composer.C(onScanNext)
                }
                PrimaryButton.Content(weightModifier, string, false, onScanNext as () -> Unit, composer, 0, 4)
                // With canFinish true, the item after scan next is sized by
                // Dimensions.itemSpacing. Otherwise it takes the 1.0f d1_2 modifier.
                if (canFinish) {
                    composer.I(1667307058)
                    i_2.b(composer, m_2.l(modifierCompanion, (composer.J(localDimensions) as Dimensions).itemSpacing))
                    composer.B()
                } else {
                    composer.I(1667441102)
                    i_2.b(composer, d1_2.a(modifierCompanion, 1.0f))
                    composer.B()
                }
            } else {
                composer.I(1656777908)
            }
            composer.B()
            // Done is shown whenever canFinish is true, even while loading.
            if (canFinish) {
                composer.I(1667628993)
                val weightModifier = d1_2.a(modifierCompanion, 1.0f)
                val string = StringResources.stringResource(R.string.done_scanning, composer)
                val screenChanged = composer.k(screen)
                var onDoneScanning = composer.f()
                if (screenChanged || onDoneScanning === emptyValue) {
                    onDoneScanning = SRFHandoverCardsScannerDoneCallback(screen)
                    composer.C(onDoneScanning)
                }
                PrimaryButton.Content(weightModifier, string, false, onDoneScanning as () -> Unit, composer, 0, 4)
            } else {
                composer.I(1656777908)
            }
            composer.B()
            // Three composer.G calls match the three composer.q calls. LoadingOverlay is emitted
            // after the second, inside the outer box.
            composer.G()
            composer.G()
            LoadingOverlay.Content(isLoading, composer, 0)
            composer.G()
        } else {
            composer.s()
        }
        return Unit
    }

    /**
     * Dispatches on kind. 0 renders the COReturnScanner screen, 1 the AddCardsForDistribution
     * scanner, 2 the ReturnCards scanner, 3 the SRFHandover scanner, and any other value,
     * including negatives, falls to the SRFAddCards scanner. Each branch casts p1 to v0_2, p2 to
     * k_2 and p3 to Int before doing anything else, so a null or differently typed argument throws
     * at that cast. The return value is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        return when (kind) {
            // COReturnScanner branch. Unlike the other kinds, it shows no status message. It also
            // uses scannedCards being non-empty where the others use state.canFinish.
            0 -> {
                // Both casts throw ClassCastException unless kind 0 was paired with the COReturn
                // screen and state.
                val screen = this.screen as COReturnScannerScreen
                val state = this.state as COReturnScannerState
                val paddingValues = p1 as v0_2
                val composer = p2 as k_2
                val changed = p3 as Int
                // Bits 0 and 4 of changed drive this call. For example, changed = 17 masks to 17
                // and passes true, while changed = 16 passes false and leads to composer.s() only.
                if (composer.A(changed and 1, (changed and 0x11) != 16)) {
                    val boxMeasurePolicy: g0_2 = i1.d_2.d(androidx.compose.ui.c_2.a_2.a, false)
                    val compositeKeyHash = composer.t().hashCode()
                    val localMap = composer.w()
                    val modifierCompanion = androidx.compose.ui.g_2.a_2.a
                    val boxModifier = ComposedModifierKt.c(composer, modifierCompanion)
                    val createNode = ComposeUiNode.Companion.b
                    // A null composer.r() runs f1_2.b() and then throws NullPointerException, so
                    // no node is opened.
                    if (composer.r() == null) {
                        f1_2.b()
                        throw NullPointerException()
                    }
                    composer.q()
                    if (composer.m()) {
                        composer.l(createNode)
                    } else {
                        composer.y()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.f
                    k2_2.d(composer, boxMeasurePolicy, setMeasurePolicy)
                    val setLocalMap = ComposeUiNode.Companion.e
                    k2_2.d(composer, localMap, setLocalMap)
                    val setCompositeKeyHash = ComposeUiNode.Companion.g
                    k2_2.a(composer, compositeKeyHash, setCompositeKeyHash)
                    val initNode = ComposeUiNode.Companion.h
                    k2_2.c(composer, initNode)
                    val setModifier = ComposeUiNode.Companion.d
                    k2_2.d(composer, boxModifier, setModifier)
                    val emptyValue = k_2.a_2.a
                    // The camera branch has no composer.I, only the closing composer.B. The NFC
                    // branch has both.
                    if (cameraPreview) {
                        val lifecycleOwner = androidx.activity.b_2.n(118985597, composer) as androidx.lifecycle.p_2
                        val screenChanged = composer.k(screen)
                        var onCodeScanned = composer.f()
                        // The COReturnScannerCallback is rebuilt only when composer.k(screen) is
                        // true or composer.f() returned the sentinel.
                        if (screenChanged || onCodeScanned === emptyValue) {
                            onCodeScanned = COReturnScannerCallback(screen, 2)
                            composer.C(onCodeScanned)
                        }
                        CameraScannerView.Content(context, lifecycleOwner, onCodeScanned as (Any?) -> Unit, composer, 0)
                        ScannerFrame.Content(m_2.c, 0L, 0L, 0L, 0.0f, 0.0f, 0, composer, 6)
                        composer.B()
                    } else {
                        composer.I(119434787)
                        NfcScanPrompt.Content(
                            m_2.c,
                            StringResources.stringResource(R.string.ready_scan_nfc, composer),
                            StringResources.stringResource(R.string.scan_nfc_details, composer),
                            composer,
                            6
                        )
                        composer.B()
                    }
                    val fillMaxSize: FillElement = m_2.c
                    val localDimensions: v2_2 = LocalDimensions.key
                    val columnModifier = t0_2.k(fillMaxSize, 0.0f, (composer.J(localDimensions) as Dimensions).scannerTopPadding, 0.0f, 0.0f, 13)
                    val columnMeasurePolicy = androidx.compose.foundation.layout.b_2.a(
                        androidx.compose.foundation.layout.a_2.c,
                        androidx.compose.ui.c_2.a_2.n,
                        composer,
                        48
                    )
                    val columnKeyHash = composer.t().hashCode()
                    val columnLocalMap = composer.w()
                    val columnMaterialized = ComposedModifierKt.c(composer, columnModifier)
                    if (composer.r() == null) {
                        f1_2.b()
                        throw NullPointerException()
                    }
                    composer.q()
                    if (composer.m()) {
                        composer.l(createNode)
                    } else {
                        composer.y()
                    }
                    k2_2.d(composer, columnMeasurePolicy, setMeasurePolicy)
                    k2_2.d(composer, columnLocalMap, setLocalMap)
                    ln.f_2.p(columnKeyHash, composer, setCompositeKeyHash, composer, initNode)
                    k2_2.d(composer, columnMaterialized, setModifier)
                    // Here each branch closes its own composer.I with composer.B, rather than
                    // sharing one composer.B after the if/else.
                    if (showMethodSelector) {
                        composer.I(-852759809)
                        val string = StringResources.stringResource(R.string.camera, composer)
                        val string2 = StringResources.stringResource(R.string.nfc, composer)
                        val method: ScannerMethodType = state.scannerMethod
                        val screenChanged = composer.k(screen)
                        var onMethodSelected = composer.f()
                        if (screenChanged || onMethodSelected === emptyValue) {
                            onMethodSelected = COReturnScannerMethodCallback(screen, 0)
                            composer.C(onMethodSelected)
                        }
                        ScannerMethodSwitch.Content(null, method, onMethodSelected as (Any?) -> Unit, string, string2, composer, 0)
                        composer.B()
                    } else {
                        composer.I(-859297771)
                        composer.B()
                    }
                    val isLoading = state.isLoading
                    // This pair stands where the message text sits in the other kinds. It uses the
                    // same number as the hidden-switch path, and nothing is drawn between the two
                    // calls.
                    composer.I(-859297771)
                    composer.B()
                    if (!(1.0f > 0.0)) {
                        j1.a_2.a("invalid weight; must be greater than zero")
                    }
                    kn.b_2.u(1.0f, true, composer)
                    // Scan next requires isScanNextBlocked and isLoading to both be false.
                    val state2 = !state.isScanNextBlocked && !isLoading
                    // An empty scannedCards list hides the done button and marks state3 with scan
                    // next alone. For example, with isScanNextBlocked = true and no cards, state3
                    // is false and paddingWithoutButtons is used.
                    val noCardsScanned = state.scannedCards.isEmpty()
                    // state3 is true when scan next is available or at least one card has been
                    // scanned.
                    val state3 = state2 || !noCardsScanned
                    // Manual entry exists only in camera mode. The composer.B after the if/else
                    // closes whichever composer.I ran.
                    if (cameraPreview) {
                        composer.I(-850292302)
                        val paddedModifier = t0_2.i(modifierCompanion, (composer.J(localDimensions) as Dimensions).screenPadding, 0.0f, 2)
                        val bottomPadding: Float
                        if (state3) {
                            composer.I(-27419185)
                            bottomPadding = (composer.J(localDimensions) as Dimensions).paddingAboveButtons
                        } else {
                            composer.I(-27418000)
                            bottomPadding = (composer.J(localDimensions) as Dimensions).paddingWithoutButtons
                        }
                        composer.B()
                        val buttonModifier = t0_2.k(paddedModifier, 0.0f, 0.0f, 0.0f, bottomPadding, 7)
                        val string = StringResources.stringResource(R.string.enter_number_manually, composer)
                        val screenChanged = composer.k(screen)
                        var onEnterManually = composer.f()
                        if (screenChanged || onEnterManually === emptyValue) {
                            onEnterManually = COReturnScannerCallback(screen, 0)
                            composer.C(onEnterManually)
                        }
                        EnterNumberButton.Content(buttonModifier, null, string, onEnterManually as (Any?) -> Unit, composer, 0)
                    } else {
                        composer.I(-859297771)
                    }
                    composer.B()
                    val rowModifier = t0_2.k(
                        t0_2.i(m_2.a, (composer.J(localDimensions) as Dimensions).screenPadding, 0.0f, 2),
                        0.0f,
                        0.0f,
                        0.0f,
                        (composer.J(localDimensions) as Dimensions).screenPadding,
                        7
                    )
                    val rowAlignment: androidx.compose.ui.e_2.b_2 = androidx.compose.ui.c_2.a_2.k
                    val rowMeasurePolicy = androidx.compose.foundation.layout.j_2.a(
                        androidx.compose.foundation.layout.a_2.a,
                        rowAlignment,
                        composer,
                        48
                    )
                    val rowKeyHash = composer.t().hashCode()
                    val rowLocalMap = composer.w()
                    val rowMaterialized = ComposedModifierKt.c(composer, rowModifier)
                    if (composer.r() == null) {
                        f1_2.b()
                        throw NullPointerException()
                    }
                    composer.q()
                    if (composer.m()) {
                        composer.l(createNode)
                    } else {
                        composer.y()
                    }
                    k2_2.d(composer, rowMeasurePolicy, setMeasurePolicy)
                    k2_2.d(composer, rowLocalMap, setLocalMap)
                    ln.f_2.p(rowKeyHash, composer, setCompositeKeyHash, composer, initNode)
                    k2_2.d(composer, rowMaterialized, setModifier)
                    if (state2) {
                        composer.I(70140996)
                        val weightModifier = d1_2.a(modifierCompanion, 1.0f)
                        val string = StringResources.stringResource(R.string.scan_next, composer)
                        val screenChanged = composer.k(screen)
                        var onScanNext = composer.f()
                        if (screenChanged || onScanNext === emptyValue) {
                            onScanNext = COReturnScannerActionCallback(screen, 0)
                            composer.C(onScanNext)
                        }
                        PrimaryButton.Content(weightModifier, string, false, onScanNext as () -> Unit, composer, 0, 4)
                        // After at least one scan, the item after scan next is sized by
                        // Dimensions.itemSpacing so the done button can follow. With no cards, it
                        // takes the 1.0f d1_2 modifier instead.
                        if (!noCardsScanned) {
                            composer.I(70517367)
                            i_2.b(composer, m_2.l(modifierCompanion, (composer.J(localDimensions) as Dimensions).itemSpacing))
                            composer.B()
                        } else {
                            composer.I(70651411)
                            i_2.b(composer, d1_2.a(modifierCompanion, 1.0f))
                            composer.B()
                        }
                    } else {
                        composer.I(59924729)
                    }
                    composer.B()
                    // Done appears as soon as one card is scanned, regardless of isLoading or
                    // isScanNextBlocked.
                    if (!noCardsScanned) {
                        composer.I(70840046)
                        val weightModifier = d1_2.a(modifierCompanion, 1.0f)
                        val string = StringResources.stringResource(R.string.done_scanning, composer)
                        val screenChanged = composer.k(screen)
                        var onDoneScanning = composer.f()
                        if (screenChanged || onDoneScanning === emptyValue) {
                            onDoneScanning = HouseholdScannerCallback(screen, 17)
                            composer.C(onDoneScanning)
                        }
                        PrimaryButton.Content(weightModifier, string, false, onDoneScanning as () -> Unit, composer, 0, 4)
                    } else {
                        composer.I(59924729)
                    }
                    composer.B()
                    // Three composer.G calls balance the three composer.q calls. LoadingOverlay
                    // comes between the second and third.
                    composer.G()
                    composer.G()
                    LoadingOverlay.Content(isLoading, composer, 0)
                    composer.G()
                } else {
                    composer.s()
                }
                Unit
            }

            // AddCardsForDistribution scanner branch. It follows the same rules as
            // renderReturnScanner, with the AddCards callbacks and its own composer.I numbers.
            1 -> {
                // The casts throw ClassCastException unless kind 1 was paired with the
                // AddCardsForDistribution screen and state.
                val screen = this.screen as AddCardsForDistributionScannerScreen
                val state = this.state as AddCardsForDistributionScannerState
                val paddingValues = p1 as v0_2
                val composer = p2 as k_2
                val changed = p3 as Int
                // changed = 16 masks to 16 and passes false, which leads to composer.s() only.
                // changed = 0 passes true.
                if (composer.A(changed and 1, (changed and 0x11) != 16)) {
                    val boxMeasurePolicy: g0_2 = i1.d_2.d(androidx.compose.ui.c_2.a_2.a, false)
                    val compositeKeyHash = composer.t().hashCode()
                    val localMap = composer.w()
                    val modifierCompanion = androidx.compose.ui.g_2.a_2.a
                    val boxModifier = ComposedModifierKt.c(composer, modifierCompanion)
                    val createNode = ComposeUiNode.Companion.b
                    // A null composer.r() runs f1_2.b() and then throws NullPointerException
                    // before anything is laid out.
                    if (composer.r() == null) {
                        f1_2.b()
                        throw NullPointerException()
                    }
                    composer.q()
                    if (composer.m()) {
                        composer.l(createNode)
                    } else {
                        composer.y()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.f
                    k2_2.d(composer, boxMeasurePolicy, setMeasurePolicy)
                    val setLocalMap = ComposeUiNode.Companion.e
                    k2_2.d(composer, localMap, setLocalMap)
                    val setCompositeKeyHash = ComposeUiNode.Companion.g
                    k2_2.a(composer, compositeKeyHash, setCompositeKeyHash)
                    val initNode = ComposeUiNode.Companion.h
                    k2_2.c(composer, initNode)
                    val setModifier = ComposeUiNode.Companion.d
                    k2_2.d(composer, boxModifier, setModifier)
                    val emptyValue = k_2.a_2.a
                    // Only the NFC branch opens with composer.I. Both branches end with
                    // composer.B.
                    if (cameraPreview) {
                        val lifecycleOwner = androidx.activity.b_2.n(1384848251, composer) as androidx.lifecycle.p_2
                        val screenChanged = composer.k(screen)
                        var onCodeScanned = composer.f()
                        // The NoHouseholdCallback is rebuilt only when composer.k(screen) is true
                        // or composer.f() returned the sentinel.
                        if (screenChanged || onCodeScanned === emptyValue) {
                            onCodeScanned = NoHouseholdCallback(16, screen)
                            composer.C(onCodeScanned)
                        }
                        CameraScannerView.Content(context, lifecycleOwner, onCodeScanned as (Any?) -> Unit, composer, 0)
                        ScannerFrame.Content(m_2.c, 0L, 0L, 0L, 0.0f, 0.0f, 0, composer, 6)
                        composer.B()
                    } else {
                        composer.I(1385297441)
                        NfcScanPrompt.Content(
                            m_2.c,
                            StringResources.stringResource(R.string.ready_scan_nfc, composer),
                            StringResources.stringResource(R.string.scan_nfc_details, composer),
                            composer,
                            6
                        )
                        composer.B()
                    }
                    val fillMaxSize: FillElement = m_2.c
                    val localDimensions: v2_2 = LocalDimensions.key
                    val columnModifier = t0_2.k(fillMaxSize, 0.0f, (composer.J(localDimensions) as Dimensions).scannerTopPadding, 0.0f, 0.0f, 13)
                    val columnMeasurePolicy = androidx.compose.foundation.layout.b_2.a(
                        androidx.compose.foundation.layout.a_2.c,
                        androidx.compose.ui.c_2.a_2.n,
                        composer,
                        48
                    )
                    val columnKeyHash = composer.t().hashCode()
                    val columnLocalMap = composer.w()
                    val columnMaterialized = ComposedModifierKt.c(composer, columnModifier)
                    if (composer.r() == null) {
                        f1_2.b()
                        throw NullPointerException()
                    }
                    composer.q()
                    if (composer.m()) {
                        composer.l(createNode)
                    } else {
                        composer.y()
                    }
                    k2_2.d(composer, columnMeasurePolicy, setMeasurePolicy)
                    k2_2.d(composer, columnLocalMap, setLocalMap)
                    ln.f_2.p(columnKeyHash, composer, setCompositeKeyHash, composer, initNode)
                    k2_2.d(composer, columnMaterialized, setModifier)
                    if (showMethodSelector) {
                        composer.I(1716409469)
                        val string = StringResources.stringResource(R.string.camera, composer)
                        val string2 = StringResources.stringResource(R.string.nfc, composer)
                        val method: ScannerMethodType = state.scannerMethod
                        val screenChanged = composer.k(screen)
                        var onMethodSelected = composer.f()
                        if (screenChanged || onMethodSelected === emptyValue) {
                            onMethodSelected = AddCardsScannerMethodCallback(screen, 0)
                            composer.C(onMethodSelected)
                        }
                        ScannerMethodSwitch.Content(null, method, onMethodSelected as (Any?) -> Unit, string, string2, composer, 0)
                    } else {
                        // This number also appears on the hidden-message and non-camera paths, so
                        // the following composer.B is matched on every path.
                        composer.I(1710149267)
                    }
                    composer.B()
                    val message = state.message
                    val isLoading = state.isLoading
                    // A message is shown only when it is non-null and nothing is loading.
                    if (message != null && !isLoading) {
                        composer.I(1717918053)
                        val body: i0_2 = (composer.J(LocalTypography.key) as Typography).body
                        val color = (composer.J(LocalColors.key) as Colors).statusText
                        h3_2.b(
                            state.message,
                            t0_2.h(
                                modifierCompanion,
                                (composer.J(localDimensions) as Dimensions).itemSpacing,
                                (composer.J(localDimensions) as Dimensions).screenPadding
                            ),
                            color, 0L, null, 0L,
                            e3.g_2(3), 0L, 0, false, 0, 0, body, composer, 0, 0, 130040
                        )
                    } else {
                        composer.I(1710149267)
                    }
                    composer.B()
                    if (!(1.0f > 0.0)) {
                        j1.a_2.a("invalid weight; must be greater than zero")
                    }
                    kn.b_2.u(1.0f, true, composer)
                    // Scan next needs both isScanNextBlocked and isLoading to be false. state3
                    // adds canFinish to pick the manual-entry bottom padding.
                    val state2 = !state.isScanNextBlocked && !isLoading
                    val canFinish = state.canFinish
                    val state3 = state2 || canFinish
                    // Manual entry appears only in camera mode. Its composer.B sits after the
                    // if/else.
                    if (cameraPreview) {
                        composer.I(1718872140)
                        val paddedModifier = t0_2.i(modifierCompanion, (composer.J(localDimensions) as Dimensions).screenPadding, 0.0f, 2)
                        val bottomPadding: Float
                        if (state3) {
                            composer.I(1856572433)
                            bottomPadding = (composer.J(localDimensions) as Dimensions).paddingAboveButtons
                        } else {
                            composer.I(1856573618)
                            bottomPadding = (composer.J(localDimensions) as Dimensions).paddingWithoutButtons
                        }
                        composer.B()
                        val buttonModifier = t0_2.k(paddedModifier, 0.0f, 0.0f, 0.0f, bottomPadding, 7)
                        val string = StringResources.stringResource(R.string.enter_number_manually, composer)
                        val screenChanged = composer.k(screen)
                        var onEnterManually = composer.f()
                        if (screenChanged || onEnterManually === emptyValue) {
                            onEnterManually = AddCardsScannerCallback(screen, 0)
                            composer.C(onEnterManually)
                        }
                        EnterNumberButton.Content(buttonModifier, null, string, onEnterManually as (Any?) -> Unit, composer, 0)
                    } else {
                        composer.I(1710149267)
                    }
                    composer.B()
                    val rowModifier = t0_2.k(
                        t0_2.i(m_2.a, (composer.J(localDimensions) as Dimensions).screenPadding, 0.0f, 2),
                        0.0f,
                        0.0f,
                        0.0f,
                        (composer.J(localDimensions) as Dimensions).screenPadding,
                        7
                    )
                    val rowAlignment: androidx.compose.ui.e_2.b_2 = androidx.compose.ui.c_2.a_2.k
                    val rowMeasurePolicy = androidx.compose.foundation.layout.j_2.a(
                        androidx.compose.foundation.layout.a_2.a,
                        rowAlignment,
                        composer,
                        48
                    )
                    val rowKeyHash = composer.t().hashCode()
                    val rowLocalMap = composer.w()
                    val rowMaterialized = ComposedModifierKt.c(composer, rowModifier)
                    if (composer.r() == null) {
                        f1_2.b()
                        throw NullPointerException()
                    }
                    composer.q()
                    if (composer.m()) {
                        composer.l(createNode)
                    } else {
                        composer.y()
                    }
                    k2_2.d(composer, rowMeasurePolicy, setMeasurePolicy)
                    k2_2.d(composer, rowLocalMap, setLocalMap)
                    ln.f_2.p(rowKeyHash, composer, setCompositeKeyHash, composer, initNode)
                    k2_2.d(composer, rowMaterialized, setModifier)
                    if (state2) {
                        composer.I(1689853634)
                        val weightModifier = d1_2.a(modifierCompanion, 1.0f)
                        val string = StringResources.stringResource(R.string.scan_next, composer)
                        val screenChanged = composer.k(screen)
                        var onScanNext = composer.f()
                        if (screenChanged || onScanNext === emptyValue) {
                            onScanNext = DocumentPhotoMatchCallback(6, screen)
                            composer.C(onScanNext)
                        }
                        PrimaryButton.Content(weightModifier, string, false, onScanNext as () -> Unit, composer, 0, 4)
                        // If canFinish is true, the item after scan next is sized by
                        // Dimensions.itemSpacing. Otherwise it gets the 1.0f d1_2 modifier.
                        if (canFinish) {
                            composer.I(1690230005)
                            i_2.b(composer, m_2.l(modifierCompanion, (composer.J(localDimensions) as Dimensions).itemSpacing))
                            composer.B()
                        } else {
                            composer.I(1690364049)
                            i_2.b(composer, d1_2.a(modifierCompanion, 1.0f))
                            composer.B()
                        }
                    } else {
                        composer.I(1679946871)
                    }
                    composer.B()
                    // Done depends only on canFinish, so it can be the lone button while loading.
                    if (canFinish) {
                        composer.I(1690551940)
                        val weightModifier = d1_2.a(modifierCompanion, 1.0f)
                        val string = StringResources.stringResource(R.string.done_scanning, composer)
                        val screenChanged = composer.k(screen)
                        var onDoneScanning = composer.f()
                        if (screenChanged || onDoneScanning === emptyValue) {
                            onDoneScanning = AddCardsScannerDoneCallback(screen, 0)
                            composer.C(onDoneScanning)
                        }
                        PrimaryButton.Content(weightModifier, string, false, onDoneScanning as () -> Unit, composer, 0, 4)
                    } else {
                        composer.I(1679946871)
                    }
                    composer.B()
                    // The three composer.G calls pair with the three composer.q calls.
                    // LoadingOverlay comes after the second.
                    composer.G()
                    composer.G()
                    LoadingOverlay.Content(isLoading, composer, 0)
                    composer.G()
                } else {
                    composer.s()
                }
                Unit
            }

            2 -> renderReturnScanner(p1 as v0_2, p2 as k_2, p3 as Int)
            3 -> renderHandoverScanner(p1 as v0_2, p2 as k_2, p3 as Int)
            else -> {
                // Fallback for every kind other than 0 to 3. The casts throw ClassCastException
                // unless the SRFAddCards screen and state were supplied.
                val screen = this.screen as SRFAddCardsScannerScreen
                val state = this.state as SRFAddCardsScannerState
                val paddingValues = p1 as v0_2
                val composer = p2 as k_2
                val changed = p3 as Int
                // Same test on changed as the other branches. For example, changed = 17 passes
                // true.
                if (composer.A(changed and 1, (changed and 0x11) != 16)) {
                    val boxMeasurePolicy: g0_2 = i1.d_2.d(androidx.compose.ui.c_2.a_2.a, false)
                    val compositeKeyHash = composer.t().hashCode()
                    val localMap = composer.w()
                    val modifierCompanion = androidx.compose.ui.g_2.a_2.a
                    val boxModifier = ComposedModifierKt.c(composer, modifierCompanion)
                    val createNode = ComposeUiNode.Companion.b
                    // A null composer.r() runs f1_2.b() and then throws NullPointerException, so
                    // no node is opened.
                    if (composer.r() == null) {
                        f1_2.b()
                        throw NullPointerException()
                    }
                    composer.q()
                    if (composer.m()) {
                        composer.l(createNode)
                    } else {
                        composer.y()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.f
                    k2_2.d(composer, boxMeasurePolicy, setMeasurePolicy)
                    val setLocalMap = ComposeUiNode.Companion.e
                    k2_2.d(composer, localMap, setLocalMap)
                    val setCompositeKeyHash = ComposeUiNode.Companion.g
                    k2_2.a(composer, compositeKeyHash, setCompositeKeyHash)
                    val initNode = ComposeUiNode.Companion.h
                    k2_2.c(composer, initNode)
                    val setModifier = ComposeUiNode.Companion.d
                    k2_2.d(composer, boxModifier, setModifier)
                    val emptyValue = k_2.a_2.a
                    // The camera branch closes with composer.B but has no composer.I, unlike the
                    // NFC branch.
                    if (cameraPreview) {
                        val lifecycleOwner = androidx.activity.b_2.n(1525557436, composer) as androidx.lifecycle.p_2
                        val screenChanged = composer.k(screen)
                        var onCodeScanned = composer.f()
                        // The NoHouseholdCallback is rebuilt only when composer.k(screen) is true
                        // or composer.f() returned the sentinel.
                        if (screenChanged || onCodeScanned === emptyValue) {
                            onCodeScanned = NoHouseholdCallback(28, screen)
                            composer.C(onCodeScanned)
                        }
                        CameraScannerView.Content(context, lifecycleOwner, onCodeScanned as (Any?) -> Unit, composer, 0)
                        ScannerFrame.Content(m_2.c, 0L, 0L, 0L, 0.0f, 0.0f, 0, composer, 6)
                        composer.B()
                    } else {
                        composer.I(1526006626)
                        NfcScanPrompt.Content(
                            m_2.c,
                            StringResources.stringResource(R.string.ready_scan_nfc, composer),
                            StringResources.stringResource(R.string.scan_nfc_details, composer),
                            composer,
                            6
                        )
                        composer.B()
                    }
                    val fillMaxSize: FillElement = m_2.c
                    val localDimensions: v2_2 = LocalDimensions.key
                    val columnModifier = t0_2.k(fillMaxSize, 0.0f, (composer.J(localDimensions) as Dimensions).scannerTopPadding, 0.0f, 0.0f, 13)
                    val columnMeasurePolicy = androidx.compose.foundation.layout.b_2.a(
                        androidx.compose.foundation.layout.a_2.c,
                        androidx.compose.ui.c_2.a_2.n,
                        composer,
                        48
                    )
                    val columnKeyHash = composer.t().hashCode()
                    val columnLocalMap = composer.w()
                    val columnMaterialized = ComposedModifierKt.c(composer, columnModifier)
                    if (composer.r() == null) {
                        f1_2.b()
                        throw NullPointerException()
                    }
                    composer.q()
                    if (composer.m()) {
                        composer.l(createNode)
                    } else {
                        composer.y()
                    }
                    k2_2.d(composer, columnMeasurePolicy, setMeasurePolicy)
                    k2_2.d(composer, columnLocalMap, setLocalMap)
                    ln.f_2.p(columnKeyHash, composer, setCompositeKeyHash, composer, initNode)
                    k2_2.d(composer, columnMaterialized, setModifier)
                    if (showMethodSelector) {
                        composer.I(1188104978)
                        val string = StringResources.stringResource(R.string.camera, composer)
                        val string2 = StringResources.stringResource(R.string.nfc, composer)
                        val method: ScannerMethodType = state.scannerMethod
                        val screenChanged = composer.k(screen)
                        var onMethodSelected = composer.f()
                        if (screenChanged || onMethodSelected === emptyValue) {
                            onMethodSelected = SRFAddCardsScannerMethodCallback(screen, 0)
                            composer.C(onMethodSelected)
                        }
                        ScannerMethodSwitch.Content(null, method, onMethodSelected as (Any?) -> Unit, string, string2, composer, 0)
                    } else {
                        composer.I(1181607688)
                    }
                    composer.B()
                    val message = state.message
                    val isLoading = state.isLoading
                    // The message stays hidden while isLoading is true.
                    if (message != null && !isLoading) {
                        composer.I(1189613562)
                        val body: i0_2 = (composer.J(LocalTypography.key) as Typography).body
                        val color = (composer.J(LocalColors.key) as Colors).statusText
                        h3_2.b(
                            state.message,
                            t0_2.h(
                                modifierCompanion,
                                (composer.J(localDimensions) as Dimensions).itemSpacing,
                                (composer.J(localDimensions) as Dimensions).screenPadding
                            ),
                            color, 0L, null, 0L,
                            e3.g_2(3), 0L, 0, false, 0, 0, body, composer, 0, 0, 130040
                        )
                    } else {
                        composer.I(1181607688)
                    }
                    composer.B()
                    if (!(1.0f > 0.0)) {
                        j1.a_2.a("invalid weight; must be greater than zero")
                    }
                    kn.b_2.u(1.0f, true, composer)
                    // Scan next needs both flags false. state3 is true if scan next or done will
                    // be drawn, and it picks paddingAboveButtons.
                    val state2 = !state.isScanNextBlocked && !isLoading
                    val canFinish = state.canFinish
                    val state3 = state2 || canFinish
                    // Manual entry exists only in camera mode. Here each branch closes its own
                    // composer.I.
                    if (cameraPreview) {
                        composer.I(1190567649)
                        val paddedModifier = t0_2.i(modifierCompanion, (composer.J(localDimensions) as Dimensions).screenPadding, 0.0f, 2)
                        val bottomPadding: Float
                        if (state3) {
                            composer.I(1146793692)
                            bottomPadding = (composer.J(localDimensions) as Dimensions).paddingAboveButtons
                        } else {
                            composer.I(1146794877)
                            bottomPadding = (composer.J(localDimensions) as Dimensions).paddingWithoutButtons
                        }
                        composer.B()
                        val buttonModifier = t0_2.k(paddedModifier, 0.0f, 0.0f, 0.0f, bottomPadding, 7)
                        val string = StringResources.stringResource(R.string.enter_number_manually, composer)
                        val screenChanged = composer.k(screen)
                        var onEnterManually = composer.f()
                        if (screenChanged || onEnterManually === emptyValue) {
                            onEnterManually = SRFAddCardsScannerCallback(screen, 0)
                            composer.C(onEnterManually)
                        }
                        EnterNumberButton.Content(buttonModifier, null, string, onEnterManually as (Any?) -> Unit, composer, 0)
                        composer.B()
                    } else {
                        composer.I(1181607688)
                        composer.B()
                    }
                    val rowModifier = t0_2.k(
                        t0_2.i(m_2.a, (composer.J(localDimensions) as Dimensions).screenPadding, 0.0f, 2),
                        0.0f,
                        0.0f,
                        0.0f,
                        (composer.J(localDimensions) as Dimensions).screenPadding,
                        7
                    )
                    val rowAlignment: androidx.compose.ui.e_2.b_2 = androidx.compose.ui.c_2.a_2.k
                    val rowMeasurePolicy = androidx.compose.foundation.layout.j_2.a(
                        androidx.compose.foundation.layout.a_2.a,
                        rowAlignment,
                        composer,
                        48
                    )
                    val rowKeyHash = composer.t().hashCode()
                    val rowLocalMap = composer.w()
                    val rowMaterialized = ComposedModifierKt.c(composer, rowModifier)
                    if (composer.r() == null) {
                        f1_2.b()
                        throw NullPointerException()
                    }
                    composer.q()
                    if (composer.m()) {
                        composer.l(createNode)
                    } else {
                        composer.y()
                    }
                    k2_2.d(composer, rowMeasurePolicy, setMeasurePolicy)
                    k2_2.d(composer, rowLocalMap, setLocalMap)
                    ln.f_2.p(rowKeyHash, composer, setCompositeKeyHash, composer, initNode)
                    k2_2.d(composer, rowMaterialized, setModifier)
                    if (state2) {
                        composer.I(-2080858609)
                        val weightModifier = d1_2.a(modifierCompanion, 1.0f)
                        val string = StringResources.stringResource(R.string.scan_next, composer)
                        val screenChanged = composer.k(screen)
                        var onScanNext = composer.f()
                        if (screenChanged || onScanNext === emptyValue) {
                            onScanNext = DocumentPhotoMatchCallback(11, screen)
                            composer.C(onScanNext)
                        }
                        PrimaryButton.Content(weightModifier, string, false, onScanNext as () -> Unit, composer, 0, 4)
                        // If canFinish is true, the item after scan next is sized by
                        // Dimensions.itemSpacing. Otherwise it gets the 1.0f d1_2 modifier.
                        if (canFinish) {
                            composer.I(-2080482238)
                            i_2.b(composer, m_2.l(modifierCompanion, (composer.J(localDimensions) as Dimensions).itemSpacing))
                            composer.B()
                        } else {
                            composer.I(-2080348194)
                            i_2.b(composer, d1_2.a(modifierCompanion, 1.0f))
                            composer.B()
                        }
                    } else {
                        composer.I(-2091002460)
                    }
                    composer.B()
                    // Done is shown whenever canFinish is true, including while loading.
                    if (canFinish) {
                        composer.I(-2080160303)
                        val weightModifier = d1_2.a(modifierCompanion, 1.0f)
                        val string = StringResources.stringResource(R.string.done_scanning, composer)
                        val screenChanged = composer.k(screen)
                        var onDoneScanning = composer.f()
                        if (screenChanged || onDoneScanning === emptyValue) {
                            onDoneScanning = SRFAddCardsScannerDoneCallback(screen, 0)
                            composer.C(onDoneScanning)
                        }
                        PrimaryButton.Content(weightModifier, string, false, onDoneScanning as () -> Unit, composer, 0, 4)
                    } else {
                        composer.I(-2091002460)
                    }
                    composer.B()
                    // Three composer.G calls balance the three composer.q calls. LoadingOverlay is
                    // emitted between the second and third.
                    composer.G()
                    composer.G()
                    LoadingOverlay.Content(isLoading, composer, 0)
                    composer.G()
                } else {
                    composer.s()
                }
                Unit
            }
        }
    }
}
