/*
 * Retrofit generates the calls from these annotations, and each of the three suspend methods is
 * one request under the zw prefix. type and distributionSiteId are substituted into the path as
 * text. No state is shared between the methods, so the reads and the upload may come in any order.
 */
package app.api.zw

import org.joda.time.DateTime
import pl.velvenix.network.common.distribution.models.PostActionResponseModel
import pl.velvenix.network.common.sendandreceive.types.ItemTypeModel
import pl.velvenix.network.countries.zw.models.ZWBeneficiariesResponseModel
import pl.velvenix.network.countries.zw.models.ZWDistributableRequestsModel
import pl.velvenix.network.countries.zw.models.ZWItemsResponseModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Zimbabwe's distribution endpoints, as the other countries' distribution APIs: a site's items and
 * beneficiaries page by page, and the distributions recorded on the device.
 */
interface ZwDistributionApi {

    /**
     * fromDate and size are query parameters sent on every call, and readinessTokens repeats its
     * query pair once per token.
     */
    @GET("api/pit2/v1/zw/distribution/{type}/{distributionSiteId}/items")
    suspend fun fetchItems(
        @Path("type") type: ItemTypeModel,
        @Path("distributionSiteId") distributionSiteId: String,
        @Query("page") page: String,
        @Query("size") size: Int,
        @Query("fromDate") fromDate: DateTime,
        @Query("readinessTokens") readinessTokens: List<String>
    ): ZWItemsResponseModel

    @POST("api/pit2/v1/zw/distribution/{type}/distribute")
    suspend fun distribute(
        @Path("type") type: ItemTypeModel,
        @Body request: ZWDistributableRequestsModel
    ): PostActionResponseModel

    /**
     * Because this suspend method returns its model directly, Retrofit throws on a response
     * outside 2xx rather than returning a value.
     */
    @GET("api/pit2/v1/zw/distribution/{type}/{distributionSiteId}/beneficiaries")
    suspend fun fetchBeneficiaries(
        @Path("type") type: ItemTypeModel,
        @Path("distributionSiteId") distributionSiteId: String,
        @Query("page") page: String,
        @Query("size") size: Int,
        @Query("fromDate") fromDate: DateTime,
        @Query("readinessTokens") readinessTokens: List<String>
    ): ZWBeneficiariesResponseModel
}
