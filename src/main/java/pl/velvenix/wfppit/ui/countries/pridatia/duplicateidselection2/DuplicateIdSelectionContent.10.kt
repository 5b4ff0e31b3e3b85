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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign

import buttons.CancelButton
import buttons.IconTextButton
import buttons.ProceedButton
import buttons.SecondaryButton
import dialogs.ConfirmationDialog
import documentverification.ZWDocumentVerificationState
import app.compose.wrappers.IconLabel
import labels.InfoBanner
import labels.LabeledValue
import scanner.ManualNumberInput
import widgets.ScannerOverlay
import scanner.ScanningIndicator
import composeutils.Lowered
import theme.ColorsLocal
import theme.accent
import theme.background
import theme.banner
import theme.caption
import theme.compact
import theme.divider
import theme.error
import theme.extraLarge
import theme.extraSmall
import theme.giant
import theme.huge
import theme.large
import theme.medium
import theme.secondaryText
import theme.small
import theme.subtitle
import theme.tiny
import theme.body
import theme.SpacingLocal
import theme.TypographyLocal
import witness.AddWitnessState

import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.localizedString
import pl.velvenix.wfppit.ui.common.customviews.CameraPreview
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.dravodor.CGPinDravoDorScreen
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.cardscanner.MZCardScannerScreen
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.documentscanner.DocumentScannerUiState as MZCardScannerState
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.householdbeneficiaryselection.MZHouseholdBeneficiarySelectionScreen
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.householdbeneficiaryselection.MZHouseholdBeneficiarySelectionState
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.householdbeneficiaryselection.householdBeneficiaryItems
import pl.velvenix.wfppit.ui.countries.rw.verification.bankcards.noidentity.RWBankCardVerificationNoIdentityScreen
import pl.velvenix.wfppit.ui.countries.rw.verification.bankcards.noidentity.RWNoIdentityState
import pl.velvenix.wfppit.ui.countries.zw.pridatia.documentverification.ZWDocumentVerificationScreen
import pl.velvenix.wfppit.ui.countries.pridatia.duplicateidselection2.DuplicateIdState as MGDuplicateIdSelectionState

/**
 * Composable content of several screens; [arity] selects which content is rendered.
 */
