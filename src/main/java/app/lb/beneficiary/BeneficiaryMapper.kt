/*
 * Contract that LBBeneficiaryMapper implements to turn a beneficiary into flow data.
 */
package app.lb.beneficiary

import distribution3.LBBeneficiary as Beneficiary2
import pl.velvenix.wfppit.ui.countries.lb.pridatia.LBPeldaDorData

/**
 * Converts a Beneficiary2 into LBPeldaDorData.
 */
interface BeneficiaryMapper {
    fun map(beneficiary: Beneficiary2): LBPeldaDorData
}
