/*
 * Deletes PS transaction diagnostics older than a retention window as a WorkManager coroutine job.
 * Any exception, including access to unset lateinit injected fields, goes to logRelay and yields
 * failure.
 */
package pl.velvenix.wfppit.main.diagnostics

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters

import app.callbacks.ResultCallback

import javax.inject.Inject

import org.joda.time.DateTime

import pl.velvenix.wfppit.data.PSTransactionDiagnosticsRepository

class PSTransactionDiagnosticsRetentionWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {

    companion object

    @Inject
    lateinit var diagnosticsRepository: PSTransactionDiagnosticsRepository

    @Inject
    lateinit var logRelay: ResultCallback

    override suspend fun doWork(): Result {
        try {
            // A missing or non-Int input value falls back to 6 months.
            val retentionMonths = inputData.keyValueMap.get("retention_months") as? Int ?: 6
            val now = DateTime.now()
            // Zero keeps the cutoff at now, so all older entries are deleted; otherwise calendar
            // months are subtracted, with the day clamped in shorter months.
            val cutoffTime = if (retentionMonths != 0) {
                now.withMillis(now.chronology.months().subtract(now.millis, retentionMonths))
            } else {
                now
            }
            diagnosticsRepository.deleteOlderThan(cutoffTime.millis)
            return Result.success()
        } catch (e: Exception) {
            logRelay.onFailure(e)
        }
        return Result.failure()
    }
}
