/*
 * Builds three Compose Scaffold content slots, each a lambda that takes the Scaffold's
 * PaddingValues. The constructor holds a view state and a screen typed as Any, and each lambda
 * casts both to its own pair of concrete types only when it composes. So a caller must read only
 * the property that matches the pair it passed in, or the cast throws ClassCastException at
 * composition time. Each lambda renders from the cast state and sends user actions back as method
 * calls on the cast screen.
 */
package pl.velvenix.wfppit.ui.countries.pridatia.duplicateidselection2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import app.ui.components.ActionRow
import buttons.ProceedButton
import app.comment.ui.DistributeLeaveDialog
import loading.LoadingOverlay
import app.compose.wrappers.LocationItem
import theme.LocalAppColors
import theme.LocalAppSpacing
import theme.LocalAppTypography
import widgets.HeaderInfo
import widgets.OutlinedButtonWithTrailingIcon
import witness.AddWitnessState
import witness.addWitnessFormItems

import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.template.verification.simcards.startingscreen.TESimCardVerificationStartingScreen
import pl.velvenix.wfppit.ui.countries.template.verification.simcards.startingscreen.TESimCardVerificationStartingState
import pl.velvenix.wfppit.ui.countries.zw.pridatia.dravodor.ZWDravoDorScreen
import pl.velvenix.wfppit.ui.countries.zw.pridatia.cardscanner.ZWCardScannerScreen
import pl.velvenix.wfppit.ui.countries.zw.pridatia.cardscanner.ZWCardScannerState

