/*
 * Declares the Retrofit endpoints for td distribution, built the same way as the co ones: paged
 * item and beneficiary lists for one distribution site and a POST that submits distribution
 * requests. The item type sits in the URL path, and each call returns a td-specific response model
 * except distribute, which shares PostActionResponseModel.
 */
package app.providers.td

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import org.joda.time.DateTime
import pl.velvenix.network.common.distribution.models.PostActionResponseModel
import pl.velvenix.network.common.sendandreceive.types.ItemTypeModel
import pl.velvenix.network.countries.td.models.TDBeneficiariesResponseModel
import pl.velvenix.network.countries.td.models.TDDistributableRequestsModel
import pl.velvenix.network.countries.td.models.TDItemsResponseModel

interface TdDistributionApi {

    /**
     * Trailing commas in the parameter lists are allowed by Kotlin and do not change the request.
     */
    @GET("api/pit2/v1/td/distribution/{type}/{distributionSiteId}/items")
    suspend fun getItems(
        @Path("type") type: ItemTypeModel,
        @Path("distributionSiteId") distributionSiteId: String,
        @Query("page") page: String,
        @Query("size") size: Int,
        @Query("fromDate") fromDate: DateTime,
        @Query("readinessTokens") readinessTokens: List<String>,
    ): TDItemsResponseModel

    /**
     * Same path, paging and filter parameters as getItems, so both lists can be fetched with one
     * set of arguments.
     */
    @GET("api/pit2/v1/td/distribution/{type}/{distributionSiteId}/beneficiaries")
    suspend fun getBeneficiaries(
        @Path("type") type: ItemTypeModel,
        @Path("distributionSiteId") distributionSiteId: String,
        @Query("page") page: String,
        @Query("size") size: Int,
        @Query("fromDate") fromDate: DateTime,
        @Query("readinessTokens") readinessTokens: List<String>,
    ): TDBeneficiariesResponseModel

    /**
     * No site id in the path; the body carries everything the server needs beyond the item type.
     */
    @POST("api/pit2/v1/td/distribution/{type}/distribute")
    suspend fun distribute(
        @Path("type") type: ItemTypeModel,
        @Body request: TDDistributableRequestsModel,
    ): PostActionResponseModel
}
