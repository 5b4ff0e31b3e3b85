/*
 * Draws the body of four card-scanning screens from one class. The constructor takes a screen, its
 * state object and an integer kind, and invoke casts both to the pair that kind names and passes
 * them to one of four composable renderers. Each renderer stacks three layers inside a Box: a
 * camera preview with overlay or NFC instructions, then a column of controls, then a loading
 * overlay. The controls read state through shared property names and report actions through shared
 * handler names, which the private extensions at the end of the file map onto each type's own
 * members. The accept-cards renderer differs only in its bottom area, where scan-next and done
 * buttons share a row.
 */
package pl.velvenix.wfppit.ui.countries.lb.canceldistribution.scanner

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.compose.LocalLifecycleOwner
import buttons.ProceedButton
import ui.overlay.LoadingOverlay
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionStrings as SessionUtils
import scannerui.TextCameraPreview as CameraView
import pl.velvenix.wfppit.ui.countries.template.canceldistribution.scanner.ScannerState
import pl.velvenix.wfppit.ui.countries.template.canceldistribution.scanner.TECancelDistributionScannerScreen
import pl.velvenix.wfppit.ui.teldatix.cards.distributed.canceldistribution.scanner.CancelDistributionScannerScreen
import pl.velvenix.wfppit.ui.teldatix.cards.distributed.canceldistribution.scanner.CancelDistributionScannerViewState
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.acceptcardsscanner.AcceptCardsScannerState
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.acceptcardsscanner.SRFAcceptCardsScannerScreen
import scannerui.CameraScannerView
import scannerui.EnterNumberManuallyButton
import scannerui.NfcScanInfo
import scannerui.ScannerMethodToggle
import widgets.ScannerOverlay
import theme.ColorsLocal
import theme.SpacingLocal
import theme.TypographyLocal
import theme.extraSmall
import theme.small
import theme.medium
import theme.large
import theme.huge
import theme.extraLarge
import theme.error
import theme.body
import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.ui.countries.lb.canceldistribution.scanner.LBCancelDistributionScannerViewState as LBCancelDistributionScannerState

/**
 * Scaffold content shared by the card scanner screens; [kind] selects which screen's layout is drawn.
 */
