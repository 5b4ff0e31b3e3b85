package pl.velvenix.wfppit.domain.interactors.sync

import distribution3.LBItem
import pl.velvenix.data.countries.lb.LbDistributionRepository
import pl.velvenix.wfppit.domain.interactors.sync.common.DistributionItemsSync
import pl.velvenix.wfppit.session.AuthSessionSource

/**
 * The distributions recorded on the device go up (the server's readiness token kept for the
 * downloads), then the site's items come down; a full download fetches every item again.
 */
class SyncDistributions(
    private val repository: LbDistributionRepository,
    private val syncDistributionItems: DistributionItemsSync<LBItem>,
    private val sessionReader: AuthSessionSource,
) {
    suspend operator fun invoke(fullDownload: Boolean) {
        val distributions = repository.getDistributions()
        if (distributions.isNotEmpty()) {
            sessionReader.addReadinessToken(repository.sendDistributions(distributions, sessionReader.getItemType()))
        }
        if (fullDownload) {
            sessionReader.clearPaymentInstrumentsRefreshTime()
        }
        syncDistributionItems()
    }
}
