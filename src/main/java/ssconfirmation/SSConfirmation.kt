/*
 * Reads South Sudan's flow data from the navigation arguments, exposes the signed-in user as live
 * data, and keeps the confirmation's view state both as a plain field and as live data.
 * updateState writes both, so state() returns the new value at once, while observers of data get
 * it only after postValue delivers it on the main thread.
 */
package ssconfirmation

import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavArgs
import androidx.navigation.NavController
import pl.velvenix.wfppit.domain.model.User
import pl.velvenix.wfppit.mvvm.BaseViewModel
import pl.velvenix.wfppit.mvvm.DefaultNavigator
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.getCurrentUser
import pl.velvenix.wfppit.ui.countries.ss.pridatia.SSPridaTiaFlowData

/*
 * South Sudan's distribution confirmation: its arguments, state and view model, as
 * SSConfirmationScreen reads them.
 */

data class SSConfirmationArgs(val sSPridaTiaFlowData: SSPridaTiaFlowData) : NavArgs {
    companion object {
        /**
         * The !! throws NullPointerException when the bundle lacks ssPridaTiaFlowData.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) =
            SSConfirmationArgs(BundleCompat.getParcelable(bundle, "ssPridaTiaFlowData", SSPridaTiaFlowData::class.java)!!)
    }
}

data class SSConfirmationViewState(
    val isLoading: Boolean = false,
    val beneficiaryFullName: String? = null,
    val householdInfo: String? = null,
    val cardBoxNumber: String? = null,
    val distributedByField: String? = null,
)

/** The signed-in user, as the confirmation names who distributed. */
class SSUserRepository(private val session: AuthSessionSource) {
    /**
     * Each read builds a new MutableLiveData holding what getCurrentUser returns at that moment.
     */
    val userLiveData: LiveData<User?> get() = MutableLiveData(getCurrentUser(session))
}

class SSConfirmationViewModel(val userRepository: SSUserRepository) : BaseViewModel() {
    private var viewState = SSConfirmationViewState()

    /**
     * Only sets the navigator; the view argument is not used.
     */
    fun setUp(navController: NavController, view: View?) {
        navigator = DefaultNavigator(navController)
    }

    fun state() = viewState

    /** The state as live data (what the lowered content reads). */
    private val mutableData = MutableLiveData(viewState)
    val data: LiveData<SSConfirmationViewState> get() = mutableData

    fun updateState(viewState: SSConfirmationViewState) {
        this.viewState = viewState
        mutableData.postValue(viewState)
    }
}
