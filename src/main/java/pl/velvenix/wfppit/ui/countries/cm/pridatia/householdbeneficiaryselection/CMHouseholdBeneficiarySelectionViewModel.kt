/*
 * Loads the beneficiaries of one household, turns them into list rows, and on a choice sends the
 * chosen one on through goOnWithCollector. load keeps the raw records in household so that select
 * can find the full beneficiary by the row's id. Because of this, select only finds a match after
 * load has filled household.
 */
package pl.velvenix.wfppit.ui.countries.cm.pridatia.householdbeneficiaryselection

import app.cm.CMBeneficiary
import app.ui.SimpleListItemData
import pl.velvenix.domain.countries.cm.usecase.BeneficiaryLookupResult
import pl.velvenix.domain.countries.cm.usecase.CMGetBeneficiariesByHouseholdUseCase
import pl.velvenix.domain.countries.cm.usecase.GetCardForDistributionUseCase
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cm.pridatia.searchbyname.goOnWithCollector
import pl.velvenix.wfppit.utils.StringResources
import pridatia.PeldaDorMapper

/**
 * The beneficiaries of the household scanned; the one chosen goes on as one chosen by name.
 */
class CMHouseholdBeneficiarySelectionViewModel(
    private val getBeneficiariesByHouseholdUseCase: CMGetBeneficiariesByHouseholdUseCase,
    private val getCardForDistributionUseCase: GetCardForDistributionUseCase,
    private val beneficiaryMapper: PeldaDorMapper,
    private val stringResources: StringResources,
) : ObservableViewModel<CMHouseholdBeneficiarySelectionState>(CMHouseholdBeneficiarySelectionState()) {

    /**
     * Written only by load; read by select to turn a row id back into a beneficiary.
     */
    private var household: List<CMBeneficiary> = emptyList()

    fun load(householdId: String) = launchLoadingSingular {
        // Only a MultipleBeneficiaries result yields a list. Any other result leaves household
        // empty and the screen without rows.
        household = (getBeneficiariesByHouseholdUseCase(householdId) as? BeneficiaryLookupResult.MultipleBeneficiaries)?.beneficiaries.orEmpty()
        value = value.copy(beneficiaries = household.map {
            val role = stringResources.getString(if (it.isMainBeneficiary) R.string.principal else R.string.alternate)
            // Rows show the real household ID and household name on top, the trimmed name in the
            // middle, and the upper-cased role below.
            SimpleListItemData(it.id, "${it.realHouseholdId} - ${it.householdName}", it.name.trim(), role.uppercase())
        })
    }

    fun select(beneficiaryId: String) = launchLoadingSingular {
        // first throws if no loaded member has this id, for example when select runs before load
        // has finished.
        goOnWithCollector(household.first { it.id == beneficiaryId }, getCardForDistributionUseCase, beneficiaryMapper)
    }
}