class CancelDistributionScannerContent(
    private val useCamera: Boolean,
    private val context: Context,
    private val screen: BaseFragment,
    private val state: Loadable,
    private val showMethodChoice: Boolean,
    private val kind: Int,
) {
    /**
     * Chooses the renderer by kind: 0 is LBCancelDistributionScannerScreen, 1 is
     * TECancelDistributionScannerScreen, 2 is CancelDistributionScannerScreen, and any other value
     * is SRFAcceptCardsScannerScreen. Each branch uses unchecked as casts, so the caller must pass
     * a screen and state whose runtime types match that kind. A mismatch, for example kind 1 with
     * an LB state, throws ClassCastException during composition.
     */
    @Composable
    operator fun invoke(padding: PaddingValues) {
        when (kind) {
            0 -> {
                val lbScreen = screen as LBCancelDistributionScannerScreen
                val viewState = state as LBCancelDistributionScannerState
                renderScannerContent(lbScreen, viewState)
            }
            1 -> {
                val tScreen = screen as TECancelDistributionScannerScreen
                val tState = state as ScannerState
                renderScannerContent(tScreen, tState)
            }
            // Kind 2 uses renderCancelContent, whose layout matches the two renderScannerContent
            // overloads except that it has no outer Column.
            2 -> {
                val cScreen = screen as CancelDistributionScannerScreen
                val cState = state as CancelDistributionScannerViewState
                renderCancelContent(cScreen, cState)
            }
            else -> {
                // The else branch also catches negative values and values above 2, so any
                // unexpected kind is cast to the accept-cards types.
                val sScreen = screen as SRFAcceptCardsScannerScreen
                val sState = state as AcceptCardsScannerState
                renderAcceptContent(sScreen, sState)
            }
        }
    }

    /**
     * Draws the LB screen. Camera frames go to CameraScannerView through a PreviewCallback built
     * from the screen. The toggle, scan-again and manual-entry controls call the screen's own
     * handlers, and state fields are read through the extension properties at the end of the file.
     */
    @Composable
    private fun renderScannerContent(screen: LBCancelDistributionScannerScreen, state: LBCancelDistributionScannerState) {
        Column {
            // Box draws its children in order, so the preview or NFC panel sits at the back, the
            // controls column lies over it and LoadingOverlay is on top of both.
            Box {
                // The useCamera constructor flag picks the panel, not state.scannerMethod. Within
                // this object the toggle below only reports a choice to the screen and does not
                // swap the panel itself.
                if (useCamera) {
                    val lifecycleOwner = LocalLifecycleOwner.current
                    CameraScannerView(context, lifecycleOwner, PreviewCallback(screen))
                    ScannerOverlay(Modifier.fillMaxSize())
                } else {
                    NfcScanInfo(
                        Modifier.fillMaxSize(),
                        SessionUtils.localizedString(R.string.ready_scan_nfc),
                        SessionUtils.localizedString(R.string.scan_nfc_details),
                    )
                }
                // Read once so the error text, the scan-again button and the overlay all use the
                // same loading value in this composition.
                val isLoading = state.isLoading
                Column(
                    modifier = Modifier.fillMaxSize().padding(top = SpacingLocal.current.huge),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The camera/NFC toggle appears only when the constructor flag
                    // showMethodChoice is set; it shows state.scannerMethod as the current choice.
                    if (showMethodChoice) {
                        val cameraLabel = SessionUtils.localizedString(R.string.camera)
                        val nfcLabel = SessionUtils.localizedString(R.string.nfc)
                        ScannerMethodToggle(
                            null,
                            state.scannerMethod,
                            { screen.onScannerMethodSelected(it) },
                            cameraLabel,
                            nfcLabel,
                        )
                    }
                    val errorMessage = state.errorMessage
                    // A null message draws nothing, and a message is also hidden while loading, so
                    // it never appears beneath the loading overlay.
                    if (errorMessage != null && !isLoading) {
                        Text(
                            text = errorMessage,
                            style = TypographyLocal.current.body,
                            color = ColorsLocal.current.error,
                            modifier = Modifier.padding(
                                horizontal = SpacingLocal.current.small,
                                vertical = SpacingLocal.current.medium,
                            ),
                            textAlign = TextAlign.Center,
                        )
                    }
                    // The weighted spacer takes all free height left in the column, which pushes
                    // every control after it to the bottom edge.
                    Spacer(Modifier.weight(1f))
                    // Scan again appears only when isScanning is false and nothing is loading; for
                    // this state, isScanning reads the resume flag.
                    if (!state.isScanning && !isLoading) {
                        // In camera mode the manual-entry button follows with its own medium
                        // padding, so this button gets none. In NFC mode it is the last control
                        // and gets large vertical padding.
                        val buttonModifier = if (useCamera) {
                            Modifier.padding()
                        } else {
                            Modifier.padding(vertical = SpacingLocal.current.large)
                        }
                        ProceedButton(buttonModifier, SessionUtils.localizedString(R.string.scan_again)) {
                            screen.onScanAgainClicked()
                        }
                    }
                    // Manual entry exists only in camera mode; the typed number goes to the
                    // screen's onNumberEntered.
                    if (useCamera) {
                        EnterNumberManuallyButton(
                            Modifier.padding(SpacingLocal.current.medium),
                            null,
                            SessionUtils.localizedString(R.string.enter_number_manually),
                        ) { screen.onNumberEntered(it) }
                    }
                }
                // Drawn last so it covers the panel and the controls while isLoading is true.
                LoadingOverlay(isLoading)
            }
        }
    }

    /**
     * Uses the same layout as the LB overload. Here the camera passes each decoded code to
     * onCodeScanned, and isScanning reads isActive.
     */
    @Composable
    private fun renderScannerContent(screen: TECancelDistributionScannerScreen, state: ScannerState) {
        Column {
            Box {
                if (useCamera) {
                    val lifecycleOwner = LocalLifecycleOwner.current
                    // Every code the preview reports goes through onCodeScanned, which drops it
                    // unless the view model state is active.
                    CameraView(context, lifecycleOwner) { screen.onCodeScanned(it) }
                    ScannerOverlay(Modifier.fillMaxSize())
                } else {
                    NfcScanInfo(
                        Modifier.fillMaxSize(),
                        SessionUtils.localizedString(R.string.ready_scan_nfc),
                        SessionUtils.localizedString(R.string.scan_nfc_details),
                    )
                }
                val isLoading = state.isLoading
                Column(
                    modifier = Modifier.fillMaxSize().padding(top = SpacingLocal.current.huge),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    if (showMethodChoice) {
                        val cameraLabel = SessionUtils.localizedString(R.string.camera)
                        val nfcLabel = SessionUtils.localizedString(R.string.nfc)
                        ScannerMethodToggle(
                            null,
                            state.scannerMethod,
                            { screen.onScannerMethodSelected(it) },
                            cameraLabel,
                            nfcLabel,
                        )
                    }
                    val errorMessage = state.errorMessage
                    if (errorMessage != null && !isLoading) {
                        Text(
                            text = errorMessage,
                            style = TypographyLocal.current.body,
                            color = ColorsLocal.current.error,
                            modifier = Modifier.padding(
                                horizontal = SpacingLocal.current.small,
                                vertical = SpacingLocal.current.medium,
                            ),
                            textAlign = TextAlign.Center,
                        )
                    }
                    Spacer(Modifier.weight(1f))
                    // For this state isScanning is isActive, so scan again shows only while the
                    // state is inactive and not loading. A click calls tryLoadSupportedNationalId.
                    if (!state.isScanning && !isLoading) {
                        val buttonModifier = if (useCamera) {
                            Modifier.padding()
                        } else {
                            Modifier.padding(vertical = SpacingLocal.current.large)
                        }
                        ProceedButton(buttonModifier, SessionUtils.localizedString(R.string.scan_again)) {
                            screen.onScanAgainClicked()
                        }
                    }
                    if (useCamera) {
                        EnterNumberManuallyButton(
                            Modifier.padding(SpacingLocal.current.medium),
                            null,
                            SessionUtils.localizedString(R.string.enter_number_manually),
                        ) { screen.onNumberEntered(it) }
                    }
                }
                LoadingOverlay(isLoading)
            }
        }
    }

    /**
     * Draws the distributed-cards cancel screen with the same layer order and controls as the
     * overloads above, only without the outer Column.
     */
    @Composable
    private fun renderCancelContent(screen: CancelDistributionScannerScreen, state: CancelDistributionScannerViewState) {
        Box {
            if (useCamera) {
                val lifecycleOwner = LocalLifecycleOwner.current
                // Camera codes call processCode with isScanned = true, while the manual-entry
                // button below calls processCode without that argument.
                CameraView(context, lifecycleOwner) { screen.onCodeScanned(it) }
                ScannerOverlay(Modifier.fillMaxSize())
            } else {
                NfcScanInfo(
                    Modifier.fillMaxSize(),
                    SessionUtils.localizedString(R.string.ready_scan_nfc),
                    SessionUtils.localizedString(R.string.scan_nfc_details),
                )
            }
            // As in the other renderers, this single read drives the error text, the scan-again
            // button and the overlay.
            val isLoading = state.isLoading
            Column(
                modifier = Modifier.fillMaxSize().padding(top = SpacingLocal.current.huge),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                if (showMethodChoice) {
                    val cameraLabel = SessionUtils.localizedString(R.string.camera)
                    val nfcLabel = SessionUtils.localizedString(R.string.nfc)
                    ScannerMethodToggle(
                        null,
                        state.scannerMethod,
                        { screen.onScannerMethodSelected(it) },
                        cameraLabel,
                        nfcLabel,
                    )
                }
                val errorMessage = state.errorMessage
                if (errorMessage != null && !isLoading) {
                    Text(
                        text = errorMessage,
                        style = TypographyLocal.current.body,
                        color = ColorsLocal.current.error,
                        modifier = Modifier.padding(
                            horizontal = SpacingLocal.current.small,
                            vertical = SpacingLocal.current.medium,
                        ),
                        textAlign = TextAlign.Center,
                    )
                }
                Spacer(Modifier.weight(1f))
                // isScanning reads resume here, so scan again shows only when resume is false and
                // nothing is loading; a click calls onScreenResumed.
                if (!state.isScanning && !isLoading) {
                    val buttonModifier = if (useCamera) {
                        Modifier.padding()
                    } else {
                        Modifier.padding(vertical = SpacingLocal.current.large)
                    }
                    ProceedButton(buttonModifier, SessionUtils.localizedString(R.string.scan_again)) {
                        screen.onScanAgainClicked()
                    }
                }
                if (useCamera) {
                    EnterNumberManuallyButton(
                        Modifier.padding(SpacingLocal.current.medium),
                        null,
                        SessionUtils.localizedString(R.string.enter_number_manually),
                    ) { screen.onNumberEntered(it) }
                }
            }
            LoadingOverlay(isLoading)
        }
    }

    /**
     * Draws the accept-cards screen. The camera result goes to screen.bindCamera, and two flags,
     * showScanNext and hasScannedCards, lay out the manual-entry button and a row of up to two
     * buttons.
     */
    @Composable
    private fun renderAcceptContent(screen: SRFAcceptCardsScannerScreen, state: AcceptCardsScannerState) {
        Box {
            if (useCamera) {
                val lifecycleOwner = LocalLifecycleOwner.current
                CameraScannerView(context, lifecycleOwner) { screen.bindCamera(it) }
                ScannerOverlay(Modifier.fillMaxSize())
            } else {
                NfcScanInfo(
                    Modifier.fillMaxSize(),
                    SessionUtils.localizedString(R.string.ready_scan_nfc),
                    SessionUtils.localizedString(R.string.scan_nfc_details),
                )
            }
            val isLoading = state.isLoading
            Column(
                modifier = Modifier.fillMaxSize().padding(top = SpacingLocal.current.huge),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                if (showMethodChoice) {
                    val cameraLabel = SessionUtils.localizedString(R.string.camera)
                    val nfcLabel = SessionUtils.localizedString(R.string.nfc)
                    ScannerMethodToggle(
                        null,
                        state.scannerMethod,
                        { screen.onScannerMethodSelected(it) },
                        cameraLabel,
                        nfcLabel,
                    )
                }
                val errorMessage = state.errorMessage
                if (errorMessage != null && !isLoading) {
                    Text(
                        text = errorMessage,
                        style = TypographyLocal.current.body,
                        color = ColorsLocal.current.error,
                        modifier = Modifier.padding(
                            horizontal = SpacingLocal.current.small,
                            vertical = SpacingLocal.current.medium,
                        ),
                        textAlign = TextAlign.Center,
                    )
                }
                Spacer(Modifier.weight(1f))
                // Scan next has the same visibility rule as scan again in the other renderers.
                val showScanNext = !state.isScanning && !isLoading
                val hasScannedCards = state.hasScannedCards
                // The bottom row holds at least one button, so the manual entry button sits closer to it.
                val hasButtonsBelow = showScanNext || hasScannedCards
                // Example: while scanning with no cards yet, hasButtonsBelow is false, so the
                // manual button gets extraLarge bottom padding above an empty row. After the first
                // card, done appears and the padding drops to extraSmall.
                if (useCamera) {
                    EnterNumberManuallyButton(
                        Modifier
                            .padding(horizontal = SpacingLocal.current.medium)
                            .padding(
                                bottom = if (hasButtonsBelow) {
                                    SpacingLocal.current.extraSmall
                                } else {
                                    SpacingLocal.current.extraLarge
                                },
                            ),
                        null,
                        SessionUtils.localizedString(R.string.enter_number_manually),
                    ) { screen.onNumberEntered(it) }
                }
                // The row is always composed, even when empty, so its medium bottom padding stays
                // in place.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = SpacingLocal.current.medium)
                        .padding(bottom = SpacingLocal.current.medium),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    if (showScanNext) {
                        ProceedButton(Modifier.weight(1f), SessionUtils.localizedString(R.string.scan_next)) {
                            screen.onScanNextClicked()
                        }
                        // With both buttons, each has weight 1 and a small fixed gap separates
                        // them, so they split the width equally. With scan next alone, a weighted
                        // spacer takes the other half, so the button stays half-width on the left.
                        if (hasScannedCards) {
                            Spacer(Modifier.width(SpacingLocal.current.small))
                        } else {
                            Spacer(Modifier.weight(1f))
                        }
                    }
                    // When done is the only weighted child, it fills the whole row width.
                    if (hasScannedCards) {
                        ProceedButton(Modifier.weight(1f), SessionUtils.localizedString(R.string.done_scanning)) {
                            screen.onDoneScanningClicked()
                        }
                    }
                }
            }
            // Drawn last in the Box so it covers the preview and all controls while loading.
            LoadingOverlay(isLoading)
        }
    }
}

