/*
 * Decides a CanReceiveCardResult only from whether a beneficiary id is present: any non-null id
 * yields BeneficiaryIdProvided, and null yields BeneficiaryCanReceiveCard. The id's content is
 * never checked, and the class keeps no state.
 */
package pl.velvenix.domain.countries.template.usecase

class CanReceiveCardUseCaseImpl(): CanReceiveCardUseCase {

    sealed class CanReceiveCardResult {

        object BeneficiaryIdProvided: CanReceiveCardResult()

        data object BeneficiaryCanReceiveCard: CanReceiveCardResult()
    }

    override fun checkCanReceiveCard(beneficiaryId: String?): CanReceiveCardResult =
        if (beneficiaryId != null) {
            CanReceiveCardResult.BeneficiaryIdProvided
        } else {
            CanReceiveCardResult.BeneficiaryCanReceiveCard
        }
}
