/*
 * Keeps the screen state in the inherited value and mirrors it into a StateFlow for collectors;
 * flowData must be assigned before its first read.
 */
package app.cardverification

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.ui.countries.cf.pridatia.CFPridaTiaFlowData

class CFWelbeViaFragment : ObservableViewModel<CFWelbeViaViewState>(
    CFWelbeViaViewState()
) {
    lateinit var flowData: CFPridaTiaFlowData

    private val states = MutableStateFlow(value)

    val state: StateFlow<CFWelbeViaViewState> get() = states

    fun currentState() = value

    /**
     * Writes both stores together so collectors of state see each change that currentState
     * returns.
     */
    fun updateState(state: CFWelbeViaViewState) {
        value = state
        states.value = state
    }
}
