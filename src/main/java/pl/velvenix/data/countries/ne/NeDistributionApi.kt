/*
 * Declares a Retrofit service whose suspend methods each make one HTTP call under the Niger
 * distribution path. The item type, and for reads the site, are filled into the URL. The two GET
 * methods share the same paging and filter query parameters. The POST sends its request as the
 * body and returns the server's action response.
 */
package pl.velvenix.data.countries.ne

import org.joda.time.DateTime
import pl.velvenix.network.common.distribution.models.PostActionResponseModel
import pl.velvenix.network.common.sendandreceive.types.ItemTypeModel
import pl.velvenix.network.countries.ht.models.HTDistributableRequestsModel
import pl.velvenix.network.countries.ht.models.HTBeneficiariesResponseModel
import pl.velvenix.network.countries.ht.models.HTItemsResponseModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Niger's card distribution: the site's cards and beneficiaries downloaded page by page, the cards
 * handed out uploaded (on the Haitian models, whose shape they share).
 */
interface NeDistributionApi {

    @GET("api/pit2/v1/ne/distribution/{type}/{distributionSiteId}/items")
    suspend fun fetchItems(
        @Path("type") type: ItemTypeModel,
        @Path("distributionSiteId") distributionSiteId: String,
        @Query("page") page: String,
        @Query("size") size: Int,
        @Query("fromDate") fromDate: DateTime,
        @Query("readinessTokens") readinessTokens: List<String>
    ): HTItemsResponseModel

    /**
     * Same path shape and query parameters as fetchItems, ending in beneficiaries, so both
     * downloads can be paged alike.
     */
    @GET("api/pit2/v1/ne/distribution/{type}/{distributionSiteId}/beneficiaries")
    suspend fun fetchBeneficiaries(
        @Path("type") type: ItemTypeModel,
        @Path("distributionSiteId") distributionSiteId: String,
        @Query("page") page: String,
        @Query("size") size: Int,
        @Query("fromDate") fromDate: DateTime,
        @Query("readinessTokens") readinessTokens: List<String>
    ): HTBeneficiariesResponseModel

    /**
     * The URL carries only the item type, not a site ID; the request travels as the body,
     * serialized by the Retrofit converter.
     */
    @POST("api/pit2/v1/ne/distribution/{type}/distribute")
    suspend fun distribute(
        @Path("type") type: ItemTypeModel,
        @Body request: HTDistributableRequestsModel
    ): PostActionResponseModel
}
