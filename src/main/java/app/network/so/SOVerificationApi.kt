/*
 * A Retrofit suspend call that fetches one page of a site's Somali verification records from
 * fromDate onward.
 */
package app.network.so

import app.verification.SOVerificationDataResponse
import org.joda.time.DateTime
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Somalia's verification: the records of a verification site, page by page.
 */
interface SOVerificationApi {

    /**
     * A null size drops that query parameter, since Retrofit omits null query values.
     */
    @GET("/api/pit2/v1/country-agnostic/so/verification/common/sync")
    suspend fun fetchVerificationData(
            @Query("page") page: String,
            @Query("size") size: Int?,
            @Query("fromDate") lmt: DateTime,
            @Query("verificationSiteId") verificationSiteId: String
    ): SOVerificationDataResponse
}
