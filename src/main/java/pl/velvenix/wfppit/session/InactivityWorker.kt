package pl.velvenix.wfppit.session

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import pl.velvenix.wfppit.di.modules.http.LogoutHelper

/**
 * Runs when MainActivity has seen no user interaction for the delay it scheduled this with; asks
 * for the inactivity logout, which MainActivity carries out when it observes the action.
 */
class InactivityWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {

    /**
     * Must be assigned before doWork runs; the app's worker factory does it.
     */
    lateinit var logoutHelper: LogoutHelper

    override suspend fun doWork(): Result {
        logoutHelper.actions.postValue(LogoutHelper.Action.INACTIVITY)
        return Result.success()
    }
}
