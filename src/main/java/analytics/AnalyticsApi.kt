/*
 * Declares a Retrofit endpoint that POSTs an analytics request body to a path built from the
 * country code; the suspend call returns nothing.
 */
package analytics

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import pl.velvenix.network.common.analytics.models.AnalyticsRequestModel

interface AnalyticsApi {
    @POST("api/pit2/v1/common/{countryCode}/mobile-analytics/create")
    suspend fun sendAnalytics(
        @Path("countryCode") countryCode: String,
        @Body request: AnalyticsRequestModel,
    ): Unit
}
