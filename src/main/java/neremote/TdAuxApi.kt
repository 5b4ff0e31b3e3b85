package neremote

import org.joda.time.DateTime
import pl.velvenix.network.countries.template.models.TEVerificationDataResponseModel
import pl.velvenix.network.countries.template.models.TEVerificationResultBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Niger's verification, on the country-agnostic endpoints its siblings (Rwanda's, the Template
 * country's) use, with the same records and results.
 */
interface TdAuxApi {

    @GET("/api/pit2/v1/country-agnostic/ne/verification/common/sync")
    suspend fun getVerificationData(
        @Query("page") nextPage: String?,
        @Query("size") pageSize: Int?,
        @Query("fromDate") fromDate: DateTime,
        @Query("verificationSiteId") verificationSiteId: String
    ): TEVerificationDataResponseModel

    @POST("/api/pit2/v1/country-agnostic/ne/verification/common")
    suspend fun submitVerificationResult(@Body verificationResult: TEVerificationResultBody)
}
