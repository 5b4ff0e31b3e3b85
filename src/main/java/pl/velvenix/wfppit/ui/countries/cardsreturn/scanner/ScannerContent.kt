package pl.velvenix.wfppit.ui.countries.cardsreturn.scanner

import android.content.Context

import androidx.compose.foundation.layout.j_2
import androidx.compose.foundation.layout.m_2
import androidx.compose.material3.h3_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.f1_2
import androidx.compose.runtime.k2_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.lifecycle.LifecycleOwner

import buttons.PrimaryButton

import eb.i_2

import i1.d1_2
import i1.t0_2
import i1.v0_2

import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.main.BaseScreen
import pl.velvenix.wfppit.mvvm.ViewState
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.localizedString
import pl.velvenix.wfppit.ui.common.customviews.CameraScannerView
import pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.scanner.ReturnScannerScreen
import pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.scanner.ReturnScannerViewState
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.destroyscanner.SRFDestroyCardsScannerScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.destroyscanner.SRFDestroyCardsScannerViewState
import pl.velvenix.wfppit.ui.sendreceiveflow.handedover.scanner.SRFHandedOverCardsScannerScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.handedover.scanner.SRFHandedOverCardsScannerViewState

import ui.overlay.LoadingOverlay

import scanner.ManualNumberEntry
import scanner.NfcScanPrompt
import scanner.ScannerFrame
import scanner.ScannerMethodSwitch

import theme.AppColors
import theme.AppDimensions
import theme.AppTypography
import theme.LocalAppColors
import theme.LocalAppDimensions
import theme.LocalAppTypography

/**
 * Scanner content shared by several card scanner screens; [screenType] selects which screen
 * (and view state) the layout is built for.
 */
