package pl.velvenix.wfppit.ui.countries.template.verification.householdscanner

import pl.velvenix.domain.countries.template.usecase.TEVerificationUseCase
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.models.VerificationStatusType
import pl.velvenix.wfppit.ui.countries.template.verification.TEVerificationFlowData

/**
 * Finds the record to verify by the household number scanned or typed: one of the kind being
 * verified goes on to the photo match; one already verified, or none, is told and the scan resumes.
 */
class TEVerificationsHouseholdScannerViewModel(
    private val verificationUseCase: TEVerificationUseCase,
) : ObservableViewModel<TEVerificationHouseholdScannerViewState>(TEVerificationHouseholdScannerViewState()) {

    lateinit var flowData: TEVerificationFlowData

    suspend fun verifyHouseholdNumber(householdNumber: String) {
        val record = try {
            // With no cycle yet, the one in progress.
            verificationUseCase(flowData.cycleId.orEmpty(), householdNumber)
        } catch (e: NoSuchElementException) {
            null
        }?.takeIf { it.verificationType == flowData.verificationItemType?.code }
        when {
            record == null -> {
                messageDisplayer.showStringRes(R.string.id_does_not_match_or_cannot_be_found)
                value = value.copy(resume = true)
            }
            record.result == VerificationStatusType.SUCCESSFUL.code -> {
                messageDisplayer.showStringRes(R.string.card_already_verified)
                value = value.copy(resume = true)
            }
            else -> navigator.navigate(TEVerificationHouseholdScannerScreenDirections.showDocumentPhotoMatchScreen(flowData.copy(
                recordId = record.id,
                cycleId = record.cycleId,
                identifier = householdNumber,
                scannedCardNumber = record.expectedCardNumber,
                phoneNumber = record.expectedPhoneNumber,
            )))
        }
    }
}
