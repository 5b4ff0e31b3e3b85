package mrcollectoridmissing

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs
import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.mr.pridatia.MRPridaTiaFlowData

/**
 * MR's collector without an ID (MRWelbeViaScreen): the flow data the screen before hands on.
 */
data class WelbeViaNavArgs(val flowData: MRPridaTiaFlowData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = WelbeViaNavArgs(
            BundleCompat.getParcelable(bundle, "mrPridaTiaFlowData", MRPridaTiaFlowData::class.java)
                ?: throw IllegalArgumentException("Required argument \"mrPridaTiaFlowData\" is missing"))
    }
}

data class WelbeViaState(
    override val isLoading: Boolean = true,
    val beneficiaryRole: String = "",
    val beneficiaryFullName: String = "",
    val householdInfo: String = "",
) : Loadable {
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}

/**
 * The collector whose record holds no ID, shown with their role and household; OK goes on to the
 * witnesses who vouch for them.
 */
class WelbeViaViewModel : ObservableViewModel<WelbeViaState>(WelbeViaState()) {
    lateinit var flowData: MRPridaTiaFlowData

    fun onClickOk() {
        navigator.navigate(R.id.showMRDravoDorScreen, bundleOf("mrPridaTiaFlowData" to flowData))
    }
}
