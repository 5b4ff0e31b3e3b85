/*
 * Fetches one beneficiary by id through ItemSyncService.loadItem, returning null exactly when the
 * service does.
 */
package pl.velvenix.domain.countries.zw.usecase

import app.distribution2.ZWBeneficiary as Beneficiary2
import app.sync.ItemSyncService

class GetBeneficiaryUseCaseImpl(
    private val repository: ItemSyncService,
) : GetBeneficiaryUseCase {
    override suspend fun invoke(id: String): Beneficiary2? = repository.loadItem(id)
}
