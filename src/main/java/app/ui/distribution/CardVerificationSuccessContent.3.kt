/*
 * Draws one of two screens inside a scaffold, picked by the runtime type of the held screen
 * object: a document scanner with a camera preview, or a card-verification result page. Each
 * render method reads what it displays only from the matching view state and sends every user
 * action back to a method on the screen object. Callbacks are wrapped in remember keyed on screen,
 * so each lambda keeps the same instance across recompositions until a different screen object
 * arrives. The class keeps no mutable state of its own.
 */
package app.ui.distribution

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.wrappers.BoxNumberInformationView
import app.compose.wrappers.IconLabel
import app.compose.wrappers.PhotoMatchTitle
import app.ui.buttons.CancelButton
import app.ui.buttons.ProceedButton
import app.ui.components.AhpText
import app.comment.ui.DistributeLeaveDialog
import app.ui.YesNoDialog
import theme.ColorsLocal
import theme.ShapesLocal
import theme.SpacingLocal
import app.ui.widgets.ErrorOverlay
import app.ui.widgets.PhoneNumberVerificationView
import app.ui.widgets.ScannerFrameOverlay
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.getLocalizedString
import pl.velvenix.wfppit.ui.common.customviews.CameraView
import pl.velvenix.wfppit.ui.countries.lb.pridatia.cardverificationsuccess.CardVerificationSuccessViewState
import pl.velvenix.wfppit.ui.countries.lb.pridatia.cardverificationsuccess.LBCardVerificationSuccessScreen
import pl.velvenix.wfppit.ui.countries.lb.pridatia.documentscanner.LBDocumentScannerScreen
import pl.velvenix.wfppit.ui.countries.lb.pridatia.documentscanner.LBDocumentScannerViewState
import pl.velvenix.wfppit.utils.parseIsoDate

/**
 * Acts as a composable function object taking the scaffold padding. screen and distributionState
 * are typed Any? and are only narrowed inside invoke, so the pair must always be given together
 * and must match in type.
 */
