/*
 * Declares the contract that turns a beneficiary record into CGPeldaDorData for display.
 */
package app.cards.beneficiary

import app.distribution.model3.CGBeneficiary as Beneficiary2
import pl.velvenix.wfppit.ui.countries.cg.pridatia.CGPeldaDorData

interface PeldaDorMapper {
    fun map(beneficiary: Beneficiary2): CGPeldaDorData
}
