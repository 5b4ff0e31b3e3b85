/*
 * Counts today's device daily counters for the session's item type and site, choosing the query by
 * the DailyCountersType asked for.
 */
package pl.velvenix.wfppit.domain.interactors.dailycounters

import org.joda.time.LocalDate
import pl.velvenix.database.dao.DeviceDailyCounterDao
import pl.velvenix.database.types.ItemTypeEntity
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.ui.common.customviews.DailyCountersType

/**
 * Today's count on this device, for the session's item type and site.
 */
class DailyCountersInteractor(
    private val deviceDailyCounterDao: DeviceDailyCounterDao,
    private val sessionReader: AuthSessionSource,
) {
    /**
     * The when has a single DISTRIBUTION branch, so any new DailyCountersType value needs a branch
     * here before this compiles.
     */
    suspend operator fun invoke(type: DailyCountersType): Int = when (type) {
        // The item type crosses to ItemTypeEntity by name, so valueOf throws when the two enums
        // differ. Today is joda LocalDate text.
        DailyCountersType.DISTRIBUTION -> deviceDailyCounterDao.countCounters(
            ItemTypeEntity.valueOf(sessionReader.getItemType().name), sessionReader.getSiteId(), LocalDate.now().toString())
    }
}