class CardVerificationSuccessContent(
    val variant: Int,
    val screen: Any?,
    val distributionState: Any?,
) : @Composable (PaddingValues) -> Unit {
    /**
     * The scanner branch casts distributionState to LBDocumentScannerViewState without a check, so
     * a scanner screen paired with another state type throws ClassCastException.
     */
    @Composable
    override fun invoke(padding: PaddingValues) {
        // The captured pair decides which screen content is drawn.
        if (screen is LBDocumentScannerScreen) {
            // Only the card-verification branch receives the padding, so the scanner layout,
            // camera included, is drawn without the scaffold padding.
            renderDocumentScanner2(
                screen = screen,
                distributionState = distributionState as LBDocumentScannerViewState,
            )
        } else {
            // Every screen that is not an LBDocumentScannerScreen lands here, including null. This
            // branch expects screen to hold the screen and distributionState to hold the view
            // state. Any other pairing, or null, throws ClassCastException.
            renderCardVerificationSuccess(
                screen = screen as LBCardVerificationSuccessScreen,
                distributionState = distributionState as CardVerificationSuccessViewState,
                innerPadding = padding,
            )
        }
    }

    /**
     * Lays out beneficiary details, the photo-match question and the action buttons from top to
     * bottom in one column.
     */
    @Composable
    private fun renderCardVerificationSuccess(
        screen: LBCardVerificationSuccessScreen,
        distributionState: CardVerificationSuccessViewState,
        innerPadding: PaddingValues,
    ) {
        // background comes before the two padding calls, so the light blue also fills the
        // innerPadding area and the side margins. Moving it after them would leave those areas
        // uncoloured.
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .background(color = ColorsLocal.current.lightBlue, shape = RectangleShape)
                    .padding(innerPadding)
                    .padding(
                        start = SpacingLocal.current.spacing5,
                        top = 0.0f.dp,
                        end = SpacingLocal.current.spacing5,
                        bottom = SpacingLocal.current.spacing8,
                    ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(height = SpacingLocal.current.spacing5))
            IconLabel(
                modifier =
                    Modifier
                        .padding(
                            start = 0.0.dp,
                            top = SpacingLocal.current.spacing5,
                            end = 0.0.dp,
                            bottom = SpacingLocal.current.spacing2,
                        ),
                text = distributionState.name,
                drawableId = R.drawable.person_blue_icon,
            )
            // When dob is null, both the date text and the spacer after it are skipped, so the
            // title below moves up with no extra gap.
            distributionState.dob?.let { dob ->
                Text(
                    text = "(" + dob.parseIsoDate() + ")",
                    color = ColorsLocal.current.black,
                    style = ShapesLocal.current.labelLargeBold,
                )
                Spacer(modifier = Modifier.size(size = SpacingLocal.current.spacing3))
            }
            // The colon is added before uppercase, so the whole label is uppercased; a value such
            // as "abc" becomes "ABC:".
            val householdInformationTitle =
                (getLocalizedString(id = R.string.household_information) + ":").uppercase()
            PhotoMatchTitle(
                title = householdInformationTitle,
                idCardNumber = distributionState.idCardNo,
            )
            val beneficiaryPhoneNumberLabel = getLocalizedString(id = R.string.beneficiary_phone_number_label)
            // Null and blank numbers both fall back to the not-applicable text: "  " shows the
            // fallback, while " 123 " is kept as is, untrimmed.
            val beneficiaryPhoneNumber =
                distributionState.currentBeneficiaryPhoneNumber?.let {
                    if (it.isBlank()) null else it
                } ?: getLocalizedString(id = R.string.not_applicable)

            // Label and number are joined with one space, even when the number is the fallback
            // text.
            Text(
                modifier =
                    Modifier
                        .padding(
                            start = 0.0.dp,
                            top = SpacingLocal.current.spacing3,
                            end = 0.0.dp,
                            bottom = 0.0.dp,
                        ),
                text = "$beneficiaryPhoneNumberLabel $beneficiaryPhoneNumber",
                style = ShapesLocal.current.labelLarge,
            )

            // The box information block is drawn only when totalBox is non-null; otherwise the
            // card-matched text follows the phone line directly.
            distributionState.totalBox?.let { boxInfo ->
                BoxNumberInformationView(
                    label = getLocalizedString(id = R.string.box_label),
                    boxInfo = boxInfo,
                    modifier =
                        Modifier
                            .padding(
                                start = 0f.dp,
                                top = SpacingLocal.current.spacing11,
                                end = 0f.dp,
                                bottom = 0f.dp,
                            ),
                )
            }

            AhpText(
                text = getLocalizedString(id = R.string.card_matched),
                modifier =
                    Modifier
                        .padding(
                            start = 0f.dp,
                            top = SpacingLocal.current.spacing11,
                            end = 0f.dp,
                            bottom = 0f.dp,
                        ),
            )

            // The Boolean choice maps true to onYesButtonClicked and false to onNoButtonClicked;
            // the dialog itself holds no answer state here.
            YesNoDialog(
                modifier =
                    Modifier
                        .padding(
                            start = 0f.dp,
                            top = SpacingLocal.current.spacing11,
                            end = 0f.dp,
                            bottom = 0f.dp,
                        ),
                question = getLocalizedString(id = R.string.photo_match),
                optionNegative = getLocalizedString(id = R.string.no),
                optionPositive = getLocalizedString(id = R.string.yes),
                onDidSelect =
                    remember(screen) {
                        { it: Boolean ->
                            if (it) screen.onYesButtonClicked() else screen.onNoButtonClicked()
                        }
                    },
            )

            // Takes all height left in the column, pushing the button row to the bottom edge; when
            // the content above already fills the height, it shrinks to zero.
            Spacer(modifier = Modifier.weight(weight = 1.0f, fill = true))

            // SpaceBetween puts the cancel button at the left edge and the distribute button at
            // the right edge, inside spacing4 padding.
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = SpacingLocal.current.spacing4),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val cancelFieldText = getLocalizedString(id = R.string.cancel_text)
                CancelButton(
                    text = cancelFieldText,
                    onClick =
                        remember(screen) {
                            { screen.goBackToPreviousScreen() }
                        },
                )
                val distributeFieldText = getLocalizedString(id = R.string.distribute)
                // Whether the button can be pressed comes only from
                // distributionState.buttonEnabled; the click itself is always forwarded to
                // onDistributeButtonClicked.
                ProceedButton(
                    text = distributeFieldText,
                    buttonEnabled = distributionState.buttonEnabled,
                    onClick = remember(screen) { { screen.onDistributeButtonClicked() } },
                )
            }

            // The dialog is composed only while the flag is true; it stays up until the view state
            // clears the flag, since both buttons only call the screen.
            if (distributionState.isDistributeLeaveDialogRequired) {
                DistributeLeaveDialog(
                    title = getLocalizedString(id = R.string.distribute_leave_dialog_title),
                    info = getLocalizedString(id = R.string.distribute_leave_dialog_info),
                    dismissButton = getLocalizedString(id = R.string.cancel_text),
                    confirmButton = getLocalizedString(id = R.string.confirm),
                    onDismiss = remember(screen) { { screen.onDistributionDialogCancelButtonClicked() } },
                    onConfirm = remember(screen) { { screen.onDistributionDialogOkButtonClicked() } },
                )
            }
        }
    }

    /**
     * Box stacks its children in call order, so the camera is at the bottom, then the frame
     * overlay, then the text and button column, and the error overlay on top.
     */
    @Composable
    private fun renderDocumentScanner2(
        screen: LBDocumentScannerScreen,
        distributionState: LBDocumentScannerViewState,
    ) {
        Box {
            // Context and lifecycle owner come from the composition locals; each scanned value is
            // passed to the screen unchanged as qrCodeHash.
            CameraView(
                context = LocalContext.current,
                lifecycleOwner = LocalLifecycleOwner.current,
                onQrCodeScanned = remember(screen) { { screen.onQrCodeScanned(qrCodeHash = it) } },
            )

            ScannerFrameOverlay(modifier = Modifier.fillMaxSize())

            Column(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .padding(top = SpacingLocal.current.spacing24),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Server info text shows only while a message is present and no error is flagged,
                // so an error hides it even if the message is still set.
                if (distributionState.loadingServerInfo != null && !distributionState.isError) {
                    Text(
                        text = distributionState.loadingServerInfo,
                        modifier =
                            Modifier
                                .padding(
                                    horizontal = SpacingLocal.current.spacing5,
                                    vertical = SpacingLocal.current.spacing8,
                                ),
                        color = ColorsLocal.current.white,
                        textAlign = TextAlign.Center,
                        style = ShapesLocal.current.labelMedium,
                    )
                }

                // Pushes the scan-again button and the manual entry view to the bottom of the
                // screen, below the camera frame area.
                Spacer(modifier = Modifier.weight(weight = 1.0f, fill = true))

                // Scan again appears only when scanning has stopped and there is no error; while
                // scanning, or while the error overlay is up, it is left out.
                if (!distributionState.isScanning && !distributionState.isError) {
                    ProceedButton(
                        text = getLocalizedString(id = R.string.scan_again),
                        onClick = remember(screen) { { screen.onScanAgainDialogButtonClicked() } },
                    )
                }

                // Manual number entry is composed whatever the scanning and error flags are; the
                // value it reports goes straight to onManualVerificationClicked.
                PhoneNumberVerificationView(
                    modifier = Modifier.padding(all = SpacingLocal.current.spacing8),
                    text = getLocalizedString(id = R.string.enter_number_manually),
                    onManualVerificationClicked =
                        remember(screen) {
                            { screen.onManualVerificationClicked(it) }
                        },
                )
            }

            // Placed last in the Box so that, when isError is true, it covers the camera, the
            // frame and the column.
            ErrorOverlay(isVisible = distributionState.isError)
        }
    }
}
