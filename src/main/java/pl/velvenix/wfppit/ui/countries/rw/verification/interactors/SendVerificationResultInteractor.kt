package pl.velvenix.wfppit.ui.countries.rw.verification.interactors

import pl.velvenix.wfppit.ui.countries.rw.verification.RWVerificationFlowData

/**
 * Records the outcome of a bank card verification and sends it.
 */
interface SendVerificationResultInteractor {
    suspend operator fun invoke(data: RWVerificationFlowData)
}
