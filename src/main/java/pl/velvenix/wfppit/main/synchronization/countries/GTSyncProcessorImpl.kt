/*
 * Connects Guatemala's distributed-cards use case to DistributedCardsSyncProcessor. The inherited
 * flow uploads only when unsynchronized items exist, keeps the returned readiness token, and then
 * downloads the site's items and beneficiaries with the two use cases passed up.
 */
package pl.velvenix.wfppit.main.synchronization.countries

import app.beneficiaries.GTItem
import pl.velvenix.domain.common.analytics.usecase.SyncAnalyticsEventsUseCase
import pl.velvenix.domain.common.types.ItemType
import pl.velvenix.domain.countries.gt.usecase.GTSyncDistributedCardsUseCaseImpl
import pl.velvenix.network.countries.gt.models.GTBeneficiaryModel
import pl.velvenix.wfppit.domain.interactors.sync.CheckIfAnyUnsynchronizedItems
import pl.velvenix.wfppit.domain.interactors.sync.common.BeneficiariesSync
import pl.velvenix.wfppit.domain.interactors.sync.common.DistributionItemsSync
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.utils.SyncHelper

/**
 * Guatemala processor: the distributions recorded on the device go up first, then the items and
 * beneficiaries of the user's site come down.
 */
class GTSyncProcessorImpl(
    syncDistributionItemsUseCase: DistributionItemsSync<GTItem>,
    syncBeneficiariesUseCase: BeneficiariesSync<GTBeneficiaryModel>,
    private val syncCardDistributionUseCase: GTSyncDistributedCardsUseCaseImpl,
    sessionReader: AuthSessionSource,
    checkIfAnyUnsynchronizedItems: CheckIfAnyUnsynchronizedItems,
    syncAnalyticsEventsUseCase: SyncAnalyticsEventsUseCase,
    syncHelper: SyncHelper,
) : DistributedCardsSyncProcessor(
    syncDistributionItemsUseCase, syncBeneficiariesUseCase, sessionReader,
    checkIfAnyUnsynchronizedItems, syncAnalyticsEventsUseCase, syncHelper,
) {

    /**
     * Delegates to GTSyncProcessorImpl's card use case with the item type the base reads from the
     * session. Whatever token it returns, null included, is passed to addReadinessToken before the
     * downloads.
     */
    override suspend fun uploadDistributions(itemType: ItemType) = syncCardDistributionUseCase(itemType)
}
