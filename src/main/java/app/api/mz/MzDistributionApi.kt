/*
 * Retrofit implements these three suspend methods, each as one request below the mz prefix with
 * the ItemTypeModel converted to text in the type segment. The two reads share the same query set,
 * so items and beneficiaries are paged with the same arguments. The interface keeps no state and
 * imposes no call order.
 */
package app.api.mz

import org.joda.time.DateTime
import pl.velvenix.network.common.sendandreceive.types.ItemTypeModel
import pl.velvenix.network.common.distribution.models.PostActionResponseModel
import pl.velvenix.network.countries.mz.models.MZBeneficiariesResponseModel
import pl.velvenix.network.countries.mz.models.MZDistributableRequestsModel
import pl.velvenix.network.countries.mz.models.MZItemsResponseModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Mozambique's distribution endpoints: the items and beneficiaries of a distribution site, page by page,
 * and the upload of the SIM cards handed out.
 */
interface MzDistributionApi {

    /**
     * Each readinessTokens element becomes its own query pair, and an empty list leaves the
     * parameter out of the URL.
     */
    @GET("api/pit2/v1/mz/distribution/{type}/{distributionSiteId}/items")
    suspend fun getItems(
        @Path("type") type: ItemTypeModel,
        @Path("distributionSiteId") distributionSiteId: String,
        @Query("page") page: String,
        @Query("size") size: Int,
        @Query("fromDate") fromDate: DateTime,
        @Query("readinessTokens") readinessTokens: List<String>,
    ): MZItemsResponseModel

    @GET("api/pit2/v1/mz/distribution/{type}/{distributionSiteId}/beneficiaries")
    suspend fun getBeneficiaries(
        @Path("type") type: ItemTypeModel,
        @Path("distributionSiteId") distributionSiteId: String,
        @Query("page") page: String,
        @Query("size") size: Int,
        @Query("fromDate") fromDate: DateTime,
        @Query("readinessTokens") readinessTokens: List<String>,
    ): MZBeneficiariesResponseModel

    /**
     * This method returns the body type directly, so a response outside 2xx makes Retrofit throw
     * instead of returning.
     */
    @POST("api/pit2/v1/mz/distribution/{type}/distribute")
    suspend fun distribute(
        @Path("type") type: ItemTypeModel,
        @Body request: MZDistributableRequestsModel,
    ): PostActionResponseModel
}
