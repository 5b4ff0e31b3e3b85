package cycle

import pl.velvenix.wfppit.data.VerificationDataRepository

/**
 * The disbursement cycle of the verification data on the device.
 */
class GetCurrentCycleUseCase(val repository: VerificationDataRepository) {
    suspend operator fun invoke(): String? = repository.getCurrentCycleId()
}
