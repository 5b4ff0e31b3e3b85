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

// Composable bodies of the household scanner, household beneficiary selection
// and SIM cards duplicate ID selection screens; the remaining parts of the class declare the rest.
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

    @Composable
    private fun renderBeneficiarySelection(padding: PaddingValues) {
        // Here first is the state and second the screen, the reverse of the scanner renderer.
        val state = first as TEGalroViaHouseholdBeneficiarySelectionState
        val screen = second as TEGalroViaHouseholdBeneficiarySelectionScreen
        val colors = LocalColors.current
        val spacing = LocalSpacing.current

        // The background comes before the padding, so it also fills the padded area.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colors.screenBackground)
                .padding(padding)
        ) {
            // An Unspecified tint keeps the drawable's own colours. A null description marks the
            // icon as decorative for accessibility services.
            Icon(
                painter = painterResource(R.drawable.family_icon),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = spacing.contentPadding)
                    .size(spacing.iconSize)
                    .align(Alignment.CenterHorizontally),
                tint = Color.Unspecified,
            )

            // Kotlin's uppercase() is locale-invariant, so the title does not change with the
            // device locale.
            val title = stringResource(R.string.household_information).uppercase()
            // A missing household id shows an empty value rather than failing.
            InfoHeader(title, state.householdId ?: "")

            HorizontalDivider(
                modifier = Modifier.padding(
                    top = spacing.contentPadding,
                    bottom = spacing.itemSpacing,
                ),
                color = colors.divider,
            )

            Text(
                text = stringResource(R.string.select_beneficiary_from_list),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                style = LocalTypography.current.body,
            )

            // The content padding has no bottom edge, so the last item sits flush with the list's
            // bottom.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = spacing.itemSpacing),
                contentPadding = PaddingValues(
                    start = spacing.contentPadding,
                    top = spacing.contentPadding,
                    end = spacing.contentPadding,
                ),
                verticalArrangement = Arrangement.spacedBy(spacing.itemSpacing),
            ) {
                // No key is given, so items are identified by position and keep the order of
                // state.beneficiaries.
                items(state.beneficiaries) { beneficiary ->
                    screen.BeneficiaryItem(beneficiary)
                }
            }
        }
    }

    @Composable
    private fun renderDuplicateIdSelection(padding: PaddingValues) {
        // The cast order matches the beneficiary selection renderer: state first, screen second.
        val state = first as TESimcardsDuplicateIdSelectionState
        val screen = second as TESimcardsDuplicateIdSelectionScreen
        val colors = LocalColors.current
        val spacing = LocalSpacing.current

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colors.screenBackground)
                .padding(padding)
        ) {
            Icon(
                painter = painterResource(R.drawable.document_blue_icon),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = spacing.contentPadding)
                    .size(spacing.iconSize)
                    .align(Alignment.CenterHorizontally),
                tint = Color.Unspecified,
            )

            val title = stringResource(R.string.personal_id).uppercase()
            // Unlike householdId, personalId is passed with no empty-string fallback.
            InfoHeader(title, state.personalId)

            HorizontalDivider(
                modifier = Modifier.padding(
                    top = spacing.contentPadding,
                    bottom = spacing.itemSpacing,
                ),
                color = colors.divider,
            )

            Text(
                text = stringResource(R.string.select_beneficiary_from_list),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                style = LocalTypography.current.body,
            )

            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = spacing.itemSpacing),
                contentPadding = PaddingValues(
                    start = spacing.contentPadding,
                    top = spacing.contentPadding,
                    end = spacing.contentPadding,
                ),
                verticalArrangement = Arrangement.spacedBy(spacing.itemSpacing),
            ) {
                // Beneficiaries are drawn in list order, and each item is rendered by the screen.
                items(state.beneficiaries) { beneficiary ->
                    screen.BeneficiaryItem(beneficiary)
                }
            }
        }
    }
}
