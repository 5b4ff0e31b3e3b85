package pl.velvenix.domain.countries.lb.usecase

import distribution3.LBItem

/**
 * The card of a household: waiting for it, already handed out, or none on the device.
 */
sealed interface CardDistributionOutcome {
    data class Success(val card: LBItem) : CardDistributionOutcome
    data object AlreadyDistributed : CardDistributionOutcome
    data object NotFound : CardDistributionOutcome
}
