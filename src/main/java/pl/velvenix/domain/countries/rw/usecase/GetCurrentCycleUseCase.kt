package pl.velvenix.domain.countries.rw.usecase

import pl.velvenix.data.countries.rw.RWVerificationRepository

/**
 * The verification cycle in progress at the site (that of its records); null before they synced.
 */
class GetCurrentCycleUseCase(private val repository: RWVerificationRepository) {
    suspend operator fun invoke(): String? = repository.getCurrentCycle()
}
