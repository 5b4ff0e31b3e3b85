package pl.velvenix.domain.countries.cm.usecase

import app.callbacks.ResultCallback
import pl.velvenix.data.countries.cm.CmRepository
import pl.velvenix.network.countries.cm.models.CMBeneficiaryModel
import pl.velvenix.wfppit.domain.interactors.sync.common.BeneficiariesSync
import pl.velvenix.wfppit.domain.interactors.sync.common.syncBeneficiaryPages
import pl.velvenix.wfppit.session.AuthSessionSource

/**
 * Downloads the beneficiaries of the user's site page by page: everything on the first sync, the
 * changes since the last one after it, dropping the ones the server lists as removed.
 */
class CMSyncBeneficiariesUseCaseImpl(
    private val repository: CmRepository,
    private val sessionReader: AuthSessionSource,
    private val logRelay: ResultCallback,
) : BeneficiariesSync<CMBeneficiaryModel> {

    override suspend fun invoke() = syncBeneficiaryPages(sessionReader, logRelay, { repository.deleteAllBeneficiaries() }) { nextPage, lastSyncDate ->
        val page = repository.fetchBeneficiaries(sessionReader.getItemType(), sessionReader.getSiteId(),
            nextPage, lastSyncDate, sessionReader.getReadinessTokens())
        repository.saveBeneficiaries(page.beneficiaries)
        repository.deleteBeneficiaries(page.toRemove)
        page.nextPage to page.timestamp
    }
}
