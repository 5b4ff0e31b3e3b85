package pl.velvenix.domain.countries.ht.usecase

import app.callbacks.ResultCallback
import pl.velvenix.data.countries.ht.HtBeneficiariesRepository
import pl.velvenix.network.countries.ht.models.HTBeneficiaryModel
import pl.velvenix.wfppit.domain.interactors.sync.common.BeneficiariesSync
import pl.velvenix.wfppit.domain.interactors.sync.common.syncBeneficiaryPages
import pl.velvenix.wfppit.session.AuthSessionSource

/**
 * Downloads the beneficiaries of the user's site page by page: everything on the first sync, the
 * changes since the last one after it, dropping the ones the server lists as removed.
 */
class HTSyncBeneficiariesUseCaseImpl(
    private val beneficiariesRepository: HtBeneficiariesRepository,
    private val sessionReader: AuthSessionSource,
    private val logRelay: ResultCallback,
) : BeneficiariesSync<HTBeneficiaryModel> {

    override suspend fun invoke() = syncBeneficiaryPages(sessionReader, logRelay, { beneficiariesRepository.deleteAll() }) { nextPage, lastSyncDate ->
        val page = beneficiariesRepository.fetchBeneficiaries(sessionReader.getItemType(), sessionReader.getSiteId(),
            nextPage, lastSyncDate, sessionReader.getReadinessTokens())
        beneficiariesRepository.saveBeneficiaries(page.beneficiaries)
        beneficiariesRepository.deleteBeneficiaries(page.toRemove)
        page.nextPage to page.timestamp
    }
}
