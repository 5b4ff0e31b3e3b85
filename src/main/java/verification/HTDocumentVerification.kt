package verification

import android.os.Bundle
import androidx.core.os.bundleOf
import app.navigation.NavArgs
import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.ht.pridatia.HTPridaTiaFlowData

/**
 * Haiti's ID check: the flow data the household scanner or the search by name hands on.
 */
data class HTDocumentVerificationScreenArgs(val data: HTPridaTiaFlowData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HTDocumentVerificationScreenArgs {
            bundle.setClassLoader(HTDocumentVerificationScreenArgs::class.java.classLoader)
            @Suppress("DEPRECATION")
            return HTDocumentVerificationScreenArgs(bundle.getParcelable("haitiPridaTiaFlowData")
                ?: throw IllegalArgumentException("Required argument \"haitiPridaTiaFlowData\" is missing"))
        }
    }
}

data class HTDocumentVerificationViewState(
    override val isLoading: Boolean = true,
    val location: String = "",
    val beneficiaryFullName: String = "",
    val householdInfo: String = "",
) : Loadable {
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}

/**
 * The collector's ID document checked against their record: a match goes on to the card check.
 */
class HTDocumentVerificationViewModel : ObservableViewModel<HTDocumentVerificationViewState>(HTDocumentVerificationViewState()) {
    lateinit var flowData: HTPridaTiaFlowData

    fun onDocumentMatches() {
        navigator.navigate(R.id.showCardVerificationScreen, bundleOf("haitiPridaTiaFlowData" to flowData))
    }
}
