/*
 * Declares Retrofit suspend endpoints for distribution under the mg path. Two paged GET calls pull
 * the items and the beneficiaries of one distribution site, filtered by a start date and readiness
 * tokens, and one POST submits distributable requests. Every call puts the item type into the URL
 * path, so one interface serves each ItemTypeModel value.
 */
package app.distribution.api

import org.joda.time.DateTime
import pl.velvenix.network.common.distribution.models.PostActionResponseModel
import pl.velvenix.network.common.sendandreceive.types.ItemTypeModel
import pl.velvenix.network.countries.mg.models.MGBeneficiariesResponseModel
import pl.velvenix.network.countries.mg.models.MGDistributableRequestsModel
import pl.velvenix.network.countries.mg.models.MGItemsResponseModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface MgDistributionApi {

    /**
     * Retrofit adds each element of readinessTokens as its own readinessTokens query parameter;
     * page is sent as text and size as a number.
     */
    @GET("api/pit2/v1/mg/distribution/{type}/{distributionSiteId}/items")
    suspend fun fetchItems(
        @Path("type") type: ItemTypeModel,
        @Path("distributionSiteId") distributionSiteId: String,
        @Query("page") page: String,
        @Query("size") size: Int,
        @Query("fromDate") fromDate: DateTime,
        @Query("readinessTokens") readinessTokens: List<String>
    ): MGItemsResponseModel

    /**
     * Serializes the whole request model as the body with the converter the Retrofit instance was
     * built with.
     */
    @POST("api/pit2/v1/mg/distribution/{type}/distribute")
    suspend fun distribute(
        @Path("type") type: ItemTypeModel,
        @Body request: MGDistributableRequestsModel
    ): PostActionResponseModel

    /**
     * Uses the same path shape and query set as fetchItems, but returns the site's beneficiaries
     * instead of items.
     */
    @GET("api/pit2/v1/mg/distribution/{type}/{distributionSiteId}/beneficiaries")
    suspend fun fetchBeneficiaries(
        @Path("type") type: ItemTypeModel,
        @Path("distributionSiteId") distributionSiteId: String,
        @Query("page") page: String,
        @Query("size") size: Int,
        @Query("fromDate") fromDate: DateTime,
        @Query("readinessTokens") readinessTokens: List<String>
    ): MGBeneficiariesResponseModel
}
