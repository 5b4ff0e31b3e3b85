/*
 * Contract that maps a TDBeneficiary to the TDSimcardsPeldaDorData used by the simcards flow.
 */
package app.td.simcards

import distribution.TDBeneficiary
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.TDSimcardsPeldaDorData

interface TDSimcardsBeneficiaryMapper {
  fun toFlowData(beneficiary: TDBeneficiary): TDSimcardsPeldaDorData
}
