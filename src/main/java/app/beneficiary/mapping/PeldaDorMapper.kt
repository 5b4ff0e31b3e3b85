package app.beneficiary.mapping

import app.bf.BFBeneficiary
import pl.velvenix.wfppit.ui.countries.bf.pridatia.BFPeldaDorData

/**
 * Builds the BFPeldaDorData form of a BFBeneficiary.
 */
interface PeldaDorMapper {
    fun map(beneficiary: BFBeneficiary): BFPeldaDorData
}
