package pl.velvenix.domain.countries.ss.usecase

import pl.velvenix.data.countries.ss.SsRepository
import pl.velvenix.database.types.BoxTabEntity

/** What the check of a beneficiary chosen in South Sudan's household choice found. */
object BeneficiaryValidation {
    sealed class ValidationResult {
        /** Their household's card waits for distribution: its printed number. */
        data class Success(val cardId: String) : ValidationResult()
        object NotFound : ValidationResult()
        /** Their household's card was handed out already. */
        object Invalid : ValidationResult()
    }
}

/**
 * The card the sync kept for the beneficiary's household, by the beneficiary's id.
 */
class ValidateBeneficiaryUseCase(private val repository: SsRepository) {
    suspend fun validate(beneficiaryId: String): BeneficiaryValidation.ValidationResult {
        val beneficiary = repository.getAllBeneficiaries().find { it.id == beneficiaryId }
        val card = beneficiary?.let { repository.getHouseholdCard(it.householdId) }
        return when {
            card == null -> BeneficiaryValidation.ValidationResult.NotFound
            card.boxTab == BoxTabEntity.DISTRIBUTED -> BeneficiaryValidation.ValidationResult.Invalid
            else -> BeneficiaryValidation.ValidationResult.Success(card.barcode)
        }
    }
}
