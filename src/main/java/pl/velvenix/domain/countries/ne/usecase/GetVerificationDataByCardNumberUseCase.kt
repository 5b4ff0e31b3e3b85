package pl.velvenix.domain.countries.ne.usecase

import app.distribution.model2.VerificationDataEntity
import pl.velvenix.data.countries.ne.TdAuxRepository

/**
 * The site's record of the scope card with this number, or null.
 */
class GetVerificationDataByCardNumberUseCase(private val repository: TdAuxRepository) {
    suspend fun execute(cardNumber: String): VerificationDataEntity? = repository.getByCardNumber(cardNumber)
}
