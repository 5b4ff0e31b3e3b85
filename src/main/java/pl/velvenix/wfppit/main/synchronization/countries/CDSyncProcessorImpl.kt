/*
 * DR Congo's country steps, run by SyncProcessorBase.synchronize: the upload half, then the
 * download half, each moving phase and status forward as it goes. The upload is skipped outright
 * when nothing is unsynchronized, so the progress goes from none straight to 0.5. Beneficiaries
 * come straight from the distribution API page by page, and each is saved into two stores in two
 * shapes. The refresh time is saved only after the last page.
 */
package pl.velvenix.wfppit.main.synchronization.countries

import app.network.cd.CDDistributionApi
import app.sync.api.SyncLocalStore
import app.sync.api.SyncRemoteSource
import distribution.model.CDBeneficiary
import distribution.model.CDHouseholdMembership
import distribution.model.CDItem
import distribution.model.CDItemToDistribution
import org.joda.time.DateTime
import pl.velvenix.domain.common.analytics.usecase.SyncAnalyticsEventsUseCase
import pl.velvenix.network.common.sendandreceive.types.ItemTypeModel
import pl.velvenix.wfppit.data.BeneficiariesRepository
import pl.velvenix.wfppit.domain.interactors.sync.CheckIfAnyUnsynchronizedItems
import pl.velvenix.wfppit.domain.interactors.sync.common.DistributionItemsSync
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.HouseholdMembership
import pl.velvenix.wfppit.main.synchronization.SyncPhase
import pl.velvenix.wfppit.main.synchronization.SyncProcessorBase
import pl.velvenix.wfppit.main.synchronization.SyncStatus
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.utils.SyncHelper

/**
 * DR Congo's processor: the card and SIM card distributions recorded on the device go up first,
 * then the items and beneficiaries of the user's site come down. The beneficiaries are kept where
 * each of DRC's flows reads them: the SIM card flow's store and the scope card flow's.
 */
class CDSyncProcessorImpl(
    private val api: CDDistributionApi,
    private val syncDistributionItemsUseCase: DistributionItemsSync<CDItem>,
    private val distributionRepository: SyncLocalStore,
    private val simcardBeneficiaries: SyncRemoteSource,
    private val scopecardBeneficiaries: BeneficiariesRepository,
    private val sessionReader: AuthSessionSource,
    checkIfAnyUnsynchronizedItems: CheckIfAnyUnsynchronizedItems,
    syncAnalyticsEventsUseCase: SyncAnalyticsEventsUseCase,
    syncHelper: SyncHelper,
) : SyncProcessorBase(
    sessionSource = sessionReader,
    checkIfAnyUnsynchronizedItems = checkIfAnyUnsynchronizedItems,
    syncAnalyticsEventsUseCase = syncAnalyticsEventsUseCase,
    syncHelper = syncHelper,
) {

    override suspend fun syncCountrySpecific(fullDownload: Boolean) {
        uploadCountrySpecific()
        downloadCountrySpecific(fullDownload)
    }

    /**
     * The distributions are dropped from the device once the server took them.
     */
    private suspend fun uploadCountrySpecific() {
        // Returning here sets neither UPLOADING nor DISTRIBUTED_CARDS_SYNC_COMPLETE.
        if (!hasUnsynchronizedItems()) return

        phase = SyncPhase.UPLOADING
        @Suppress("UNCHECKED_CAST")
        val distributions = distributionRepository.readAll() as List<CDItemToDistribution>
        // Both calls get the same list read from the store; the first also gets the session's item
        // type.
        distributionRepository.saveItemsOfType(distributions, sessionReader.getItemType())
        distributionRepository.saveItems(distributions)
        status = SyncStatus.DISTRIBUTED_CARDS_SYNC_COMPLETE
    }

    /**
     * A full download forgets the dates of the last one, so everything comes down again.
     */
    private suspend fun downloadCountrySpecific(fullDownload: Boolean) {
        phase = SyncPhase.DOWNLOADING
        if (fullDownload) {
            sessionReader.clearRefreshTimes()
        }

        syncDistributionItemsUseCase()
        status = SyncStatus.DISTRIBUTIONS_SYNC_COMPLETE

        syncBeneficiaries()
        status = SyncStatus.BENEFICIARIES_SYNC_COMPLETE
    }

    private suspend fun syncBeneficiaries() {
        // The refresh time is read once, so every page asks from the same date; when none is
        // stored, DateTime(0), the Unix epoch, is sent, asking for everything.
        val fromDate = sessionReader.getBeneficiariesRefreshTime()
        var nextPage: String? = null
        var timestamp: String
        do {
            // The first request sends an empty page key, and later ones send the server's
            // nextPage, at 1000 per page. valueOf throws IllegalArgumentException if ItemTypeModel
            // has no constant with the session item type's name, and missing readiness tokens go
            // as an empty list.
            val page = api.fetchBeneficiaries(ItemTypeModel.valueOf(sessionReader.getItemType().name), sessionReader.getSiteId(),
                nextPage ?: "", 1000, fromDate ?: DateTime(0), sessionReader.getReadinessTokens().orEmpty())
            page.beneficiaries.forEach {
                // A beneficiary with no memberships gets an empty list in both stores.
                val memberships = it.householdMembership.orEmpty()
                simcardBeneficiaries.pushItem(CDBeneficiary(it.id, it.firstName, it.lastName, it.isMainBeneficiary, it.householdId,
                    it.householdName.orEmpty(), it.realHouseholdId, it.idNumber, it.idType, it.distributedItemId,
                    ArrayList(memberships.map { m -> CDHouseholdMembership(m.householdId, m.householdName.orEmpty(), m.realHouseholdId) })))
                // The display name joins the non-null names with a space: Ana and null give Ana,
                // and both null give an empty string.
                scopecardBeneficiaries.saveBeneficiary(Beneficiary(it.id, listOfNotNull(it.firstName, it.lastName).joinToString(" "),
                    it.firstName, it.lastName, memberships.map { m -> HouseholdMembership(m.householdId, m.householdName.orEmpty(), m.realHouseholdId) },
                    null, null, null, it.idType, it.idNumber, emptyList(), null, it.isMainBeneficiary))
            }
            nextPage = page.nextPage
            // Only the last page's timestamp survives the loop, so with three pages the third
            // one's is saved.
            timestamp = page.timestamp
        } while (nextPage != null)
        // If any page throws, this line is not reached and the old refresh time stays, so the next
        // sync asks from the same date again.
        sessionReader.setBeneficiariesRefreshTime(DateTime.parse(timestamp))
    }
}
