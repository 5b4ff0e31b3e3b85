/*
 * Syncs distributions first and cancelled distributions second, running the two use cases one
 * after the other.
 */
package pl.velvenix.wfppit.domain.interactors.sync.cf

internal class SyncCFBeneficiariesUseCaseImpl(
        private val distributionSyncer: SyncCFDistributedCardsUseCase,
        private val canceledDistributionSyncer: SyncCFCanceledDistributedCardsUseCase): SyncCFBeneficiariesUseCase {
    override suspend fun invoke() {
        // An exception thrown here stops the cancelled sync from running.
        distributionSyncer.invoke()
        canceledDistributionSyncer.invoke()
    }
}
