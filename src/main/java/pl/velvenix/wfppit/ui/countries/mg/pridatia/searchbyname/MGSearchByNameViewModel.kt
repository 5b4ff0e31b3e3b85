/*
 * Lets the user search the site's beneficiaries by name and pass the chosen one on. At start the
 * view model loads every beneficiary from the repository once, converts each with toFlowData, and
 * keeps them in a private list. Each submitted query filters that list and writes both the query
 * and the matching rows into the view state. Picking a row looks the beneficiary up by id in the
 * same list and hands it to goOnWithCollector.
 */
package pl.velvenix.wfppit.ui.countries.mg.pridatia.searchbyname

import app.ui.SimpleListItemData
import pl.velvenix.data.countries.mg.MgBeneficiariesRepository
import pl.velvenix.domain.countries.mg.usecase.GetCardToDistributionUseCase
import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.ui.countries.mg.pridatia.MGItemMapper
import pl.velvenix.wfppit.ui.countries.mg.pridatia.MGPeldaDorData
import pl.velvenix.wfppit.ui.countries.mg.pridatia.householdbeneficiaryselection.goOnWithCollector
import pl.velvenix.wfppit.ui.countries.mg.pridatia.householdbeneficiaryselection.toIdCheckOrCollectorWithoutId
import pl.velvenix.wfppit.ui.countries.mg.pridatia.toFlowData
import pl.velvenix.wfppit.utils.StringResources

data class MGSearchByNameViewState(
    override val isLoading: Boolean = false,
    val query: String = "",
    val filteredBeneficiaries: List<SimpleListItemData> = emptyList(),
) : Loadable {
    /**
     * Returns a copy with only the loading flag changed, so the query and the rows survive a load.
     */
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}

/**
 * Madagascar's search by name: the site's
 * beneficiaries narrowed by the name typed; the one chosen goes on as one chosen among a household does.
 */
class MGSearchByNameViewModel(
    private val repository: MgBeneficiariesRepository,
    private val getCardToDistributionUseCase: GetCardToDistributionUseCase,
    private val itemMapper: MGItemMapper,
    private val stringResources: StringResources,
) : ObservableViewModel<MGSearchByNameViewState>(MGSearchByNameViewState()) {

    /**
     * Stays empty until the load in init finishes, so a search before then finds nothing.
     */
    private var beneficiaries: List<MGPeldaDorData> = emptyList()

    /** The name typed, which narrows the list. */
    inner class SearchQuery {
        fun submit(query: String) {
            // A blank query gives no rows rather than all of them. Otherwise the trimmed query is
            // matched anywhere in fullName, ignoring case: " ann " matches "Joanna". The stored
            // query keeps its spaces. Each row's title is "realHouseholdId - householdName" and
            // its role is upper-cased.
            value = value.copy(query = query, filteredBeneficiaries = if (query.isBlank()) emptyList() else beneficiaries
                .filter { it.fullName.contains(query.trim(), ignoreCase = true) }
                .map { SimpleListItemData(it.beneficiaryId, "${it.realHouseholdId} - ${it.householdName}", it.fullName, it.roleName.uppercase()) })
        }
    }

    val searchQuery = SearchQuery()

    init {
        launchLoadingSingular {
            beneficiaries = repository.getAllBeneficiaries().map { it.toFlowData(stringResources) }
            // Runs the filter again for any text typed while loading; without it the list stays
            // empty until the next keystroke.
            searchQuery.submit(value.query)
        }
    }

    fun onBeneficiarySelected(id: String) {
        launchLoadingSingular {
            // The id must come from the loaded list, because first throws when nothing matches.
            goOnWithCollector(beneficiaries.first { it.beneficiaryId == id }, getCardToDistributionUseCase, itemMapper,
                ::toIdCheckOrCollectorWithoutId)
        }
    }
}
