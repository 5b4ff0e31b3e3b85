/*
 * Immutable screen state, replaced through copy; householdGroups maps each household key to its
 * members and is null until set.
 */
package pl.velvenix.wfppit.ui.countries.ss.pridatia.selecthousehold

import model.HouseholdBeneficiary
import pl.velvenix.wfppit.ui.countries.ss.pridatia.SSPeldaDorData

data class SSSelectHouseholdState(
    val isLoading: Boolean = false,
    val personalIdNumber: String = "",
    val beneficiaryName: String = "",
    val householdGroups: HashMap<String, List<HouseholdBeneficiary>>? = null,
    val selectedBeneficiary: SSPeldaDorData? = null,
)
