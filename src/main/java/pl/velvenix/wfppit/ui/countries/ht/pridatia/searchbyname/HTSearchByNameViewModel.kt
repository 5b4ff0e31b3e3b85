/*
 * Loads the beneficiaries once, when the view model is created, and keeps them as list rows. Each
 * query waits for that load before filtering. A tap loads the beneficiaries again to find the
 * chosen one together with their memberships.
 */
package pl.velvenix.wfppit.ui.countries.ht.pridatia.searchbyname

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.ui.SimpleListItemData
import java.util.Locale
import kotlinx.coroutines.launch
import pl.velvenix.data.countries.ht.HtBeneficiariesRepository
import pl.velvenix.data.countries.ht.HtRepository
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.ht.pridatia.HTPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.ht.pridatia.refusal
import pl.velvenix.wfppit.ui.countries.ht.pridatia.toCardFlowData
import pl.velvenix.wfppit.ui.countries.ht.pridatia.toPeldaDorData
import pl.velvenix.wfppit.utils.StringResources

/**
 * The query typed in the search field.
 */
class SearchQuery(private val onQuery: (String) -> Unit) {
    fun setQuery(query: String) = onQuery(query)
}

/**
 * Haiti's search by name: the site's beneficiaries, narrowed by name as the query is typed; a chosen
 * one goes on with the card kept for their household (to the ID check when they hold an ID, else to
 * the collector without an ID), unless it is missing or already handed out.
 */
class HTSearchByNameViewModel(
    private val beneficiariesRepository: HtBeneficiariesRepository,
    private val cardRepository: HtRepository,
    private val stringResources: StringResources,
) : ObservableViewModel<HTSearchByNameViewState>(HTSearchByNameViewState()) {

    val uiState: LiveData<HTSearchByNameViewState> get() = data

    /**
     * Every loaded row, the source that each query filters; it stays empty until the loading job
     * ends.
     */
    private var all = emptyList<SimpleListItemData>()

    /**
     * Starts at construction. Each row holds the id, the household line, the first and last names
     * joined by a space (nulls dropped), and the upper-case role.
     */
    private val loading = viewModelScope.launch {
        all = beneficiariesRepository.getBeneficiaries().map { (it, _) ->
            SimpleListItemData(it.id, "${it.realHouseholdId} - ${it.householdName}", listOfNotNull(it.firstName, it.lastName).joinToString(" "),
                role(it.isMainBeneficiary).uppercase(Locale.ROOT))
        }
        value = value.copy(beneficiaries = all)
    }

    val searchQuery = SearchQuery { query ->
        viewModelScope.launch {
            // Waits for the load, so an early query does not filter an empty list.
            loading.join()
            // Matches the trimmed query anywhere in the name, ignoring case: "jean " finds "Marie
            // Jean". A blank query shows all rows, while filteredBeneficiaries keeps the literal
            // matches.
            val found = all.filter { it.middleText?.contains(query.trim(), ignoreCase = true) == true }
            value = value.copy(query = query, beneficiaries = if (query.isBlank()) all else found, filteredBeneficiaries = found)
        }
    }

    fun performPendingBeneficiaryValidation(beneficiaryId: String) {
        viewModelScope.launch {
            // An id no longer among the beneficiaries shows beneficiary_not_found and stops.
            val (beneficiary, memberships) = beneficiariesRepository.getBeneficiaries().firstOrNull { it.beneficiary.id == beneficiaryId }
                ?: return@launch messageDisplayer.showStringRes(R.string.beneficiary_not_found)
            val card = cardRepository.getHouseholdCard(beneficiary.householdId)
            card.refusal()?.let { return@launch messageDisplayer.showStringRes(it) }
            val flowData = HTPridaTiaFlowData(beneficiary.toPeldaDorData(role(beneficiary.isMainBeneficiary), memberships), card!!.toCardFlowData())
            // Here an empty or blank idNumber also counts as having no ID.
            navigator.navigate(if (beneficiary.idNumber.isNullOrBlank()) SearchByNameDestinations.ShowWelbeViaScreen(flowData)
                else SearchByNameDestinations.ShowDocumentVerificationScreen(flowData))
        }
    }

    private fun role(isMainBeneficiary: Boolean) =
        stringResources.getString(if (isMainBeneficiary) R.string.principal else R.string.alternate)
}
