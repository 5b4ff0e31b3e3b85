/*
 * Pulls distribution items page by page from the repository and stores them locally for the
 * session's payment subtype. invoke runs only when the session flow is one of three distribution
 * flows and a subtype exists. It then loops over pages, using each page's title as the next cursor
 * until that title is null. Items and tags gather in ordered sets and are saved at the end, and
 * the last page's date becomes the session's refresh time. HTTP 403 and 410 responses restart the
 * whole sync, and retryCount is shared across those recursive calls.
 */
package pl.velvenix.wfppit.domain.interactors.sync.common

import app.callbacks.ResultCallback
import repository.ItemRepositoryBase
import java.net.HttpURLConnection
import kotlinx.coroutines.delay
import org.joda.time.DateTime
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.utils.SynchronizationException
import pl.velvenix.wfppit.utils.freeMemoryPercent
import org.slf4j.LoggerFactory
import retrofit2.HttpException

class SyncDistributionItemsUseCaseImpl<T>(
    private val itemsRepository: ItemRepositoryBase<T>,
    private val sessionReader: AuthSessionSource,
    private val logRelay: ResultCallback,
) : DistributionItemsSync<T> {
    private val logger = LoggerFactory.getLogger(SyncDistributionItemsUseCaseImpl::class.java)

    /**
     * Counts 403 restarts; it is reset after a successful sync or a final failure, and it lives on
     * the instance so recursive calls see the same count.
     */
    private var retryCount = 0;

    override suspend fun invoke() {
        val flowType = sessionReader.flowType
        val type = sessionReader.lastPaymentSubType?.toItemSubType()
        val canSync = flowType.let { it == FlowType.CARDS_DISTRIBUTION || it == FlowType.PHONE_MODIFICATION || it == FlowType.PINS_DISTRIBUTION }
        if (!canSync || type == null) {
            return
        }
        val lastSyncDate =
            sessionReader.updatedAt ?: run {
                itemsRepository.deleteAll()
                null
            }
        var nextPage: String? = null
        var lastSync: DateTime? = null
        // Without an earlier sync date everything is fetched from scratch
        var isFreshStart = lastSyncDate == null
        // The sets drop equal items repeated across pages and keep the order in which items
        // arrive.
        val items = LinkedHashSet<T>()
        val allTagNames: LinkedHashSet<String> = LinkedHashSet()
        try {
            do {
                val paymentItemType = sessionReader.getItemType()
                val distroType = sessionReader.name
                val withError = sessionReader.getReadinessTokens()
                var itemsPage =
                    itemsRepository.fetchItems(
                        paymentItemType,
                        distroType,
                        nextPage,
                        1000,
                        lastSyncDate,
                        withError,
                    )
                items.addAll(itemsPage.items)
                allTagNames.addAll(itemsPage.tags)
                // Under memory pressure the gathered items are written early and released. For
                // example, after three 1000-item pages at 12% free memory, those 3000 items are
                // saved and the set starts empty again, while tags keep accumulating.
                if (freeMemoryPercent(Runtime.getRuntime()) < 15) {
                    itemsRepository.saveItems(items, type)
                    items.clear()
                }
                nextPage = itemsPage.title
                lastSync = itemsPage.date
            } while (nextPage != null)
        } catch (tr: HttpException) {
            // 403 responses wait 1 s, 2 s and then 3 s before restarting; a fourth 403 arrives
            // with retryCount at 3 and falls to the failure branch.
            if (tr.code() == HttpURLConnection.HTTP_FORBIDDEN && retryCount < 3) {
                // Retry the whole sync after a growing delay
                retryCount += 1
                delay(1000L * retryCount)
                invoke()
                return
            } else if (tr.code() == HttpURLConnection.HTTP_GONE) {
                // The changes since the last sync are gone: forget its date and start the sync again
                sessionReader.clearPaymentInstrumentsRefreshTime()
                invoke()
                return
            } else {
                retryCount = 0
                logger.error("syncItems failed: {}", tr.response().toString())
                SynchronizationException(tr.response(), "items")
                    .let {
                        logRelay.onFailure(it)
                        throw it
                    }
            }
        }
        itemsRepository.saveItems(items, type)
        // The tags are the ids the server removed (saveTags deletes them); a fresh start emptied
        // the store already, so they are deleted only after an incremental sync.
        if (!isFreshStart) {
            itemsRepository.saveTags(allTagNames)
        }
        // The date from the last page fetched becomes the baseline for the next incremental sync.
        sessionReader.setPaymentInstrumentsRefreshTime(DateTime(lastSync))
        retryCount = 0
    }
}
