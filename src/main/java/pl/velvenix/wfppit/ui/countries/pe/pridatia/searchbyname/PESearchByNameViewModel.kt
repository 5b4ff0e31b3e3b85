/*
 * A view model that starts loading the site's beneficiaries as soon as it is created. The list is
 * sorted by trimmed name and cached in all, and both the full list and the filtered list in the
 * state are filled from it. onQueryChanged waits for that load and then filters the cached list
 * with NameFilterUseCase. performPendingBeneficiaryValidation looks up the picked id in the same
 * cache, stops with a message when the beneficiary is missing or already has a card, and otherwise
 * chooses the next screen from the beneficiary's ID number.
 */
package pl.velvenix.wfppit.ui.countries.pe.pridatia.searchbyname

import androidx.lifecycle.viewModelScope
import app.pe.PEBeneficiary
import app.ui.SimpleListItemData
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import mapper.BeneficiaryMapper
import pl.velvenix.domain.countries.pe.usecase.CollectedCardCheck
import pl.velvenix.domain.countries.pe.usecase.GetBeneficiariesByNameUseCase
import pl.velvenix.domain.countries.pe.usecase.HasBeneficiaryCollectedCardUseCase
import pl.velvenix.domain.countries.pe.usecase.NameFilterUseCase
import pl.velvenix.wfppit.mvvm.BaseViewModel
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.pe.pridatia.PEPridaTiaFlowData
import pl.velvenix.wfppit.utils.StringResources

/**
 * Peru's search by name: the site's beneficiaries, narrowed by name as the query is typed; the one
 * picked goes on to the check of their ID document, or to the collector without an ID when their
 * record holds none, unless their card was handed out already.
 */
class PESearchByNameViewModel(
    private val getBeneficiariesByNameUseCase: GetBeneficiariesByNameUseCase,
    private val nameFilterUseCase: NameFilterUseCase,
    private val beneficiaryMapper: BeneficiaryMapper,
    private val hasBeneficiaryCollectedCardUseCase: HasBeneficiaryCollectedCardUseCase,
    private val stringResources: StringResources,
) : BaseViewModel() {

    /**
     * Starts with isLoading set, and the load job clears it.
     */
    private val mutableState = MutableStateFlow(PESearchByNameViewState(isLoading = true))
    val state: StateFlow<PESearchByNameViewState> = mutableState

    /**
     * Empty until the load job assigns it, and no other code writes to it.
     */
    private var all = emptyList<PEBeneficiary>()

    /**
     * Launched while the object is being constructed, so mutableState and all must be declared
     * above it. Declared below, they would still be null if the coroutine starts at once.
     */
    private val loading = viewModelScope.launch {
        // Sorted by the trimmed name with String's case-sensitive order, so " Ana" sorts as "Ana"
        // and "ana" sorts after "Zoe".
        all = getBeneficiariesByNameUseCase().sortedBy { it.name.trim() }
        val items = all.map { it.toListItem() }
        // Both lists start equal; only onQueryChanged narrows filteredBeneficiaries.
        mutableState.value = mutableState.value.copy(isLoading = false, beneficiaries = items, filteredBeneficiaries = items)
    }

    fun onQueryChanged(query: String) {
        viewModelScope.launch {
            // Waiting on the load means a query typed early filters the full list, not the empty
            // one.
            loading.join()
            mutableState.value = mutableState.value.copy(query = query, filteredBeneficiaries = nameFilterUseCase(all, query).map { it.toListItem() })
        }
    }

    fun performPendingBeneficiaryValidation(beneficiaryId: String) {
        viewModelScope.launch {
            val beneficiary = all.firstOrNull { it.id == beneficiaryId }
                ?: return@launch messageDisplayer.showStringRes(R.string.beneficiary_not_found)
            // Only AlreadyDistributed stops here; any other result continues.
            if (hasBeneficiaryCollectedCardUseCase(beneficiaryId) is CollectedCardCheck.Result.AlreadyDistributed) {
                return@launch messageDisplayer.showStringRes(R.string.payment_instrument_already_distributed)
            }
            val flowData = PEPridaTiaFlowData(beneficiaryMapper.map(beneficiary))
            // A null or blank ID number, such as "" or "  ", goes to the witness screen; any other
            // value goes to document verification.
            navigator.navigate(if (beneficiary.idNumber.isNullOrBlank()) SearchByNameNavigation.ShowWelbeViaScreen(flowData)
                else SearchByNameNavigation.ShowDocumentVerificationScreen(flowData))
        }
    }

    /**
     * The household text is "H7 - North" when the household name is "North" and just "H7" when it
     * is empty. The role label is uppercased with Locale.ROOT.
     */
    private fun PEBeneficiary.toListItem() = SimpleListItemData(id,
        if (householdName.isEmpty()) realHouseholdId else "$realHouseholdId - $householdName", name.trim(),
        stringResources.getString(if (isMainBeneficiary) R.string.principal else R.string.alternate).uppercase(Locale.ROOT))
}
