/*
 * Holds a household's members as list rows for selection. load fills the state once the repository
 * lookup finishes, and handling of the chosen member comes from the name-search parent.
 */
package pl.velvenix.wfppit.ui.countries.ss.pridatia.householdbeneficiaryselection

import androidx.lifecycle.viewModelScope
import app.ui.SimpleListItemData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import pl.velvenix.data.countries.ss.SsRepository
import pl.velvenix.wfppit.ui.countries.ss.pridatia.householdscanner.household
import pl.velvenix.wfppit.ui.countries.ss.pridatia.searchbyname.SSSearchByNameViewModel
import pl.velvenix.wfppit.ui.countries.ss.pridatia.selecthousehold.SSCardMapper

/** The beneficiaries of the household scanned, to choose the collector from. */
data class SSHouseholdBeneficiarySelectionViewState(val beneficiaries: List<SimpleListItemData> = emptyList())

/**
 * The members of the household scanned; the one chosen goes on as one picked by name.
 */
class SSHouseholdBeneficiarySelectionViewModel(
    private val beneficiaries: SsRepository,
    cardMapper: SSCardMapper,
) : SSSearchByNameViewModel(beneficiaries, cardMapper) {

    /**
     * Written only here; the screen reads it through viewState as read-only.
     */
    private val state = MutableStateFlow(SSHouseholdBeneficiarySelectionViewState())
    val viewState: StateFlow<SSHouseholdBeneficiarySelectionViewState> = state

    fun load(householdId: String) = viewModelScope.launch {
        // household matches the trimmed code against id, name or real id, ignoring case, so " hh1"
        // finds "HH1". Name parts that are null are dropped from the middle text.
        state.value = SSHouseholdBeneficiarySelectionViewState(beneficiaries.household(householdId).map {
            SimpleListItemData(it.id, it.householdName, listOfNotNull(it.firstName, it.lastName).joinToString(" "), it.idNumber)
        })
    }
}
