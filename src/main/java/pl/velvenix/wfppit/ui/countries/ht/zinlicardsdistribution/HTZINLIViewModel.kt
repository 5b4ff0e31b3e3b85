/*
 * Provides the base view model for the ZINLI screens: one state of type S kept in a state flow,
 * plus a buffered channel of events that effects exposes as a flow. Every state accessor and
 * setter reads or writes the same flow value, so any of them updates what modelState collectors
 * see.
 */
package pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution

import androidx.navigation.NavDirections
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import pl.velvenix.wfppit.mvvm.BaseViewModel

/**
 * The view model of the ZINLI screens: one state, drawn from modelState; events the screen collects.
 */
abstract class HTZINLIViewModel<S>(initialState: S? = null) : BaseViewModel() {
    /**
     * The default throws IllegalStateException; it is reached only when the constructor got no
     * initial state and the subclass did not override this.
     */
    open fun createInitialState(): S = error("no initial state")

    /**
     * The flow is built lazily, so an overridden createInitialState runs after the subclass is
     * fully constructed rather than inside the base constructor.
     */
    private val flow: MutableStateFlow<S> by lazy { MutableStateFlow(initialState ?: createInitialState()) }
    val modelState: StateFlow<S> get() = flow
    var state: S
        get() = flow.value
        set(value) { flow.value = value }
    val currentState: S get() = state
    fun currentState(): S = state
    @JvmName("putState")
    fun setState(value: S) { state = value }
    fun updateState(value: S) { state = value }

    /**
     * With a BUFFERED channel, send does not suspend until the buffer fills, and receiveAsFlow
     * delivers each event to only one collector.
     */
    val eventChannel = Channel<Any>(Channel.BUFFERED)
    val effects get() = eventChannel.receiveAsFlow()

    fun navigate(directions: NavDirections) = navigator.navigate(directions)
}

/**
 * The names the flow's screens read its data under.
 */
val HTZINLIPridaTiaFlowData.beneficiary: HTZINLIPeldaDorData get() = selectedBeneficiary
val HTZINLIPridaTiaFlowData.peldaDorData: HTZINLIPeldaDorData get() = selectedBeneficiary
val HTZINLIPridaTiaFlowData.witnessFlowData: List<HTZINLIWitnessFlowData> get() = witnesses
