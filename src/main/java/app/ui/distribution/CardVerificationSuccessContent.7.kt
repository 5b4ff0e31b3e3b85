package app.ui.distribution

import androidx.compose.foundation.layout.size

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.e0_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.u_2
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign

import pl.velvenix.database.dao.ComposeActionFunction
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.getLocalizedString
import pl.velvenix.wfppit.ui.common.customviews.CameraPreview
import pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.cardscanner.CDSimcardsCardScannerScreen
import pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.cardscanner.CDSimcardsCardScannerViewState
import pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.cardscanner.InsertedCodeHandler
import pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.cardscanner.ScanAgainHandler
import pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.cardscanner.ScannerStateHandler
import pl.velvenix.wfppit.ui.countries.cg.pridatia.duplicateidselection.CGDuplicateIdSelectionScreen
import pl.velvenix.wfppit.ui.countries.cg.pridatia.duplicateidselection.CGDuplicateIdSelectionViewState
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.documentscanner.CGPinDocumentScannerScreen
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.documentscanner.CGPinDocumentScannerViewState
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.documentscanner.PinInsertedCodeHandler
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.documentscanner.PinScanAgainHandler
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.documentscanner.PinScannerStateHandler

import app.compose.wrappers.PhotoMatchTitle
import widgets.ManualCodeInput
import widgets.ScannerOverlay
import buttons.ProceedButton

import theme.ColorsLocal
import theme.SpacingLocal
import theme.TypographyLocal

// This file holds part of the class CardVerificationSuccessContent. This part builds the
// composable content for the card scanner, the duplicate ID selection and the PIN document scanner.
class CardVerificationSuccessContent(@JvmField val kind: Int, @JvmField val screen: Any, @JvmField val screen2: Any) : Function3<PaddingValues, Composer, Int, Unit> {

    @Composable
    private fun composeCardScanner(paddingValues: PaddingValues) {
        // The cast throws ClassCastException if kind selected this branch for a different pair.
        // Here screen is the Screen and screen2 the ViewState, the reverse of the duplicate ID
        // branch.
        val cardScannerScreen = screen as CDSimcardsCardScannerScreen
        val viewState = screen2 as CDSimcardsCardScannerViewState
        Box {
            val context = LocalContext.current
            val lifecycleOwner = LocalLifecycleOwner.current
            // Keyed on the screen, so recomposition reuses one handler and CameraPreview keeps a
            // stable callback; a new screen instance gets a new handler.
            val scanHandler = remember(cardScannerScreen) {
                ScannerStateHandler(cardScannerScreen, 1)
            }

            CameraPreview(context, lifecycleOwner, scanHandler)
            // Drawn after the preview inside the Box, so the overlay sits on top of the camera
            // image.
            ScannerOverlay(modifier = Modifier.fillMaxSize())


            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = SpacingLocal.current.spacing24),
                horizontalAlignment = Alignment.CenterHorizontally){

                // The label is hidden while loading, leaving only the progress indicator over the
                // preview.
                if (viewState.scannedCodeLabel != null && !viewState.isLoading) {
                    Text(
                        text = viewState.scannedCodeLabel, modifier = Modifier
                            .padding(horizontal = SpacingLocal.current.spacing5, vertical = SpacingLocal.current.spacing8),
                        color = ColorsLocal.current.white,
                        textAlign = TextAlign.Center,
                        style = TypographyLocal.current.labelMedium
                    )
                }

                // The weighted spacer takes the free height, pushing the button and manual input
                // to the bottom.
                Spacer(modifier = Modifier.weight(1f))

                // Offered only while resume is false and nothing is loading, so a rescan cannot
                // start during a pending request.
                if (!viewState.resume && !viewState.isLoading) {
                    ProceedButton(
                        text = getLocalizedString(R.string.scan_again),
                        onProceedClickListener = remember(cardScannerScreen) { ScanAgainHandler(cardScannerScreen, 0) }
                    )
                }
                // Given value = null, so this call passes in no current text; each entered value
                // goes to InsertedCodeHandler.
                ManualCodeInput(
                    modifier = Modifier
                        .padding(SpacingLocal.current.spacing8),
                    value = null,
                    label = getLocalizedString(R.string.enter_number_manually),
                    onValueChange = remember(cardScannerScreen) { InsertedCodeHandler(cardScannerScreen) })
            }

