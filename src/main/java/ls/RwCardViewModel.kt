package ls

import androidx.navigation.NavDirections
import pl.velvenix.wfppit.mvvm.BaseViewModel
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.ui.countries.rw.verification.RWVerificationFlowData
import pl.velvenix.wfppit.utils.StringResources

/**
 * The bank card verification's confirmation: the verification sent, the form it shows, and the
 * ways on (back to a step, or on through an action).
 */
class RwCardViewModel(
    val userRepository: AuthSessionSource,
    val context: StringResources,
) : BaseViewModel() {

    lateinit var flowData: RWVerificationFlowData

    private var formState = RwCardFormState()

    fun formState(): RwCardFormState = formState

    fun updateFormState(state: RwCardFormState) {
        formState = state
    }

    fun navigateBack(destinationId: Int) = navigator.popBackStack(destinationId, false)

    fun navigate(directions: NavDirections) = navigator.navigate(directions)
}
