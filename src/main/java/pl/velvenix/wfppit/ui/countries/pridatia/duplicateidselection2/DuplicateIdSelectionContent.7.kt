package pl.velvenix.wfppit.ui.countries.pridatia.duplicateidselection2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import buttons.PrimaryButton
import components.OutlinedActionButton
import components.ScannerOverlay
import headers.InfoHeader
import loading.LoadingOverlay
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.customviews.CameraPreview
import pl.velvenix.wfppit.ui.countries.template.pridatia.householdscanner.TEHouseholdScannerScreen
import pl.velvenix.wfppit.ui.countries.template.pridatia.householdscanner.TEHouseholdScannerState
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.householdbeneficiaryselection.TESimcardsHouseholdBeneficiarySelectionScreen as TEGalroViaHouseholdBeneficiarySelectionScreen
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.householdbeneficiaryselection.TEGalroViaHouseholdBeneficiarySelectionState
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.duplicateidselection.TESimcardsDuplicateIdSelectionScreen
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.duplicateidselection.TESimcardsDuplicateIdSelectionState
import theme.LocalColors
import theme.LocalSpacing
import theme.LocalTypography

// Composable body of the household scanner screen; the remaining parts of the class declare the rest
// (its household beneficiary and SIM cards duplicate ID selections stand in DuplicateIdSelectionContent.10).
class DuplicateIdSelectionContent(
    val index: Int,
    val first: Any?,
    val second: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    @Composable
    private fun renderHouseholdScanner(
        @Suppress("UNUSED_PARAMETER") padding: PaddingValues,
    ) {
        // Here first is the screen and second the state, the reverse of the other two renderers; a
        // mismatched pair fails with ClassCastException at these casts.
        val screen = first as TEHouseholdScannerScreen
        val state = second as TEHouseholdScannerState

        // The padding parameter is never applied, so the camera and overlay fill the whole area,
        // including any insets.
        Box {
            val context = LocalContext.current
            val lifecycleOwner = LocalLifecycleOwner.current
            // The camera preview comes first in the Box so the overlay and the column draw above
            // it. Every scanned code goes straight to the screen.
            CameraPreview(context, lifecycleOwner) { screen.onCodeScanned(it) }

            ScannerOverlay(Modifier.fillMaxSize())

            val spacing = LocalSpacing.current
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = spacing.headerOffset),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                val message = state.message
                val isLoading = state.isLoading
                // The status message is hidden while loading and returns once loading ends, if it
                // is still set.
                if (message != null && !isLoading) {
                    Text(
                        text = message,
                        modifier = Modifier.padding(
                            horizontal = spacing.contentPadding,
                            vertical = spacing.sectionPadding,
                        ),
                        color = LocalColors.current.statusText,
                        textAlign = TextAlign.Center,
                        style = LocalTypography.current.body,
                    )
                }

                // The weighted spacer takes the free height and pushes the buttons to the bottom
                // of the column.
                Spacer(Modifier.weight(1f))

                // Scan again appears only after scanning has stopped and nothing is loading, so it
                // cannot restart a scan in progress.
                if (!state.isScanning && !isLoading) {
                    PrimaryButton(
                        text = stringResource(R.string.scan_again),
                        onClick = { screen.onScanAgain() },
                    )
                }

                // Manual entry has no condition and stays visible while scanning and loading.
                OutlinedActionButton(
                    Modifier.padding(spacing.sectionPadding),
                    null,
                    stringResource(R.string.enter_number_manually),
                ) { screen.onEnterNumberManually() }

                LoadingOverlay(isLoading)
            }
        }
    }
}
