/*
 * Draws the body of two screens from two captured values: a form where the user picks an ID type
 * and enters an ID number for a household member, and a full-screen camera scanner for a document.
 * Each composable casts the captures to one screen's view state and screen object. It reads what
 * to show from the state and forwards every click or scan result to the screen. The cast order
 * differs between the two, so the captures must be passed in the order the chosen composable
 * expects. Nothing here keeps its own state; what is drawn follows the state object.
 */
package pl.velvenix.wfppit.ui.countries.pridatia.duplicateidselection2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.style.TextAlign
import buttons.CancelButton
import buttons.ProceedButton
import app.compose.wrappers.IconLabel
import app.compose.wrappers.LocationItem
import app.compose.wrappers.PhotoMatchTitle
import app.comment.ui.DistributeLeaveDialog
import app.haiti.lorratra.HTLorraTraViewState
import app.ui.components.ActionRow
import pl.velvenix.design.components.dropdown.SimpleDropdown
import pl.velvenix.design.components.input.LabeledTextField
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.localizedString
import pl.velvenix.wfppit.ui.common.customviews.CameraPreview
import pl.velvenix.wfppit.ui.countries.ht.pridatia.lorratra.HTLorraTraScreen
import pl.velvenix.wfppit.ui.countries.rw.verification.bankcards.startingscreen.RWBankCardVerificationStartingScreen
import pl.velvenix.wfppit.ui.countries.rw.verification.bankcards.startingscreen.RWBankCardVerificationStartingViewState
import pl.velvenix.wfppit.ui.countries.rw.verification.documentscanner.RWVerificationDocumentScannerScreen
import pl.velvenix.wfppit.ui.countries.rw.verification.documentscanner.RWVerificationDocumentScannerViewState
import theme.ColorsLocal
import theme.SpacingLocal
import theme.TextStyleLocal
import widgets.FullWidthSecondaryButton
import widgets.RectangleShapeOverlay

