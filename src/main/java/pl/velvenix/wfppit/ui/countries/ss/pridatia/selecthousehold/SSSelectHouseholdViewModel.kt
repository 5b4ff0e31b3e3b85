/*
 * Holds the household-selection state and turns a spinner position into a validated beneficiary. A
 * selection finds the group by key order and picks the member whose personal ID matches the stored
 * one. It tags that member with the group key, maps it, stores it as selectedBeneficiary and
 * validates its ID. Success sends a navigation event with the beneficiary and mapped card, and
 * each of the other two results shows its own message.
 */
package pl.velvenix.wfppit.ui.countries.ss.pridatia.selecthousehold

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import model.HouseholdBeneficiary
import pl.velvenix.domain.countries.ss.usecase.BeneficiaryValidation.ValidationResult
import pl.velvenix.domain.countries.ss.usecase.ValidateBeneficiaryUseCase
import pl.velvenix.wfppit.R
import pl.velvenix.wfppit.mvvm.BaseViewModelData
import pl.velvenix.wfppit.ui.countries.ss.pridatia.SSPridaTiaFlowData

class SSSelectHouseholdViewModel(
    private val validateBeneficiaryUseCase: ValidateBeneficiaryUseCase,
    private val beneficiaryMapper: SSBeneficiaryMapper,
    private val cardMapper: SSCardMapper,
) : BaseViewModelData<SSSelectHouseholdState>(SSSelectHouseholdState()) {

    fun loadFlowData(){
        viewModelScope.launch {
            loadHouseholdBeneficiariesGroup()
        }
    }

    private suspend fun loadHouseholdBeneficiariesGroup(){

    }

    private fun performPendingBeneficiaryValidation(selectedBeneficiary: HouseholdBeneficiary) {
        viewModelScope.launch {
            val pendingBeneficiary = beneficiaryMapper.map(selectedBeneficiary)
            // Stored before validation, so the selection stays in state even when validation
            // fails.
            state = state.copy(selectedBeneficiary = pendingBeneficiary)

            when(val result = validateBeneficiaryUseCase.validate(pendingBeneficiary.id)) {
                is ValidationResult.Success -> eventChannel.send(
                    SSSelectHouseholdEvent.Navigate(
                        SSPridaTiaFlowData(
                            beneficiary = pendingBeneficiary,
                            card = cardMapper.map(result.cardId)
                        )
                    )
                )
                is ValidationResult.NotFound -> messageDisplay.show(R.string.invalid_qr_card)
                is ValidationResult.Invalid -> messageDisplay.show(R.string.invalid_already_used_qr_card)
            }
        }
    }

    fun setSelectedHouseholdGroupBeneficiary(position: Int) {
        viewModelScope.launch {
            // Nothing happens when no groups are set, when position is 0 (index -1), or when
            // position is past the last group.
            val groups = state.householdGroups ?: return@launch
            // Position 0 is the empty spinner entry.
            val householdGroupKey = groups.keys.elementAtOrNull(position-1) ?: return@launch

            // first throws NoSuchElementException if no member's personal ID matches the stored
            // one, ignoring case.
            var beneficiary = (groups[householdGroupKey] ?: return@launch).first {
                it.personalIdNumber.equals(state.personalIdNumber, ignoreCase = true)
            }
            // The group key becomes householdId, so the mapped beneficiary carries the chosen
            // household.
            beneficiary = beneficiary.copy(householdId = householdGroupKey)

            // This launches its own coroutine, so it returns before validation finishes.
            performPendingBeneficiaryValidation(beneficiary)
        }
    }
}
