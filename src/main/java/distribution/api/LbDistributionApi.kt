/*
 * Declares a Retrofit interface with suspending HTTP calls for one country's distribution. One
 * call posts a distribution, and two fetch paged items and beneficiaries for a distribution site.
 * Each path's {type} segment is filled from an ItemTypeModel through Retrofit's string conversion.
 * The readinessTokens list is sent as a repeated query parameter, one per token. Both GET
 * responses are nullable, so callers must handle a null body.
 */
package distribution.api

import org.joda.time.DateTime
import pl.velvenix.network.common.distribution.models.PostActionResponseModel
import pl.velvenix.network.common.sendandreceive.types.ItemTypeModel
import pl.velvenix.network.countries.lb.models.LBBeneficiariesResponseModel
import pl.velvenix.network.countries.lb.models.LBDistributableRequestsModel
import pl.velvenix.network.countries.lb.models.LBItemsResponseModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface LbDistributionApi {

    /**
     * Sends the request model as the JSON body and returns a generic action result.
     */
    @POST("api/pit2/v1/lb/distribution/{type}/distribute")
    suspend fun postDistribution(
        @Path("type") type: ItemTypeModel,
        @Body request: LBDistributableRequestsModel
    ): PostActionResponseModel

    /**
     * Paging takes page as a String and size as an Int, and fromDate is passed as a Joda DateTime
     * query value.
     */
    @GET("api/pit2/v1/lb/distribution/{type}/{distributionSiteId}/items")
    suspend fun getItems(
        @Path("type") type: ItemTypeModel,
        @Path("distributionSiteId") distributionSiteId: String,
        @Query("page") page: String,
        @Query("size") size: Int,
        @Query("fromDate") fromDate: DateTime,
        @Query("readinessTokens") readinessTokens: List<String>
    ): LBItemsResponseModel?

    @GET("api/pit2/v1/lb/distribution/{type}/{distributionSiteId}/beneficiaries")
    suspend fun getBeneficiaries(
        @Path("type") type: ItemTypeModel,
        @Path("distributionSiteId") distributionSiteId: String,
        @Query("page") page: String,
        @Query("size") size: Int,
        @Query("fromDate") fromDate: DateTime,
        @Query("readinessTokens") readinessTokens: List<String>
    ): LBBeneficiariesResponseModel?
}
