package pl.velvenix.domain.countries.ss.usecase

import app.callbacks.ResultCallback
import pl.velvenix.data.countries.ss.SsRepository
import pl.velvenix.domain.common.types.ItemType
import pl.velvenix.network.countries.ss.models.SSBeneficiaryModel
import pl.velvenix.wfppit.domain.interactors.sync.common.BeneficiariesSync
import pl.velvenix.wfppit.domain.interactors.sync.common.syncBeneficiaryPages
import pl.velvenix.wfppit.session.AuthSessionSource

/**
 * The upload of the card distributions recorded on the device (CountrySyncProvider
 * hands this use case to South Sudan's processor); returns the server's readiness token.
 */
class SSSyncDistributedCardsUseCaseImpl(private val repository: SsRepository) {
    suspend operator fun invoke(itemType: ItemType): String? = repository.uploadDistributions(itemType)
}

/**
 * Downloads the beneficiaries of the user's site page by page: everything on the first sync, the
 * changes since the last one after it, dropping the ones the server lists as removed.
 */
class SSSyncBeneficiariesUseCaseImpl(
    private val repository: SsRepository,
    private val sessionReader: AuthSessionSource,
    private val logRelay: ResultCallback,
) : BeneficiariesSync<SSBeneficiaryModel> {

    override suspend fun invoke() = syncBeneficiaryPages(sessionReader, logRelay, { repository.deleteAllBeneficiaries() }) { nextPage, lastSyncDate ->
        val page = repository.fetchBeneficiaries(sessionReader.getItemType(), sessionReader.getSiteId(),
            nextPage, lastSyncDate, sessionReader.getReadinessTokens())
        repository.saveBeneficiaries(page.beneficiaries)
        repository.deleteBeneficiaries(page.toRemove)
        page.nextPage to page.timestamp
    }
}
