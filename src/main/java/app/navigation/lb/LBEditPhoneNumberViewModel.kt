package app.navigation.lb

import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.ui.countries.lb.pridatia.LBPridaTiaFlowData
import pl.velvenix.wfppit.utils.StringResources

class LBEditPhoneNumberViewModel(val stringResources: StringResources) : ObservableViewModel<LBEditPhoneNumberViewState>(LBEditPhoneNumberViewState()) {
    /**
     * Reading flowData before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var cardTeldaTixData: LBPridaTiaFlowData

    /**
     * The flow data of the arguments, unless the screen already holds its own.
     */
    fun initFlowDataIfNeeded(flowData: LBPridaTiaFlowData) {
        if (!::cardTeldaTixData.isInitialized) cardTeldaTixData = flowData
    }

    /**
     * The collector goes back to the card verification with the number typed here.
     */
    fun onSave() {
        val beneficiary = cardTeldaTixData.selectedBeneficiary
        navigator.navigate(ShowCardVerificationDestinations.ShowCardVerificationScreen(cardTeldaTixData.copy(
            selectedBeneficiary = beneficiary.copy(addOrEditBeneficiaryPhoneNumber = value.phoneNumberInputField.value.value))))
    }
}
