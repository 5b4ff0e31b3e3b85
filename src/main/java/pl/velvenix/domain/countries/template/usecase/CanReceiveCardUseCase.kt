/*
 * Declares the contract that maps an optional beneficiary id to a CanReceiveCardResult.
 */
package pl.velvenix.domain.countries.template.usecase

interface CanReceiveCardUseCase {
    fun checkCanReceiveCard(beneficiaryId: String?): CanReceiveCardUseCaseImpl.CanReceiveCardResult
}
