/*
 * Holds the not-personalised card confirmation: its state, a view model keeping that state both as
 * its observable value and in a StateFlow, a reader of the signed-in user, and the argument read
 * from the bundle.
 */
package confirmation

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.session.FlowSession
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.TEGalroViaTeldaTixData

/**
 * The not-personalised card distribution's confirmation (TEGalroViaConfirmationScreen): the
 * collector and who handed the card over.
 */
data class TENotPersonalizedCardsConfirmationViewState(
    override val isLoading: Boolean = false,
    val beneficiaryFullName: String? = null,
    val householdInfo: String? = null,
    val distributor: String? = null,
) : Loadable {
    override fun withLoading(loading: Boolean) = copy(isLoading = loading)
}

class TENotPersonalizedCardsConfirmationViewModel(session: FlowSession) :
    ObservableViewModel<TENotPersonalizedCardsConfirmationViewState>(TENotPersonalizedCardsConfirmationViewState()) {

    val userRepository = LoggedUserSource(session)

    /**
     * Seeded once from the value the view model holds when it is built; after that it changes only
     * through updateState.
     */
    private val states = MutableStateFlow(value)

    /**
     * Exposed read-only, so collectors cannot write to it.
     */
    val state: StateFlow<TENotPersonalizedCardsConfirmationViewState> get() = states

    fun currentState() = value

    /**
     * Writes both holders in turn so value and state stay equal; assigning value alone would leave
     * the flow on the older state.
     */
    fun updateState(state: TENotPersonalizedCardsConfirmationViewState) {
        value = state
        states.value = state
    }
}

/**
 * The signed-in user, as the confirmation reads it.
 */
class LoggedUserSource(private val session: FlowSession) {
    /**
     * Asks the session for the user live data on each call.
     */
    fun loggedUser() = session.getUserLiveData()
}

data class TENotPersonalizedCardsConfirmationArgs(val flowData: TEGalroViaTeldaTixData) : NavArgs {
    companion object {
        /**
         * BundleCompat picks the typed or untyped lookup by API level; the key differs from the
         * property name, and a missing value throws IllegalArgumentException.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = TENotPersonalizedCardsConfirmationArgs(
            BundleCompat.getParcelable(bundle, "templateGalroViaTeldaTixData", TEGalroViaTeldaTixData::class.java)
                ?: throw IllegalArgumentException("Required argument \"templateGalroViaTeldaTixData\" is missing"))
    }
}
