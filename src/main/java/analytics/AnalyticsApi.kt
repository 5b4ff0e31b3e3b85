package analytics

import nv.Body
import nv.Path
import nv.o_2
import pl.velvenix.network.common.analytics.models.AnalyticsRequestModel

interface AnalyticsApi {
    /**
     * countryCode fills the {countryCode} segment of the path.
     */
    @o_2("api/pit2/v1/common/{countryCode}/mobile-analytics/create")
    suspend fun sendAnalytics(
        @Path("countryCode") countryCode: String,
        @Body request: AnalyticsRequestModel,
    ): Unit
}
