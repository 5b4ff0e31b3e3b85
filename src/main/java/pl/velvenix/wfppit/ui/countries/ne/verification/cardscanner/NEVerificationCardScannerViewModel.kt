/*
 * Looks up verification data for a scanned card number and decides where the verification flow
 * goes next. With no match, it marks a copy of the incoming flow data as unsuccessful with
 * CARD_NOT_MATCHED and opens the no-card screen. With a match, it maps the lookup result into
 * fresh flow data, which handleKnownVerification routes by status and assigned site.
 * verificationFlowData must be assigned before validateCardNumber is called.
 */
package pl.velvenix.wfppit.ui.countries.ne.verification.cardscanner

import mapper.WitnessesHelper
import pl.velvenix.domain.common.distribution.usecases.GetDistributionSiteNameByIdUseCase
import pl.velvenix.domain.countries.ne.usecase.GetVerificationDataByCardNumberUseCase
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.ui.common.models.VerificationStatusType
import pl.velvenix.wfppit.ui.common.models.VerificationUnsuccessfulReason
import pl.velvenix.wfppit.ui.countries.ne.verification.NEVerificationFlowData
import pl.velvenix.wfppit.ui.countries.ne.verification.currentViewState
import pl.velvenix.wfppit.ui.countries.ne.verification.dismiss
import pl.velvenix.wfppit.ui.countries.ne.verification.showStringRes
import pl.velvenix.wfppit.ui.countries.ne.verification.updateViewState

class NEVerificationCardScannerViewModel(
    private val getVerificationDataByCardNumberUseCase: GetVerificationDataByCardNumberUseCase,
    private val mapper: WitnessesHelper,
    private val sessionReader: AuthSessionSource,
    private val getDistributionSiteNameByIdUseCase: GetDistributionSiteNameByIdUseCase
) : ObservableViewModel<NEVerificationCardScannerViewState>(NEVerificationCardScannerViewState()) {

    /**
     * Only the no-match path reads this; reading it before assignment throws because it is
     * lateinit. The match path builds its own flow data and never updates this property.
     */
    lateinit var verificationFlowData: NEVerificationFlowData

    suspend fun validateCardNumber(cardNumber: String) {
        // A null result is handled as a card that matches no record.
        val data = getVerificationDataByCardNumberUseCase.execute(cardNumber)
        if (data == null) {
            // The caller's flow data is kept and only the scanned number and failure reason are
            // added, so the no-card screen still sees the rest of the flow.
            val errorData = verificationFlowData.copy(
                scannedCardNumber = cardNumber,
                verificationStatus = VerificationStatusType.UNSUCCESSFUL,
                verificationUnsuccessfulReason = VerificationUnsuccessfulReason.CARD_NOT_MATCHED
            )
            messageDisplayer.hideLoading()
            navigator.navigate(
                NEVerificationCardScannerScreenDirections.OpenVerificationNoCardScreen(errorData)
            )
            return
        }

        // This local shadows the property, so the mapped data goes only to
        // handleKnownVerification.
        val verificationFlowData = mapper.toVerificationFlowData(data)
        handleKnownVerification(verificationFlowData)
    }

    private suspend fun handleKnownVerification(verificationFlowData: NEVerificationFlowData) {
        val status = verificationFlowData.verificationStatus
        val distributionId = verificationFlowData.distributionSiteId
        // The branches are checked in order, so an already successful verification is reported
        // even when it belongs to another site.
        when {
            status == VerificationStatusType.SUCCESSFUL -> {
                // Clearing both scanned numbers keeps an already verified card from staying as the
                // current scan.
                updateViewState(currentViewState().copy(scannedCardNumber = null, scannedHouseholdNumber = null))
                messageDisplayer.showStringRes(R.string.card_is_already_verified)
            }

            // A null site id falls through to the verified screen. For example, site "12" against
            // session site "7" shows the site message and stays here.
            distributionId != null && distributionId != sessionReader.getSiteId() -> {
                // If the name lookup returns null, the raw id is shown instead.
                val distributionName = getDistributionSiteNameByIdUseCase.execute(distributionId)
                messageDisplayer.showStringRes(
                    R.string.household_assigned_to_a_site,
                    (distributionName ?: distributionId)
                )
            }

            else -> {
                // The open message is dismissed before leaving the scanner.
                messageDisplayer.dismiss()
                navigator.navigate(
                    NEVerificationCardScannerScreenDirections.OpenScopecardVerifiedScreen(
                        verificationFlowData
                    )
                )
            }
        }
    }
}
