/*
 * Turns a scanned or typed card number into the next step of scope-card verification. processCode
 * records the code in the view state and looks up the uppercased number through the use case. A
 * missing, failed or non-scope-card lookup leads to the no-identity screen, and an already
 * successful record returns to the starting screen with a message. Any other record goes to the
 * personal ID dialog or to the photo match screen, depending on whether a document is expected.
 */
package pl.velvenix.wfppit.ui.countries.template.verification.scopecards.cardscanner

import pl.velvenix.domain.countries.template.usecase.TEVerificationUseCase
import pl.velvenix.wfppit.mvvm.AppViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.models.VerificationItemType
import pl.velvenix.wfppit.ui.common.models.VerificationMethod
import pl.velvenix.wfppit.ui.common.models.VerificationStatusType
import pl.velvenix.wfppit.ui.common.models.VerificationUnsuccessfulReason
import pl.velvenix.wfppit.ui.countries.template.verification.TEVerificationFlowData

class CardScannerViewModel(
    private val getVerificationDataByCardNumberUseCase: TEVerificationUseCase
) : AppViewModel<CardScannerViewState>(CardScannerViewState()) {

  fun processCode(codeString: String) {
    launchLoadingSingular {
      // Marks the state as not resumed and shows the code as it was typed or read, while the
      // lookup below uses its uppercase form, so "ab12" is shown as ab12 but searched as AB12.
      value = value.copy(resume = false).copy(scannedCardNumber = codeString)
      validateCardNumber(codeString.uppercase())
    }
  }

  private suspend fun validateCardNumber(cardNumber: String) {
    // The record of the card in the cycle in progress, if it is a scope card's.
    val beneficiary =
        runCatching { getVerificationDataByCardNumberUseCase("", cardNumber) }.getOrNull()
            ?.takeIf { it.verificationType == VerificationItemType.SCOPECARD.code }
    // Null covers three cases: the use case threw, it returned nothing, or the record is not a
    // scope card. All three lead to the CARD_NOT_FOUND outcome.
    if (beneficiary == null) {
      messageDisplayer.hideLoading()
      navigator.navigate(CardScannerDestinations.showNoIdentityScreen(
        TEVerificationFlowData(
          verificationMethod = VerificationMethod.SCOPECARD,
          scannedCardNumber = cardNumber,
          verificationStatus = VerificationStatusType.UNSUCCESSFUL,
          unsuccessfulReason =
              VerificationUnsuccessfulReason.CARD_NOT_FOUND,
          verificationItemType = VerificationItemType.SCOPECARD,
        )
      ))
    } else {
      when (beneficiary.result) {
        VerificationStatusType.SUCCESSFUL.code -> {
          // Pops back to the starting screen, keeping it because inclusive is false, and shows the
          // already-verified message with a duration of 30000.
          navigator.popBackStack(R.id.templateVerificationStartingScreen, false)
          messageDisplayer.showStringRes(
            R.string.card_already_verified,
            duration = 30000,
          )
        } else -> {
          if (beneficiary.expectedDocument != null) {
            navigator.navigate(CardScannerDestinations.showScanPersonalIdDialog(TEVerificationFlowData(
              verificationMethod = VerificationMethod.SCOPECARD,
              verificationItemType = VerificationItemType.SCOPECARD,
            )))
          } else {
            // Loading is shown, not hidden, before moving on to the photo match screen, which
            // receives the record's expected card number rather than the scanned one.
            messageDisplayer.showLoading()
            navigator.navigate(CardScannerDestinations.showDocumentPhotoMatchScreen(TEVerificationFlowData(
              scannedCardNumber = beneficiary.expectedCardNumber,
              recordId = beneficiary.id,
              cycleId = beneficiary.cycleId,
              verificationMethod = VerificationMethod.SCOPECARD,
              verificationItemType = VerificationItemType.SCOPECARD,
            )))
          }
        }
      }
    }
  }
}
