/*
 * Declares the Retrofit calls for posting CG verification results and for fetching one page of
 * verification data for a verification site.
 */
package pl.velvenix.wfppit.data.network

import pl.velvenix.wfppit.data.network.model.countries.cg.CGVerificationResultModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CGVerificationApi {
    /**
     * Returns the raw Response with no body, so callers must check the HTTP status themselves.
     */
    @POST("api/v7/cg/verification")
    suspend fun submitVerification(@Body model: CGVerificationResultModel): Response<Void>

    /**
     * Returns the parsed body directly, so Retrofit throws on a non-success status.
     */
    @GET("api/v7/cg/verification/verification-site/{verificationSiteId}")
    suspend fun fetchVerificationData(
        @Path("verificationSiteId") verificationSiteId: String,
        @Query("page") page: Int
    ): CGVerificationDataResponse
}
