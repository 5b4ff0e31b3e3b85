package pl.velvenix.wfppit.main.synchronization.countries

import app.api.mz.MzDistributionApi
import app.model.MZItem
import app.model.MZItemToDistribution
import app.model.MZWitness
import org.joda.time.DateTime
import pl.velvenix.database.dao.DistributionDao
import pl.velvenix.domain.countries.mz.usecase.MZSendCardDistributionUseCase
import pl.velvenix.network.common.sendandreceive.types.ItemTypeModel
import pl.velvenix.wfppit.data.BeneficiariesRepository
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.HouseholdMembership
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.domain.common.analytics.usecase.SyncAnalyticsEventsUseCase
import pl.velvenix.wfppit.domain.interactors.sync.CheckIfAnyUnsynchronizedItems
import pl.velvenix.wfppit.domain.interactors.sync.SyncSimCardUpdates
import pl.velvenix.wfppit.domain.interactors.sync.common.DistributionItemsSync
import pl.velvenix.wfppit.main.synchronization.SyncPhase
import pl.velvenix.wfppit.main.synchronization.SyncProcessorBase
import pl.velvenix.wfppit.main.synchronization.SyncStatus
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.utils.SyncHelper

/**
 * Mozambique's processor (its steps as its compiled continuations name them): the SIM cards' phone
 * numbers changed on the device go up, then the items of the user's site come down. With scope
 * cards (PIT1), the cards handed out on the device go up instead, and the site's beneficiaries come
 * down with the items, where the scope card flow reads them.
 */
class MZSyncProcessorImpl(
    private val syncSimCardUpdates: SyncSimCardUpdates,
    private val syncDistributionItemsUseCase: DistributionItemsSync<MZItem>,
    private val sessionReader: AuthSessionSource,
    checkIfAnyUnsynchronizedItems: CheckIfAnyUnsynchronizedItems,
    syncAnalyticsEventsUseCase: SyncAnalyticsEventsUseCase,
    syncHelper: SyncHelper,
    private val api: MzDistributionApi,
    private val distributionDao: DistributionDao,
    private val beneficiariesRepository: BeneficiariesRepository,
) : SyncProcessorBase(
    sessionSource = sessionReader,
    checkIfAnyUnsynchronizedItems = checkIfAnyUnsynchronizedItems,
    syncAnalyticsEventsUseCase = syncAnalyticsEventsUseCase,
    syncHelper = syncHelper,
) {

    override suspend fun syncCountrySpecific(fullDownload: Boolean) {
        val scopecards = sessionReader.getPaymentInstrumentSubType() == PaymentInstrumentSubType.SCOPECARD ||
            sessionReader.getPaymentInstrumentSubType() == PaymentInstrumentSubType.SCOPECARD_LIGHT
        if (scopecards) uploadCountrySpecificPIT1() else uploadCountrySpecificPIT2()
        // A full download forgets the dates of the last one, so everything comes down again.
        if (fullDownload) {
            sessionReader.clearRefreshTimes()
        }
        downloadCountrySpecificPIT2()
        if (scopecards) downloadCountrySpecificPIT1()
    }

    /**
     * The scope cards handed out on the device (with their witnesses), each dropped once the server
     * took it.
     */
    private suspend fun uploadCountrySpecificPIT1() {
        phase = SyncPhase.UPLOADING
        val send = MZSendCardDistributionUseCase(api, distributionDao)
        distributionDao.getAllWhole().forEach { (it, witnesses) ->
            sessionReader.addReadinessToken(send(MZItemToDistribution(it.id, it.barcode, it.beneficiaryId, it.householdId,
                witnesses.orEmpty().map { w -> MZWitness(w.idNumber, w.idType, w.firstName, w.lastName) },
                it.userId, it.date, it.distributionSiteId, null), sessionReader.getItemType()))
        }
        status = SyncStatus.DISTRIBUTED_CARDS_SYNC_COMPLETE
    }

    private suspend fun downloadCountrySpecificPIT1() {
        var nextPage: String? = null
        var timestamp: String
        do {
            val page = api.getBeneficiaries(ItemTypeModel.valueOf(sessionReader.getItemType().name), sessionReader.getSiteId(),
                nextPage ?: "", 1000, sessionReader.getBeneficiariesRefreshTime() ?: DateTime(0), sessionReader.getReadinessTokens().orEmpty())
            page.beneficiaries.forEach {
                beneficiariesRepository.saveBeneficiary(Beneficiary(it.id, listOfNotNull(it.firstName, it.lastName).joinToString(" "),
                    it.firstName, it.lastName, listOf(HouseholdMembership(it.householdId, it.realHouseholdId, it.realHouseholdId)),
                    null, null, null, it.idType, it.idNumber, emptyList(), null, it.isMainBeneficiary))
            }
            nextPage = page.nextPage
            timestamp = page.timestamp
        } while (nextPage != null)
        sessionReader.setBeneficiariesRefreshTime(DateTime.parse(timestamp))
        status = SyncStatus.BENEFICIARIES_SYNC_COMPLETE
    }

    private suspend fun uploadCountrySpecificPIT2() {
        phase = SyncPhase.UPLOADING
        syncSimCardUpdates()
    }

    private suspend fun downloadCountrySpecificPIT2() {
        phase = SyncPhase.DOWNLOADING
        syncDistributionItemsUseCase()
        status = SyncStatus.DISTRIBUTIONS_SYNC_COMPLETE
    }
}
