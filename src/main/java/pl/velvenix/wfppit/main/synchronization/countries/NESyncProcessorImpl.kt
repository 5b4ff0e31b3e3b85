/*
 * Runs Niger's sync as an upload followed by a download, using the phase and status fields
 * inherited from SyncProcessorBase. The upload sends verification results through
 * SendVerificationResultUseCase. It then posts every stored distribution with its witnesses in one
 * distribute request, stores the returned readiness token and deletes the sent rows. The download
 * refreshes verification data from TdAuxRepository. Unless the payment instrument subtype is
 * VERIFICATION, it also pages the site's cards into BoxTabDao and its beneficiaries into
 * BeneficiariesRepository.
 */
package pl.velvenix.wfppit.main.synchronization.countries

import app.distribution.model2.ItemEntity
import org.joda.time.DateTime
import pl.velvenix.data.countries.ne.NeDistributionApi
import pl.velvenix.data.countries.ne.TdAuxRepository
import pl.velvenix.database.dao.BoxTabDao
import pl.velvenix.database.dao.DistributionDao
import pl.velvenix.network.countries.ht.models.HTBeneficiaryDataModel
import pl.velvenix.network.countries.ht.models.HTDistributableRequestsModel
import pl.velvenix.network.countries.ht.models.HTItemsToDistributionModel
import pl.velvenix.network.countries.ht.models.HTWitnessModel
import pl.velvenix.database.types.BoxTabEntity
import pl.velvenix.database.types.ItemPhaseEntity
import pl.velvenix.database.types.ItemSubTypeEntity
import pl.velvenix.network.common.sendandreceive.types.ItemTypeModel
import pl.velvenix.wfppit.data.BeneficiariesRepository
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.HouseholdMembership
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.domain.common.analytics.usecase.SyncAnalyticsEventsUseCase
import pl.velvenix.domain.countries.ne.usecase.SendVerificationResultUseCase
import pl.velvenix.wfppit.domain.interactors.sync.CheckIfAnyUnsynchronizedItems
import pl.velvenix.wfppit.main.synchronization.SyncPhase
import pl.velvenix.wfppit.main.synchronization.SyncProcessorBase
import pl.velvenix.wfppit.main.synchronization.SyncStatus
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.utils.SyncHelper

/**
 * Niger's processor (its steps as NE*CountrySpecificContinuation, the compiled state machines of
 * these suspend funs, name them): the verification results kept on the device go up first, then
 * the cards handed out (with their witnesses), then the records of the user's verification site come
 * down; for card distribution, the site's cards and beneficiaries too.
 */
