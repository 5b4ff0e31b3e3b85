/*
 * Contract for converting an HtBeneficiary into HTPeldaDorData.
 */
package app.distribution

import ht.model.HtBeneficiary
import pl.velvenix.wfppit.ui.countries.ht.pridatia.HTPeldaDorData

interface PeldaDorMapper {
    fun toFlowData(beneficiary: HtBeneficiary): HTPeldaDorData
}
