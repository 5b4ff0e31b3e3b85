package pl.velvenix.wfppit.ui.teldatix.distribute.checkbeneficiary

import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.showMessage
import pl.velvenix.wfppit.productiontest.R

/**
 * Keeps what CheckBeneficiaryScreen typed and finds the one beneficiary it fits.
 */
class CheckBeneficiaryViewModel : ObservableViewModel<CheckBeneficiaryState>(CheckBeneficiaryState()) {

    fun setIdSuffix(suffix: String) {
        value = value.copy(idSuffix = suffix)
    }

    fun setCompoundFieldSuffix(suffix: String) {
        value = value.copy(compoundFieldSuffix = suffix)
    }

    /**
     * The beneficiary whose date of birth matched and whose document number and phone number end
     * with the digits typed (digits not typed check nothing); none, or more than one, is refused
     * with a message.
     */
    fun proceed(): Beneficiary? {
        val state = value
        val candidates = if (state.dateOfBirthMatched == true) state.matchingBeneficiaries else state.beneficiaries
        val matching = candidates.filter {
            (state.idSuffix.isEmpty() || it.idNumber.orEmpty().endsWith(state.idSuffix)) &&
                (state.compoundFieldSuffix.isEmpty() || it.phoneNumber.orEmpty().endsWith(state.compoundFieldSuffix))
        }
        if (state.dateOfBirthMatched == false || matching.size != 1) {
            messageDisplayer.showMessage(R.string.beneficiary_not_found)
            return null
        }
        return matching.single()
    }
}
