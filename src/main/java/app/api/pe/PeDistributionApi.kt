/*
 * Retrofit turns each method into a single request under the pe prefix. Both type and
 * distributionSiteId are substituted into the path as text. The interface holds no state, so the
 * three suspend calls are independent and must each be made from a coroutine.
 */
package app.api.pe

import org.joda.time.DateTime
import pl.velvenix.network.common.distribution.models.PostActionResponseModel
import pl.velvenix.network.common.sendandreceive.types.ItemTypeModel
import pl.velvenix.network.countries.pe.models.PEBeneficiariesResponseModel
import pl.velvenix.network.countries.pe.models.PEDistributableRequestsModel
import pl.velvenix.network.countries.pe.models.PEItemsResponseModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Peru's distribution endpoints, as the other countries' distribution APIs: a site's items and
 * beneficiaries page by page, and the distributions recorded on the device.
 */
interface PeDistributionApi {

    /**
     * page is sent exactly as the given text, while size is sent as a number.
     */
    @GET("api/pit2/v1/pe/distribution/{type}/{distributionSiteId}/items")
    suspend fun fetchItems(
        @Path("type") type: ItemTypeModel,
        @Path("distributionSiteId") distributionSiteId: String,
        @Query("page") page: String,
        @Query("size") size: Int,
        @Query("fromDate") fromDate: DateTime,
        @Query("readinessTokens") readinessTokens: List<String>
    ): PEItemsResponseModel

    /**
     * Only the type appears in the path; which distributions are sent is carried entirely by the
     * request model in the body.
     */
    @POST("api/pit2/v1/pe/distribution/{type}/distribute")
    suspend fun distribute(
        @Path("type") type: ItemTypeModel,
        @Body request: PEDistributableRequestsModel
    ): PostActionResponseModel

    @GET("api/pit2/v1/pe/distribution/{type}/{distributionSiteId}/beneficiaries")
    suspend fun fetchBeneficiaries(
        @Path("type") type: ItemTypeModel,
        @Path("distributionSiteId") distributionSiteId: String,
        @Query("page") page: String,
        @Query("size") size: Int,
        @Query("fromDate") fromDate: DateTime,
        @Query("readinessTokens") readinessTokens: List<String>
    ): PEBeneficiariesResponseModel
}