class ScannerContent(
    val isCameraMode: Boolean,
    val context: Context,
    val screen: BaseScreen,
    val viewState: ViewState,
    val showScannerMethodSwitch: Boolean,
    val screenType: Int,
) : (v0_2, Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(unused: v0_2, composer: Composer, flags: Int) {
        when (screenType) {
            0 -> {
                val scannerScreen = screen as CGReturnScannerScreen
                val state = viewState as CGReturnScannerViewState
                if (composer.A(flags and 1, (flags and 0x11) != 16)) {
                    val boxMeasurePolicy = i1.d_2.d(Alignment.Companion.a, false)
                    val boxHash = composer.t().hashCode()
                    val boxLocalMap = composer.w()
                    val emptyModifier = Modifier
                    val boxModifier = ComposedModifierKt.c(composer, emptyModifier)
                    val constructor = ComposeUiNode.Companion.b
                    if (composer.r() == null) {
                        f1_2.b()
                    }
                    composer.q()
                    if (composer.m()) {
                        composer.l(constructor)
                    } else {
                        composer.y()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.f
                    k2_2.d(composer, boxMeasurePolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.Companion.e
                    k2_2.d(composer, boxLocalMap, setLocals)
                    val setCompositeKeyHash = ComposeUiNode.Companion.g
                    k2_2.a(composer, boxHash, setCompositeKeyHash)
                    val applyCompositeKeyHash = ComposeUiNode.Companion.h
                    k2_2.c(composer, applyCompositeKeyHash)
                    val setModifier = ComposeUiNode.Companion.d
                    k2_2.d(composer, boxModifier, setModifier)
                    val cameraMode = isCameraMode
                    val empty = Composer.Companion.a
                    if (cameraMode) {
                        val lifecycleOwner = androidx.activity.b_2.n(1916167069, composer) as LifecycleOwner
                        val changed = composer.k(scannerScreen)
                        var onCodeScanned = composer.f()
                        if (changed || onCodeScanned === empty) {
                            onCodeScanned = { code: String -> scannerScreen.onCodeScanned(code) }
                            composer.C(onCodeScanned)
                        }
                        CameraScannerView(context, lifecycleOwner, onCodeScanned as (String) -> Unit, composer, 0)
                        ScannerFrame(m_2.c, 0L, 0L, 0L, 0.0F, 0.0F, 0, composer, 6)
                        composer.B()
                    } else {
                        composer.I(1916616259)
                        NfcScanPrompt(
                            m_2.c,
                            localizedString(R.string.ready_scan_nfc, composer),
                            localizedString(R.string.scan_nfc_details, composer),
                            composer,
                            6,
                        )
                        composer.B()
                    }
                    val fillMaxSize = m_2.c
                    val dimensionsLocal = LocalAppDimensions
                    val columnModifier = t0_2.k(
                        fillMaxSize, 0.0F, (composer.J(dimensionsLocal) as AppDimensions).screenTopPadding, 0.0F, 0.0F, 13
                    )
                    val columnMeasurePolicy = androidx.compose.foundation.layout.b_2.a(
                        androidx.compose.foundation.layout.a_2.c, Alignment.Companion.n, composer, 48
                    )
                    val columnHash = composer.t().hashCode()
                    val columnLocalMap = composer.w()
                    val columnMaterialized = ComposedModifierKt.c(composer, columnModifier)
                    if (composer.r() == null) {
                        f1_2.b()
                    }
                    composer.q()
                    if (composer.m()) {
                        composer.l(constructor)
                    } else {
                        composer.y()
                    }
                    k2_2.d(composer, columnMeasurePolicy, setMeasurePolicy)
                    k2_2.d(composer, columnLocalMap, setLocals)
                    ln.f_2.p(columnHash, composer, setCompositeKeyHash, composer, applyCompositeKeyHash)
                    k2_2.d(composer, columnMaterialized, setModifier)
                    if (showScannerMethodSwitch) {
                        composer.I(944421663)
                        val cameraLabel = localizedString(R.string.camera, composer)
                        val nfcLabel = localizedString(R.string.nfc, composer)
                        val scannerMethodType = state.scannerMethodType
                        val changed = composer.k(scannerScreen)
                        var onScannerMethodChanged = composer.f()
                        if (changed || onScannerMethodChanged === empty) {
                            onScannerMethodChanged = { type: ScannerMethodType -> scannerScreen.onScannerMethodChanged(type) }
                            composer.C(onScannerMethodChanged)
                        }
                        ScannerMethodSwitch(
                            null,
                            scannerMethodType,
                            onScannerMethodChanged as (ScannerMethodType) -> Unit,
                            cameraLabel,
                            nfcLabel,
                            composer,
                            0,
                        )
                        composer.B()
                    } else {
                        composer.I(937883701)
                        composer.B()
                    }
                    val isLoading = state.isLoading
                    composer.I(937883701)
                    composer.B()
                    if (!(1.0F > 0.0)) {
                        j1.a_2.a("invalid weight; must be greater than zero")
                    }
                    kn.b_2.u(1.0F, true, composer)
                    val canScanNext = !state.isScanning && !isLoading
                    val noScannedCards = state.scannedCards.isEmpty()
                    val hasButtons = canScanNext || !noScannedCards
                    if (cameraMode) {
                        composer.I(946889170)
                        val manualEntryModifier = t0_2.i(
                            emptyModifier, (composer.J(dimensionsLocal) as AppDimensions).screenPadding, 0.0F, 2
                        )
                        val bottomPadding: Float
                        if (hasButtons) {
                            composer.I(169101743)
                            bottomPadding = (composer.J(dimensionsLocal) as AppDimensions).smallSpacing
                        } else {
                            composer.I(169102928)
                            bottomPadding = (composer.J(dimensionsLocal) as AppDimensions).largeSpacing
                        }
                        composer.B()
                        val paddedManualEntryModifier = t0_2.k(manualEntryModifier, 0.0F, 0.0F, 0.0F, bottomPadding, 7)
                        val manualEntryLabel = localizedString(R.string.enter_number_manually, composer)
                        val changed = composer.k(scannerScreen)
                        var onNumberEntered = composer.f()
                        if (changed || onNumberEntered === empty) {
                            onNumberEntered = { number: String -> scannerScreen.onNumberEnteredManually(number) }
                            composer.C(onNumberEntered)
                        }
                        ManualNumberEntry(
                            paddedManualEntryModifier, null, manualEntryLabel, onNumberEntered as (String) -> Unit, composer, 0
                        )
                    } else {
                        composer.I(937883701)
                    }
                    composer.B()
                    val rowModifier = t0_2.k(
                        t0_2.i(m_2.a, (composer.J(dimensionsLocal) as AppDimensions).screenPadding, 0.0F, 2),
                        0.0F,
                        0.0F,
                        0.0F,
                        (composer.J(dimensionsLocal) as AppDimensions).screenPadding,
                        7,
                    )
                    val centerVertically = Alignment.Companion.k
                    val rowMeasurePolicy = j_2.a(androidx.compose.foundation.layout.a_2.a, centerVertically, composer, 48)
                    val rowHash = composer.t().hashCode()
                    val rowLocalMap = composer.w()
                    val rowMaterialized = ComposedModifierKt.c(composer, rowModifier)
                    if (composer.r() == null) {
                        f1_2.b()
                    }
                    composer.q()
                    if (composer.m()) {
                        composer.l(constructor)
                    } else {
                        composer.y()
                    }
                    k2_2.d(composer, rowMeasurePolicy, setMeasurePolicy)
                    k2_2.d(composer, rowLocalMap, setLocals)
                    ln.f_2.p(rowHash, composer, setCompositeKeyHash, composer, applyCompositeKeyHash)
                    k2_2.d(composer, rowMaterialized, setModifier)
                    if (canScanNext) {
                        composer.I(1867322468)
                        val buttonModifier = d1_2.a(emptyModifier, 1.0F)
                        val scanNextLabel = localizedString(R.string.scan_next, composer)
                        val changed = composer.k(scannerScreen)
                        var onScanNext = composer.f()
                        if (changed || onScanNext === empty) {
                            onScanNext = { scannerScreen.onScanNextClicked() }
                            composer.C(onScanNext)
                        }
                        PrimaryButton(buttonModifier, scanNextLabel, false, onScanNext as () -> Unit, composer, 0, 4)
                        if (!noScannedCards) {
                            composer.I(1867698839)
                            i_2.b(composer, m_2.l(emptyModifier, (composer.J(dimensionsLocal) as AppDimensions).itemSpacing))
                            composer.B()
                        } else {
                            composer.I(1867832883)
                            i_2.b(composer, d1_2.a(emptyModifier, 1.0F))
                            composer.B()
                        }
                    } else {
                        composer.I(1857106201)
                    }
                    composer.B()
                    if (!noScannedCards) {
                        composer.I(1868021518)
                        val buttonModifier = d1_2.a(emptyModifier, 1.0F)
                        val doneLabel = localizedString(R.string.done_scanning, composer)
                        val changed = composer.k(scannerScreen)
                        var onDone = composer.f()
                        if (changed || onDone === empty) {
                            onDone = { scannerScreen.onDoneScanningClicked() }
                            composer.C(onDone)
                        }
                        PrimaryButton(buttonModifier, doneLabel, false, onDone as () -> Unit, composer, 0, 4)
                    } else {
                        composer.I(1857106201)
                    }
                    composer.B()
                    composer.G()
                    composer.G()
                    LoadingOverlay(isLoading, composer, 0)
                    composer.G()
                } else {
                    composer.s()
                }
            }
            1 -> {
                val scannerScreen = screen as ReturnScannerScreen
                val state = viewState as ReturnScannerViewState
                if (composer.A(flags and 1, (flags and 0x11) != 16)) {
                    val boxMeasurePolicy = i1.d_2.d(Alignment.Companion.a, false)
                    val boxHash = composer.t().hashCode()
                    val boxLocalMap = composer.w()
                    val emptyModifier = Modifier
                    val boxModifier = ComposedModifierKt.c(composer, emptyModifier)
                    val constructor = ComposeUiNode.Companion.b
                    if (composer.r() == null) {
                        f1_2.b()
                    }
                    composer.q()
                    if (composer.m()) {
                        composer.l(constructor)
                    } else {
                        composer.y()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.f
                    k2_2.d(composer, boxMeasurePolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.Companion.e
                    k2_2.d(composer, boxLocalMap, setLocals)
                    val setCompositeKeyHash = ComposeUiNode.Companion.g
                    k2_2.a(composer, boxHash, setCompositeKeyHash)
                    val applyCompositeKeyHash = ComposeUiNode.Companion.h
                    k2_2.c(composer, applyCompositeKeyHash)
                    val setModifier = ComposeUiNode.Companion.d
                    k2_2.d(composer, boxModifier, setModifier)
                    val cameraMode = isCameraMode
                    val empty = Composer.Companion.a
                    if (cameraMode) {
                        val lifecycleOwner = androidx.activity.b_2.n(-1818431779, composer) as LifecycleOwner
                        val changed = composer.k(scannerScreen)
                        var onCodeScanned = composer.f()
                        if (changed || onCodeScanned === empty) {
                            onCodeScanned = { code: String -> scannerScreen.onCodeScanned(code) }
                            composer.C(onCodeScanned)
                        }
                        CameraScannerView(context, lifecycleOwner, onCodeScanned as (String) -> Unit, composer, 0)
                        ScannerFrame(m_2.c, 0L, 0L, 0L, 0.0F, 0.0F, 0, composer, 6)
                        composer.B()
                    } else {
                        composer.I(-1817982589)
                        NfcScanPrompt(
                            m_2.c,
                            localizedString(R.string.ready_scan_nfc, composer),
                            localizedString(R.string.scan_nfc_details, composer),
                            composer,
                            6,
                        )
                        composer.B()
                    }
                    val fillMaxSize = m_2.c
                    val dimensionsLocal = LocalAppDimensions
                    val columnModifier = t0_2.k(
                        fillMaxSize, 0.0F, (composer.J(dimensionsLocal) as AppDimensions).screenTopPadding, 0.0F, 0.0F, 13
                    )
                    val columnMeasurePolicy = androidx.compose.foundation.layout.b_2.a(
                        androidx.compose.foundation.layout.a_2.c, Alignment.Companion.n, composer, 48
                    )
                    val columnHash = composer.t().hashCode()
                    val columnLocalMap = composer.w()
                    val columnMaterialized = ComposedModifierKt.c(composer, columnModifier)
                    if (composer.r() == null) {
                        f1_2.b()
                    }
                    composer.q()
                    if (composer.m()) {
                        composer.l(constructor)
                    } else {
                        composer.y()
                    }
                    k2_2.d(composer, columnMeasurePolicy, setMeasurePolicy)
                    k2_2.d(composer, columnLocalMap, setLocals)
                    ln.f_2.p(columnHash, composer, setCompositeKeyHash, composer, applyCompositeKeyHash)
                    k2_2.d(composer, columnMaterialized, setModifier)
                    if (showScannerMethodSwitch) {
                        composer.I(-16591393)
                        val cameraLabel = localizedString(R.string.camera, composer)
                        val nfcLabel = localizedString(R.string.nfc, composer)
                        val scannerMethodType = state.scannerMethodType
                        val changed = composer.k(scannerScreen)
                        var onScannerMethodChanged = composer.f()
                        if (changed || onScannerMethodChanged === empty) {
                            onScannerMethodChanged = { type: ScannerMethodType -> scannerScreen.onScannerMethodChanged(type) }
                            composer.C(onScannerMethodChanged)
                        }
                        ScannerMethodSwitch(
                            null,
                            scannerMethodType,
                            onScannerMethodChanged as (ScannerMethodType) -> Unit,
                            cameraLabel,
                            nfcLabel,
                            composer,
                            0,
                        )
                        composer.B()
                    } else {
                        composer.I(-23133323)
                        composer.B()
                    }
                    val isLoading = state.isLoading
                    composer.I(-23133323)
                    composer.B()
                    if (!(1.0F > 0.0)) {
                        j1.a_2.a("invalid weight; must be greater than zero")
                    }
                    kn.b_2.u(1.0F, true, composer)
                    val canScanNext = !state.isScanning && !isLoading
                    val noScannedCards = state.scannedCards.isEmpty()
                    val hasButtons = canScanNext || !noScannedCards
                    if (cameraMode) {
                        composer.I(-14123886)
                        val manualEntryModifier = t0_2.i(
                            emptyModifier, (composer.J(dimensionsLocal) as AppDimensions).screenPadding, 0.0F, 2
                        )
                        val bottomPadding: Float
                        if (hasButtons) {
                            composer.I(1385027311)
                            bottomPadding = (composer.J(dimensionsLocal) as AppDimensions).smallSpacing
                        } else {
                            composer.I(1385028496)
                            bottomPadding = (composer.J(dimensionsLocal) as AppDimensions).largeSpacing
                        }
                        composer.B()
                        val paddedManualEntryModifier = t0_2.k(manualEntryModifier, 0.0F, 0.0F, 0.0F, bottomPadding, 7)
                        val manualEntryLabel = localizedString(R.string.enter_number_manually, composer)
                        val changed = composer.k(scannerScreen)
                        var onNumberEntered = composer.f()
                        if (changed || onNumberEntered === empty) {
                            onNumberEntered = { number: String -> scannerScreen.onNumberEnteredManually(number) }
                            composer.C(onNumberEntered)
                        }
                        ManualNumberEntry(
                            paddedManualEntryModifier, null, manualEntryLabel, onNumberEntered as (String) -> Unit, composer, 0
                        )
                    } else {
                        composer.I(-23133323)
                    }
                    composer.B()
                    val rowModifier = t0_2.k(
                        t0_2.i(m_2.a, (composer.J(dimensionsLocal) as AppDimensions).screenPadding, 0.0F, 2),
                        0.0F,
                        0.0F,
                        0.0F,
                        (composer.J(dimensionsLocal) as AppDimensions).screenPadding,
                        7,
                    )
                    val centerVertically = Alignment.Companion.k
                    val rowMeasurePolicy = j_2.a(androidx.compose.foundation.layout.a_2.a, centerVertically, composer, 48)
                    val rowHash = composer.t().hashCode()
                    val rowLocalMap = composer.w()
                    val rowMaterialized = ComposedModifierKt.c(composer, rowModifier)
                    if (composer.r() == null) {
                        f1_2.b()
                    }
                    composer.q()
                    if (composer.m()) {
                        composer.l(constructor)
                    } else {
                        composer.y()
                    }
                    k2_2.d(composer, rowMeasurePolicy, setMeasurePolicy)
                    k2_2.d(composer, rowLocalMap, setLocals)
                    ln.f_2.p(rowHash, composer, setCompositeKeyHash, composer, applyCompositeKeyHash)
                    k2_2.d(composer, rowMaterialized, setModifier)
                    if (canScanNext) {
                        composer.I(-996944860)
                        val buttonModifier = d1_2.a(emptyModifier, 1.0F)
                        val scanNextLabel = localizedString(R.string.scan_next, composer)
                        val changed = composer.k(scannerScreen)
                        var onScanNext = composer.f()
                        if (changed || onScanNext === empty) {
                            onScanNext = { scannerScreen.onScanNextClicked() }
                            composer.C(onScanNext)
                        }
                        PrimaryButton(buttonModifier, scanNextLabel, false, onScanNext as () -> Unit, composer, 0, 4)
                        if (!noScannedCards) {
                            composer.I(-996568489)
                            i_2.b(composer, m_2.l(emptyModifier, (composer.J(dimensionsLocal) as AppDimensions).itemSpacing))
                            composer.B()
                        } else {
                            composer.I(-996434445)
                            i_2.b(composer, d1_2.a(emptyModifier, 1.0F))
                            composer.B()
                        }
                    } else {
                        composer.I(-1007165095)
                    }
                    composer.B()
                    if (!noScannedCards) {
                        composer.I(-996245810)
                        val buttonModifier = d1_2.a(emptyModifier, 1.0F)
                        val doneLabel = localizedString(R.string.done_scanning, composer)
                        val changed = composer.k(scannerScreen)
                        var onDone = composer.f()
                        if (changed || onDone === empty) {
                            onDone = { scannerScreen.onDoneScanningClicked() }
                            composer.C(onDone)
                        }
                        PrimaryButton(buttonModifier, doneLabel, false, onDone as () -> Unit, composer, 0, 4)
                    } else {
                        composer.I(-1007165095)
                    }
                    composer.B()
                    composer.G()
                    composer.G()
                    LoadingOverlay(isLoading, composer, 0)
                    composer.G()
                } else {
                    composer.s()
                }
            }
            2 -> {
                val scannerScreen = screen as SRFDestroyCardsScannerScreen
                val state = viewState as SRFDestroyCardsScannerViewState
                if (composer.A(flags and 1, (flags and 0x11) != 16)) {
                    val boxMeasurePolicy = i1.d_2.d(Alignment.Companion.a, false)
                    val boxHash = composer.t().hashCode()
                    val boxLocalMap = composer.w()
                    val emptyModifier = Modifier
                    val boxModifier = ComposedModifierKt.c(composer, emptyModifier)
                    val constructor = ComposeUiNode.Companion.b
                    if (composer.r() == null) {
                        f1_2.b()
                    }
                    composer.q()
                    if (composer.m()) {
                        composer.l(constructor)
                    } else {
                        composer.y()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.f
                    k2_2.d(composer, boxMeasurePolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.Companion.e
                    k2_2.d(composer, boxLocalMap, setLocals)
                    val setCompositeKeyHash = ComposeUiNode.Companion.g
                    k2_2.a(composer, boxHash, setCompositeKeyHash)
                    val applyCompositeKeyHash = ComposeUiNode.Companion.h
                    k2_2.c(composer, applyCompositeKeyHash)
                    val setModifier = ComposeUiNode.Companion.d
                    k2_2.d(composer, boxModifier, setModifier)
                    val cameraMode = isCameraMode
                    val empty = Composer.Companion.a
                    if (cameraMode) {
                        val lifecycleOwner = androidx.activity.b_2.n(1266186817, composer) as LifecycleOwner
                        val changed = composer.k(scannerScreen)
                        var onCodeScanned = composer.f()
                        if (changed || onCodeScanned === empty) {
                            onCodeScanned = { code: String -> scannerScreen.onCodeScanned(code) }
                            composer.C(onCodeScanned)
                        }
                        CameraScannerView(context, lifecycleOwner, onCodeScanned as (String) -> Unit, composer, 0)
                        ScannerFrame(m_2.c, 0L, 0L, 0L, 0.0F, 0.0F, 0, composer, 6)
                        composer.B()
                    } else {
                        composer.I(1266636007)
                        NfcScanPrompt(
                            m_2.c,
                            localizedString(R.string.ready_scan_nfc, composer),
                            localizedString(R.string.scan_nfc_details, composer),
                            composer,
                            6,
                        )
                        composer.B()
                    }
                    val fillMaxSize = m_2.c
                    val dimensionsLocal = LocalAppDimensions
                    val columnModifier = t0_2.k(
                        fillMaxSize, 0.0F, (composer.J(dimensionsLocal) as AppDimensions).screenTopPadding, 0.0F, 0.0F, 13
                    )
                    val columnMeasurePolicy = androidx.compose.foundation.layout.b_2.a(
                        androidx.compose.foundation.layout.a_2.c, Alignment.Companion.n, composer, 48
                    )
                    val columnHash = composer.t().hashCode()
                    val columnLocalMap = composer.w()
                    val columnMaterialized = ComposedModifierKt.c(composer, columnModifier)
                    if (composer.r() == null) {
                        f1_2.b()
                    }
                    composer.q()
                    if (composer.m()) {
                        composer.l(constructor)
                    } else {
                        composer.y()
                    }
                    k2_2.d(composer, columnMeasurePolicy, setMeasurePolicy)
                    k2_2.d(composer, columnLocalMap, setLocals)
                    ln.f_2.p(columnHash, composer, setCompositeKeyHash, composer, applyCompositeKeyHash)
                    k2_2.d(composer, columnMaterialized, setModifier)
                    if (showScannerMethodSwitch) {
                        composer.I(-1756663145)
                        val cameraLabel = localizedString(R.string.camera, composer)
                        val nfcLabel = localizedString(R.string.nfc, composer)
                        val scannerMethodType = state.scannerMethodType
                        val changed = composer.k(scannerScreen)
                        var onScannerMethodChanged = composer.f()
                        if (changed || onScannerMethodChanged === empty) {
                            onScannerMethodChanged = { type: ScannerMethodType -> scannerScreen.onScannerMethodChanged(type) }
                            composer.C(onScannerMethodChanged)
                        }
                        ScannerMethodSwitch(
                            null,
                            scannerMethodType,
                            onScannerMethodChanged as (ScannerMethodType) -> Unit,
                            cameraLabel,
                            nfcLabel,
                            composer,
                            0,
                        )
                    } else {
                        composer.I(-1763172339)
                    }
                    composer.B()
                    val message = state.message
                    val isLoading = state.isLoading
                    if (message != null && !isLoading) {
                        composer.I(-1755154561)
                        val text = state.message
                        val textStyle = (composer.J(LocalAppTypography) as AppTypography).body
                        val textColor = (composer.J(LocalAppColors) as AppColors).secondaryText
                        h3_2.b(
                            text,
                            t0_2.h(
                                emptyModifier,
                                (composer.J(dimensionsLocal) as AppDimensions).itemSpacing,
                                (composer.J(dimensionsLocal) as AppDimensions).screenPadding,
                            ),
                            textColor, 0L, null, 0L,
                            e3.g_2(3), 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 130040,
                        )
                    } else {
                        composer.I(-1763172339)
                    }
                    composer.B()
                    if (!(1.0F > 0.0)) {
                        j1.a_2.a("invalid weight; must be greater than zero")
                    }
                    kn.b_2.u(1.0F, true, composer)
                    val canScanNext = !state.isScanning && !isLoading
                    if (cameraMode) {
                        composer.I(-1754200474)
                        val manualEntryModifier = t0_2.i(
                            emptyModifier, (composer.J(dimensionsLocal) as AppDimensions).screenPadding, 0.0F, 2
                        )
                        val bottomPadding: Float
                        if (canScanNext) {
                            composer.I(81969847)
                            bottomPadding = (composer.J(dimensionsLocal) as AppDimensions).smallSpacing
                        } else {
                            composer.I(81971032)
                            bottomPadding = (composer.J(dimensionsLocal) as AppDimensions).largeSpacing
                        }
                        composer.B()
                        val paddedManualEntryModifier = t0_2.k(manualEntryModifier, 0.0F, 0.0F, 0.0F, bottomPadding, 7)
                        val manualEntryLabel = localizedString(R.string.enter_number_manually, composer)
                        val changed = composer.k(scannerScreen)
                        var onNumberEntered = composer.f()
                        if (changed || onNumberEntered === empty) {
                            onNumberEntered = { number: String -> scannerScreen.onNumberEnteredManually(number) }
                            composer.C(onNumberEntered)
                        }
                        ManualNumberEntry(
                            paddedManualEntryModifier, null, manualEntryLabel, onNumberEntered as (String) -> Unit, composer, 0
                        )
                    } else {
                        composer.I(-1763172339)
                    }
                    composer.B()
                    val rowModifier = t0_2.k(
                        t0_2.i(m_2.a, (composer.J(dimensionsLocal) as AppDimensions).screenPadding, 0.0F, 2),
                        0.0F,
                        0.0F,
                        0.0F,
                        (composer.J(dimensionsLocal) as AppDimensions).screenPadding,
                        7,
                    )
                    val centerVertically = Alignment.Companion.k
                    val rowMeasurePolicy = j_2.a(androidx.compose.foundation.layout.a_2.a, centerVertically, composer, 48)
                    val rowHash = composer.t().hashCode()
                    val rowLocalMap = composer.w()
                    val rowMaterialized = ComposedModifierKt.c(composer, rowModifier)
                    if (composer.r() == null) {
                        f1_2.b()
                    }
                    composer.q()
                    if (composer.m()) {
                        composer.l(constructor)
                    } else {
                        composer.y()
                    }
                    k2_2.d(composer, rowMeasurePolicy, setMeasurePolicy)
                    k2_2.d(composer, rowLocalMap, setLocals)
                    ln.f_2.p(rowHash, composer, setCompositeKeyHash, composer, applyCompositeKeyHash)
                    k2_2.d(composer, rowMaterialized, setModifier)
                    if (canScanNext) {
                        composer.I(486484372)
                        val buttonModifier = d1_2.a(emptyModifier, 1.0F)
                        val scanNextLabel = localizedString(R.string.scan_next, composer)
                        val changed = composer.k(scannerScreen)
                        var onScanNext = composer.f()
                        if (changed || onScanNext === empty) {
                            onScanNext = { scannerScreen.onScanNextClicked() }
                            composer.C(onScanNext)
                        }
                        PrimaryButton(buttonModifier, scanNextLabel, false, onScanNext as () -> Unit, composer, 0, 4)
                        composer.I(486994787)
                        i_2.b(composer, d1_2.a(emptyModifier, 1.0F))
                        composer.B()
                    } else {
                        composer.I(476328617)
                    }
                    composer.B()
                    composer.G()
                    composer.G()
                    LoadingOverlay(isLoading, composer, 0)
                    composer.G()
                } else {
                    composer.s()
                }
            }
            else -> {
                val scannerScreen = screen as SRFHandedOverCardsScannerScreen
                val state = viewState as SRFHandedOverCardsScannerViewState
                if (composer.A(flags and 1, (flags and 0x11) != 16)) {
                    val boxMeasurePolicy = i1.d_2.d(Alignment.Companion.a, false)
                    val boxHash = composer.t().hashCode()
                    val boxLocalMap = composer.w()
                    val emptyModifier = Modifier
                    val boxModifier = ComposedModifierKt.c(composer, emptyModifier)
                    val constructor = ComposeUiNode.Companion.b
                    if (composer.r() == null) {
                        f1_2.b()
                    }
                    composer.q()
                    if (composer.m()) {
                        composer.l(constructor)
                    } else {
                        composer.y()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.f
                    k2_2.d(composer, boxMeasurePolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.Companion.e
                    k2_2.d(composer, boxLocalMap, setLocals)
                    val setCompositeKeyHash = ComposeUiNode.Companion.g
                    k2_2.a(composer, boxHash, setCompositeKeyHash)
                    val applyCompositeKeyHash = ComposeUiNode.Companion.h
                    k2_2.c(composer, applyCompositeKeyHash)
                    val setModifier = ComposeUiNode.Companion.d
                    k2_2.d(composer, boxModifier, setModifier)
                    val cameraMode = isCameraMode
                    val empty = Composer.Companion.a
                    if (cameraMode) {
                        val lifecycleOwner = androidx.activity.b_2.n(1073055207, composer) as LifecycleOwner
                        val changed = composer.k(scannerScreen)
                        var onCodeScanned = composer.f()
                        if (changed || onCodeScanned === empty) {
                            onCodeScanned = { code: String -> scannerScreen.onCodeScanned(code) }
                            composer.C(onCodeScanned)
                        }
                        CameraScannerView(context, lifecycleOwner, onCodeScanned as (String) -> Unit, composer, 0)
                        ScannerFrame(m_2.c, 0L, 0L, 0L, 0.0F, 0.0F, 0, composer, 6)
                        composer.B()
                    } else {
                        composer.I(1073504397)
                        NfcScanPrompt(
                            m_2.c,
                            localizedString(R.string.ready_scan_nfc, composer),
                            localizedString(R.string.scan_nfc_details, composer),
                            composer,
                            6,
                        )
                        composer.B()
                    }
                    val fillMaxSize = m_2.c
                    val dimensionsLocal = LocalAppDimensions
                    val columnModifier = t0_2.k(
                        fillMaxSize, 0.0F, (composer.J(dimensionsLocal) as AppDimensions).screenTopPadding, 0.0F, 0.0F, 13
                    )
                    val columnMeasurePolicy = androidx.compose.foundation.layout.b_2.a(
                        androidx.compose.foundation.layout.a_2.c, Alignment.Companion.n, composer, 48
                    )
                    val columnHash = composer.t().hashCode()
                    val columnLocalMap = composer.w()
                    val columnMaterialized = ComposedModifierKt.c(composer, columnModifier)
                    if (composer.r() == null) {
                        f1_2.b()
                    }
                    composer.q()
                    if (composer.m()) {
                        composer.l(constructor)
                    } else {
                        composer.y()
                    }
                    k2_2.d(composer, columnMeasurePolicy, setMeasurePolicy)
                    k2_2.d(composer, columnLocalMap, setLocals)
                    ln.f_2.p(columnHash, composer, setCompositeKeyHash, composer, applyCompositeKeyHash)
                    k2_2.d(composer, columnMaterialized, setModifier)
                    if (showScannerMethodSwitch) {
                        composer.I(-1123646103)
                        val cameraLabel = localizedString(R.string.camera, composer)
                        val nfcLabel = localizedString(R.string.nfc, composer)
                        val scannerMethodType = state.scannerMethodType
                        val changed = composer.k(scannerScreen)
                        var onScannerMethodChanged = composer.f()
                        if (changed || onScannerMethodChanged === empty) {
                            onScannerMethodChanged = { type: ScannerMethodType -> scannerScreen.onScannerMethodChanged(type) }
                            composer.C(onScannerMethodChanged)
                        }
                        ScannerMethodSwitch(
                            null,
                            scannerMethodType,
                            onScannerMethodChanged as (ScannerMethodType) -> Unit,
                            cameraLabel,
                            nfcLabel,
                            composer,
                            0,
                        )
                    } else {
                        composer.I(-1130161249)
                    }
                    composer.B()
                    val message = state.message
                    val isLoading = state.isLoading
                    if (message != null && !isLoading) {
                        composer.I(-1122137519)
                        val text = state.message
                        val textStyle = (composer.J(LocalAppTypography) as AppTypography).body
                        val textColor = (composer.J(LocalAppColors) as AppColors).secondaryText
                        h3_2.b(
                            text,
                            t0_2.h(
                                emptyModifier,
                                (composer.J(dimensionsLocal) as AppDimensions).itemSpacing,
                                (composer.J(dimensionsLocal) as AppDimensions).screenPadding,
                            ),
                            textColor, 0L, null, 0L,
                            e3.g_2(3), 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 130040,
                        )
                    } else {
                        composer.I(-1130161249)
                    }
                    composer.B()
                    if (!(1.0F > 0.0)) {
                        j1.a_2.a("invalid weight; must be greater than zero")
                    }
                    kn.b_2.u(1.0F, true, composer)
                    val canScanNext = !state.isScanning && !isLoading
                    val hasScannedCards = state.hasScannedCards
                    val hasButtons = canScanNext || hasScannedCards
                    if (cameraMode) {
                        composer.I(-1121183432)
                        val manualEntryModifier = t0_2.i(
                            emptyModifier, (composer.J(dimensionsLocal) as AppDimensions).screenPadding, 0.0F, 2
                        )
                        val bottomPadding: Float
                        if (hasButtons) {
                            composer.I(1626410405)
                            bottomPadding = (composer.J(dimensionsLocal) as AppDimensions).smallSpacing
                        } else {
                            composer.I(1626411590)
                            bottomPadding = (composer.J(dimensionsLocal) as AppDimensions).largeSpacing
                        }
                        composer.B()
                        val paddedManualEntryModifier = t0_2.k(manualEntryModifier, 0.0F, 0.0F, 0.0F, bottomPadding, 7)
                        val manualEntryLabel = localizedString(R.string.enter_number_manually, composer)
                        val changed = composer.k(scannerScreen)
                        var onNumberEntered = composer.f()
                        if (changed || onNumberEntered === empty) {
                            onNumberEntered = { number: String -> scannerScreen.onNumberEnteredManually(number) }
                            composer.C(onNumberEntered)
                        }
                        ManualNumberEntry(
                            paddedManualEntryModifier, null, manualEntryLabel, onNumberEntered as (String) -> Unit, composer, 0
                        )
                        composer.B()
                    } else {
                        composer.I(-1130161249)
                        composer.B()
                    }
                    val rowModifier = t0_2.k(
                        t0_2.i(m_2.a, (composer.J(dimensionsLocal) as AppDimensions).screenPadding, 0.0F, 2),
                        0.0F,
                        0.0F,
                        0.0F,
                        (composer.J(dimensionsLocal) as AppDimensions).screenPadding,
                        7,
                    )
                    val centerVertically = Alignment.Companion.k
                    val rowMeasurePolicy = j_2.a(androidx.compose.foundation.layout.a_2.a, centerVertically, composer, 48)
                    val rowHash = composer.t().hashCode()
                    val rowLocalMap = composer.w()
                    val rowMaterialized = ComposedModifierKt.c(composer, rowModifier)
                    if (composer.r() == null) {
                        f1_2.b()
                    }
                    composer.q()
                    if (composer.m()) {
                        composer.l(constructor)
                    } else {
                        composer.y()
                    }
                    k2_2.d(composer, rowMeasurePolicy, setMeasurePolicy)
                    k2_2.d(composer, rowLocalMap, setLocals)
                    ln.f_2.p(rowHash, composer, setCompositeKeyHash, composer, applyCompositeKeyHash)
                    k2_2.d(composer, rowMaterialized, setModifier)
                    if (canScanNext) {
                        composer.I(-201961810)
                        val buttonModifier = d1_2.a(emptyModifier, 1.0F)
                        val scanNextLabel = localizedString(R.string.scan_next, composer)
                        val changed = composer.k(scannerScreen)
                        var onScanNext = composer.f()
                        if (changed || onScanNext === empty) {
                            onScanNext = { scannerScreen.onScanNextClicked() }
                            composer.C(onScanNext)
                        }
                        PrimaryButton(buttonModifier, scanNextLabel, false, onScanNext as () -> Unit, composer, 0, 4)
                        if (hasScannedCards) {
                            composer.I(-201585439)
                            i_2.b(composer, m_2.l(emptyModifier, (composer.J(dimensionsLocal) as AppDimensions).itemSpacing))
                            composer.B()
                        } else {
                            composer.I(-201451395)
                            i_2.b(composer, d1_2.a(emptyModifier, 1.0F))
                            composer.B()
                        }
                    } else {
                        composer.I(-212123517)
                    }
                    composer.B()
                    if (hasScannedCards) {
                        composer.I(-201263504)
                        val buttonModifier = d1_2.a(emptyModifier, 1.0F)
                        val doneLabel = localizedString(R.string.done_scanning, composer)
                        val changed = composer.k(scannerScreen)
                        var onDone = composer.f()
                        if (changed || onDone === empty) {
                            onDone = { scannerScreen.onDoneScanningClicked() }
                            composer.C(onDone)
                        }
                        PrimaryButton(buttonModifier, doneLabel, false, onDone as () -> Unit, composer, 0, 4)
                    } else {
                        composer.I(-212123517)
                    }
                    composer.B()
                    composer.G()
                    composer.G()
                    LoadingOverlay(isLoading, composer, 0)
                    composer.G()
                } else {
                    composer.s()
                }
            }
        }
    }
}
