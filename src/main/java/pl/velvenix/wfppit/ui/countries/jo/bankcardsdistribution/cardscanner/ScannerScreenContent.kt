/*
 * Draws one of three card or document scanner screens inside a box scope, picking it by an integer
 * variant. ScannerScreenContent receives a box scope, a composer and change flags, the way a
 * composable lambda does. It casts its stored screen and state to the pair that matches the
 * variant and runs the matching private composable through render. Each composable stacks a camera
 * preview or an NFC prompt, a column with an error message and buttons, and a loading overlay.
 * Button presses and recognized text go back to the screen's callbacks, while the state only
 * decides what is shown.
 */
package pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.cardscanner

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import buttons.ProceedButton as PrimaryButton
import ui.overlay.LoadingOverlay
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.Loadable as ViewState
import pl.velvenix.wfppit.productiontest.R
import scannerui.TextCameraPreview as CameraPreview
import pl.velvenix.wfppit.ui.countries.sy.verification.documentscanner.SYDocumentScannerData
import pl.velvenix.wfppit.ui.countries.sy.verification.documentscanner.EvriTraDocumentScannerScreen
import pl.velvenix.wfppit.ui.countries.sy.verification.lastfourvalidation.cardlastfourscanner.SYCardLastFourScannerData
import pl.velvenix.wfppit.ui.countries.sy.verification.lastfourvalidation.cardlastfourscanner.EvriTraCardLastFourScannerScreen
import scannerui.EnterNumberManuallyButton as ManualEntryButton
import scannerui.NfcScanInfo
import widgets.ScannerOverlay as ScannerFrame
import scannerui.ScannerMethodToggle as ScannerMethodSwitch
import composeutils.Lowered
import theme.LocalColors
import theme.LocalSpacing
import theme.LocalTypography
import theme.body
import theme.buttonPadding
import theme.contentTopPadding
import theme.defaultPadding
import theme.error
import theme.textHorizontalPadding

/**
 * Holds everything the chosen composable needs: variant 0 selects the JO card scanner, 1 the SY
 * document scanner, and any other value the SY last-four scanner. cameraMode chooses between
 * camera and NFC in two of the three layouts.
 */
class ScannerScreenContent(
    private val cameraMode: Boolean,
    private val screen: BaseFragment,
    private val state: ViewState,
    private val variant: Int,
) : Function3<BoxScope, Composer, Int, Unit> {

    /**
     * Fixes the variant to 1, so an instance built this way always draws the document scanner.
     * Note that its arguments come in a different order from the primary constructor.
     */
    constructor(
        screen: EvriTraDocumentScannerScreen,
        cameraMode: Boolean,
        state: SYDocumentScannerData,
    ) : this(cameraMode, screen, state, 1)

    override fun invoke(
        boxScope: BoxScope,
        composer: Composer,
        changed: Int,
    ) {
        // A screen or state of the wrong type for the variant throws ClassCastException at its
        // cast, before anything is drawn. Any variant other than 0 or 1, for example 2 or -1,
        // falls into the last-four branch.
        when (variant) {
            0 -> {
                val screen = screen as JOCardScannerScreen
                val state = state as JOCardScannerViewState
                render(boxScope, composer, changed) {
                    JOCardScannerContent(screen, state, cameraMode)
                }
            }

            1 -> {
                val screen = screen as EvriTraDocumentScannerScreen
                val state = state as SYDocumentScannerData
                render(boxScope, composer, changed) {
                    SYDocumentScannerContent(screen, state, cameraMode)
                }
            }

            else -> {
                val screen = screen as EvriTraCardLastFourScannerScreen
                val state = state as SYCardLastFourScannerData
                render(boxScope, composer, changed) {
                    SYCardLastFourScannerContent(screen, state, cameraMode)
                }
            }
        }
    }

    // Runs the composable content with the composer handed to this function.
    private fun render(
        boxScope: BoxScope,
        composer: Composer,
        changed: Int,
        content: @Composable BoxScope.() -> Unit,
    ) {
        // A composable lambda with a receiver is no Function3 at runtime: it runs in the composer
        // through Lowered.call, with the box scope as its receiver.
        Lowered.call(composer) { boxScope.content() }
    }
}

