package mappers

import ht.model.HTBeneficiary
import pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.HTZINLIPeldaDorData

/**
 * Haiti's beneficiary as the ZINLI card distribution carries them.
 */
class BeneficiaryFlowDataMapper {
    fun map(beneficiary: HTBeneficiary) = with(beneficiary) {
        HTZINLIPeldaDorData(id, name.trim(), householdId, householdName, realHouseholdId, idType, idNumber)
    }
}
