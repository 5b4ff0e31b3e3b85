/*
 * Runs Chad's sync on SyncProcessorBase. TdRepository uploads and then removes recorded card
 * distributions, and the readiness token it returns is stored in the session.
 * DistributionItemsSync then fetches items, and a paged beneficiary download writes each record to
 * both BeneficiariesRepository and TdRepository. The session supplies item type, site id,
 * readiness tokens and the beneficiaries refresh time.
 */
package pl.velvenix.wfppit.main.synchronization.countries

import distribution.TDItem
import org.joda.time.DateTime
import pl.velvenix.data.countries.td.TdRepository
import pl.velvenix.domain.common.analytics.usecase.SyncAnalyticsEventsUseCase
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
 * Chad's processor: the card distributions recorded on the device go up first (the server's
 * readiness token kept for the downloads), then the items and beneficiaries of the user's site come
 * down, the beneficiaries where the scope card flow reads them.
 */
class TdSync(
    private val repository: TdRepository,
    private val syncDistributionItemsUseCase: DistributionItemsSync<TDItem>,
    private val beneficiariesRepository: BeneficiariesRepository,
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
        // The upload step and the DISTRIBUTED_CARDS_SYNC_COMPLETE status are both skipped when
        // hasUnsynchronizedItems reports nothing pending.
        if (hasUnsynchronizedItems()) {
            phase = SyncPhase.UPLOADING
            val distributions = repository.getDistributedCards()
            // The distributions are dropped from the device once the server took them.
            sessionReader.addReadinessToken(repository.sendCardDistribution(distributions, sessionReader.getItemType()))
            // Only the list fetched above is deleted, so a distribution recorded after that fetch
            // stays on the device for the next sync.
            repository.deleteDistributed(distributions)
            status = SyncStatus.DISTRIBUTED_CARDS_SYNC_COMPLETE
        }

        phase = SyncPhase.DOWNLOADING
        // A full download forgets the dates of the last one, so everything comes down again.
        if (fullDownload) {
            sessionReader.clearRefreshTimes()
        }
        syncDistributionItemsUseCase()
        status = SyncStatus.DISTRIBUTIONS_SYNC_COMPLETE
        syncBeneficiaries()
        status = SyncStatus.BENEFICIARIES_SYNC_COMPLETE
    }

    private suspend fun syncBeneficiaries() {
        // The start date is read once, so every page of this run asks for changes since the same
        // time.
        val fromDate = sessionReader.getBeneficiariesRefreshTime()
        var nextPage: String? = null
        var timestamp: String
        do {
            val page = repository.fetchBeneficiaries(sessionReader.getItemType(), sessionReader.getSiteId(), nextPage, fromDate,
                sessionReader.getReadinessTokens())
            page.beneficiaries.forEach {
                val memberships = it.householdMembership.orEmpty()
                // The display name joins the non-null name parts with a space: first "F" and last
                // "L" give "F L", "F" and null give "F", and two nulls give an empty string.
                // Missing memberships become an empty list, and a missing household name becomes
                // an empty string.
                beneficiariesRepository.saveBeneficiary(Beneficiary(it.id, listOfNotNull(it.firstName, it.lastName).joinToString(" "),
                    it.firstName, it.lastName, memberships.map { m -> HouseholdMembership(m.householdId, m.householdName.orEmpty(), m.realHouseholdId) },
                    null, null, null, it.idType, it.idNumber, emptyList(), null, it.isMainBeneficiary))
                repository.saveBeneficiary(it)
            }
            nextPage = page.nextPage
            timestamp = page.timestamp
        } while (nextPage != null)
        // The refresh time advances only after the last page (nextPage null) is saved, and it
        // takes that page's timestamp. A failed page fetch or an unparsable timestamp throws and
        // leaves the old time in place.
        sessionReader.setBeneficiariesRefreshTime(DateTime.parse(timestamp))
    }
}
