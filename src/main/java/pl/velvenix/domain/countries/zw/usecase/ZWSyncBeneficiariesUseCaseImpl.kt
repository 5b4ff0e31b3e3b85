package pl.velvenix.domain.countries.zw.usecase

import app.callbacks.ResultCallback
import org.joda.time.DateTime
import pl.velvenix.data.countries.zw.ZwBeneficiariesRepository
import pl.velvenix.network.countries.zw.models.ZWBeneficiaryModel
import pl.velvenix.wfppit.domain.interactors.sync.common.BeneficiariesSync
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.utils.SynchronizationException
import retrofit2.HttpException

/**
 * Downloads the beneficiaries of the user's site page by page: everything on the first sync, the
 * changes since the last one after it, dropping the ones the server lists as removed.
 */
class ZWSyncBeneficiariesUseCaseImpl(
    private val beneficiariesRepository: ZwBeneficiariesRepository,
    private val sessionReader: AuthSessionSource,
    private val logRelay: ResultCallback,
) : BeneficiariesSync<ZWBeneficiaryModel> {

    override suspend fun invoke() {
        val lastSyncDate = sessionReader.getBeneficiariesRefreshTime()
        if (lastSyncDate == null) {
            beneficiariesRepository.deleteAll()
        }
        var nextPage: String? = null
        var lastSync: String
        try {
            do {
                val page = beneficiariesRepository.fetchBeneficiaries(sessionReader.getItemType(), sessionReader.getSiteId(),
                    nextPage, lastSyncDate, sessionReader.getReadinessTokens())
                beneficiariesRepository.saveBeneficiaries(page.beneficiaries)
                beneficiariesRepository.deleteBeneficiaries(page.toRemove)
                nextPage = page.nextPage
                lastSync = page.timestamp
            } while (nextPage != null)
        } catch (tr: HttpException) {
            SynchronizationException(tr.response(), "beneficiaries").let {
                logRelay.onFailure(it)
                throw it
            }
        }
        sessionReader.setBeneficiariesRefreshTime(DateTime.parse(lastSync))
    }
}
