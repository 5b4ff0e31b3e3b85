/*
 * Declares analytics tracking with an enable switch and two event-tracking calls.
 */
package pl.velvenix.wfppit.main.analytics

interface AnalyticsTracker {
    fun setEnabled(enabled: Boolean)
    fun trackEventWithFlag(name: String, isEnabled: Boolean)
    fun trackEvent()
}