            // Emitted last in the Box, so the indicator is drawn above the preview and controls.
            if (viewState.isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.Center)
                )
            }
        }
    }

    @Composable
    private fun composeDuplicateIdSelection(paddingValues: PaddingValues) {
        // Roles are swapped here: screen holds the ViewState and screen2 the Screen. A mismatched
        // pair throws ClassCastException.
        val viewState = screen as CGDuplicateIdSelectionViewState
        val selectionScreen = screen2 as CGDuplicateIdSelectionScreen
        // Background comes before padding, so the blue fill also covers the area under the
        // scaffold insets.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = ColorsLocal.current.lightBlue)
                .padding(paddingValues)
        ) {

            // A null content description marks the icon as decorative for accessibility services.
            Icon(
                painter = painterResource(id = R.drawable.document_blue_icon),
                contentDescription = null,
                modifier = Modifier.padding(top = SpacingLocal.current.spacing5).size(SpacingLocal.current.spacing10).align(Alignment.CenterHorizontally),
                tint = u_2.h_3
            )

            PhotoMatchTitle(
                title = getLocalizedString(R.string.personal_id).uppercase(),
                beneficiaryCard = viewState.personalId
            )

            e0_2.a(
                modifier = Modifier
                    .padding(top = SpacingLocal.current.spacing5, bottom = SpacingLocal.current.spacing3),
                color = ColorsLocal.current.neutral10
            )

            Text(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = getLocalizedString(R.string.select_beneficiary_from_list),
                style = TypographyLocal.current.labelMedium

            )

            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = SpacingLocal.current.spacing3),
                contentPadding = PaddingValues(
                    top = SpacingLocal.current.spacing5,
                    start = SpacingLocal.current.spacing5,
                    end = SpacingLocal.current.spacing5
                ),
                verticalArrangement = Arrangement.spacedBy(SpacingLocal.current.spacing3),
                // Builds the list items from the view state and the screen
                content = remember(viewState, selectionScreen) {
                    ComposeActionFunction(viewState, 13, selectionScreen)
                }
            )
        }
    }

    @Composable
    private fun composePinDocumentScanner(paddingValues: PaddingValues) {
        // Same role order as the card scanner: screen is the Screen and screen2 the ViewState.
        val pinScannerScreen = screen as CGPinDocumentScannerScreen
        val viewState = screen2 as CGPinDocumentScannerViewState
        Box {
            val context = LocalContext.current
            val lifecycleOwner = LocalLifecycleOwner.current
            // Remembered per screen instance, so the camera callback survives recomposition.
            val scanHandler = remember(pinScannerScreen) {
                PinScannerStateHandler(pinScannerScreen, 1)
            }

            CameraPreview(context, lifecycleOwner, scanHandler)
            ScannerOverlay(modifier = Modifier.fillMaxSize())

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = SpacingLocal.current.spacing24),
                horizontalAlignment = Alignment.CenterHorizontally) {

                // The message is suppressed during loading so it does not show behind the progress
                // indicator.
                if (viewState.scannerMessage != null && !viewState.isLoading) {
                    Text(
                        text = viewState.scannerMessage, modifier = Modifier
                            .padding(horizontal = SpacingLocal.current.spacing5, vertical = SpacingLocal.current.spacing8),
                        color = ColorsLocal.current.white,
                        textAlign = TextAlign.Center,
                        style = TypographyLocal.current.labelMedium
                    )
                }

                Spacer(modifier = Modifier.weight(1f))

                // Shown only when scanning is not resumed and not loading.
                if (!viewState.resume && !viewState.isLoading) {
                    ProceedButton(
                        text = getLocalizedString(R.string.scan_again),
                        onProceedClickListener = remember(pinScannerScreen) { PinScanAgainHandler(pinScannerScreen, 0) }
                    )
                }
                // The PIN scanner receives manual input through PinInsertedCodeHandler, not the
                // camera path.
                ManualCodeInput(
                    modifier = Modifier
                        .padding(SpacingLocal.current.spacing8),
                    value = null,
                    label = getLocalizedString(R.string.enter_number_manually),
                    onValueChange = remember(pinScannerScreen) { PinInsertedCodeHandler(pinScannerScreen) })
            }

            // Last child of the Box, so it overlays everything while a request is pending.
            if (viewState.isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.Center)
                )
            }
        }
    }

}
