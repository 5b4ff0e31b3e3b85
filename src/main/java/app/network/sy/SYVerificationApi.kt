package app.network.sy

import evritra.EvriTraDataResponse
import evritra.EvriTraResultData
import org.joda.time.DateTime
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Syria's verification: the records of a verification site, page by page, and the results sent.
 */
interface SYVerificationApi {

    @GET("/api/pit2/v1/country-agnostic/sy/verification/common/sync")
    suspend fun fetchVerificationData(
            @Query("page") page: String,
            @Query("size") size: Int?,
            @Query("fromDate") lmt: DateTime,
            @Query("verificationSiteId") verificationSiteId: String
    ): EvriTraDataResponse

    @POST("/api/pit2/v1/country-agnostic/sy/verification/common")
    suspend fun postVerificationResult(@Body body: SYVerificationResultBody)
}

/**
 * The verification results sent in one request.
 */
@kotlinx.serialization.Serializable
data class SYVerificationResultBody(val results: List<EvriTraResultData>)