// Scaffold content builders for the SIM card verification starting screen,
// the card scanner screen and the add-witness screen.
class DuplicateIdSelectionContent(
    private val viewState: Any,
    private val screen: Any
) {
    /**
     * Content for the SIM card verification starting screen, expecting a
     * TESimCardVerificationStartingState and a TESimCardVerificationStartingScreen. It applies the
     * Scaffold padding after the background, so the background colour also fills the area under
     * the bars.
     */
    val simCardStartingContent: @Composable (PaddingValues) -> Unit = { padding ->
        val state = viewState as TESimCardVerificationStartingState
        val startingScreen = screen as TESimCardVerificationStartingScreen
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .background(LocalAppColors.current.screenBackground)
                .padding(paddingValues = padding)
        ) {
            // Copying the property into a local val lets the null check smart-cast it to non-null
            // for LocationItem.
            val currentVerificationSetDetails = state.currentVerificationSiteName
            // With no current site name, the location row is left out and the search options move
            // to the top of the column.
            if (currentVerificationSetDetails != null) {
                LocationItem(
                    modifier = Modifier
                        .background(LocalAppColors.current.locationItemBackground),
                    locationName = currentVerificationSetDetails
                )
            }

            // Horizontal padding only; the vertical gaps come from spacedBy plus the header's own
            // top and bottom padding.
            Column(
                verticalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.medium),
                modifier = Modifier
                    .padding(
                        start = LocalAppSpacing.current.medium,
                        end = LocalAppSpacing.current.medium
                    ),
            ) {
                Text(
                    text = stringResource(R.string.search_by_with_colon),
                    modifier = Modifier.padding(
                        top = LocalAppSpacing.current.small,
                        bottom = LocalAppSpacing.current.extraSmall
                    ),
                    style = LocalAppTypography.current.header
                )
                // Each row only forwards its click to the screen, personal ID here and household
                // ID below; this content does nothing else with the search choice.
                ActionRow(
                    null,
                    leftIconResId = R.drawable.document_blue_icon,
                    label = stringResource(R.string.personal_id),
                    onClickAction = { startingScreen.onSearchByPersonalId() }
                )
                ActionRow(
                    null,
                    leftIconResId = R.drawable.family_icon,
                    label = stringResource(R.string.household_id),
                    onClickAction = { startingScreen.onSearchByHouseholdId() }
                )
            }
        }
    }

    /**
     * Content for the card scanner, expecting a ZWCardScannerState and a ZWCardScannerScreen. The
     * Scaffold padding is ignored, so the content lays itself out against the full slot instead.
     */
    val cardScannerContent: @Composable (PaddingValues) -> Unit = { _ ->
        val state = viewState as ZWCardScannerState
        val scannerScreen = screen as ZWCardScannerScreen
        Box {
            // Box stacks its children in order, so this header sits underneath the column of label
            // and buttons drawn after it.
            HeaderInfo(
                modifier = Modifier.fillMaxSize(),
                headerText = stringResource(id = R.string.ready_scan_nfc),
                detailsText = stringResource(id = R.string.scan_nfc_details)
            )
            // The top padding keeps the scanned label below the header text in the shared Box.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = LocalAppSpacing.current.huge),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Both conditions must hold, so a label that is present stays hidden while loading
                // is true.
                if (state.scannedCodeLabel != null && !state.isLoading) {
                    Text(
                        text = state.scannedCodeLabel,
                        modifier = Modifier.padding(
                            horizontal = LocalAppSpacing.current.small,
                            vertical = LocalAppSpacing.current.large
                        ),
                        color = LocalAppColors.current.infoText,
                        textAlign = TextAlign.Center,
                        style = LocalAppTypography.current.subheader
                    )
                }

                // Pushes the buttons to the bottom of the column
                Spacer(modifier = Modifier.weight(1f))

                // The scan-again button shows only when resume is false and nothing is loading;
                // otherwise the Spacer leaves just the manual-entry button at the bottom.
                if (!state.resume && !state.isLoading) {
                    ProceedButton(
                        modifier = Modifier
                            .padding(
                                vertical = LocalAppSpacing.current.medium
                            ),
                        text = stringResource(id = R.string.scan_again),
                        onClickAction = { scannerScreen.onScanAgainClick() }
                    )
                }

                // This button has no loading check, so it stays in the layout even when the
                // overlay is up. Its click passes the onClickAction argument straight to the
                // screen's cardCodeCallback.
                OutlinedButtonWithTrailingIcon(
                    modifier = Modifier
                        .padding(LocalAppSpacing.current.large),
                    trailingIconResId = null,
                    text = stringResource(R.string.enter_number_manually),
                    onClickAction = { scannerScreen.cardCodeCallback(it) }
                )
            }

            // Drawn last in the Box, so the overlay covers the header and buttons whenever
            // isLoading is true.
            LoadingOverlay(isLoading = state.isLoading)
        }
    }

    /**
     * Content for the ZW witness form, expecting an AddWitnessState and a ZWDravoDorScreen.
     */
    val dravoDorContent: @Composable (PaddingValues) -> Unit = { padding ->
        val state = viewState as AddWitnessState
        val witnessScreen = screen as ZWDravoDorScreen
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(LocalAppColors.current.screenBackground)
                .padding(paddingValues = padding),
            verticalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.small),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // SpaceBetween spreads the form items over the list height when they are shorter than
            // it.
            LazyColumn(
                // library modifier applied on top of fillMaxSize
                modifier = kotlin.jvm.internal.a_2.c(Modifier.fillMaxSize())
                    .padding(
                        start = LocalAppSpacing.current.extraLarge,
                        end = LocalAppSpacing.current.extraLarge
                    ),
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                // The list items come from addWitnessFormItems, built from the state and screen.
                addWitnessFormItems(state, witnessScreen)
            }
        }

        if (state.isExitFlowDialogVisible) {
            // The dialog is composed after the Column, not inside it, and only while
            // isExitFlowDialogVisible is true. Confirm and cancel only call the screen, which is
            // expected to update the state that hides the dialog.
            DistributeLeaveDialog(
                dialogTitle = stringResource(R.string.distribute_leave_dialog_title),
                dialogInfo = stringResource(id = R.string.distribute_leave_dialog_info),
                cancelText = stringResource(R.string.cancel_text),
                confirmText = stringResource(R.string.confirm),
                confirmAction = { witnessScreen.confirmLeaveScreen() },
                cancelAction = { witnessScreen.cancelLeaveScreen() }
            )
        }
    }

}
