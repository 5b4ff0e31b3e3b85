package pl.velvenix.wfppit.mvvm

import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * A view model whose screen state is one value collected from state (Burundi's card screens; the
 * base of another version, BaseViewModel<ScreenState>). Directions sent to coordinator are taken in
 * turn; what is sent to uiEvents goes to the screen through events.
 */
abstract class StateViewModel<S>(initialState: S) : BaseViewModel() {
    private val mutableState = MutableStateFlow(initialState)
    val state: StateFlow<S> = mutableState
    val currentState: S get() = mutableState.value
    fun currentState(): S = mutableState.value

    fun setState(state: S) {
        mutableState.value = state
    }

    fun updateState(change: (S) -> S) {
        mutableState.value = change(mutableState.value)
    }

    val coordinator = Channel<NavDirections>(Channel.BUFFERED)
    val uiEvents = Channel<Any>(Channel.BUFFERED)
    val events get() = uiEvents.receiveAsFlow()

    init {
        viewModelScope.launch {
            for (directions in coordinator) navigator.navigate(directions)
        }
    }
}

/**
 * The message shown on the view model's screen (Burundi's duplicate-ID choice).
 */
fun BaseViewModel.showMessage(@StringRes res: Int) = messageDisplayer.showMessage(res)

/**
 * An error the view model met, sent to its screen (Burundi's card scanner).
 */
fun SendChannel<Any>.showError(error: Throwable) {
    trySend(error)
}
