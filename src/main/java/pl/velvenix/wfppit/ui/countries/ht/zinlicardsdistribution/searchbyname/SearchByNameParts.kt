/*
 * Supplies the search-by-name state, the navigation onward from a picked beneficiary, and the
 * search screen's top bar. Both directions send the same flow data and differ only in their action
 * id. The HTBeneficiary extensions expose a beneficiary's main flag, household id and household
 * name under the names the list reads.
 */
package pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.searchbyname

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import beneficiarylist.BeneficiaryItem
import ht.model.HTBeneficiary
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.HTZINLIPridaTiaFlowData

/**
 * The search: the query typed, the site's beneficiaries and those whose name holds the query.
 */
data class SearchByNameState(
    val query: String = "",
    val beneficiaries: List<BeneficiaryItem> = emptyList(),
    val filteredBeneficiaries: List<BeneficiaryItem> = emptyList(),
)

/**
 * Where a beneficiary picked goes: to the check of their ID, or to the collector without one.
 */
object HTZINLISearchByNameFragmentDirections {
    /**
     * Both directions share the same private class, so only the action id tells them apart.
     */
    fun withUniqueId(flowData: HTZINLIPridaTiaFlowData): NavDirections = Direction(R.id.withUniqueId, flowData)
    fun withoutUniqueId(flowData: HTZINLIPridaTiaFlowData): NavDirections = Direction(R.id.withoutUniqueId, flowData)

    private data class Direction(override val actionId: Int, val flowData: HTZINLIPridaTiaFlowData) : NavDirections {
        // The bundle is rebuilt on each read, under the key flowData.
        override val arguments get() = bundleOf("flowData" to flowData)
    }
}

/**
 * These extensions read fields straight from HTBeneficiary: label is the household id and subLabel
 * is the household name.
 */
val HTBeneficiary.isPrincipal: Boolean get() = isMainBeneficiary
val HTBeneficiary.label: String get() = realHouseholdId
val HTBeneficiary.subLabel: String get() = householdName

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppBar() {
    TopAppBar(title = { Text(stringResource(R.string.search_by_name)) })
}
