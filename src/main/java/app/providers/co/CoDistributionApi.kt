/*
 * Declares the Retrofit endpoints for the co distribution flow: two paged reads of items and
 * beneficiaries for one distribution site, and a POST that submits distribution requests. All
 * three put the item type in the URL path, so one interface serves every ItemTypeModel value, and
 * each suspend function issues its request when called from a coroutine.
 */
package app.providers.co

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import org.joda.time.DateTime
import pl.velvenix.network.common.distribution.models.PostActionResponseModel
import pl.velvenix.network.common.sendandreceive.types.ItemTypeModel
import pl.velvenix.network.countries.co.models.COBeneficiariesResponseModel
import pl.velvenix.network.countries.co.models.CODistributableRequestsModel
import pl.velvenix.network.countries.co.models.COItemsResponseModel

interface CoDistributionApi {
    /**
     * The page number travels as a string while size is an int; readinessTokens, being a List, is
     * sent as one repeated query parameter per token.
     */
    @GET("api/pit2/v1/co/distribution/{type}/{distributionSiteId}/items")
    suspend fun getItems(
        @Path("type") type: ItemTypeModel,
        @Path("distributionSiteId") distributionSiteId: String,
        @Query("page") page: String,
        @Query("size") size: Int,
        @Query("fromDate") fromDate: DateTime,
        @Query("readinessTokens") readinessTokens: List<String>
    ): COItemsResponseModel

    /**
     * Takes the same path and query parameters as getItems, so a caller can page both lists with
     * the same site, date and tokens.
     */
    @GET("api/pit2/v1/co/distribution/{type}/{distributionSiteId}/beneficiaries")
    suspend fun getBeneficiaries(
        @Path("type") type: ItemTypeModel,
        @Path("distributionSiteId") distributionSiteId: String,
        @Query("page") page: String,
        @Query("size") size: Int,
        @Query("fromDate") fromDate: DateTime,
        @Query("readinessTokens") readinessTokens: List<String>
    ): COBeneficiariesResponseModel

    /**
     * Unlike the two reads, the site id is not in the path; whatever identifies the site must
     * travel inside the request body.
     */
    @POST("api/pit2/v1/co/distribution/{type}/distribute")
    suspend fun distribute(
        @Path("type") type: ItemTypeModel,
        @Body request: CODistributableRequestsModel
    ): PostActionResponseModel
}
