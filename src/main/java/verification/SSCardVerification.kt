/*
 * Carries South Sudan's card check flow data from a navigation Bundle into a view model, alongside
 * an initially empty, not-loading screen state. The view model keeps the flow data in a lateinit
 * field, so the screen must assign it before anything reads it.
 */
package verification

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs
import app.ui.SimpleListItemData
import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.ui.countries.ss.pridatia.SSPridaTiaFlowData
import pl.velvenix.wfppit.utils.DocumentHelper
import pl.velvenix.wfppit.utils.StringResources

/*
 * South Sudan's card check (a card already received): its arguments, state and view model, written
 * from SSCardVerificationScreen.
 */

data class SSCardVerificationScreenArgs(val ssPridaTiaFlowData: SSPridaTiaFlowData) : NavArgs {
    /**
     * fromBundle uses !!, so a Bundle without "ssPridaTiaFlowData", or holding another type there,
     * fails with NullPointerException rather than a message naming the key.
     */
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) =
            SSCardVerificationScreenArgs(BundleCompat.getParcelable(bundle, "ssPridaTiaFlowData", SSPridaTiaFlowData::class.java)!!)
    }
}

data class SSCardVerificationViewState(
    override val isLoading: Boolean = false,
    val beneficiaryRole: String = "",
    val beneficiaryFullName: String = "",
    val householdInfo: String = "",
    val cardBoxNumber: String? = null,
    val items: List<SimpleListItemData> = emptyList(),
) : Loadable {
    /**
     * Declared to return Loadable, so callers see the copy only through that interface.
     */
    override fun withLoading(isLoading: Boolean): Loadable = copy(isLoading = isLoading)
}

class SSCardVerificationViewModel(val documentRepository: DocumentHelper, val resourcesProvider: StringResources) :
    ObservableViewModel<SSCardVerificationViewState>(SSCardVerificationViewState()) {
    /**
     * Reading this before the screen assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var cardTeldaTixData: SSPridaTiaFlowData
}
