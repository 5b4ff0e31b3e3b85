package collectorid

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs
import pl.velvenix.wfppit.mvvm.BaseViewModel
import pl.velvenix.wfppit.ui.countries.bf.pridatia.BFPridaTiaFlowData

/**
 * Burkina Faso's collector without an ID (BFWelbeViaScreen): the flow data the household scanner or
 * the name search hands on.
 */
data class BFCollectorIdMissingArgs(val flowData: BFPridaTiaFlowData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = BFCollectorIdMissingArgs(
            BundleCompat.getParcelable(bundle, "bfPridaTiaFlowData", BFPridaTiaFlowData::class.java)
                ?: throw IllegalArgumentException("Required argument \"bfPridaTiaFlowData\" is missing"))
    }
}

data class BfCollectorFormState(
    val isLoading: Boolean = true,
    val beneficiaryFullName: String = "",
    val householdInfo: String = "",
)

/**
 * The collector whose record holds no ID, shown with their household.
 */
class BFCollectorIdMissingViewModel : BaseViewModel() {
    lateinit var flowData: BFPridaTiaFlowData

    var value = BfCollectorFormState()
}
