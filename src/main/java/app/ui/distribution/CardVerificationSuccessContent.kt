package app.ui.distribution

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
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import app.ui.widgets.LinkText
import app.ui.widgets.ScannerOverlay
import buttons.ProceedButton
import kotlinx.coroutines.launch
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.getLocalizedString
import pl.velvenix.wfppit.ui.common.customviews.CameraPreview
import pl.velvenix.wfppit.ui.countries.ht.pridatia.documentscanner.HTDocumentScannerScreen
import pl.velvenix.wfppit.ui.countries.ht.pridatia.documentscanner.HTDocumentScannerViewState
import pl.velvenix.wfppit.ui.countries.ht.pridatia.householdscanner.HTHouseholdScannerScreen
import pl.velvenix.wfppit.ui.countries.ht.pridatia.householdscanner.HTHouseholdScannerState
import pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.duplicatecasenumber.AvailabilityItem
import pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.duplicatecasenumber.BucketListItem
import pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.duplicatecasenumber.DuplicateCaseNumberSelectionItem
import pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.duplicatecasenumber.DuplicateCaseNumberState
import pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.duplicatecasenumber.JODuplicateCaseNumberSelectionScreen
import theme.ColorsLocal
import theme.ShapesLocal
import theme.SpacingLocal
import app.compose.wrappers.PhotoMatchTitle

// Scaffold content for the document scanner, household scanner and duplicate case number screens.
class CardVerificationSuccessContent {

