package pl.velvenix.domain.countries.pe.usecase

import pl.velvenix.database.dao.BeneficiaryDao

/**
 * Whether a beneficiary may still collect a card.
 */
object CollectedCardCheck {
    sealed class Result {
        data object Available : Result()
        data object AlreadyDistributed : Result()
    }
}

/**
 * A beneficiary whose record names a distributed card has collected it already.
 */
class HasBeneficiaryCollectedCardUseCase(private val beneficiaryDao: BeneficiaryDao) {
    suspend operator fun invoke(beneficiaryId: String): CollectedCardCheck.Result =
        if (beneficiaryDao.getAllBeneficiaries().any { it.beneficiary.id == beneficiaryId && it.beneficiary.distributedItemId != null })
            CollectedCardCheck.Result.AlreadyDistributed
        else CollectedCardCheck.Result.Available
}