class NESyncProcessorImpl(
    private val verificationRepository: TdAuxRepository,
    private val sendVerificationResultUseCase: SendVerificationResultUseCase,
    private val sessionReader: AuthSessionSource,
    private val distributionApi: NeDistributionApi,
    private val boxTabDao: BoxTabDao,
    private val beneficiaries: BeneficiariesRepository,
    private val distributionDao: DistributionDao,
    checkIfAnyUnsynchronizedItems: CheckIfAnyUnsynchronizedItems,
    syncAnalyticsEventsUseCase: SyncAnalyticsEventsUseCase,
    syncHelper: SyncHelper,
) : SyncProcessorBase(
    sessionSource = sessionReader,
    checkIfAnyUnsynchronizedItems = checkIfAnyUnsynchronizedItems,
    syncAnalyticsEventsUseCase = syncAnalyticsEventsUseCase,
    syncHelper = syncHelper,
) {

    /**
     * The upload always precedes the download; an exception thrown during the upload skips the
     * download entirely.
     */
    override suspend fun syncCountrySpecific(fullDownload: Boolean) {
        uploadCountrySpecific()
        downloadCountrySpecific(fullDownload)
    }

    /**
     * Verification results go up on every call, before the early return, so they are sent even
     * when no card distributions are pending.
     */
    suspend fun uploadCountrySpecific() {
        phase = SyncPhase.UPLOADING
        sendVerificationResultUseCase.execute(verificationRepository.getVerificationResults())
        // Each entry pairs a distribution with its possibly null witness list, destructured in the
        // mapping below.
        val distributions = distributionDao.getAllWhole()
        if (distributions.isEmpty()) return
        // The server's readiness token goes with the next downloads, so they include this upload.
        sessionReader.addReadinessToken(distributionApi.distribute(ItemTypeModel.valueOf(sessionReader.getItemType().name),
            HTDistributableRequestsModel(distributions.map { (it, witnesses) ->
                HTItemsToDistributionModel(it.barcode, HTBeneficiaryDataModel(it.beneficiaryId), it.householdId,
                    witnesses.orEmpty().map { w -> HTWitnessModel(w.idNumber, w.idType, w.firstName, w.lastName) },
                    it.userId, it.date, it.distributionSiteId)
            })).readinessToken)
        // Rows are deleted only after distribute returns; if it throws, they stay for the next
        // sync. Entries whose id is null are dropped by mapNotNull and are not deleted.
        distributionDao.deleteDistributions(distributions.mapNotNull { it.distribution.id })
    }

    /**
     * A full download forgets the dates of the last one, so everything comes down again.
     */
    suspend fun downloadCountrySpecific(fullDownload: Boolean) {
        phase = SyncPhase.DOWNLOADING
        if (fullDownload) {
            sessionReader.clearRefreshTimes()
        }
        // Verification data is fetched for every subtype, before the card and beneficiary
        // downloads.
        verificationRepository.syncVerificationData(sessionReader.getSiteId())
        // Devices on the VERIFICATION subtype stop after the verification data; all others also
        // page cards and then beneficiaries.
        if (sessionReader.getPaymentInstrumentSubType() != PaymentInstrumentSubType.VERIFICATION) {
            downloadCards()
            downloadBeneficiaries()
        }
        // Set whichever branch ran, so a verification-only device also reports beneficiaries as
        // complete.
        status = SyncStatus.BENEFICIARIES_SYNC_COMPLETE
    }

    private suspend fun downloadCards() {
        // ItemType and ItemTypeModel are matched by constant name, and valueOf throws
        // IllegalArgumentException if a name has no match. The same name also selects the
        // ItemSubTypeEntity below.
        val type = ItemTypeModel.valueOf(sessionReader.getItemType().name)
        var nextPage: String? = null
        do {
            // Paging starts with an empty cursor and stops when the server returns a null
            // nextPage. DateTime(0) asks from the epoch, so every card of the site comes down on
            // each sync, whatever the stored refresh times or fullDownload.
            val page = distributionApi.fetchItems(type, sessionReader.getSiteId(), nextPage ?: "", 1000, DateTime(0),
                sessionReader.getReadinessTokens().orEmpty())
            boxTabDao.insertItems(page.items.map {
                // boxTab and phase must be present, since valueOrNull()!! throws
                // NullPointerException on a missing value. Each name must also match a
                // BoxTabEntity or ItemPhaseEntity constant.
                ItemEntity(it.id, BoxTabEntity.valueOf(it.boxTab.valueOrNull()!!.name), it.barcode, it.scopecardNumber, null, null,
                    it.boxNumber, ItemSubTypeEntity.valueOf(type.name), it.householdId, it.toOfficeId, it.toUnitId,
                    it.lastActionDate, it.lastDistributionDate, ItemPhaseEntity.valueOf(it.phase.valueOrNull()!!.name))
            })
            // Removals are applied after the same page's inserts, so a card that is both listed
            // and removed ends up deleted.
            boxTabDao.deleteItems(page.toRemove)
            nextPage = page.nextPage
        } while (nextPage != null)
    }

    /**
     * Beneficiaries are only saved here; this loop has no removal step, and it also starts from
     * DateTime(0) on every sync.
     */
    private suspend fun downloadBeneficiaries() {
        var nextPage: String? = null
        do {
            val page = distributionApi.fetchBeneficiaries(ItemTypeModel.valueOf(sessionReader.getItemType().name),
                sessionReader.getSiteId(), nextPage ?: "", 1000, DateTime(0), sessionReader.getReadinessTokens().orEmpty())
            page.beneficiaries.forEach {
                // The display name joins the non-null name parts with a space, so first name Ali
                // with a null last name gives Ali. A null household membership list becomes an
                // empty list.
                beneficiaries.saveBeneficiary(Beneficiary(it.id, listOfNotNull(it.firstName, it.lastName).joinToString(" "),
                    it.firstName, it.lastName, it.householdMembership.orEmpty().map { m -> HouseholdMembership(m.householdId, m.householdName, m.realHouseholdId) },
                    null, null, null, it.idType, it.idNumber, emptyList(), null, it.isMainBeneficiary))
            }
            // Only the cursor carries over between pages; no timestamp is kept and no refresh time
            // is updated.
            nextPage = page.nextPage
        } while (nextPage != null)
    }
}
