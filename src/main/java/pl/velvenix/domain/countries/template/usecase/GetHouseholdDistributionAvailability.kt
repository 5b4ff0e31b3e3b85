package pl.velvenix.domain.countries.template.usecase

/** Whether a household member's item may still be distributed to them. */
class HouseholdDistributionAvailabilityResults {
    sealed class Result {
        data object Available : Result()
        data object Unavailable : Result()
    }
}

/**
 * A member whose item is on record as given (its distributed item's id) may not have another; one
 * with none may, as the card check decides for one collector (CanReceiveCardUseCase).
 */
class GetHouseholdDistributionAvailability(private val canReceiveCardUseCase: CanReceiveCardUseCase) {
    operator fun invoke(distributedItemId: String?): HouseholdDistributionAvailabilityResults.Result =
        when (canReceiveCardUseCase.checkCanReceiveCard(distributedItemId)) {
            CanReceiveCardUseCaseImpl.CanReceiveCardResult.BeneficiaryCanReceiveCard ->
                HouseholdDistributionAvailabilityResults.Result.Available
            CanReceiveCardUseCaseImpl.CanReceiveCardResult.BeneficiaryIdProvided ->
                HouseholdDistributionAvailabilityResults.Result.Unavailable
        }
}
