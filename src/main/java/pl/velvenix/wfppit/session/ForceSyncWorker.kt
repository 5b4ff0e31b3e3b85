package pl.velvenix.wfppit.session

import pl.velvenix.domain.common.types.Country

/**
 * The forced sync that SetForceSyncWorker schedules after a distribution. Only the sync threshold
 * DateUtilsKt reads is here; the worker's run comes with the sync part. No line in the tree fixes a
 * threshold per country, so every country has the same one.
 */
class ForceSyncWorker {

    companion object {
        private const val SYNC_THRESHOLD_MINUTES = 24 * 60

        /** Minutes after which unsynchronised data counts as overdue. */
        @JvmStatic
        fun getSyncThreshold(country: Country): Int = SYNC_THRESHOLD_MINUTES
    }
}
