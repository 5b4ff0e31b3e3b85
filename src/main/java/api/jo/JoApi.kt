/*
 * Declares the Retrofit endpoints for jo verification and distribution; Retrofit builds the
 * implementation, and each suspend method makes one HTTP call when awaited. The two paged reads,
 * of verification data and of distribution items, send page, size and a fromDate cutoff. The two
 * sim-card methods name a verification by its verificationId in the path. Methods with no declared
 * return type report only success or failure of the call.
 */
package api.jo

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import org.joda.time.DateTime
import pl.velvenix.network.common.distribution.models.PostActionResponseModel
import pl.velvenix.network.common.sendandreceive.types.ItemTypeModel
import pl.velvenix.network.countries.jo.model.JODistributableRequestsModel
import pl.velvenix.network.countries.jo.model.JOItemsResponseModel
import pl.velvenix.network.countries.jo.model.JOVerificationDataResponseModel
import pl.velvenix.network.countries.jo.model.JOVerificationOTPModel
import pl.velvenix.network.countries.jo.model.JOVerificationResultBody

interface JoApi {
    /**
     * A null size is left out of the query string by Retrofit, so no size parameter is sent.
     */
    @GET("api/pit2/v1/jo/verification/sync")
    suspend fun syncVerificationData(
        @Query(value = "page") page: String,
        @Query(value = "size") size: Int?,
        @Query(value = "fromDate") fromDate: DateTime,
        @Query(value = "verificationCycleId") verificationCycleId: String,
    ): JOVerificationDataResponseModel


    @POST("api/pit2/v1/jo/distribution/{type}/distribute")
    suspend fun distributeItems(
        @Path(value = "type") type: ItemTypeModel,
        @Body body: JODistributableRequestsModel
    ): PostActionResponseModel

    /**
     * The code is sent in the URL path, and the OTP model is sent as the body.
     */
    @POST("api/pit2/v1/jo/verification/sim-cards/{verificationId}/verify-code/{code}")
    suspend fun verifyCode(
        @Path(value = "verificationId") verificationId: String,
        @Path(value = "code") code: String,
        @Body body: JOVerificationOTPModel
    )

    @POST("api/pit2/v1/jo/verification/sim-cards/{verificationId}/send-code")
    suspend fun sendCode(
        @Path(value = "verificationId") verificationId: String,
        @Body body: JOVerificationOTPModel
    )

    @POST("api/pit2/v1/jo/verification")
    suspend fun submitVerification(
        @Body body: JOVerificationResultBody
    )

    /**
     * Retrofit sends readinessTokens as one repeated parameter per list element, and an empty list
     * adds none.
     */
    @GET("api/pit2/v1/jo/distribution/{type}/{distributionSiteId}/items")
    suspend fun getDistributionItems(
        @Path(value = "type") type: ItemTypeModel,
        @Path(value = "distributionSiteId") distributionSiteId: String,
        @Query(value = "page") page: String,
        @Query(value = "size") size: Int,
        @Query(value = "fromDate") fromDate: DateTime,
        @Query(value = "readinessTokens") readinessTokens: List<String>,
    ): JOItemsResponseModel
}
