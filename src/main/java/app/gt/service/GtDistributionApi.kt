/*
 * Declares the GT distribution HTTP endpoints, which Retrofit turns into an implementation in
 * GtServiceFactory under id 0. Two paged GET calls read items and beneficiaries for one
 * distribution site and item type, and one POST sends what is to be distributed. Every function
 * suspends, so callers run them in coroutines. The paths have no leading slash, so Retrofit
 * appends them to the base URL's own path.
 */
package app.gt.service

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import org.joda.time.DateTime

import pl.velvenix.network.common.distribution.models.PostActionResponseModel
import pl.velvenix.network.common.sendandreceive.types.ItemTypeModel
import pl.velvenix.network.countries.gt.models.GTBeneficiariesResponseModel
import pl.velvenix.network.countries.gt.models.GTDistributableRequestsModel
import pl.velvenix.network.countries.gt.models.GTItemsResponseModel

interface GtDistributionApi {

    /**
     * Returns the server's PostActionResponseModel; on a non-2xx reply a Retrofit suspend call
     * throws HttpException instead.
     */
    @POST("api/pit2/v1/gt/distribution/{type}/distribute")
    suspend fun distribute(
        @Path("type") itemType: ItemTypeModel,
        @Body distributableRequests: GTDistributableRequestsModel
    ): PostActionResponseModel

    /**
     * Each entry in readinessTokens becomes its own repeated readinessTokens query parameter, and
     * an empty list adds none; the page token is passed as a String.
     */
    @GET("api/pit2/v1/gt/distribution/{type}/{distributionSiteId}/items")
    suspend fun getItems(
        @Path("type") itemType: ItemTypeModel,
        @Path("distributionSiteId") distributionSiteId: String,
        @Query("page") page: String,
        @Query("size") size: Int,
        @Query("fromDate") fromDate: DateTime,
        @Query("readinessTokens") readinessTokens: List<String>
    ): GTItemsResponseModel

    /**
     * Same paging and filter parameters as getItems, but this reads beneficiaries for the site.
     */
    @GET("api/pit2/v1/gt/distribution/{type}/{distributionSiteId}/beneficiaries")
    suspend fun getBeneficiaries(
        @Path("type") itemType: ItemTypeModel,
        @Path("distributionSiteId") distributionSiteId: String,
        @Query("page") page: String,
        @Query("size") size: Int,
        @Query("fromDate") fromDate: DateTime,
        @Query("readinessTokens") readinessTokens: List<String>
    ): GTBeneficiariesResponseModel
}
