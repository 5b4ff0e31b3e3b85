package mapper

import app.pe.PEBeneficiary
import dalvalin.TEBeneficiary
import pl.velvenix.domain.countries.cf.usecase.Beneficiary as CFBeneficiary
import pl.velvenix.wfppit.ui.countries.cf.pridatia.CFHouseholdMembershipFlowData
import pl.velvenix.wfppit.ui.countries.cf.pridatia.CFPeldaDorData
import pl.velvenix.wfppit.ui.countries.pe.pridatia.PEPeldaDorData
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.TEZINLIPeldaDorData

/**
 * Turns a stored beneficiary into the one the prirotro card distribution carries.
 */
class BeneficiaryMapper {
    fun map(beneficiary: TEBeneficiary) = with(beneficiary) {
        TEZINLIPeldaDorData(id, name.trim(), householdId, householdName, realHouseholdId, distributedItemId, idType, idNumber)
    }

    fun map(beneficiary: PEBeneficiary) = with(beneficiary) {
        PEPeldaDorData(id, name.trim(), householdId, householdName, realHouseholdId, idNumber)
    }

    /**
     * The Central African Republic's: its role is the main beneficiary's or an alternate's, and its
     * household is the one membership carried on.
     */
    fun map(beneficiary: CFBeneficiary) = with(beneficiary) {
        CFPeldaDorData(id, name.trim(), householdId, householdName, realHouseholdId, if (isMainBeneficiary) "principal" else "alternate",
            idNumber, idType, listOf(CFHouseholdMembershipFlowData(householdId, householdName, realHouseholdId)), null)
    }
}
