package pl.velvenix.domain.countries.cg.usecase

import app.distribution.model3.CardDistributionResult
import pl.velvenix.data.countries.cg.CgRepository

/**
 * A PIN's distribution status as the server gives it: handed out (and when) or not yet.
 */
class GetPinDistributionStatusUseCase(private val repository: CgRepository) {

    suspend fun execute(barcode: String): CardDistributionResult =
        repository.getPinDistributionStatus(barcode).let {
            if (it.distributed) CardDistributionResult.CardDistributed(it.distributionDateIso) else CardDistributionResult.NoDistribution
        }
}
