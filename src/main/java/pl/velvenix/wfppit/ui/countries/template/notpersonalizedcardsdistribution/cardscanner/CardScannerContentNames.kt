package pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardscanner

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.unit.Dp
import database.query.DocumentDropdownState
import database.query.InputTextFieldState
import theme.WFPColors
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.documentscanner.GalroViaDocumentScannerState
import theme.WFPSpacing
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardverificationsuccess.TEGalroViaVerificationSuccessViewState
import theme.WFPTextStyle
import app.upload.ZWDravoDorViewState
import simcards.witness.TESimcardsDravoDorViewState
import androidx.compose.ui.unit.dp
import theme.AppDimens
import ui.cmaddwitness.CMDravoDorViewState
import app.haiti.cardflow.HTCardVerificationViewState
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.cardverificationsuccess.TEZINLICardVerificationSuccessViewState as CardVerificationSuccessViewState

/**
 * The names the ID form's, the card check's and the witness form's content (CfCmPeScreenContents)
 * reads the shared theme and the form fields' states by.
 */
val ProvidableCompositionLocal<WFPColors>.colorsLocal get() = this

val ProvidableCompositionLocal<WFPSpacing>.spacingLocal get() = this

val ProvidableCompositionLocal<WFPTextStyle>.shapesLocal get() = this

val WFPSpacing.spacing4: Dp get() = x4

val WFPSpacing.spacing6: Dp get() = x6

val WFPSpacing.spacing8: Dp get() = x8

val WFPSpacing.spacing13: Dp get() = x13

val DocumentDropdownState.label get() = labelText

val DocumentDropdownState.placeholder get() = hint

val DocumentDropdownState.setSelectedOption get() = onItemSelection

val InputTextFieldState.state get() = value

val InputTextFieldState.error get() = isErrorState

val InputTextFieldState.setInputTextValue get() = onValueChanged

/** The witness forms' footer cases (9, 16) read a theme local as its key, the Confirm flag under these names. */
val <T> ProvidableCompositionLocal<T>.key: ProvidableCompositionLocal<T> get() = this

val ZWDravoDorViewState.isConfirmEnabled get() = isConfirmButtonEnabled

val TESimcardsDravoDorViewState.confirmEnabled get() = isConfirmButtonEnabled

/** The ZINLI card success's case (6) reads its state and the screen's dimensions under these names. */
val CardVerificationSuccessViewState.name get() = beneficiaryFullName

val CardVerificationSuccessViewState.householdInformation get() = householdInfo

val CardVerificationSuccessViewState.showLeaveDialog get() = isExitFlowDialogVisible

val AppDimens.screenPadding: Dp get() = horizontalPadding

val AppDimens.labelBottomPadding: Dp get() = 8.dp

val AppDimens.titleTopPadding: Dp get() = 32.dp

val AppDimens.buttonsPadding: Dp get() = 8.dp

/** Cameroon's (19) and Madagascar's (18) witness forms' cases read their leave flag and their list's side padding under these names. */
val CMDravoDorViewState.showLeaveDialog get() = isExitFlowDialogVisible

val app.madagascar.witness.MGDravoDorViewState.showLeaveDialog get() = isExitFlowDialogVisible

val WFPSpacing.spacing9: Dp get() = x9

/** Madagascar's ID check's case (23) reads the gap beside its buttons under this name. */
val WFPSpacing.largePlus: Dp get() = x7

/** The ID scanner's case (2) reads its state and the text over the camera's colour under these names. */
val GalroViaDocumentScannerState.message get() = scannedCode

val GalroViaDocumentScannerState.isScanning get() = allowScan

val WFPColors.overlayText get() = white

/** The card scanner's case (0) reads its state under these names: the code read, and whether the camera takes codes. */
val TEGalroViaScannerViewState.message get() = scannedCodeLabel

val TEGalroViaScannerViewState.isScanning get() = resume

/** The card success's case (1) reads its state, and the gaps over Card matched and beside the buttons, under these names. */
val TEGalroViaVerificationSuccessViewState.beneficiaryName get() = beneficiaryFullName

val TEGalroViaVerificationSuccessViewState.householdInformation get() = householdInfo

val TEGalroViaVerificationSuccessViewState.showLeaveDialog get() = isExitFlowDialogVisible

val WFPSpacing.extraLargePlus: Dp get() = x11

val WFPSpacing.smallPlus: Dp get() = x3

/** Haiti's card check's case (17) reads its state under these names: the collector, the box, the leave question. */
internal val HTCardVerificationViewState.personName get() = beneficiaryFullName

internal val HTCardVerificationViewState.boxNumber get() = cardBoxNumber

internal val HTCardVerificationViewState.showLeaveDialog get() = isExitFlowDialogVisible
