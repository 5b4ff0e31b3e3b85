package mapper

import app.pe.PEBeneficiary
import dalvalin.TEBeneficiary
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
}
