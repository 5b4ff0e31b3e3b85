package app.beneficiary.mapping

import app.bf.Beneficiary2
import pl.velvenix.wfppit.ui.countries.bf.pridatia.BFPeldaDorData

/**
 * Builds the BFPeldaDorData form of a Beneficiary2.
 */
interface PeldaDorMapper {
    fun map(beneficiary: Beneficiary2): BFPeldaDorData
}
