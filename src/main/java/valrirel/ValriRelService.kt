/*
 * Declares Retrofit suspend endpoints for distribution: posting distribution requests, paging
 * items and beneficiaries for a distribution site, and reading a PIN's distribution status. Each
 * call must be made from a coroutine. Retrofit fills the path templates with the item type and
 * site id and appends the paging, date and token query parameters. ItemTypeModel and DateTime
 * become text through a registered string converter, or through toString() when none is
 * registered.
 */
package valrirel

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import org.joda.time.DateTime

import pl.velvenix.network.common.distribution.models.PostActionResponseModel
import pl.velvenix.network.common.sendandreceive.types.ItemTypeModel
import pl.velvenix.network.countries.cg.models.CGBeneficiariesResponseModel
import pl.velvenix.network.countries.cg.models.CGDistributableRequestsModel
import pl.velvenix.network.countries.cg.models.CGItemsResponseModel
import pl.velvenix.network.countries.cg.models.CGPinDistributionStatusResponseModel

interface ValriRelService {

    /**
     * Sends the distributable requests as the request body for the chosen item type and returns
     * the action response.
     */
    @POST("api/pit2/v1/cg/distribution/{type}/distribute")
    suspend fun distribute(
            @Path("type") itemType: ItemTypeModel,
            @Body distributableRequests: CGDistributableRequestsModel
    ): PostActionResponseModel

    /**
     * Fetches one page of items. The page is a string token while size is a count, and each
     * readiness token is sent as a repeated readinessTokens parameter.
     */
    @GET("api/pit2/v1/cg/distribution/{type}/{distributionSiteId}/items")
    suspend fun getItems(
            @Path("type") itemType: ItemTypeModel,
            @Path("distributionSiteId") distributionSiteId: String,
            @Query("page") pageNumber: String,
            @Query("size") pageSize: Int,
            @Query("fromDate") fromDate: DateTime,
            @Query("readinessTokens") readinessTokens: List<String>
    ): CGItemsResponseModel

    /**
     * The item type is fixed to PIN in this path, so only the barcode varies.
     */
    @GET("api/pit2/v1/cg/distribution/PIN/pins/{pinBarcode}/status")
    suspend fun getPinDistributionStatus(@Path("pinBarcode") pinBarcode: String): CGPinDistributionStatusResponseModel

    /**
     * Takes the same paging, date and token parameters as getItems but returns the site's
     * beneficiaries.
     */
    @GET("api/pit2/v1/cg/distribution/{type}/{distributionSiteId}/beneficiaries")
    suspend fun getBeneficiaries(
            @Path("type") itemType: ItemTypeModel,
            @Path("distributionSiteId") distributionSiteId: String,
            @Query("page") pageNumber: String,
            @Query("size") pageSize: Int,
            @Query("fromDate") fromDate: DateTime,
            @Query("readinessTokens") readinessTokens: List<String>
    ): CGBeneficiariesResponseModel

}
