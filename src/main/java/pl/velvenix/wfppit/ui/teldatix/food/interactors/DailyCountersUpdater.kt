/*
 * Suspending contract that updates daily counters from a given counters type for a distribution
 * date passed as a string.
 */
package pl.velvenix.wfppit.ui.teldatix.food.interactors

import pl.velvenix.wfppit.ui.common.customviews.DailyCountersType

interface DailyCountersUpdater {
    suspend fun updateDailyCounters(fromCounters: DailyCountersType, distributionDate: String)
}
