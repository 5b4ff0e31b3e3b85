/*
 * Renders the card scanner screen for this flow from shared scanner widgets, stacked in a Box. The
 * camera preview or NFC prompt is at the bottom, the control column above it, and the loading
 * overlay above everything. Spacing, colours and text style come from the LocalDimensions,
 * LocalColors and LocalTypography composition locals. Screen state is read from the view model:
 * the busy flag, selected scan method, description label and showReadyState. Every user action and
 * scanned code is forwarded to a screen method, so this function keeps no state.
 */
package pl.velvenix.wfppit.ui.countries.ss.pridatia.cardscanner

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner

import buttons.ProceedButton as WfpButton

import components.LinkButton
import components.LoadingOverlay
import components.ReadyState
import components.ScanMethodSwitcher
import components.WfpCircularProgressIndicator

import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.localizedStringResource
import pl.velvenix.wfppit.ui.common.customviews.CameraScanner

import theme.LocalColors
import theme.LocalDimensions
import theme.LocalTypography
import theme.darkText
import theme.h3
import theme.space13
import theme.space16
import theme.space5
import theme.space8

/**
 * The showReadyState parameter drives the background and manual-entry link; hasCamera alone
 * decides whether the method switcher is offered.
 */
@Composable
fun SSCardScannerContent(
    screen: SSCardScannerScreen,
    viewModel: SSCardScannerViewModel,
    hasCamera: Boolean,
    showReadyState: Boolean
) {
    // Captured once per recomposition so every busy-dependent element below agrees within a frame.
    val isScannerBusy = viewModel.isScannerBusy
    Box {
        // Camera preview when scanning by camera, NFC prompt otherwise
        if (showReadyState) {
            val lifecycleOwner = LocalLifecycleOwner.current
            // Scanned values are handed to screen.onCodeScanned unchanged; the lifecycle owner
            // passed in is the one of the current composition.
            CameraScanner(
                context = LocalContext.current,
                lifecycleOwner = lifecycleOwner,
                onCodeScanned = { screen.onCodeScanned(it) }
            )
            // Drawn after the camera preview, so while busy the indicator fills the box on top of it.
            if (isScannerBusy) WfpCircularProgressIndicator(modifier = Modifier.fillMaxSize())
        } else {
            ReadyState(
                modifier = Modifier.fillMaxSize(),
                title = localizedStringResource(R.string.ready_scan_nfc),
                subtitle = localizedStringResource(R.string.scan_nfc_details)
            )
        }

        // Laid out after the background, so its switcher, label and buttons appear above it;
        // content starts space13 below the top.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = LocalDimensions.current.space13),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (hasCamera) {
                val cameraText = localizedStringResource(R.string.camera)
                val nfcText = localizedStringResource(R.string.nfc)
                // selectedMethod mirrors viewModel.scannerMethodType. Switching only calls the
                // screen, so the highlight changes once the view model reports the new method.
                ScanMethodSwitcher(
                    modifier = null,
                    selectedMethod = viewModel.scannerMethodType,
                    onScanMethodSwitched = { screen.onScanMethodSwitched(it) },
                    cameraText = cameraText,
                    nfcText = nfcText
                )
            }

            val description = viewModel.description
            // Hidden while a scan is in progress or when the view model's description is null.
            if (description != null && !isScannerBusy) {
                Text(
                    text = description,
                    modifier = Modifier.padding(
                        horizontal = LocalDimensions.current.space5,
                        vertical = LocalDimensions.current.space8
                    ),
                    color = LocalColors.current.darkText,
                    textAlign = TextAlign.Center,
                    style = LocalTypography.current.h3
                )
            }
            // Weighted with fill = true, it absorbs the remaining height so the scan-again button
            // and manual link sit at the bottom.
            Spacer(modifier = Modifier.weight(1f, true))
            // The condition uses viewModel.showReadyState while the padding uses the parameter.
            // For example, view model false and parameter false gives vertical space16 padding;
            // parameter true gives none.
            if (!viewModel.showReadyState && !isScannerBusy) {
                WfpButton(
                    modifier = if (showReadyState) Modifier.padding(horizontal = 0.dp, vertical = 0.dp) else
                        Modifier.padding(vertical = LocalDimensions.current.space16),
                    text = localizedStringResource(R.string.scan_again),
                    onClick = { screen.onScanAgain() },
                )
            }
            // The manual-entry link is offered only while the camera background is showing.
            if (showReadyState) {
                LinkButton(
                    modifier = Modifier.padding(LocalDimensions.current.space8),
                    icon = null,
                    text = localizedStringResource(R.string.enter_number_manually),
                    onTap = { screen.onEnterNumberManually() }
                )
            }
        }
        // Drawn last in the Box, so it overlays both the background and the control column when
        // isScannerBusy is true.
        LoadingOverlay(isVisible = isScannerBusy)
    }
}
