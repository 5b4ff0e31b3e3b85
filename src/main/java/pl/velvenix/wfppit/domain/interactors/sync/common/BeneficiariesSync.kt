package pl.velvenix.wfppit.domain.interactors.sync.common

import app.callbacks.ResultCallback
import org.joda.time.DateTime
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.utils.SynchronizationException
import retrofit2.HttpException

/**
 * Downloads the beneficiaries of the user's site into the local store.
 */
interface BeneficiariesSync<T> {
    suspend operator fun invoke()
}

/**
 * Downloads the beneficiaries of the user's site page by page: everything on the first sync (what
 * was kept dropped first), the changes since the last one after it. keepPage fetches the page after
 * the one named, keeps it and drops the ones the server lists as removed, and returns the next
 * page's name and the server's time; a refusal is logged and thrown as a SynchronizationException.
 */
suspend fun syncBeneficiaryPages(
    sessionReader: AuthSessionSource,
    logRelay: ResultCallback,
    deleteAll: suspend () -> Unit,
    keepPage: suspend (nextPage: String?, lastSyncDate: DateTime?) -> Pair<String?, String>,
) {
    val lastSyncDate = sessionReader.getBeneficiariesRefreshTime()
    if (lastSyncDate == null) {
        deleteAll()
    }
    var nextPage: String? = null
    var lastSync: String
    try {
        do {
            val (next, timestamp) = keepPage(nextPage, lastSyncDate)
            nextPage = next
            lastSync = timestamp
        } while (nextPage != null)
    } catch (tr: HttpException) {
        SynchronizationException(tr.response(), "beneficiaries").let {
            logRelay.onFailure(it)
            throw it
        }
    }
    sessionReader.setBeneficiariesRefreshTime(DateTime.parse(lastSync))
}
