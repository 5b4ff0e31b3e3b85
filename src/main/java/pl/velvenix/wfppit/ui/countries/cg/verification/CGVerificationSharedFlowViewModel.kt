package pl.velvenix.wfppit.ui.countries.cg.verification

import androidx.lifecycle.viewModelScope
import app.dispatch2.TaggedHolder
import kotlinx.coroutines.launch
import pl.velvenix.wfppit.data.VerificationDataRepository
import pl.velvenix.wfppit.domain.interactors.verification.cg.SendCGVerificationResultUseCase
import pl.velvenix.wfppit.mvvm.Navigator
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.productiontest.R
import state.CGVerificationEvent

class CGVerificationSharedFlowViewModel: ObservableViewModel<CGVerificationEvent>() {

    lateinit var sendCGVerificationResultUseCase: SendCGVerificationResultUseCase

    lateinit var getCurrentCycleUseCase: TaggedHolder

    lateinit var navigator: Navigator

    /**
     * If send throws, the coroutine stops before navigate, so the confirmation screen is not
     * opened.
     */
    fun onSendResult() {
        viewModelScope.launch {
            sendCGVerificationResultUseCase.send(
                (getCurrentCycleUseCase.repository as VerificationDataRepository).dataSource.getCurrentCycleId(),
                currentValue().idNumber,
                currentValue().cardNumber,
                currentValue().comment,
                currentValue().verificationData?.id,
                currentValue().statusType,
                currentValue().familyMemberType,
                currentValue().unsuccessfulReason)
            navigator.navigate(d5.a_2(R.id.openVerificationConfirmationScreen))
        }
    }

    fun processCode(codeString: String) {
        viewModelScope.launch {
            // The state keeps the code as scanned, while the lookup uses the uppercased form. For
            // example, "ab12" is stored as "ab12" and looked up as "AB12".
            setValue(currentValue().copy(isScanning = false).copy(idNumber = codeString))
            getCGVerificationDataByIdNumber(codeString.uppercase())
        }
    }

}
