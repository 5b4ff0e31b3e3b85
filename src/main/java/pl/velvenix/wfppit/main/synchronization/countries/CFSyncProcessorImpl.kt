/*
 * Plugs a Central African Republic card upload into the shared DistributedCardsSyncProcessor flow.
 * That flow decides whether the upload runs, stores the token it returns, and then downloads items
 * and beneficiaries with the two use cases passed up.
 */
package pl.velvenix.wfppit.main.synchronization.countries

import pl.velvenix.domain.common.analytics.usecase.SyncAnalyticsEventsUseCase
import pl.velvenix.domain.common.types.ItemType
import pl.velvenix.domain.countries.cf.usecase.CfSyncUseCase
import pl.velvenix.network.countries.cf.models.CFBeneficiaryModel
import pl.velvenix.network.countries.cf.models.CFItemModel
import pl.velvenix.wfppit.domain.interactors.sync.CheckIfAnyUnsynchronizedItems
import pl.velvenix.wfppit.domain.interactors.sync.common.BeneficiariesSync
import pl.velvenix.wfppit.domain.interactors.sync.common.DistributionItemsSync
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.utils.SyncHelper

/**
 * Central African Republic processor: the cards handed out on the device go up first, then the
 * cards and beneficiaries of the user's site come down.
 */
class CFSyncProcessorImpl(
    syncDistributionItemsUseCase: DistributionItemsSync<CFItemModel>,
    syncBeneficiariesUseCase: BeneficiariesSync<CFBeneficiaryModel>,
    private val cfSyncUseCase: CfSyncUseCase,
    sessionReader: AuthSessionSource,
    checkIfAnyUnsynchronizedItems: CheckIfAnyUnsynchronizedItems,
    syncAnalyticsEventsUseCase: SyncAnalyticsEventsUseCase,
    syncHelper: SyncHelper,
) : DistributedCardsSyncProcessor(
    syncDistributionItemsUseCase, syncBeneficiariesUseCase, sessionReader,
    checkIfAnyUnsynchronizedItems, syncAnalyticsEventsUseCase, syncHelper,
) {

    /**
     * Runs cfSyncUseCase with the item type the base class reads from the session. The base calls
     * this only when hasUnsynchronizedItems() is true, and hands a null result to
     * addReadinessToken unchanged.
     */
    override suspend fun uploadDistributions(itemType: ItemType) = cfSyncUseCase(itemType)
}
