/*
 * Contract for turning an MGBeneficiary record into MGPeldaDorData flow data.
 */
package app.mg.beneficiary

import mgdistribution.MGBeneficiary
import pl.velvenix.wfppit.ui.countries.mg.pridatia.MGPeldaDorData

interface PeldaDorMapper {
  fun toFlowData(beneficiary: MGBeneficiary): MGPeldaDorData
}
