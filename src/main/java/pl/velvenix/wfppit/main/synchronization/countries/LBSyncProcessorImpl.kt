/*
 * Runs the country-specific stage of a sync, picking one of two upload-then-download sequences
 * based on the session's payment instrument subtype. In both sequences the upload is skipped when
 * there are no unsynchronized items, while the download always runs. After each step, the `phase`
 * and `status` fields inherited from SyncProcessorBase are updated. The scopecard light path uses
 * use cases instead of the generic interactors and also writes back to the session, storing a
 * readiness token and refreshing a per-day device counter.
 */
package pl.velvenix.wfppit.main.synchronization.countries

import distribution3.LBItem
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import pl.velvenix.domain.common.distribution.usecases.ReturnItemSyncUseCase
import pl.velvenix.domain.common.distribution.usecases.RefreshDeviceDailyCounterUseCase
import pl.velvenix.domain.common.analytics.usecase.SyncAnalyticsEventsUseCase
import pl.velvenix.domain.common.types.Country
import pl.velvenix.domain.countries.lb.usecase.SyveVexSyncUseCase
import pl.velvenix.wfppit.domain.interactors.sync.BeneficiariesSynchronizer
import pl.velvenix.wfppit.domain.interactors.sync.CheckIfAnyUnsynchronizedItems
import pl.velvenix.wfppit.domain.interactors.sync.SyncCancelledDistributions
import pl.velvenix.wfppit.domain.interactors.sync.SyncDistributions
import pl.velvenix.wfppit.domain.interactors.sync.SyncFinalChecks
import pl.velvenix.wfppit.domain.interactors.sync.SyncReturnItems
import pl.velvenix.wfppit.domain.interactors.sync.SyncSimCardUpdates
import pl.velvenix.wfppit.domain.interactors.sync.common.CanceledDistributedCardsSyncUseCase
import pl.velvenix.wfppit.domain.interactors.sync.common.DistributionItemsSync
import pl.velvenix.wfppit.domain.interactors.sync.lb.LBBeneficiariesSyncUseCase
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.main.synchronization.SyncPhase
import pl.velvenix.wfppit.main.synchronization.SyncProcessorBase
import pl.velvenix.wfppit.main.synchronization.SyncStatus
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.utils.SyncHelper

/**
 * The last three constructor parameters are only forwarded to the base class and are not kept as
 * properties here, while sessionReader is both kept and passed to the base as its session source.
 */
class LBSyncProcessorImpl constructor(
    private val syncBeneficiaries: BeneficiariesSynchronizer,
    private val syncCancelledDistributions: SyncCancelledDistributions,
    private val syncReturnItems: SyncReturnItems,
    private val syncDistributions: SyncDistributions,
    private val syncFinalChecks: SyncFinalChecks,
    private val syncSimCardUpdates: SyncSimCardUpdates,
    private val syncDistributionItemsUseCase: DistributionItemsSync<LBItem>,
    private val syncBeneficiariesUseCase: LBBeneficiariesSyncUseCase,
    private val syncCardDistributionUseCase: SyveVexSyncUseCase,
    private val syncReturnItemUseCase: ReturnItemSyncUseCase,
    private val syncCanceledDistributedCardsUseCase: CanceledDistributedCardsSyncUseCase,
    private val refreshDeviceDailyCounterUseCase: RefreshDeviceDailyCounterUseCase,
    private val sessionReader: AuthSessionSource,
    syncAnalyticsEventsUseCase: SyncAnalyticsEventsUseCase,
    checkIfAnyUnsynchronizedItems: CheckIfAnyUnsynchronizedItems,
    syncHelper: SyncHelper,
):
        SyncProcessorBase(
            sessionSource = sessionReader,
            syncAnalyticsEventsUseCase = syncAnalyticsEventsUseCase,
            checkIfAnyUnsynchronizedItems = checkIfAnyUnsynchronizedItems,
            syncHelper = syncHelper,
        ) {


    /**
     * fullDownload is used only by the generic path, so the scopecard light path ignores it.
     */
    override suspend fun syncCountrySpecific(fullDownload: Boolean) {
        if (sessionReader.getPaymentInstrumentSubType() != PaymentInstrumentSubType.SCOPECARD_LIGHT) {
            uploadGeneric()
            downloadGeneric(fullDownload)
        } else {
            uploadScopecardLight()
            downloadScopecardLight()
        }
    }

    private suspend fun uploadGeneric() {
        // When nothing is pending, this returns before the phase changes, so no upload status is
        // set in this run.
        if(!hasUnsynchronizedItems()) return

        phase = SyncPhase.UPLOADING

        // Each status is assigned only after its call returns, so an exception from any step
        // leaves the status at the last step that finished and skips the remaining steps.
        syncCancelledDistributions()
        status = SyncStatus.CANCELLED_DISTRIBUTIONS_SYNC_COMPLETE

        syncReturnItems()
        status = SyncStatus.RETURN_ITEMS_SYNC_COMPLETE

        syncFinalChecks()
        status = SyncStatus.FINAL_CHECKS_SYNC_COMPLETE

        syncSimCardUpdates()
        status = SyncStatus.SIMCARD_UPDATES_SYNC_COMPLETE
    }


    /**
     * This runs even when uploadGeneric returned early, so data is refreshed whether or not
     * anything was sent.
     */
    private suspend fun downloadGeneric(fullDownload: Boolean) {
        phase = SyncPhase.DOWNLOADING

        syncBeneficiaries()
        status = SyncStatus.BENEFICIARIES_SYNC_COMPLETE

        syncDistributions(fullDownload = fullDownload)
        status = SyncStatus.DISTRIBUTIONS_SYNC_COMPLETE
    }

    private suspend fun uploadScopecardLight() {
        if(!hasUnsynchronizedItems()) return

        phase = SyncPhase.UPLOADING

        // No status of its own follows this call, so CANCELLED_DISTRIBUTIONS_SYNC_COMPLETE is set
        // only after both this step and the return-item sync have finished.
        syncCanceledDistributedCardsUseCase()

        syncReturnItemUseCase(Country.LEBANON)
        status = SyncStatus.CANCELLED_DISTRIBUTIONS_SYNC_COMPLETE

        // The card distribution sync runs for the session's item type, and its result is stored on
        // the session as a readiness token; no status update follows.
        sessionReader.addReadinessToken(syncCardDistributionUseCase(sessionReader.getItemType()))
    }

    /**
     * Downloads distribution items before beneficiaries, the reverse of the generic order, and
     * then refreshes the device daily counter for today's UTC date, the session item type and the
     * site id.
     */
    private suspend fun downloadScopecardLight() {
        phase = SyncPhase.DOWNLOADING
        syncDistributionItemsUseCase()
        status = SyncStatus.DISTRIBUTIONS_SYNC_COMPLETE

        syncBeneficiariesUseCase()
        status = SyncStatus.BENEFICIARIES_SYNC_COMPLETE

        // Today's date in UTC, ISO formatted (yyyy-MM-dd)
        refreshDeviceDailyCounterUseCase(
            todaysDate = LocalDate.now(DateTimeZone.UTC).toString(),
            itemType = sessionReader.getItemType(),
            fspId = sessionReader.getSiteId(),
        )

    }

}