// Scaffold content for several screens; the two captured values are the state and the screen
// (or the screen and the state) of the screen that is drawn.
class DuplicateIdSelectionContent(
    val variant: Int,
    val firstCapture: Any?,
    val secondCapture: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    @Composable
    private fun HouseholdInformation(paddingValues: PaddingValues) {
        // These casts throw if the captures are null or of other types, so this composable works
        // only when the first capture is the view state and the second is the screen.
        val state = firstCapture as HTLorraTraViewState
        val screen = secondCapture as HTLorraTraScreen
        // The scaffold padding is applied first, then an inner padding that uses spacing8 at the
        // bottom instead of the spacing5 used on the other sides.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(ColorsLocal.current.lightBlue)
                .padding(paddingValues)
                .padding(
                    start = SpacingLocal.current.spacing5,
                    top = SpacingLocal.current.spacing5,
                    end = SpacingLocal.current.spacing5,
                    bottom = SpacingLocal.current.spacing8
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            IconLabel(
                iconRef = R.drawable.person_blue_icon,
                label = state.personName,
            )
            Spacer(modifier = Modifier.height(SpacingLocal.current.spacing3))
            // The label is shown in upper case, and the photo match model is passed on unchanged
            // for PhotoMatchTitle to draw.
            PhotoMatchTitle(
                title = localizedString(R.string.household_information_label)
                    .uppercase(),
                photoMatchPercentageClickModel = state.photoMatch,
            )
            Spacer(modifier = Modifier.height(SpacingLocal.current.spacing13))
            // No selection callback is passed here; the dropdown gets its label, open state,
            // options, selected value and error from state.idTypeDropdown.
            SimpleDropdown(
                label = state.idTypeDropdown.label,
                state = state.idTypeDropdown.dropdownState,
                options = state.idTypeDropdown.options,
                selectedOptionValue = state.idTypeDropdown.selectedOption.value,
                error = state.idTypeDropdown.error
            )
            Spacer(modifier = Modifier.height(SpacingLocal.current.spacing5))
            // Value and status are read through .value each time this runs, and the field is
            // always drawn filled.
            LabeledTextField(
                label = state.idNumberInput.label,
                value = state.idNumberInput.value.value,
                statusMessage = state.idNumberInput.statusMessage,
                status = state.idNumberInput.status.value,
                filled = true
            )
            // The weighted spacer takes all the height left in the column, which pushes the button
            // row to the bottom of the screen.
            Spacer(modifier = Modifier.weight(1f))
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = SpacingLocal.current.spacing4),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Cancel calls onIgnoreScreenClicked; Save is disabled while state.isSaveEnabled
                // is false and otherwise calls onScreenSubmitted.
                CancelButton(
                    text = localizedString(R.string.cancel_text),
                    onClick = { screen.onIgnoreScreenClicked() },
                )
                ProceedButton(
                    text = localizedString(R.string.save),
                    isEnabled = state.isSaveEnabled,
                    onClick = { screen.onScreenSubmitted() },
                )
            }
            // The dialog is part of the layout only while state.showLeaveDialog is true; confirm
            // and dismiss are both passed to the screen, and nothing here changes the flag, so the
            // dialog stays until the state does.
            if (state.showLeaveDialog) {
                DistributeLeaveDialog(
                    title = localizedString(R.string.distribute_leave_dialog_title),
                    messageInfo = localizedString(R.string.distribute_leave_dialog_info),
                    cancelText = localizedString(R.string.cancel_text),
                    confirmText = localizedString(R.string.confirm),
                    onConfirm = { screen.onConfirmLeaveClicked() },
                    onDismissRequest = { screen.onDismissLeaveClicked() }
                )
            }
        }
    }

    // The padding is not used: the camera preview fills the whole screen.
    @Composable
    private fun DuplicateSelectionDocumentScanner(paddingValues: PaddingValues) {
        // The cast order is the reverse of HouseholdInformation, with the screen first and the
        // state second; swapped captures make these casts throw.
        val screen = firstCapture as RWVerificationDocumentScannerScreen
        val state = secondCapture as RWVerificationDocumentScannerViewState
        Box {
            val context = LocalContext.current
            val lifecycleOwner = LocalLifecycleOwner.current
            // Each image the preview prepares goes to screen.onImagePrepared; the overlay drawn
            // next covers the preview because later children of a Box are drawn on top.
            CameraPreview(
                context = context,
                lifecycleOwner = lifecycleOwner,
                onResultCallback = { screen.onImagePrepared(it) },
            )
            RectangleShapeOverlay(modifier = Modifier.fillMaxSize())
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = SpacingLocal.current.spacing21),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val message = state.message
                val isProcessing = state.isProcessing
                // The message shows only when it is non-null and no processing is running; for
                // example, a message with isProcessing true shows no text.
                if (message != null && !isProcessing) {
                    Text(
                        text = message,
                        modifier = Modifier.padding(
                            horizontal = SpacingLocal.current.spacing5,
                            vertical = SpacingLocal.current.spacing8
                        ),
                        color = ColorsLocal.current.white,
                        textAlign = TextAlign.Center,
                        style = TextStyleLocal.current.textS,
                    )
                }
                Spacer(modifier = Modifier.weight(1f))
                // Scan again appears only when no document has been scanned and nothing is
                // processing, while the manual entry button below is shown in every state.
                if (!state.isDocumentScanned && !isProcessing) {
                    ProceedButton(
                        text = localizedString(R.string.scan_again),
                        onClick = { screen.onScanAgainClicked() })
                }
                // Arguments are positional: the padding modifier, null for the second parameter,
                // then the label, with the trailing lambda as the click handler.
                FullWidthSecondaryButton(
                    Modifier.padding(SpacingLocal.current.spacing8),
                    null,
                    localizedString(R.string.enter_number_manually)
                ) { screen.onEnterNumberManuallyClicked() }
            }
        }
    }
}