class DuplicateIdSelectionContent(
    val arity: Int,
    val state: Any?,
    val screen: Any?,
) : Function3<Any?, Any?, Any?, Any?> {
    /** Called by Compose as a lowered content (padding, composer, changed flags): draws the arity's content. */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = Lowered.call(p2 as Composer) { content(p1, p2, p3) }

    /**
     * Each arity reads state, screen and p1 as different concrete types, so a mismatched arity and
     * payload fails with ClassCastException on the first cast rather than rendering the wrong
     * screen.
     */
    @Composable
    fun content(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Arity values not listed below, including negatives and anything above 28, fall through
        // to the else branch and are read as the document verification screen.
        when (arity) {
            0 -> {
                // p1 must be the PaddingValues supplied by the caller. p2 and p3 are ignored here.
                val selectionState = state as MGDuplicateIdSelectionState
                val selectionScreen = screen as MGDuplicateIdSelectionScreen
                val padding = p1 as PaddingValues
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(ColorsLocal.current.background)
                        .padding(padding),
                ) {
                    // Color.Unspecified leaves the drawable's own colors untouched instead of
                    // tinting it.
                    Icon(
                        painter = painterResource(R.drawable.document_blue_icon),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(top = SpacingLocal.current.medium)
                            .size(SpacingLocal.current.huge)
                            .align(Alignment.CenterHorizontally),
                        tint = Color.Unspecified,
                    )
                    // String.uppercase() uses the invariant locale, so the label's casing does not
                    // change with the device language.
                    LabeledValue(
                        title = localizedString(R.string.personal_id).uppercase(),
                        value = selectionState.personalId.orEmpty(),
                    )
                    HorizontalDivider(
                        modifier = Modifier.padding(
                            top = SpacingLocal.current.medium,
                            bottom = SpacingLocal.current.small,
                        ),
                        color = ColorsLocal.current.divider,
                    )
                    Text(
                        text = localizedString(R.string.select_beneficiary_from_list),
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        style = TypographyLocal.current.subtitle,
                    )
                    // The list is the last child of the Column, so fillMaxSize takes only the
                    // height left below the header.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(top = SpacingLocal.current.small),
                        contentPadding = PaddingValues(
                            start = SpacingLocal.current.medium,
                            end = SpacingLocal.current.medium,
                            bottom = SpacingLocal.current.medium,
                        ),
                        verticalArrangement = Arrangement.spacedBy(SpacingLocal.current.small),
                    ) {
                        // The rows and their click handling come from the shared item builder,
                        // which receives both the state and the screen.
                        duplicateIdBeneficiaryItems(selectionState, selectionScreen)
                    }
                }
            }

            1 -> {
                // In this branch the roles are reversed: the state field holds the scanner screen
                // and the screen field holds the scanner state. Swapping the casts would throw.
                val cardScannerScreen = state as MZCardScannerScreen
                val cardScannerState = screen as MZCardScannerState
                // Box stacks its children in call order, so the camera preview sits at the bottom,
                // the overlay draws over it and the controls column draws on top.
                Box {
                    val lifecycleOwner = LocalLifecycleOwner.current
                    val context = LocalContext.current
                    // Every decoded barcode is forwarded to the screen. The preview does no
                    // filtering of its own.
                    CameraPreview(context, lifecycleOwner) { cardScannerScreen.onBarcodeScanned(it) }
                    ScannerOverlay(Modifier.fillMaxSize())
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(top = SpacingLocal.current.giant),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        val isScanning = cardScannerState.isScanning
                        // The message is hidden while a scan is running, so a stale error does not
                        // stay on screen during a new attempt.
                        if (cardScannerState.message != null && !isScanning) {
                            Text(
                                text = cardScannerState.message,
                                modifier = Modifier.padding(
                                    horizontal = SpacingLocal.current.medium,
                                    vertical = SpacingLocal.current.large,
                                ),
                                color = ColorsLocal.current.error,
                                textAlign = TextAlign.Center,
                                style = TypographyLocal.current.subtitle,
                            )
                        }
                        // The weighted spacer pushes the button, the manual input and the
                        // indicator to the bottom of the screen.
                        Spacer(modifier = Modifier.weight(1f))
                        // The scan-again button appears only when the scanner is neither
                        // processing nor scanning, which stops a second scan from starting over
                        // one in progress.
                        if (!cardScannerState.isProcessing && !isScanning) {
                            ProceedButton(
                                text = localizedString(R.string.scan_again),
                                onClick = { cardScannerScreen.onScanAgainTapped() },
                            )
                        }
                        // Manual entry stays available in every scanner state, so it remains a
                        // fallback while scanning is stuck.
                        ManualNumberInput(
                            Modifier.padding(SpacingLocal.current.large),
                            null,
                            localizedString(R.string.enter_number_manually),
                        ) { cardScannerScreen.onEnterNumberManuallyClick(it) }
                        // This is the last child, so the indicator renders below the manual input.
                        ScanningIndicator(isScanning)
                    }
                }
            }

            2 -> {
                val selectionState = state as MZHouseholdBeneficiarySelectionState
                val selectionScreen = screen as MZHouseholdBeneficiarySelectionScreen
                val padding = p1 as PaddingValues
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(ColorsLocal.current.background)
                        .padding(padding),
                ) {
                    Icon(
                        painter = painterResource(R.drawable.family_icon),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(top = SpacingLocal.current.medium)
                            .size(SpacingLocal.current.huge)
                            .align(Alignment.CenterHorizontally),
                        tint = Color.Unspecified,
                    )
                    // A null household id shows an empty value rather than the word "null".
                    LabeledValue(
                        title = localizedString(R.string.household_information).uppercase(),
                        value = selectionState.householdId ?: "",
                    )
                    HorizontalDivider(
                        modifier = Modifier.padding(
                            top = SpacingLocal.current.medium,
                            bottom = SpacingLocal.current.small,
                        ),
                        color = ColorsLocal.current.divider,
                    )
                    Text(
                        text = localizedString(R.string.select_beneficiary_from_list),
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        style = TypographyLocal.current.subtitle,
                    )
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(top = SpacingLocal.current.small),
                        contentPadding = PaddingValues(
                            start = SpacingLocal.current.medium,
                            end = SpacingLocal.current.medium,
                            bottom = SpacingLocal.current.medium,
                        ),
                        verticalArrangement = Arrangement.spacedBy(SpacingLocal.current.small),
                    ) {
                        householdBeneficiaryItems(selectionState, selectionScreen)
                    }
                }
            }

            3 -> {
                val noIdentityState = state as RWNoIdentityState
                // The banner text is read once up front. A null value means no banner is shown.
                val bannerMessage = noIdentityState.bannerMessage
                val noIdentityScreen = screen as RWBankCardVerificationNoIdentityScreen
                val padding = p1 as PaddingValues
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(ColorsLocal.current.background)
                        .padding(padding),
                ) {
                    // The banner is emitted above the padded content column, so it spans the full
                    // width.
                    bannerMessage?.let {
                        InfoBanner(
                            modifier = Modifier.background(ColorsLocal.current.banner),
                            text = it,
                        )
                    }
                    Column(
                        modifier = Modifier.padding(
                            start = SpacingLocal.current.medium,
                            top = SpacingLocal.current.medium,
                            end = SpacingLocal.current.medium,
                            bottom = SpacingLocal.current.large,
                        ),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // A null title or description renders as empty text, so the layout keeps
                        // its spacing.
                        IconLabel(
                            icon = R.drawable.no_identity_icon,
                            text = noIdentityState.title ?: "",
                            textColor = ColorsLocal.current.accent,
                        )
                        Spacer(modifier = Modifier.height(SpacingLocal.current.extraSmall))
                        Text(
                            text = noIdentityState.description ?: "",
                            modifier = Modifier.padding(top = SpacingLocal.current.tiny),
                            color = ColorsLocal.current.secondaryText,
                            style = TypographyLocal.current.body,
                        )
                        Spacer(modifier = Modifier.height(SpacingLocal.current.huge))
                        IconTextButton(
                            text = localizedString(R.string.scan_again),
                            icon = R.drawable.retry_icon,
                            onClick = { noIdentityScreen.onOpenCameraButtonClicked() },
                        )
                        // The weighted spacer pins the Cancel and Send row to the bottom of the
                        // inner column.
                        Spacer(modifier = Modifier.weight(1f))
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = SpacingLocal.current.compact),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            CancelButton(
                                text = localizedString(R.string.cancel_text),
                                onClick = { noIdentityScreen.onCancelClick() },
                            )
                            ProceedButton(
                                text = localizedString(R.string.send_result),
                                onClick = { noIdentityScreen.onSendResultClick() },
                            )
                        }
                    }
                }
                // The dialog is emitted outside the Column, so it overlays the content instead of
                // taking part in its layout.
                if (noIdentityState.showLeaveDialog) {
                    ConfirmationDialog(
                        title = localizedString(R.string.distribute_leave_dialog_title),
                        message = localizedString(R.string.distribute_leave_dialog_info),
                        dismissText = localizedString(R.string.cancel_text),
                        confirmText = localizedString(R.string.confirm),
                        onDismiss = { noIdentityScreen.onLeaveDialogDismiss() },
                        onConfirm = { noIdentityScreen.onLeaveConfirmed() },
                    )
                }
            }

            // Arities 4 to 23 and 25 to 28 handed on to the slices' renderers, which are out
            // (README): they are left out here.
            24 -> {
                // Like arity 1, this branch reads the screen from state and the state from screen.
                val witnessScreen = state as CGPinDravoDorScreen
                val witnessState = screen as AddWitnessState
                // There is no wrapping layout here. The spacer and row are emitted straight into
                // the caller's scope, so their placement depends on where this content is invoked.
                Spacer(modifier = Modifier.height(SpacingLocal.current.medium))
                // fillMaxHeight with vertical centring places the buttons in the middle of
                // whatever height the caller gives, above a large bottom padding.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .padding(bottom = SpacingLocal.current.large),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    SecondaryButton(
                        text = localizedString(R.string.cancel_text),
                        onClick = { witnessScreen.onCancel() },
                    )
                    // While witnessState.isLoading is true, the confirm button shows its loading
                    // look. The cancel button is unaffected.
                    ProceedButton(
                        text = localizedString(R.string.confirm),
                        isLoading = witnessState.isLoading,
                        onClick = { witnessScreen.onConfirm() },
                    )
                }
            }

            else -> {
                // This branch also catches every unlisted arity, so any value outside 0 to 28 must
                // carry ZWDocumentVerificationState and ZWDocumentVerificationScreen.
                val documentState = state as ZWDocumentVerificationState
                val documentScreen = screen as ZWDocumentVerificationScreen
                // p1 must be PaddingValues. A null or other type throws here.
                val padding = p1 as PaddingValues
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(ColorsLocal.current.background)
                        .padding(padding),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Spacer(modifier = Modifier.height(SpacingLocal.current.medium))
                    IconLabel(
                        icon = R.drawable.person_blue_icon,
                        text = documentState.personName,
                    )
                    Spacer(modifier = Modifier.height(SpacingLocal.current.small))
                    LabeledValue(
                        title = localizedString(R.string.household_information_label).uppercase(),
                        value = documentState.householdInformation,
                    )
                    Spacer(modifier = Modifier.height(SpacingLocal.current.huge))
                    IconTextButton(
                        text = localizedString(R.string.verify_id),
                        icon = R.drawable.card_scanner_icon,
                        onClick = { documentScreen.onVerifyIdClick() },
                    )
                    Spacer(modifier = Modifier.height(SpacingLocal.current.extraLarge))
                    HorizontalDivider(color = ColorsLocal.current.divider)
                    Spacer(modifier = Modifier.height(SpacingLocal.current.extraSmall))
                    Text(
                        text = localizedString(R.string.no_id_message_document_in_system),
                        modifier = Modifier.padding(
                            start = SpacingLocal.current.huge,
                            end = SpacingLocal.current.huge,
                        ),
                        textAlign = TextAlign.Center,
                        style = TypographyLocal.current.caption,
                    )
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = SpacingLocal.current.extraLarge,
                                vertical = SpacingLocal.current.huge,
                            ),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        SecondaryButton(
                            text = localizedString(R.string.add_witness),
                            onClick = { documentScreen.onDravoDorClick() },
                        )
                        ProceedButton(
                            text = localizedString(R.string.edit_id),
                            onClick = { documentScreen.onEditIdClick() },
                        )
                    }
                    // The weighted spacer keeps Cancel at the bottom, with a large fixed gap below
                    // it.
                    Spacer(modifier = Modifier.weight(1f))
                    CancelButton(
                        text = localizedString(R.string.cancel_text),
                        onClick = { documentScreen.onCancelClick() },
                    )
                    Spacer(modifier = Modifier.height(SpacingLocal.current.large))
                }
                // Like the no-identity screen, the leave dialog is drawn over the column and only
                // while showLeaveDialog is true. Dismiss and confirm both go back to the screen,
                // which decides whether to leave.
                if (documentState.showLeaveDialog) {
                    ConfirmationDialog(
                        title = localizedString(R.string.distribute_leave_dialog_title),
                        message = localizedString(R.string.distribute_leave_dialog_info),
                        dismissText = localizedString(R.string.cancel_text),
                        confirmText = localizedString(R.string.confirm),
                        onDismiss = { documentScreen.onLeaveDialogDismiss() },
                        onConfirm = { documentScreen.onLeaveConfirmed() },
                    )
                }
            }
        }
        // Every branch ends here, so callers get Unit from them.
        return Unit
    }
}
