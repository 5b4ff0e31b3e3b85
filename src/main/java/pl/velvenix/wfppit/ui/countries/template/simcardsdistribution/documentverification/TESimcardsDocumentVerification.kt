package pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.documentverification

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.TESimcardsTeldaTixData

/**
 * The SIM card collector's ID check (the Template's, beside Madagascar's documentverification.*) (TESimcardsDocumentVerificationScreen): who was picked, and
 * the way on to their ID document's scanner.
 */
data class DocumentVerificationState(
    override val isLoading: Boolean = false,
    val householdRole: String = "",
    val beneficiaryFullName: String = "",
    val householdInfo: String = "",
) : Loadable {
    override fun withLoading(loading: Boolean) = copy(isLoading = loading)
}

class DocumentVerificationViewModel : ObservableViewModel<DocumentVerificationState>(DocumentVerificationState()) {

    lateinit var flowData: TESimcardsTeldaTixData

    private val states = MutableStateFlow(value)

    val state: StateFlow<DocumentVerificationState> get() = states

    fun currentState() = value

    fun updateState(state: DocumentVerificationState) {
        value = state
        states.value = state
    }
}

data class TESimcardsDocumentVerificationScreenArgs(val flowData: TESimcardsTeldaTixData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = TESimcardsDocumentVerificationScreenArgs(
            BundleCompat.getParcelable(bundle, "templateSimcardsTeldaTixData", TESimcardsTeldaTixData::class.java)
                ?: throw IllegalArgumentException("Required argument \"templateSimcardsTeldaTixData\" is missing"))
    }
}
