/*
 * Contract for turning a beneficiary into TESimcardsPeldaDorData for display.
 */
package simcards.mapping

import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.TESimcardsPeldaDorData
import dalvalin.TEBeneficiary

interface PeldaDorMapper {
    fun map(beneficiary: TEBeneficiary): TESimcardsPeldaDorData
}
