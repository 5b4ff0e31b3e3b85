package pl.velvenix.domain.countries.cg.usecase

import pl.velvenix.domain.common.types.BoxTab
import app.distribution.model3.CGItemToDistribution
import pl.velvenix.data.countries.cg.CgRepository

/**
 * The beneficiaries of the household whose ID (printed on its card) was scanned or typed.
 */
class GetBeneficiariesByHouseholdUseCaseImpl(private val repository: CgRepository) : GetBeneficiariesByHouseholdUseCase {
    override suspend fun invoke(id: String) = BeneficiaryLookupResult.of(repository.getHouseholdBeneficiaries(id))
}

/**
 * The beneficiary whose ID document has this number, whatever its case.
 */
class GetBeneficiaryByIdNumberUseCaseImpl(private val repository: CgRepository) : GetBeneficiaryByIdNumberUseCase {
    override suspend fun invoke(idNumber: String) =
        BeneficiaryLookupResult.of(repository.getBeneficiaries().filter { it.idNumber.equals(idNumber, ignoreCase = true) })
}

/**
 * The scope card the household (by its id) is to get: refused once handed out, missing when the site has
 * none for it.
 */
class GetCardForDistributionUseCaseImpl(private val repository: CgRepository) : GetCardForDistributionUseCase {
    override suspend fun invoke(id: String) = when (val card = repository.getHouseholdItem(id)) {
        null -> CGCardForDistribution.Result.NotFound
        else -> if (card.boxTab == BoxTab.DISTRIBUTED) CGCardForDistribution.Result.AlreadyDistributed
        else CGCardForDistribution.Result.Success(card)
    }
}

class SaveCardDistributionLocallyUseCaseImpl(private val repository: CgRepository) : SaveCardDistributionLocallyUseCase {
    override suspend fun invoke(distribution: CGItemToDistribution): CGItemToDistribution = repository.saveDistribution(distribution)
}

/**
 * The PIN kept for the beneficiary's household: refused once handed out, missing when the site has
 * none for it.
 */
class GetPinForDistributionUseCaseImpl(private val repository: CgRepository) : CgUseCase {
    override suspend fun invoke(beneficiaryId: String) =
        when (val pin = repository.getBeneficiaries().find { it.id == beneficiaryId }?.let { repository.getHouseholdItem(it.householdId) }) {
            null -> PinForDistribution.PinForDistributionResult.NotFound
            else -> if (pin.boxTab == BoxTab.DISTRIBUTED) PinForDistribution.PinForDistributionResult.AlreadyDistributed
            else PinForDistribution.PinForDistributionResult.Found(pin)
        }
}
