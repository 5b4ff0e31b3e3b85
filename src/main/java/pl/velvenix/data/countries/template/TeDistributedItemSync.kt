package pl.velvenix.data.countries.template

import app.sync2.DistributedItemSync

/**
 * Marks the household's beneficiaries on this device as holding the item handed out to one of
 * them (their distributedItemId), until the next sync brings the server's word.
 */
class TeDistributedItemSync(private val repository: TeBeneficiariesRepository) : DistributedItemSync {
    override suspend fun syncItems(data: String, status: String) =
        repository.getBeneficiaries().filter { it.householdId == data }.forEach {
            repository.updateBeneficiary(it.copy(distributedItemId = status))
        }
}
