package app.provider2

import app.distribution.model2.Beneficiary2
import pl.velvenix.wfppit.ui.countries.gt.pridatia.GTPeldaDorData

/**
 * A Guatemala beneficiary kept on the device, as the card distribution carries it.
 */
class BeneficiaryMapper {
    fun map(beneficiary: Beneficiary2): GTPeldaDorData = GTPeldaDorData(beneficiary.id,
        listOfNotNull(beneficiary.firstName, beneficiary.lastName).joinToString(" "), beneficiary.realHouseholdId,
        beneficiary.idNumber, beneficiary.idType)
}
