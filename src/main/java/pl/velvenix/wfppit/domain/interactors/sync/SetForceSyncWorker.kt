/*
 * Schedules a delayed one-off force-sync job, but only when no unsynchronized items remain. invoke
 * checks for pending items first, then enqueues ForceSyncWorker under a fixed unique name. The
 * delay in hours depends on the user's country. The Boolean result tells whether a job was
 * scheduled.
 */
package pl.velvenix.wfppit.domain.interactors.sync

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.ForceSyncWorker
import pl.velvenix.wfppit.session.getUserCountry
import java.util.concurrent.TimeUnit

class SetForceSyncWorker(
    private val workManager: WorkManager,
    private val checkIfAnyUnsynchronizedItems: CheckIfAnyUnsynchronizedItems,
    private val userSessionReader: AuthSessionSource
) {
    suspend operator fun invoke(): Boolean {
        val userCountry = getUserCountry(userSessionReader)
        if (!checkIfAnyUnsynchronizedItems.hasUnsynchronizedItems()) {
            val request = OneTimeWorkRequest.Builder(ForceSyncWorker::class.java)
                .setInitialDelay(
                    ForceSyncWorker.intervalHours(getUserCountry(userSessionReader)).toLong(),
                    TimeUnit.HOURS
                )
                .build()
            // REPLACE cancels any pending job under this name, so every successful call restarts
            // the delay from now.
            workManager.enqueueUniqueWork("work_manager_force_sync_tag", ExistingWorkPolicy.REPLACE, request)
            return true
        }
        return false
    }

}
