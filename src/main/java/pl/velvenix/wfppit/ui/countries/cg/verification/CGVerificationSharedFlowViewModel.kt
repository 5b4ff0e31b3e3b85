/*
 * Holds the verification state shared by every screen in the flow, starting from an empty
 * CGVerificationEvent. processCode records a scanned code and hands its uppercase form to the
 * subclass's validateToken; onSendResult sends the current state for the current cycle and then
 * navigates to the confirmation screen.
 */
package pl.velvenix.wfppit.ui.countries.cg.verification

import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import cycle.GetCurrentCycleUseCase
import kotlinx.coroutines.launch
import pl.velvenix.wfppit.domain.interactors.verification.cg.SendCGVerificationResultUseCase
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.productiontest.R
import state.CGVerificationEvent

abstract class CGVerificationSharedFlowViewModel: ObservableViewModel<CGVerificationEvent>(CGVerificationEvent()) {

    lateinit var sendCGVerificationResultUseCase: SendCGVerificationResultUseCase

    lateinit var getCurrentCycleUseCase: GetCurrentCycleUseCase

    fun currentValue() = value

    /**
     * Looks the scanned ID up among the site's verification data.
     */
    abstract suspend fun validateToken(token: String)

    /**
     * State fields are read after getCurrentCycleUseCase returns, so they reflect the state at
     * that point; navigation runs only after send returns normally, so an exception from it skips
     * the navigation.
     */
    fun onSendResult() {
        viewModelScope.launch {
            sendCGVerificationResultUseCase.send(
                getCurrentCycleUseCase(),
                currentValue().idNumber,
                currentValue().enteredCode,
                currentValue().comment,
                currentValue().verificationData?.verificationId,
                currentValue().statusType,
                currentValue().familyMemberType,
                currentValue().unsuccessfulReason)
            navigator.navigate(ActionOnlyNavDirections(R.id.openVerificationConfirmationScreen))
        }
    }

    fun processCode(codeString: String) {
        viewModelScope.launch {
            // The state is set before validation, so the stored idNumber keeps the code as scanned
            // while the lookup gets the uppercase copy; for example "ab12" is stored as "ab12" and
            // looked up as "AB12".
            setValue(currentValue().copy(scanning = false).copy(idNumber = codeString))
            validateToken(codeString.uppercase())
        }
    }

}
