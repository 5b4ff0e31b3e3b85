/*
 * Backs the search by name. When created, it loads the site's beneficiaries once as list rows, and
 * search narrows them by the typed phrase. Both paths recompute filteredBeneficiaries through
 * filter, so the shown list matches the latest phrase whichever of the two finishes last. Choosing
 * a row reloads that beneficiary by id and sends them on through goOnWithCollector.
 */
package pl.velvenix.wfppit.ui.countries.cm.pridatia.searchbyname

import app.ui.SimpleListItemData
import pl.velvenix.domain.countries.cm.usecase.CMGetBeneficiariesUseCase
import pl.velvenix.domain.countries.cm.usecase.CMGetBeneficiaryUseCase
import pl.velvenix.domain.countries.cm.usecase.GetCardForDistributionUseCase
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.utils.StringResources
import pridatia.PeldaDorMapper

/**
 * Cameroon's search by name: the site's beneficiaries narrowed by the phrase typed; the one chosen
 * goes on with their household's card (goOnWithCollector).
 */
class CMSearchByNameViewModel(
    private val getBeneficiariesUseCase: CMGetBeneficiariesUseCase,
    private val getBeneficiaryUseCase: CMGetBeneficiaryUseCase,
    private val getCardForDistributionUseCase: GetCardForDistributionUseCase,
    private val beneficiaryMapper: PeldaDorMapper,
    private val stringResources: StringResources,
) : ObservableViewModel<CMSearchByNameState>(CMSearchByNameState()) {

    init {
        launchLoadingSingular {
            val beneficiaries = getBeneficiariesUseCase().map {
                val role = stringResources.getString(if (it.isMainBeneficiary) R.string.principal else R.string.alternate)
                val document = stringResources.getString(
                    if (it.idNumber.isNullOrBlank()) R.string.no_id_in_the_system else R.string.id_available_in_the_system)
                // The bottom text joins the role and whether an ID is on record, upper-cased.
                SimpleListItemData(it.id, "${it.realHouseholdId} - ${it.householdName}", it.name.trim(), "$role - $document".uppercase())
            }
            // Filters with the phrase current when loading ends, so text typed while loading is
            // still applied.
            value = value.copy(beneficiaries = beneficiaries, filteredBeneficiaries = filter(beneficiaries, value.searchPhrase))
        }
    }

    fun search(phrase: String) {
        // Keeps the phrase so the initial load can filter with it if it finishes later.
        value = value.copy(searchPhrase = phrase, filteredBeneficiaries = filter(value.beneficiaries, phrase))
    }

    /**
     * A blank phrase shows no rows, not all rows. Otherwise it matches the trimmed phrase anywhere
     * in the name, ignoring case: for example, " ann " matches "Joanna".
     */
    private fun filter(beneficiaries: List<SimpleListItemData>, phrase: String) =
        if (phrase.isBlank()) emptyList() else beneficiaries.filter { it.middleText?.contains(phrase.trim(), ignoreCase = true) == true }

    fun performPendingBeneficiaryValidation(beneficiaryId: String) {
        launchLoadingSingular {
            // If the id is unknown, the step ends with no message and no navigation.
            val beneficiary = getBeneficiaryUseCase(beneficiaryId) ?: return@launchLoadingSingular
            goOnWithCollector(beneficiary, getCardForDistributionUseCase, beneficiaryMapper)
        }
    }
}