/**
 * In camera mode this shows a live preview under a scanner frame; otherwise it shows an NFC
 * prompt. In both modes the messages and buttons are laid over the top.
 */
@Composable
private fun JOCardScannerContent(
    screen: JOCardScannerScreen,
    state: JOCardScannerViewState,
    cameraMode: Boolean,
) {
    Box {
        if (cameraMode) {
            val lifecycleOwner = LocalLifecycleOwner.current
            val context = LocalContext.current
            // remember(screen) keeps the same function reference across recompositions while the
            // screen object stays the same, so the preview is not handed a fresh callback on each
            // pass.
            CameraPreview(context, lifecycleOwner, remember(screen) { screen::onCameraTextRecognized })
            ScannerFrame(Modifier.fillMaxSize())
        } else {
            NfcScanInfo(
                Modifier.fillMaxSize(),
                stringResource(R.string.ready_scan_nfc),
                stringResource(R.string.scan_nfc_details),
            )
        }
        Column(
            modifier = Modifier.fillMaxSize().padding(top = LocalSpacing.current.contentTopPadding),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val errorMessage = state.errorMessage
            val isLoading = state.isLoading
            // The error text appears only when the state is not loading. While isLoading is true
            // the message stays hidden even if one is set.
            if (errorMessage != null && !isLoading) {
                val style = LocalTypography.current.body
                val color = LocalColors.current.error
                Text(
                    text = errorMessage,
                    modifier = Modifier.padding(
                        horizontal = LocalSpacing.current.textHorizontalPadding,
                        vertical = LocalSpacing.current.defaultPadding,
                    ),
                    color = color,
                    textAlign = TextAlign.Center,
                    style = style,
                )
            }
            // A Spacer with weight 1 takes all the height left in the column. This keeps the error
            // near the top and pushes the buttons below it to the bottom.
            Spacer(Modifier.weight(1f))
            // Scan again is offered only when neither a scan nor a load is running. For example,
            // isScanning false with isLoading true shows no button.
            if (!state.isScanning && !isLoading) {
                // Camera mode uses zero padding on both axes, and only NFC mode adds buttonPadding
                // above and below the button.
                val buttonModifier = if (cameraMode) {
                    Modifier.padding(horizontal = 0.dp, vertical = 0.dp)
                } else {
                    Modifier.padding(vertical = LocalSpacing.current.buttonPadding)
                }
                PrimaryButton(
                    modifier = buttonModifier,
                    text = stringResource(R.string.scan_again),
                    onClick = remember(screen) { screen::onScanAgainClicked },
                )
            }
            // Manual entry is offered only with the camera; in NFC mode this column ends with the
            // scan-again button.
            if (cameraMode) {
                ManualEntryButton(
                    Modifier.padding(LocalSpacing.current.defaultPadding),
                    null,
                    stringResource(R.string.enter_number_manually),
                    remember(screen) { screen::onEnterManuallyClicked },
                )
            }
        }
        // The overlay is drawn last in the Box, so it is stacked above the preview and the column.
        LoadingOverlay(state.isLoading)
    }
}

/**
 * The camera preview and frame are always shown here whatever cameraMode is; cameraMode is only
 * passed on with each recognized text.
 */
