package pl.velvenix.wfppit.ui.countries.template.verification.interactors

import pl.velvenix.wfppit.ui.countries.template.verification.TEVerificationFlowData

/**
 * Records the outcome of a verification and sends it; a phone number given is the beneficiary's
 * new one, reported instead of a code check.
 */
interface SendVerificationResultInteractor {
    suspend operator fun invoke(data: TEVerificationFlowData, updatedPhoneNumber: String? = null)
}
