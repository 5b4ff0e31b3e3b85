/*
 * Finds an instrument waiting for distribution by household name. Beneficiaries found by the name
 * lead to household ids, and each id is tried with GetPIByHouseholdId until one gives an
 * instrument of the type asked for.
 */
package pl.velvenix.wfppit.domain.interactors.paymentinstrument

import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiariesByHouseholdName
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.domain.model.PaymentInstrumentType

/**
 * The item of this type assigned to the household with this name.
 */
class GetPIByHouseholdName(
    private val getBeneficiariesByHouseholdName: GetBeneficiariesByHouseholdName,
    private val getPIByHouseholdId: GetPIByHouseholdId,
) {
    /**
     * Memberships are filtered by the name again, ignoring case, because flatMap also brings in
     * the beneficiaries' other households. The first household in that order with a match wins,
     * and the result is null when none has one.
     */
    suspend operator fun invoke(householdName: String, type: PaymentInstrumentType): PaymentInstrument? =
        getBeneficiariesByHouseholdName(householdName)
            .flatMap { it.householdMemberships }
            .filter { it.householdName.equals(householdName, ignoreCase = true) }
            .firstNotNullOfOrNull { getPIByHouseholdId(it.householdId, type) }
}
