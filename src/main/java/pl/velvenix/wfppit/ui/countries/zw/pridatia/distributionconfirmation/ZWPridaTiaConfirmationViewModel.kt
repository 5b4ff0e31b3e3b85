/*
 * Holds the bank-account confirmation's navigation arguments, its state and its view model. The
 * arguments carry the flow data through a Bundle under one key. The view model keeps the state in
 * a private MutableStateFlow, shown read-only and replaced whole by setState, and also offers the
 * signed-in user and the nav controller.
 */
package pl.velvenix.wfppit.ui.countries.zw.pridatia.distributionconfirmation

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavArgs
import androidx.navigation.NavController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import pl.velvenix.wfppit.domain.model.User
import pl.velvenix.wfppit.mvvm.BaseViewModel
import pl.velvenix.wfppit.mvvm.DefaultNavigator
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.getCurrentUser
import pl.velvenix.wfppit.ui.countries.zw.pridatia.ZWPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.zw.pridatia.ZWWitnessFlowData

/*
 * Zimbabwe's bank-account confirmation: its arguments, state and view model, written from
 * ZWPridaTiaConfirmationScreen.
 */

data class ZWPridaTiaConfirmationScreenArgs(val flowData: ZWPridaTiaFlowData) : NavArgs {
    /**
     * Writes the same "flowData" key fromBundle reads, so a round trip gives back equal arguments.
     */
    fun toBundle() = Bundle().apply { putParcelable("flowData", flowData) }

    companion object {
        /**
         * Lets Java call fromBundle on the class; BundleCompat reads the typed parcelable, and a
         * missing one throws IllegalArgumentException instead of passing null on.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ZWPridaTiaConfirmationScreenArgs(
            BundleCompat.getParcelable(bundle, "flowData", ZWPridaTiaFlowData::class.java)
                ?: throw IllegalArgumentException("Required argument \"flowData\" is missing"))
    }
}

/**
 * isLoading starts true, so the screen shows loading until a setState puts in a state with it
 * false.
 */
data class ZWPridaTiaConfirmationState(
    val isLoading: Boolean = true,
    val beneficiary: String? = null,
    val beneficiaryFspNumber: String? = null,
    val beneficiaryFspTitle: String? = null,
    val beneficiaryBankAccount: String? = null,
    val userName: String? = null,
    val witnesses: ZWWitnessFlowData? = null,
)

class ZWPridaTiaConfirmationViewModel(session: AuthSessionSource) : BaseViewModel() {

    /** The signed-in user, as the screen reads it (user.value). */
    val userRepository = UserRepository(session)

    class UserRepository(session: AuthSessionSource) {
        // The user is read once when the view model is built; the LiveData is never set again, so
        // later sign-in changes do not show.
        val user: LiveData<User?> = MutableLiveData(getCurrentUser(session))
    }

    /** The screen's navigation, as createViewModel set it. */
    val navController: NavController get() = (navigator as DefaultNavigator).navController

    /**
     * Only setState writes it; viewState gives the same flow to readers without write access.
     */
    private val state = MutableStateFlow(ZWPridaTiaConfirmationState())

    val viewState: StateFlow<ZWPridaTiaConfirmationState> = state

    fun currentState(): ZWPridaTiaConfirmationState = state.value

    /**
     * Replaces the whole state, so to change one field take currentState() and copy it; StateFlow
     * emits nothing when the new state equals the old.
     */
    fun setState(newState: ZWPridaTiaConfirmationState) {
        state.value = newState
    }
}
