package app.lb.beneficiary

import app.distribution3.Beneficiary2
import pl.velvenix.wfppit.ui.countries.lb.pridatia.LBPeldaDorData

/**
 * Converts a Beneficiary2 into LBPeldaDorData.
 */
interface BeneficiaryMapper {
    fun map(beneficiary: Beneficiary2): LBPeldaDorData
}
