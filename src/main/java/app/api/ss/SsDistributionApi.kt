/*
 * Each suspend method becomes one Retrofit call whose relative URL starts with the ss prefix and
 * includes the item type converted to text. fetchItems and fetchBeneficiaries take identical
 * parameters, so the same site, page, size, date and tokens can page through both lists. The
 * interface keeps no state between calls.
 */
package app.api.ss

import org.joda.time.DateTime
import pl.velvenix.network.common.distribution.models.PostActionResponseModel
import pl.velvenix.network.common.sendandreceive.types.ItemTypeModel
import pl.velvenix.network.countries.ss.models.SSBeneficiariesResponseModel
import pl.velvenix.network.countries.ss.models.SSDistributableRequestsModel
import pl.velvenix.network.countries.ss.models.SSItemsResponseModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * South Sudan's distribution endpoints, as the other countries' distribution APIs:
 * a site's cards and beneficiaries page by page, and the distributions recorded on the device.
 */
interface SsDistributionApi {

    @GET("api/pit2/v1/ss/distribution/{type}/{distributionSiteId}/items")
    suspend fun fetchItems(
        @Path("type") type: ItemTypeModel,
        @Path("distributionSiteId") distributionSiteId: String,
        @Query("page") page: String,
        @Query("size") size: Int,
        @Query("fromDate") fromDate: DateTime,
        @Query("readinessTokens") readinessTokens: List<String>
    ): SSItemsResponseModel

    /**
     * Retrofit serializes the request model with its configured converter. The reply is parsed
     * into the shared PostActionResponseModel, the same type the other countries' distribute calls
     * return.
     */
    @POST("api/pit2/v1/ss/distribution/{type}/distribute")
    suspend fun distribute(
        @Path("type") type: ItemTypeModel,
        @Body request: SSDistributableRequestsModel
    ): PostActionResponseModel

    @GET("api/pit2/v1/ss/distribution/{type}/{distributionSiteId}/beneficiaries")
    suspend fun fetchBeneficiaries(
        @Path("type") type: ItemTypeModel,
        @Path("distributionSiteId") distributionSiteId: String,
        @Query("page") page: String,
        @Query("size") size: Int,
        @Query("fromDate") fromDate: DateTime,
        @Query("readinessTokens") readinessTokens: List<String>
    ): SSBeneficiariesResponseModel
}
