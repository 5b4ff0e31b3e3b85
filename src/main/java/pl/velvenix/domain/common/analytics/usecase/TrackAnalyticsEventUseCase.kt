/*
 * Declares a suspending call that takes an event name and returns nothing.
 */
package pl.velvenix.domain.common.analytics.usecase

interface TrackAnalyticsEventUseCase {
    suspend fun trackEvent(name: String)
}
