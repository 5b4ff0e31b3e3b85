package pl.velvenix.domain.countries.zw.usecase

import app.callbacks.ResultCallback
import pl.velvenix.data.countries.zw.ZwBeneficiariesRepository
import pl.velvenix.network.countries.zw.models.ZWBeneficiaryModel
import pl.velvenix.wfppit.domain.interactors.sync.common.BeneficiariesSync
import pl.velvenix.wfppit.domain.interactors.sync.common.syncBeneficiaryPages
import pl.velvenix.wfppit.session.AuthSessionSource

/**
 * Downloads the beneficiaries of the user's site page by page: everything on the first sync, the
 * changes since the last one after it, dropping the ones the server lists as removed.
 */
class ZWSyncBeneficiariesUseCaseImpl(
    private val beneficiariesRepository: ZwBeneficiariesRepository,
    private val sessionReader: AuthSessionSource,
    private val logRelay: ResultCallback,
) : BeneficiariesSync<ZWBeneficiaryModel> {

    override suspend fun invoke() = syncBeneficiaryPages(sessionReader, logRelay, { beneficiariesRepository.deleteAll() }) { nextPage, lastSyncDate ->
        val page = beneficiariesRepository.fetchBeneficiaries(sessionReader.getItemType(), sessionReader.getSiteId(),
            nextPage, lastSyncDate, sessionReader.getReadinessTokens())
        beneficiariesRepository.saveBeneficiaries(page.beneficiaries)
        beneficiariesRepository.deleteBeneficiaries(page.toRemove)
        page.nextPage to page.timestamp
    }
}
