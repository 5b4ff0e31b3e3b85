package pl.velvenix.domain.common.distribution.usecases

/**
 * The name of the user's country's site with this id, null for a site the country lists not.
 */
class GetDistributionSiteNameByIdUseCase(private val getLocationsUseCase: GetLocationsUseCase) {
    suspend fun execute(distributionSiteId: String): String? = getLocationsUseCase().firstOrNull { it.distributionSiteId == distributionSiteId }?.distributionSiteName
}
