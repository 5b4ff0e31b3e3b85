/*
 * Resolves a scanned ID number to the site's beneficiaries, and a household ID to its card, each
 * as a sealed result the caller switches on. The beneficiary lookup reuses
 * GetBeneficiariesUseCase, so it reads the same mapped list the name search does.
 */
package pl.velvenix.domain.countries.ht.usecase

import app.distribution.model2.ItemEntity
import ht.model.HTBeneficiary
import pl.velvenix.data.countries.ht.HtBeneficiariesRepository
import pl.velvenix.data.countries.ht.HtRepository
import pl.velvenix.database.types.BoxTabEntity

/*
 * What Haiti's document scanner reads: the site's beneficiaries holding the scanned ID number, and the
 * card kept for the household of the one chosen.
 */

class GetBeneficiaryByIdNumberUseCase(private val repository: HtBeneficiariesRepository) {
    /**
     * The ID number is compared as stored, upper-cased.
     */
    suspend operator fun invoke(idNumber: String): GetBeneficiaryByIdNumberResult {
        // Only the stored side is upper-cased, so the argument must arrive upper-cased: stored
        // "ab12" matches "AB12" but not "ab12", and a null stored number never matches.
        val beneficiaries = GetBeneficiariesUseCase(repository).execute().filter { it.idNumber?.uppercase() == idNumber }
        // Two or more matches are all kept, in the repository's order.
        return when (beneficiaries.size) {
            0 -> GetBeneficiaryByIdNumberResult.NotFound
            1 -> GetBeneficiaryByIdNumberResult.Found(beneficiaries.single())
            else -> GetBeneficiaryByIdNumberResult.Multiple(beneficiaries)
        }
    }
}

sealed class GetBeneficiaryByIdNumberResult {
    data class Found(val beneficiary: HTBeneficiary) : GetBeneficiaryByIdNumberResult()
    data class Multiple(val beneficiaries: List<HTBeneficiary>) : GetBeneficiaryByIdNumberResult()
    object NotFound : GetBeneficiaryByIdNumberResult()
}

class GetCardForDistributionUseCase(private val repository: HtRepository) {
    suspend operator fun invoke(householdId: String): CardForDistribution.Result {
        val card = repository.getHouseholdCard(householdId) ?: return CardForDistribution.Result.NotFound
        // Only the DISTRIBUTED box tab counts as handed out; any other tab yields Success.
        return if (card.boxTab == BoxTabEntity.DISTRIBUTED) CardForDistribution.Result.AlreadyDistributed
        else CardForDistribution.Result.Success(card)
    }
}

class CardForDistribution {
    sealed class Result {
        data class Success(val value: ItemEntity) : Result()
        object AlreadyDistributed : Result()
        object NotFound : Result()
    }
}
