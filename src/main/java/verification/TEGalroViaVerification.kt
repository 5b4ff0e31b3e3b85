/*
 * Keeps the not-personalised card verification's state in two places: the ObservableViewModel's
 * value and a StateFlow. updateState writes both, so observers of either see the same state.
 * Assigning value directly would leave the flow behind. The navigation argument is read from
 * either of two Bundle keys.
 */
package verification

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs
import app.ui.SimpleListItemData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.TEGalroViaTeldaTixData
import pl.velvenix.wfppit.utils.DocumentHelper
import pl.velvenix.wfppit.utils.StringResources

/**
 * The not-personalised card distribution's card verification (TEGalroViaVerificationScreen): the
 * collector and how they were identified (their ID document, or the witnesses who vouched).
 */
data class TEGalroViaVerificationState(
    override val isLoading: Boolean = false,
    val items: List<SimpleListItemData> = emptyList(),
    val beneficiaryRole: String = "",
    val beneficiaryFullName: String = "",
    val householdInfo: String = "",
    val isExitFlowDialogVisible: Boolean = false,
) : Loadable {
    override fun withLoading(loading: Boolean) = copy(isLoading = loading)
}

class TEGalroViaVerificationViewModel(
    val documentHelper: DocumentHelper,
    val stringResources: StringResources,
) : ObservableViewModel<TEGalroViaVerificationState>(TEGalroViaVerificationState()) {

    lateinit var cardTeldaTixData: TEGalroViaTeldaTixData

    /**
     * Seeded with the initial value when the view model is built; after that, only updateState
     * changes it.
     */
    private val states = MutableStateFlow(value)

    /**
     * Exposed read-only, so outside code must go through updateState.
     */
    val stateFlow: StateFlow<TEGalroViaVerificationState> get() = states

    val state get() = value

    /**
     * For example, updateState(state.copy(isExitFlowDialogVisible = true)) opens the leave dialog
     * for observers of value and of stateFlow alike.
     */
    fun updateState(state: TEGalroViaVerificationState) {
        value = state
        states.value = state
    }
}

data class TEGalroViaVerificationScreenArgs(val flowData: TEGalroViaTeldaTixData) : NavArgs {
    /**
     * The primary key is tried first and the SIM card key only when it yields null. With neither
     * present, the exception names only the primary key.
     */
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = TEGalroViaVerificationScreenArgs(
            BundleCompat.getParcelable(bundle, "templateGalroViaTeldaTixData", TEGalroViaTeldaTixData::class.java)
                // The witness form hands the flow data on under the SIM card flow's key.
                ?: BundleCompat.getParcelable(bundle, "templateSimcardsTeldaTixData", TEGalroViaTeldaTixData::class.java)
                ?: throw IllegalArgumentException("Required argument \"templateGalroViaTeldaTixData\" is missing"))
    }
}