@Composable
private fun SYDocumentScannerContent(
    screen: EvriTraDocumentScannerScreen,
    state: SYDocumentScannerData,
    cameraMode: Boolean,
) {
    Box {
        val context = LocalContext.current
        val lifecycleOwner = LocalLifecycleOwner.current
        // The callback is keyed on both screen and cameraMode, so a change of mode builds a new
        // lambda. If it were keyed only on screen, it would keep passing the mode it first
        // captured.
        CameraPreview(
            context,
            lifecycleOwner,
            remember(screen, cameraMode) { { text: String -> screen.onCameraTextRecognized(text, cameraMode) } },
        )
        ScannerFrame(Modifier.fillMaxSize())
        Column(
            modifier = Modifier.fillMaxSize().padding(top = LocalSpacing.current.contentTopPadding),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val errorMessage = state.errorMessage
            val isLoading = state.isLoading
            if (errorMessage != null && !isLoading) {
                val style = LocalTypography.current.body
                val color = LocalColors.current.error
                Text(
                    text = errorMessage,
                    modifier = Modifier.padding(
                        horizontal = LocalSpacing.current.textHorizontalPadding,
                        vertical = LocalSpacing.current.defaultPadding,
                    ),
                    color = color,
                    textAlign = TextAlign.Center,
                    style = style,
                )
            }
            Spacer(Modifier.weight(1f))
            // No modifier is given here, so the button keeps its default padding, unlike in the
            // other two layouts.
            if (!state.isScanning && !isLoading) {
                PrimaryButton(
                    text = stringResource(R.string.scan_again),
                    onClick = remember(screen) { screen::onScanAgainClicked },
                )
            }
            // Manual entry is always available in this layout, because it has no NFC mode.
            ManualEntryButton(
                Modifier.padding(LocalSpacing.current.defaultPadding),
                null,
                stringResource(R.string.enter_number_manually),
                remember(screen) { screen::onEnterManuallyClicked },
            )
        }
        LoadingOverlay(state.isLoading)
    }
}

/**
 * This layout follows the JO one but adds a switch between camera and NFC at the top of the
 * column.
 */
@Composable
private fun SYCardLastFourScannerContent(
    screen: EvriTraCardLastFourScannerScreen,
    state: SYCardLastFourScannerData,
    cameraMode: Boolean,
) {
    Box {
        if (cameraMode) {
            val lifecycleOwner = LocalLifecycleOwner.current
            val context = LocalContext.current
            CameraPreview(context, lifecycleOwner, remember(screen) { screen::onCameraTextRecognized })
            ScannerFrame(Modifier.fillMaxSize())
        } else {
            NfcScanInfo(
                Modifier.fillMaxSize(),
                stringResource(R.string.ready_scan_nfc),
                stringResource(R.string.scan_nfc_details),
            )
        }
        Column(
            modifier = Modifier.fillMaxSize().padding(top = LocalSpacing.current.contentTopPadding),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The camera/NFC switch is only offered when the device has NFC turned on.
            if (screen.nfcHelper?.getNfcAdapter()?.isEnabled == true) {
                // This is reached only when the chain yields true. A null nfcHelper or a null
                // adapter makes the chain null, which hides the switch just as a disabled adapter
                // does.
                val cameraLabel = stringResource(R.string.camera)
                val nfcLabel = stringResource(R.string.nfc)
                val scannerMethodType = state.scannerMethodType
                // The selected method is read from state.scannerMethodType, and a new choice is
                // reported to screen.onScannerMethodSelected. The screen decides what changes.
                ScannerMethodSwitch(
                    null,
                    scannerMethodType,
                    remember(screen) { screen::onScannerMethodSelected },
                    cameraLabel,
                    nfcLabel,
                )
            }
            Spacer(Modifier.weight(1f))
            val isScanning = state.isScanning
            val isLoading = state.isLoading
            // As in the JO layout, scan again appears only when both isScanning and isLoading are
            // false.
            if (!isScanning && !isLoading) {
                val buttonModifier = if (cameraMode) {
                    Modifier.padding(horizontal = 0.dp, vertical = 0.dp)
                } else {
                    Modifier.padding(vertical = LocalSpacing.current.buttonPadding)
                }
                PrimaryButton(
                    modifier = buttonModifier,
                    text = stringResource(R.string.scan_again),
                    onClick = remember(screen) { screen::onScanAgainClicked },
                )
            }
            // Manual entry is shown only in camera mode, matching the JO layout.
            if (cameraMode) {
                ManualEntryButton(
                    Modifier.padding(LocalSpacing.current.defaultPadding),
                    null,
                    stringResource(R.string.enter_number_manually),
                    remember(screen) { screen::onEnterManuallyClicked },
                )
            }
        }
        // The overlay is last in the Box, so it covers the switch and buttons while loading.
        LoadingOverlay(state.isLoading)
    }
}