// The names the cases read, on the states and screens that hold them
// under others (what the screens' own handlers do).
private val LBCancelDistributionScannerState.scannerMethod: ScannerMethodType get() = scannerType
/**
 * The LB state's resume flag serves as isScanning, which hides scan again while it is true.
 */
private val LBCancelDistributionScannerState.isScanning: Boolean get() = resume
/**
 * scannedCodeLabel becomes the error text, drawn in the error color whenever it is non-null and
 * nothing is loading.
 */
private val LBCancelDistributionScannerState.errorMessage: String? get() = scannedCodeLabel
private val ScannerState.scannerMethod: ScannerMethodType get() = scannerType
/**
 * The TE state's isActive flag controls both scan-again visibility and whether camera codes are
 * queried.
 */
private val ScannerState.isScanning: Boolean get() = isActive
private val ScannerState.errorMessage: String? get() = scannedCodeLabel
/**
 * Camera codes reach queryCard only while the state is active; codes that arrive when the state is
 * inactive are ignored. The false argument is passed unchanged.
 */
private fun TECancelDistributionScannerScreen.onCodeScanned(code: String) { if (viewModel.state.isActive) viewModel.queryCard(code, false) }
private fun TECancelDistributionScannerScreen.onScannerMethodSelected(type: ScannerMethodType) = viewModel.changeScannerType(type)
private fun TECancelDistributionScannerScreen.onScanAgainClicked() = viewModel.tryLoadSupportedNationalId()
/**
 * Manual entry calls queryCard directly, without the isActive check that onCodeScanned applies.
 */
