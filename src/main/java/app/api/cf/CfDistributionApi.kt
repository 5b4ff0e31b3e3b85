/*
 * Retrofit builds the implementation from the annotations, and each method becomes one HTTP call
 * under the cf prefix. Because the relative path has no leading slash, the base URL's own path is
 * kept. In all three calls, Retrofit converts the type argument to text for the path. As suspend
 * functions they must run in a coroutine, and since the interface holds no state, the calls may
 * come in any order.
 */
package app.api.cf

import org.joda.time.DateTime
import pl.velvenix.network.common.distribution.models.PostActionResponseModel
import pl.velvenix.network.common.sendandreceive.types.ItemTypeModel
import pl.velvenix.network.countries.cf.models.CFBeneficiariesResponseModel
import pl.velvenix.network.countries.cf.models.CFDistributableRequestsModel
import pl.velvenix.network.countries.cf.models.CFItemsResponseModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The Central African Republic's distribution endpoints, as the other countries' distribution APIs:
 * a site's cards and beneficiaries page by page, and the distributions recorded on the device.
 */
interface CfDistributionApi {

    /**
     * readinessTokens adds one query pair per list element, so an empty list sends none.
     */
    @GET("api/pit2/v1/cf/distribution/{type}/{distributionSiteId}/items")
    suspend fun fetchItems(
        @Path("type") type: ItemTypeModel,
        @Path("distributionSiteId") distributionSiteId: String,
        @Query("page") page: String,
        @Query("size") size: Int,
        @Query("fromDate") fromDate: DateTime,
        @Query("readinessTokens") readinessTokens: List<String>
    ): CFItemsResponseModel

    /**
     * The request model is serialized into the body by whatever converter Retrofit is built with.
     */
    @POST("api/pit2/v1/cf/distribution/{type}/distribute")
    suspend fun distribute(
        @Path("type") type: ItemTypeModel,
        @Body request: CFDistributableRequestsModel
    ): PostActionResponseModel

    @GET("api/pit2/v1/cf/distribution/{type}/{distributionSiteId}/beneficiaries")
    suspend fun fetchBeneficiaries(
        @Path("type") type: ItemTypeModel,
        @Path("distributionSiteId") distributionSiteId: String,
        @Query("page") page: String,
        @Query("size") size: Int,
        @Query("fromDate") fromDate: DateTime,
        @Query("readinessTokens") readinessTokens: List<String>
    ): CFBeneficiariesResponseModel
}
