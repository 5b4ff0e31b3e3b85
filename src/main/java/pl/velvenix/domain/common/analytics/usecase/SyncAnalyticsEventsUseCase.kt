package pl.velvenix.domain.common.analytics.usecase

import analytics.AnalyticsApi
import kotlinx.serialization.json.Json
import pl.velvenix.database.dao.AnalyticsDao
import pl.velvenix.network.common.analytics.models.AnalyticsRequestModel
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.getUserCountry

/**
 * Sends the analytics events kept on the device to the user's country and forgets them once the
 * server took them. Nothing is sent while none is kept or the user has no known country.
 */
class SyncAnalyticsEventsUseCase(
    private val analyticsApi: AnalyticsApi,
    private val analyticsDao: AnalyticsDao,
    private val sessionReader: AuthSessionSource,
) {
    suspend operator fun invoke() {
        val events = analyticsDao.getAll()
        val country = getUserCountry(sessionReader)
        if (events.isEmpty() || country == null) return

        analyticsApi.sendAnalytics(country.code, AnalyticsRequestModel(events.mapNotNull { it.eventData?.let(Json::parseToJsonElement) }))
        analyticsDao.deleteAll()
    }
}
