package pl.velvenix.wfppit.ui.countries.zw.pridatia.searchbyname

import androidx.lifecycle.viewModelScope
import app.ui.SimpleListItemData
import kotlinx.coroutines.launch
import pl.velvenix.data.countries.zw.ZwRepository
import pl.velvenix.domain.countries.zw.usecase.GetBeneficiariesUseCase
import pl.velvenix.domain.countries.zw.usecase.GetBeneficiaryUseCase
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.zw.pridatia.ZWCardFlowData
import pl.velvenix.wfppit.ui.countries.zw.pridatia.ZWPeldaDorData
import pl.velvenix.wfppit.ui.countries.zw.pridatia.ZWPridaTiaFlowData

/**
 * Zimbabwe's search by name (written from SearchByNameDestinations and its view state): the site's
 * beneficiaries, narrowed by name as the query is typed; a chosen one goes on with the card kept for
 * their household, to the ID check when they hold an ID, else to the collector without an ID.
 */
class ZWSearchByNameViewModel(
    private val getBeneficiaries: GetBeneficiariesUseCase,
    private val getBeneficiary: GetBeneficiaryUseCase,
    private val items: ZwRepository,
) : ObservableViewModel<ZWSearchByNameViewState>(ZWSearchByNameViewState()) {

    private val loading = viewModelScope.launch {
        val all = getBeneficiaries().map { SimpleListItemData(it.id, it.householdName, it.name, null) }
        value = value.copy(beneficiaries = all, filteredBeneficiaries = all)
    }

    fun onQueryChanged(query: String) {
        viewModelScope.launch {
            loading.join()
            value = value.copy(query = query,
                filteredBeneficiaries = value.beneficiaries.filter { it.middleText?.contains(query.trim(), ignoreCase = true) == true })
        }
    }

    fun onBeneficiaryClicked(id: String) {
        viewModelScope.launch {
            val beneficiary = getBeneficiary(id) ?: return@launch messageDisplayer.showStringRes(R.string.beneficiary_not_found)
            val card = items.cardForHousehold(beneficiary.householdId)
                ?: return@launch messageDisplayer.showStringRes(R.string.ne_no_card_for_household)
            val flowData = ZWPridaTiaFlowData(
                ZWPeldaDorData(beneficiary.name, beneficiary.name, beneficiary.householdName, beneficiary.id, beneficiary.name,
                    beneficiary.householdId, beneficiary.idNumber, beneficiary.idType),
                ZWCardFlowData(card.barcode, card.scopecardNumber, card.boxNumber),
            )
            navigator.navigate(if (beneficiary.idNumber.isNullOrBlank()) SearchByNameDestinations.ShowWelbeViaScreen(flowData)
                else SearchByNameDestinations.ShowDocumentVerificationScreen(flowData))
        }
    }
}
