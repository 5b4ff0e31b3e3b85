/*
 * Declares Retrofit endpoints that sync verification data for a site page by page and post one
 * verification result back.
 */
package app.network.rw

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import org.joda.time.DateTime

import pl.velvenix.network.countries.rw.models.RWVerificationDataResponseModel
import pl.velvenix.network.countries.rw.models.RWVerificationResultBody

interface RWVerificationApi {

    /**
     * The leading slash resolves this path from the base URL's host root. A null size is left out
     * of the query.
     */
    @GET("/api/pit2/v1/country-agnostic/rw/verification/common/sync")
    suspend fun fetchVerificationData(
            @Query("page") page: String,
            @Query("size") size: Int?,
            @Query("fromDate") lmt: DateTime,
            @Query("verificationSiteId") verificationSiteId: String
    ): RWVerificationDataResponseModel

    /**
     * Returns nothing; only success or an exception matters.
     */
    @POST("/api/pit2/v1/country-agnostic/rw/verification/common")
    suspend fun postVerificationResult(@Body body: RWVerificationResultBody)
}