private fun TECancelDistributionScannerScreen.onNumberEntered(code: String) = viewModel.queryCard(code, false)
private val CancelDistributionScannerViewState.scannerMethod: ScannerMethodType get() = scannerType
private val CancelDistributionScannerViewState.isScanning: Boolean get() = resume
private val CancelDistributionScannerViewState.errorMessage: String? get() = scannedCodeLabel
/**
 * isScanned = true marks camera input, in contrast with onNumberEntered below, which leaves that
 * argument at its default.
 */
private fun CancelDistributionScannerScreen.onCodeScanned(code: String) = viewModel.processCode(code, isScanned = true)
/**
 * Copies the view model's current value with only scannerType replaced, then sets the copy back.
 */
private fun CancelDistributionScannerScreen.onScannerMethodSelected(type: ScannerMethodType) = viewModel.setValue(viewModel.value.copy(scannerType = type))
/**
 * Scan again on this screen reruns the view model's onScreenResumed handler.
 */
private fun CancelDistributionScannerScreen.onScanAgainClicked() = viewModel.onScreenResumed()
private fun CancelDistributionScannerScreen.onNumberEntered(code: String) = viewModel.processCode(code)
/**
 * The accept-cards state exposes its scannerType to the toggle under the shared scannerMethod
 * name.
 */
private val AcceptCardsScannerState.scannerMethod: ScannerMethodType get() = scannerType
