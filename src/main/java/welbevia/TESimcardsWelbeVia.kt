package welbevia

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs
import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.TESimcardsTeldaTixData

/**
 * The SIM card search's collector with no ID on record, passed on under "templateSimcardsTeldaTixData".
 */
data class TESimcardsWelbeViaArgs(val flowData: TESimcardsTeldaTixData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = TESimcardsWelbeViaArgs(
            BundleCompat.getParcelable(bundle, "templateSimcardsTeldaTixData", TESimcardsTeldaTixData::class.java)
                ?: throw IllegalArgumentException("Required argument \"templateSimcardsTeldaTixData\" is missing"))
    }
}

/**
 * Who collects: their role, name and household, each row drawn only when set.
 */
data class TESimcardsWelbeViaState(
    override val isLoading: Boolean = false,
    val role: String? = null,
    val beneficiaryFullName: String? = null,
    val householdInfo: String? = null,
    /** Set by the R8 hub ActionDispatcher's case 14. */
    val isSuccess: Boolean = false,
) : Loadable {
    override fun withLoading(isLoading: Boolean): TESimcardsWelbeViaState = copy(isLoading = isLoading)
}

class TESimcardsWelbeViaViewModel : ObservableViewModel<TESimcardsWelbeViaState>(TESimcardsWelbeViaState()) {

    lateinit var teldaTixData: TESimcardsTeldaTixData

    var state: TESimcardsWelbeViaState
        get() = value
        set(state) { value = state }
}
