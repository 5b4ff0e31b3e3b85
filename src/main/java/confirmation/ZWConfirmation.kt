/*
 * Carries Zimbabwe's card confirmation: the argument read from the bundle, a state whose loading
 * flag backs Loadable, and a view model exposing that state as a property and as Compose state,
 * beside a snapshot of the signed-in user.
 */
package confirmation

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavArgs
import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.domain.model.User
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.getCurrentUser
import pl.velvenix.wfppit.ui.countries.zw.pridatia.ZWPridaTiaFlowData

/**
 * Zimbabwe's confirmation (ZWConfirmationScreen names these ConfirmationArgs,
 * ConfirmationState and ConfirmationViewModel: Madagascar's hold other members under those names):
 * the card handed out, to whom and by whom.
 */
data class ZWConfirmationArgs(val zWPridaTiaFlowData: ZWPridaTiaFlowData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ZWConfirmationArgs {
            bundle.classLoader = ZWConfirmationArgs::class.java.classLoader
            // The untyped getParcelable is used under suppression; a missing "zWPridaTiaFlowData"
            // throws IllegalArgumentException.
            @Suppress("DEPRECATION")
            return ZWConfirmationArgs(requireNotNull(bundle.getParcelable<ZWPridaTiaFlowData>("zWPridaTiaFlowData")) {
                "Required argument \"zWPridaTiaFlowData\" is missing"
            })
        }
    }
}

/**
 * Starts loading; the flag is stored as loading and reported through isLoading.
 */
data class ZWConfirmationState(
    val loading: Boolean = true,
    val beneficiaryFullName: String? = null,
    val householdInfo: String? = null,
    val cardNumber: String? = null,
    val distributorName: String? = null,
) : Loadable {
    override val isLoading: Boolean get() = loading
    /**
     * The named argument is copy's loading parameter and its value this function's, so
     * withLoading(false) gives a copy with loading false.
     */
    override fun withLoading(loading: Boolean) = copy(loading = loading)
}

class ZWConfirmationViewModel(session: AuthSessionSource) : ObservableViewModel<ZWConfirmationState>(ZWConfirmationState()) {

    /** The signed-in user, as the screen reads it (activeUser.value). */
    val sessionDataManager = SessionDataManager(session)

    class SessionDataManager(session: AuthSessionSource) {
        // Filled once with the user current when the view model is built; nothing here posts a
        // newer value to it.
        val activeUser: LiveData<User?> = MutableLiveData(getCurrentUser(session))
    }

    /**
     * A view of value: reading or setting state reads or sets the view model's value.
     */
    var state: ZWConfirmationState
        get() = value
        set(state) { value = state }

    /**
     * Observes data with the current value as the initial one, so the first composition already
     * has a state to draw.
     */
    @Composable
    fun collectAsState(): State<ZWConfirmationState> = data.observeAsState(value) as State<ZWConfirmationState>
}
