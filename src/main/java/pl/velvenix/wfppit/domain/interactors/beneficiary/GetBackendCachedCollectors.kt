/*
 * Asks the repository for cached collectors matching a search string and turns any exception into
 * an empty list, so callers never see a failure from this lookup.
 */
package pl.velvenix.wfppit.domain.interactors.beneficiary

import df.Logger
import app.mapping.LoggerFactory
import pl.velvenix.wfppit.data.BeneficiariesRepository
import retrofit2.HttpException

class GetBackendCachedCollectors(private val  beneficiariesRepository: BeneficiariesRepository) {
    @Suppress("PrivatePropertyName")
    private val LOGGER: Logger = LoggerFactory.getLogger(GetBackendCachedCollectors::class.java)

    suspend operator fun invoke(search: String): List<BeneficiaryCollector> {
        return try {
            beneficiariesRepository.getCachedCollectors(search)
        }catch (e : Exception){
            // A 404 means no cached collectors exist and is logged as a plain message; every other
            // exception is logged as an error with its stack.
            if(e is HttpException && e.code() == 404){
                LOGGER.log("Not found any backend cached collectors")
            }else{
                LOGGER.error("Get collectors error", e)
            }
            // Both failure paths return the same empty list, so a miss and an error look alike to
            // callers.
            emptyList()
        }
    }
}
