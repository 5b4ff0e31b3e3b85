/*
 * Holds a document review screen's navigation arguments, view state and view model. fromBundle
 * reads the flow data parcelable under the key biPridaTiaFlowData and throws
 * IllegalArgumentException when it is absent. The view model starts from the default state, which
 * is not loading and has the country picker enabled. Its flowData must be assigned before it is
 * read.
 */
package verification

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs
import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.ui.countries.bi.pridatia.BIPridaTiaFlowData

/**
 * BI's document review (BIDocumentVerificationScreen): the flow data the screen before hands on.
 */
data class BIDocumentVerificationScreenArgs(val flowData: BIPridaTiaFlowData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = BIDocumentVerificationScreenArgs(
            BundleCompat.getParcelable(bundle, "biPridaTiaFlowData", BIPridaTiaFlowData::class.java)
                ?: throw IllegalArgumentException("Required argument \"biPridaTiaFlowData\" is missing"))
    }
}

data class BIDocumentVerificationState(
    override val isLoading: Boolean = false,
    val enableDocumentCountryPicker: Boolean = true,
    val selectedDocumentCountry: String = "",
    val beneficiaryFullName: String = "",
    val householdInfo: String = "",
) : Loadable {
    /**
     * Only the loading flag changes; copy keeps every other field.
     */
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}

/**
 * The collector's document country and household, as the review shows them.
 */
class BIDocumentVerificationViewModel : ObservableViewModel<BIDocumentVerificationState>(BIDocumentVerificationState()) {
    lateinit var flowData: BIPridaTiaFlowData
}
