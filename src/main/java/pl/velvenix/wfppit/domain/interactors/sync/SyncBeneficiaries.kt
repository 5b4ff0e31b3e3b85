/*
 * Pulls beneficiaries page by page from the remote repository and mirrors them into local storage.
 * It runs only for flow types outside the excluded set and VERIFICATION. Records and deleted ids
 * gather across pages; the records are saved, deletions are applied, and the session timestamp
 * moves to the server's lastUpdated.
 */
package pl.velvenix.wfppit.domain.interactors.sync

import app.callbacks.ResultCallback
import logging.Loggers
import org.joda.time.DateTime
import pl.velvenix.wfppit.data.BeneficiariesRepository
import pl.velvenix.wfppit.data.network.model.BeneficiaryModel
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.utils.SynchronizationException
import pl.velvenix.wfppit.utils.formatIsoDateTime
import pl.velvenix.wfppit.utils.freeMemoryPercent
import java.util.Date

class SyncBeneficiaries(
    private val sessionReader: AuthSessionSource,
    private val beneficiariesRepository: BeneficiariesRepository,
    private val logRelay: ResultCallback
) {

    private val logger = Loggers.getLogger(SyncBeneficiaries::class.java)

    suspend operator fun invoke() {
        val flowType = sessionReader.flowType
        if (flowType !in FlowType.excludedTypes && flowType !in listOf(FlowType.VERIFICATION)) {
            val lastSyncedAt = sessionReader.createdAt
            // With no previous sync time, local data is wiped and the pages are fetched without an
            // updatedSince filter.
            val deleteAll = lastSyncedAt == null
            val username = sessionReader.name

            if (deleteAll) {
                beneficiariesRepository.local.deleteAll()
            }
            var nextPage: String? = null
            var hasMorePages: Boolean
            val deletedBeneficiaries: MutableSet<String> = mutableSetOf()
            val fetchedBeneficiaries: MutableSet<BeneficiaryModel> = mutableSetOf()
            var lastUpdated: Date? = null
            do {
                val response = beneficiariesRepository.remote.fetchPage(
                    username,
                    pageToken = nextPage,
                    paymentSubTypeCode = sessionReader.takeIf { it.isValid }?.lastPaymentSubType?.apiCode,
                    updatedSince = lastSyncedAt?.let { formatIsoDateTime(it) }
                )
                hasMorePages = false
                if (response.isSuccessful) {
                    val body = response.body()
                    val beneficiaries = body?.beneficiaries.orEmpty()
                    deletedBeneficiaries += body?.deletedIds.orEmpty()
                    // Ids returned as records on this page leave the deletion set, so a record
                    // outranks an earlier deletion or one on the same page.
                    deletedBeneficiaries -= beneficiaries.map { it.id }.toSet()
                    fetchedBeneficiaries += beneficiaries
                    // flush early when memory runs low
                    if (freeMemoryPercent(Runtime.getRuntime()) < 15f) {
                        // Below 15 percent free memory the buffer is saved and cleared, so saveAll
                        // may run several times in one sync.
                        beneficiariesRepository.local.saveAll(fetchedBeneficiaries)
                        fetchedBeneficiaries.clear()
                    }
                    nextPage = body?.nextPageToken
                    if (nextPage != null) {
                        hasMorePages = true
                    }
                    lastUpdated = body?.lastUpdated
                } else {
                    logger.error("syncBeneficiaries failed: {}", response.raw().toString())
                    val error = SynchronizationException(response, "beneficiaries")
                    logRelay.onFailure(error)
                    // Throwing skips the final save and the timestamp update, but pages already
                    // flushed stay saved.
                    throw error
                }
            } while (hasMorePages)
            beneficiariesRepository.local.saveAll(fetchedBeneficiaries)

            // remove deleted beneficiaries
            if (deleteAll.not()) {
                // Deletions are applied by rewriting the whole local set minus deleted ids; after
                // a full reload this step is skipped.
                val current = beneficiariesRepository.findAll()
                beneficiariesRepository
                    .local
                    .replaceAll(current.filter { it.id !in deletedBeneficiaries })
            }

            // lastUpdated comes from the last page; a null value makes Joda's DateTime use the
            // current time.
            sessionReader.createdAt = DateTime(lastUpdated)
        }
    }
}