    /**
     * The scaffold padding is ignored, so the camera preview fills the area behind any bars.
     */
    fun renderDocumentScanner(
        screen: HTDocumentScannerScreen,
        state: HTDocumentScannerViewState,
    ): @Composable (PaddingValues) -> Unit =
        { _ ->
            Box {
                val context = LocalContext.current
                val lifecycleOwner = LocalLifecycleOwner.current
                // Children of the Box stack in order: camera first, then the overlay, then the
                // controls, and the loading overlay last so it draws above everything.
                CameraPreview(context, lifecycleOwner) { screen.onCameraReady(it) }
                ScannerOverlay(modifier = Modifier.fillMaxSize())
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = SpacingLocal.current.spacing24),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The message is hidden while loading so no text shows beneath the loading
                    // overlay.
                    if (state.scannerMessage != null && !state.isLoading) {
                        Text(
                            modifier = Modifier.padding(
                                horizontal = SpacingLocal.current.spacing5,
                                vertical = SpacingLocal.current.spacing8
                            ),
                            text = state.scannerMessage,
                            textAlign = TextAlign.Center,
                            color = ColorsLocal.current.white,
                            style = ShapesLocal.current.labelMedium,
                        )
                    }
                    // The weighted spacer takes all free height, pushing the button and link to
                    // the bottom.
                    Spacer(modifier = Modifier.weight(1f))
                    // "Scan again" shows only when neither resume nor isLoading is set.
                    if (!state.resume && !state.isLoading) {
                        ProceedButton(
                            text = getLocalizedString(R.string.scan_again),
                            onClick = { screen.scanAgain() })
                    }
                    // The manual-entry link has no state condition and is shown in every state.
                    LinkText(
                        Modifier.padding(SpacingLocal.current.spacing8),
                        null,
                        getLocalizedString(R.string.enter_number_manually),
                    ) { screen.manuallyEnterNumber() }
                }
                LoadingOverlay(loading = state.isLoading)
            }

        }

    /**
     * Same layout as the document scanner, but it reads processing instead of isLoading, shows no
     * message text and forwards frames to onImageAvailable.
     */
    fun renderHouseholdScanner(
        screen: HTHouseholdScannerScreen,
        state: HTHouseholdScannerState,
    ): @Composable (PaddingValues) -> Unit =
        { _ ->
            Box {
                val context = LocalContext.current
                val lifecycleOwner = LocalLifecycleOwner.current
                CameraPreview(context, lifecycleOwner) { screen.onImageAvailable(it) }
                ScannerOverlay(modifier = Modifier.fillMaxSize())

                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = SpacingLocal.current.spacing24),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer(modifier = Modifier.weight(1f))
                    if (!state.resume && !state.processing) {
                        ProceedButton(
                            text = getLocalizedString(R.string.scan_again),
                            onClick = { screen.scanAgain() })
                    }
                    LinkText(
                        Modifier.padding(SpacingLocal.current.spacing8),
                        null,
                        getLocalizedString(R.string.enter_number_manually),
                    ) { screen.manuallyEnterNumber() }
                }
                LoadingOverlay(loading = state.processing)

            }

        }

    /**
     * Background is applied before the scaffold padding, so the light blue also fills the padded
     * area behind the bars.
     */
    fun renderDuplicateCaseNumber(
        duplicateState: DuplicateCaseNumberState,
        screen: JODuplicateCaseNumberSelectionScreen,
    ): @Composable (PaddingValues) -> Unit =
        { padding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(ColorsLocal.current.lightBlue)
                    .padding(padding)
            ) {
                // Unspecified tint keeps the drawable's own colours, and the null description
                // marks the icon as decorative.
                Icon(modifier = Modifier.padding(top = SpacingLocal.current.spacing5)
                    .size(SpacingLocal.current.spacing10)
                    .align(Alignment.CenterHorizontally),
                    painter = painterResource(id = R.drawable.document_blue_icon),
                    contentDescription = null,
                    tint = Color.Unspecified)
                // uppercase() with no argument follows the device's default locale.
                PhotoMatchTitle(getLocalizedString(R.string.case_number).uppercase(), duplicateState.bioNumber)
                HorizontalDivider(modifier = Modifier.padding(top = SpacingLocal.current.spacing5, bottom = SpacingLocal.current.spacing3), color = ColorsLocal.current.neutral10)
                Text(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    text = getLocalizedString(R.string.select_case_number_from_list),
                    style = ShapesLocal.current.labelMedium,
                )
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = SpacingLocal.current.spacing3),
                    contentPadding = PaddingValues(
                        start = SpacingLocal.current.spacing5,
                        top = SpacingLocal.current.spacing5,
                        end = SpacingLocal.current.spacing5,
                    ),
                    verticalArrangement = Arrangement.spacedBy(SpacingLocal.current.spacing3)
                ) {
                    // The index is unused and no key is given, so rows are identified by position
                    // in the list.
                    itemsIndexed(duplicateState.buckets) { _, selectionItem ->
                        when (selectionItem) {
                            is DuplicateCaseNumberSelectionItem.Bucket -> {
                                BucketListItem(
                                    item = selectionItem,
                                    duplicateCaseNumberState = duplicateState,
                                    screen = screen
                                )
                            }

                            is DuplicateCaseNumberSelectionItem.IneligibleBucket -> {
                                val context = LocalContext.current

                                // Keyed on the whole state, so the dialog call runs again whenever
                                // a different state arrives. It also runs each time this row
                                // enters composition, which in a LazyColumn means on scrolling
                                // into view, and again after scrolling out and back in. This
                                // branch draws nothing in the list itself.
                                LaunchedEffect(duplicateState) {
                                    // This child job lives in the effect's scope and is cancelled
                                    // when the row leaves composition or the key changes.
                                    launch {
                                        // A null reasons list is passed on as an empty list, so
                                        // the callee never receives null.
                                        screen.showIneligibleBucket(context,
                                            selectionItem.bucketInfo.gcaNumber,
                                            selectionItem.bucketInfo.ineligibilityReasons ?: emptyList())
                                    }
                                }

                            }

                            is DuplicateCaseNumberSelectionItem.ServiceAvailabilityMessage -> AvailabilityItem(
                                displayName = duplicateState.countryName,
                                message = selectionItem.message,
                            )
                        }
                    }
                }
            }

        }
}
