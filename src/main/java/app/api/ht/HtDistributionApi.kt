/*
 * Retrofit turns each method into one request under the ht prefix, with the type path segment
 * naming which kind of item the call concerns. The two GETs take the same paging and filter
 * parameters and differ only in the final path segment and the response model. No state is kept,
 * so the calls may be made in any order, each from a coroutine.
 */
package app.api.ht

import org.joda.time.DateTime
import pl.velvenix.network.common.distribution.models.PostActionResponseModel
import pl.velvenix.network.common.sendandreceive.types.ItemTypeModel
import pl.velvenix.network.countries.ht.models.HTBeneficiariesResponseModel
import pl.velvenix.network.countries.ht.models.HTDistributableRequestsModel
import pl.velvenix.network.countries.ht.models.HTItemsResponseModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Haiti's distribution endpoints: the site's items and beneficiaries page by page, and the cards
 * handed out (with their witnesses).
 */
interface HtDistributionApi {

    /**
     * page is passed as text and size as a number, both as query pairs. fromDate goes through
     * Retrofit's conversion to text.
     */
    @GET("api/pit2/v1/ht/distribution/{type}/{distributionSiteId}/items")
    suspend fun fetchItems(
        @Path("type") type: ItemTypeModel,
        @Path("distributionSiteId") distributionSiteId: String,
        @Query("page") page: String,
        @Query("size") size: Int,
        @Query("fromDate") fromDate: DateTime,
        @Query("readinessTokens") readinessTokens: List<String>
    ): HTItemsResponseModel

    @POST("api/pit2/v1/ht/distribution/{type}/distribute")
    suspend fun distribute(
        @Path("type") type: ItemTypeModel,
        @Body request: HTDistributableRequestsModel
    ): PostActionResponseModel

    @GET("api/pit2/v1/ht/distribution/{type}/{distributionSiteId}/beneficiaries")
    suspend fun fetchBeneficiaries(
        @Path("type") type: ItemTypeModel,
        @Path("distributionSiteId") distributionSiteId: String,
        @Query("page") page: String,
        @Query("size") size: Int,
        @Query("fromDate") fromDate: DateTime,
        @Query("readinessTokens") readinessTokens: List<String>
    ): HTBeneficiariesResponseModel
}
