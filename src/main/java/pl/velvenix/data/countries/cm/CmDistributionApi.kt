/*
 * Declares the Retrofit endpoints for Cameroon distribution: one POST that uploads a batch of
 * distributions and two paged GETs for a site's items and beneficiaries. Both GETs take the same
 * path segments and the same page cursor, page size, fromDate and readiness-token query
 * parameters. The repository fills these with defaults when it has no value.
 */
package pl.velvenix.data.countries.cm

import org.joda.time.DateTime
import pl.velvenix.network.common.distribution.models.PostActionResponseModel
import pl.velvenix.network.common.sendandreceive.types.ItemTypeModel
import pl.velvenix.network.countries.cm.models.CMBeneficiariesResponseModel
import pl.velvenix.network.countries.cm.models.CMDistributableRequestsModel
import pl.velvenix.network.countries.cm.models.CMItemsResponseModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Cameroon's distribution endpoints, on the paths every country's distribution API takes
 * (api/pit2/v1/<country code>/distribution/...).
 */
interface CmDistributionApi {

    /**
     * The item type fills the {type} segment. The response carries the readiness token that the
     * repository returns from its upload.
     */
    @POST("api/pit2/v1/cm/distribution/{type}/distribute")
    suspend fun distribute(
        @Path("type") itemType: ItemTypeModel,
        @Body distributableRequests: CMDistributableRequestsModel
    ): PostActionResponseModel

    /**
     * The token list goes out as one readinessTokens query parameter per element, and an empty
     * list adds none.
     */
    @GET("api/pit2/v1/cm/distribution/{type}/{distributionSiteId}/items")
    suspend fun getItems(
        @Path("type") itemType: ItemTypeModel,
        @Path("distributionSiteId") distributionSiteId: String,
        @Query("page") page: String,
        @Query("size") size: Int,
        @Query("fromDate") fromDate: DateTime,
        @Query("readinessTokens") readinessTokens: List<String>
    ): CMItemsResponseModel

    /**
     * Takes the same parameters as getItems; the repository always asks for 1000 per page.
     */
    @GET("api/pit2/v1/cm/distribution/{type}/{distributionSiteId}/beneficiaries")
    suspend fun getBeneficiaries(
        @Path("type") itemType: ItemTypeModel,
        @Path("distributionSiteId") distributionSiteId: String,
        @Query("page") page: String,
        @Query("size") size: Int,
        @Query("fromDate") fromDate: DateTime,
        @Query("readinessTokens") readinessTokens: List<String>
    ): CMBeneficiariesResponseModel
}
