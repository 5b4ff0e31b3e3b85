/*
 * Declares suspend Retrofit endpoints under one shared path prefix for syncing verifications,
 * posting a verification result, and fetching or distributing items and beneficiaries per item
 * type and distribution site. Each call must run inside a coroutine, and paging is driven by a
 * page string plus a size passed as query parameters.
 */
package network.bf

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import org.joda.time.DateTime

import pl.velvenix.network.common.distribution.models.PostActionResponseModel
import pl.velvenix.network.common.sendandreceive.types.ItemTypeModel
import pl.velvenix.network.countries.bf.models.BFBeneficiariesResponseModel
import pl.velvenix.network.countries.bf.models.BFDistributableRequestsModel
import pl.velvenix.network.countries.bf.models.BFItemsResponseModel
import pl.velvenix.network.countries.bf.models.DorleTraDataResponseModel
import pl.velvenix.network.countries.bf.models.DorleTraResultBody

interface BfApi {

    companion object {
        /**
         * Relative prefix with no leading slash, so Retrofit resolves each path against the base
         * URL's path instead of its host root.
         */
        const val bfApiPrefix = "api/pit2/v1/bf/"
    }

    /**
     * Every query argument is nullable, and Retrofit omits a query parameter whose value is null,
     * so an unfiltered request passes all nulls.
     */
    @GET("${bfApiPrefix}verification/sync")
    suspend fun syncVerifications(
        @Query("page") page: String?,
        @Query("size") size: Int?,
        @Query("fromDate") fromDate: DateTime?,
        @Query("verificationCycleId") verificationCycleId: String?,
        @Query("verificationSiteId") verificationSiteId: String?
    ): DorleTraDataResponseModel

    /**
     * The item type fills the {type} path segment through its string conversion, letting one
     * method serve each item type.
     */
    @POST("${bfApiPrefix}distribution/{type}/distribute")
    suspend fun distribute(
        @Path(value = "type") itemType: ItemTypeModel,
        @Body request: BFDistributableRequestsModel
    ): PostActionResponseModel

    /**
     * Declares no response body; a non-2xx status surfaces as an HttpException thrown from the
     * suspend call.
     */
    @POST("${bfApiPrefix}verification")
    suspend fun postVerification(@Body request: DorleTraResultBody)

    @GET("${bfApiPrefix}distribution/{type}/{distributionSiteId}/items")
    suspend fun getItems(
        @Path("type") type: ItemTypeModel,
        @Path("distributionSiteId") distributionSiteId: String,
        @Query("page") page: String?,
        @Query("size") size: Int,
        @Query("fromDate") fromDate: DateTime?,
        @Query("readinessTokens") readinessTokens: List<String>?
    ): BFItemsResponseModel


    /**
     * The list passed as fileNames is sent under the readinessTokens query key, repeated once per
     * element, as in getItems.
     */
    @GET("${bfApiPrefix}distribution/{type}/{distributionSiteId}/beneficiaries")
    suspend fun getBeneficiaries(
        @Path("type") itemType: ItemTypeModel,
        @Path("distributionSiteId") distributionSiteId: String,
        @Query("page") page: String?,
        @Query("size") size: Int,
        @Query("fromDate") fromDate: DateTime?,
        @Query("readinessTokens") fileNames: List<String>?
    ): BFBeneficiariesResponseModel


}
