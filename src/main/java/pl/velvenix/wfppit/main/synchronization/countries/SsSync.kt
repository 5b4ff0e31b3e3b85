/*
 * Hands South Sudan's item, beneficiary and card use cases to DistributedCardsSyncProcessor, along
 * with the session, the unsynchronized-item check, analytics and the sync helper. Only the card
 * use case is kept in a field, because the upload override is the single member this class adds.
 */
package pl.velvenix.wfppit.main.synchronization.countries

import pl.velvenix.network.countries.ss.models.SSItemModel
import pl.velvenix.domain.common.analytics.usecase.SyncAnalyticsEventsUseCase
import pl.velvenix.domain.common.types.ItemType
import pl.velvenix.domain.countries.ss.usecase.SSSyncDistributedCardsUseCaseImpl
import pl.velvenix.network.countries.ss.models.SSBeneficiaryModel
import pl.velvenix.wfppit.domain.interactors.sync.CheckIfAnyUnsynchronizedItems
import pl.velvenix.wfppit.domain.interactors.sync.common.BeneficiariesSync
import pl.velvenix.wfppit.domain.interactors.sync.common.DistributionItemsSync
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.utils.SyncHelper

/**
 * South Sudan processor (CountrySyncProvider builds it so): the distributions recorded on the device go up first, then the items and
 * beneficiaries of the user's site come down.
 */
class SsSync(
    syncDistributionItemsUseCase: DistributionItemsSync<SSItemModel>,
    syncBeneficiariesUseCase: BeneficiariesSync<SSBeneficiaryModel>,
    private val syncCardDistributionUseCase: SSSyncDistributedCardsUseCaseImpl,
    sessionReader: AuthSessionSource,
    checkIfAnyUnsynchronizedItems: CheckIfAnyUnsynchronizedItems,
    syncAnalyticsEventsUseCase: SyncAnalyticsEventsUseCase,
    syncHelper: SyncHelper,
) : DistributedCardsSyncProcessor(
    syncDistributionItemsUseCase, syncBeneficiariesUseCase, sessionReader,
    checkIfAnyUnsynchronizedItems, syncAnalyticsEventsUseCase, syncHelper,
) {

    /**
     * The upload delegates to SSSyncDistributedCardsUseCaseImpl with the item type passed in and
     * returns whatever it returns. Exceptions from the use case are not caught here.
     */
    override suspend fun uploadDistributions(itemType: ItemType) = syncCardDistributionUseCase(itemType)
}
