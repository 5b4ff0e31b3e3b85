/*
 * Reads the flow data a Bundle carries for the screen of a collector without an ID, and keeps that
 * screen's state. fromBundle throws when the key is missing; the view model holds the flow data as
 * lateinit and its state in one MutableStateFlow, which value reads and replaces.
 */
package collectorid

import android.os.Bundle
import app.navigation.NavArgs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import pl.velvenix.wfppit.mvvm.BaseViewModel
import pl.velvenix.wfppit.ui.countries.pe.pridatia.PEPridaTiaFlowData

/**
 * Peru's collector without an ID: the flow data the search by name hands on.
 */
data class CollectorIdMissingScreenArgs(val pePridaTiaFlowData: PEPridaTiaFlowData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CollectorIdMissingScreenArgs {
            // Set so that getParcelable can rebuild the flow data class.
            bundle.setClassLoader(CollectorIdMissingScreenArgs::class.java.classLoader)
            @Suppress("DEPRECATION")
            return CollectorIdMissingScreenArgs(bundle.getParcelable("pePridaTiaFlowData")
                ?: throw IllegalArgumentException("Required argument \"pePridaTiaFlowData\" is missing"))
        }
    }
}

data class CollectorIdMissingViewState(
    val isLoading: Boolean = true,
    val beneficiaryFullName: String? = null,
    val householdInfo: String? = null,
)

/**
 * The collector whose record holds no ID, shown before witnesses vouch for them.
 */
class CollectorIdMissingViewModel : BaseViewModel() {
    lateinit var flowData: PEPridaTiaFlowData

    private val mutableState = MutableStateFlow(CollectorIdMissingViewState())
    val state: StateFlow<CollectorIdMissingViewState> = mutableState

    /**
     * A state set here that differs from the current one reaches collectors of state; StateFlow
     * drops an equal one.
     */
    var value: CollectorIdMissingViewState
        get() = mutableState.value
        set(state) { mutableState.value = state }
}
