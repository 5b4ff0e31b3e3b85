package pl.velvenix.domain.countries.ne.usecase

import pl.velvenix.data.countries.ne.TdAuxRepository

/**
 * The verification cycle in progress at the site (that of its records), empty before they synced.
 */
class GetCurrentCycleUseCase(private val repository: TdAuxRepository) {
    suspend fun execute(): String = repository.getCurrentCycle().orEmpty()
}
