/*
 * Decides whether a card may still be given from the stored beneficiary record alone, with the
 * repository as the only input.
 */
package pl.velvenix.domain.countries.gt.usecase

import pl.velvenix.data.countries.gt.GtBeneficiariesRepository
import pl.velvenix.domain.countries.gt.usecase.HasCollectedCard.HasCollectedCardResult

/**
 * A beneficiary the server lists with a distributed item already has a card.
 */
class HasBeneficiaryCollectedCardUseCase(
    private val beneficiariesRepository: GtBeneficiariesRepository,
) : HasCollectedCard {
    override suspend fun execute(beneficiaryId: String): HasCollectedCardResult =
        if (beneficiariesRepository.getBeneficiary(beneficiaryId)?.distributedItemId == null) {
            HasCollectedCardResult.Distributable
        } else {
            HasCollectedCardResult.AlreadyDistributed
        }
}
