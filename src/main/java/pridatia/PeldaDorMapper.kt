/*
 * Declares one operation that maps a CMBeneficiary to CMPeldaDorData.
 */
package pridatia

import app.cm.CMBeneficiary
import pl.velvenix.wfppit.ui.countries.cm.pridatia.CMPeldaDorData

interface PeldaDorMapper {
    fun map(beneficiary: CMBeneficiary): CMPeldaDorData
}
