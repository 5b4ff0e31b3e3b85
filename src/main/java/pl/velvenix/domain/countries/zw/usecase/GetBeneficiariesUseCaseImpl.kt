/*
 * Returns every beneficiary by delegating to ItemSyncService.loadAllItems, with no filtering or
 * mapping.
 */
package pl.velvenix.domain.countries.zw.usecase

import app.distribution2.ZWBeneficiary as Beneficiary2
import app.sync.ItemSyncService

class GetBeneficiariesUseCaseImpl(
    private val repository: ItemSyncService,
) : GetBeneficiariesUseCase {
    override suspend fun invoke(): List<Beneficiary2> = repository.loadAllItems()
}
