/*
 * Declares Retrofit endpoints, as suspend functions, for distributing one item type at a
 * distribution site. Two paged GET calls read the site's items and beneficiaries, each filtered by
 * a start date and readiness tokens. A POST call submits distributable requests for the type and
 * returns a PostActionResponseModel.
 */
package app.network.cd

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import org.joda.time.DateTime

import pl.velvenix.network.common.distribution.models.PostActionResponseModel
import pl.velvenix.network.common.sendandreceive.types.ItemTypeModel
import pl.velvenix.network.countries.cd.models.CDBeneficiariesResponseModel
import pl.velvenix.network.countries.cd.models.CDDistributableRequestsModel
import pl.velvenix.network.countries.cd.models.CDItemsResponseModel

interface CDDistributionApi {

    /**
     * type and distributionSiteId fill the URL path. lmt is sent as fromDate. Retrofit repeats
     * readinessTokens once per list element, so an empty list adds no such parameter.
     */
    @GET("api/pit2/v1/cd/distribution/{type}/{distributionSiteId}/items")
    suspend fun fetchItems(
            @Path("type") type: ItemTypeModel,
            @Path("distributionSiteId") distributionSiteId: String,
            @Query("page") page: String,
            @Query("size") size: Int,
            @Query("fromDate") lmt: DateTime,
            @Query("readinessTokens") readinessTokens: List<String>
    ): CDItemsResponseModel

    @GET("api/pit2/v1/cd/distribution/{type}/{distributionSiteId}/beneficiaries")
    suspend fun fetchBeneficiaries(
            @Path("type") type: ItemTypeModel,
            @Path("distributionSiteId") distributionSiteId: String,
            @Query("page") page: String,
            @Query("size") size: Int,
            @Query("fromDate") lmt: DateTime,
            @Query("readinessTokens") readinessTokens: List<String>
    ): CDBeneficiariesResponseModel

    /**
     * Retrofit's registered converter serializes the request model into the body.
     */
    @POST("api/pit2/v1/cd/distribution/{type}/distribute")
    suspend fun postDistribution(
            @Path("type") type: ItemTypeModel,
            @Body distributableRequests: CDDistributableRequestsModel
    ): PostActionResponseModel
}
