package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.cardverificationsuccess

import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZPridaTiaFlowData

/**
 * What the receipt shows: the flow's card and who collects it.
 */
data class CardVerificationSuccessUiState(@JvmField val data: MZPridaTiaFlowData)
