package pl.velvenix.domain.countries.ht.usecase

import app.distribution.model2.BeneficiaryWithCards
import ht.model.HTBeneficiary
import ht.model.HTHouseholdMembership
import pl.velvenix.data.countries.ht.HtBeneficiariesRepository
import pl.velvenix.data.countries.ht.HtDistributionsRepository

/*
 * What Haiti's ZINLI search by name reads: the site's beneficiaries kept on the device, one of them by
 * id, and whether a card was already handed to them (a distribution recorded on the device).
 */

class GetBeneficiariesUseCase(private val repository: HtBeneficiariesRepository) {
    suspend fun execute(): List<HTBeneficiary> = repository.getBeneficiaries().map { it.toBeneficiary() }
}

class GetBeneficiaryByIdUseCase(private val repository: HtBeneficiariesRepository) {
    suspend fun execute(id: String): HTBeneficiary? =
        repository.getBeneficiaries().firstOrNull { it.beneficiary.id == id }?.toBeneficiary()
}

class HasBeneficiaryCollectedCardUseCase(private val repository: HtDistributionsRepository) {
    suspend fun execute(beneficiaryId: String): CardDistributionStatus.Result =
        repository.loadDistributions().firstOrNull { it.distribution.beneficiaryId == beneficiaryId }
            ?.let { CardDistributionStatus.Result.AlreadyCollected(it.distribution.barcode) }
            ?: CardDistributionStatus.Result.NotCollected
}

class CardDistributionStatus {
    sealed class Result {
        object NotCollected : Result()
        data class AlreadyCollected(val barcode: String) : Result()
    }
}

private fun BeneficiaryWithCards.toBeneficiary() = with(beneficiary) {
    HTBeneficiary(id, firstName, lastName, isMainBeneficiary, householdId, householdName.orEmpty(), realHouseholdId.orEmpty(),
        idNumber, idType, beneficiaryCards.map { HTHouseholdMembership(it.householdId, it.householdName.orEmpty(), it.realHouseholdId.orEmpty()) })
}
