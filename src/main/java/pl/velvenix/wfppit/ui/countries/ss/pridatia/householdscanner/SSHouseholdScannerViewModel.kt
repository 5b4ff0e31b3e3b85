package pl.velvenix.wfppit.ui.countries.ss.pridatia.householdscanner

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.distribution.model2.Beneficiary2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import pl.velvenix.data.countries.ss.SsRepository
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.ss.pridatia.searchbyname.SSSearchByNameViewModel
import pl.velvenix.wfppit.ui.countries.ss.pridatia.selecthousehold.SSCardMapper

/** The beneficiaries on the device of the household read, by its id or its name. */
suspend fun SsRepository.household(code: String): List<Beneficiary2> = getAllBeneficiaries().filter {
    listOf(it.householdId, it.householdName, it.realHouseholdId).any { id -> code.trim().equals(id, ignoreCase = true) }
}

/**
 * South Sudan's household scanner (the other verification method's household way): the household
 * read finds its collector, who goes on as one picked by name; a household of several is listed to
 * choose from; a household no one belongs to is refused and the scanner waits to scan again.
 */
class SSHouseholdScannerViewModel(
    private val beneficiaries: SsRepository,
    cardMapper: SSCardMapper,
) : SSSearchByNameViewModel(beneficiaries, cardMapper) {

    private val scanning = MutableStateFlow(true)
    val isScanning: StateFlow<Boolean> = scanning

    fun processCode(code: String) {
        if (!scanning.value) return
        scanning.value = false
        viewModelScope.launch {
            val household = beneficiaries.household(code)
            when (household.size) {
                0 -> messageDisplayer.showStringRes(R.string.beneficiary_not_found)
                1 -> performPendingBeneficiaryValidation(household.single().id)
                else -> navigator.navigate(R.id.showHouseholdBeneficiarySelectionScreen, bundleOf("householdId" to household.first().householdId))
            }
        }
    }

    fun scanAgain() {
        scanning.value = true
    }
}
