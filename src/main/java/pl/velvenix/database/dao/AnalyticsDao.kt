package pl.velvenix.database.dao

import app.distribution.model2.AnalyticsRow

/**
 * Tracked analytics events (analytics) kept until they are sent.
 */
interface AnalyticsDao {
    suspend fun insertAll(listAnalytics: ArrayList<AnalyticsRow>)

    suspend fun deleteAll()

    suspend fun getAll(): List<AnalyticsRow>
}
