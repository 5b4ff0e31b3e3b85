/*
 * Declares the TE HTTP endpoints in three groups: verification sync and result upload, an SMS
 * one-time code check for SIM cards, and distribution calls for items, beneficiaries and
 * distribute. Paths that start with "/" replace the base URL's path, while those without one are
 * appended to it, so the two groups can resolve under different prefixes. The beneficiaries call
 * uses a v2 path, while items and distribute use v1. TeServiceFactory creates the implementation
 * under id 0.
 */
package app.te.service

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import org.joda.time.DateTime

import pl.velvenix.network.common.distribution.models.PostActionResponseModel
import pl.velvenix.network.common.sendandreceive.types.ItemTypeModel
import pl.velvenix.network.countries.template.models.TEBeneficiariesResponseModel
import pl.velvenix.network.countries.template.models.TEDistributableRequestsModel
import pl.velvenix.network.countries.template.models.TEItemsResponseModel
import pl.velvenix.network.countries.template.models.TEVerificationDataResponseModel
import pl.velvenix.network.countries.template.models.TEVerificationOTPModel
import pl.velvenix.network.countries.template.models.TEVerificationResultBody

interface TeVerificationApi {

    /**
     * page and size are nullable, and Retrofit leaves a null query parameter out of the URL, so a
     * first request can send just fromDate and verificationSiteId.
     */
    @GET("/api/pit2/v1/country-agnostic/te/verification/common/sync")
    suspend fun getVerificationData(
        @Query("page") nextPage: String?,
        @Query("size") pageSize: Int?,
        @Query("fromDate") fromDate: DateTime,
        @Query("verificationSiteId") verificationSiteId: String
    ): TEVerificationDataResponseModel

    /**
     * This has no return type, so it returns Unit; a non-2xx response makes the suspend call throw
     * HttpException.
     */
    @POST("/api/pit2/v1/country-agnostic/te/verification/common")
    suspend fun submitVerificationResult(
        @Body verificationResult: TEVerificationResultBody
    )

    /**
     * Asks the server to send a code for the given verification, with the OTP model as the JSON
     * body.
     */
    @POST("/api-web/pit2/v1/country-agnostic/te/verification/simcard/sms/{verificationId}/send-code")
    suspend fun sendCode(
        @Path("verificationId") verificationId: String,
        @Body verificationTEOTPModel: TEVerificationOTPModel
    )

    /**
     * The code travels in the URL path; by default Retrofit URL-encodes path values, so a code
     * with reserved characters cannot add extra path segments.
     */
    @POST("/api-web/pit2/v1/country-agnostic/te/verification/simcard/sms/{verificationId}/verify-code/{code}")
    suspend fun verifyCode(
        @Path("verificationId") verificationId: String,
        @Path("code") code: String,
        @Body verificationTEOTPModel: TEVerificationOTPModel
    )

    /**
     * Each readinessTokens element is sent as its own repeated query parameter.
     */
    @GET("api/pit2/v1/te/distribution/{type}/{distributionSiteId}/items")
    suspend fun getItems(
        @Path("type") itemType: ItemTypeModel,
        @Path("distributionSiteId") distributionSiteId: String,
        @Query("page") page: String,
        @Query("size") size: Int,
        @Query("fromDate") fromDate: DateTime,
        @Query("readinessTokens") readinessTokens: List<String>
    ): TEItemsResponseModel

    /**
     * Returns the server's action response for the distributable requests of the given item type.
     */
    @POST("api/pit2/v1/te/distribution/{type}/distribute")
    suspend fun distribute(
        @Path("type") itemType: ItemTypeModel,
        @Body distributableRequests: TEDistributableRequestsModel
    ): PostActionResponseModel

    /**
     * The parameters are the same as in getItems, but this path is under v2, unlike the GT
     * version.
     */
    @GET("api/pit2/v2/te/distribution/{type}/{distributionSiteId}/beneficiaries")
    suspend fun getBeneficiaries(
        @Path("type") itemType: ItemTypeModel,
        @Path("distributionSiteId") distributionSiteId: String,
        @Query("page") page: String,
        @Query("size") size: Int,
        @Query("fromDate") fromDate: DateTime,
        @Query("readinessTokens") readinessTokens: List<String>
    ): TEBeneficiariesResponseModel

}
