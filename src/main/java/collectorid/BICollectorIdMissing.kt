package collectorid

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs
import pl.velvenix.wfppit.mvvm.BaseViewModel
import pl.velvenix.wfppit.ui.countries.bi.pridatia.BIPridaTiaFlowData

/**
 * BI's collector without an ID (BIWelbeViaScreen): the flow data the screen before hands on.
 */
data class BICollectorIdMissingArgs(val args: BIPridaTiaFlowData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = BICollectorIdMissingArgs(
            BundleCompat.getParcelable(bundle, "biPridaTiaFlowData", BIPridaTiaFlowData::class.java)
                ?: throw IllegalArgumentException("Required argument \"biPridaTiaFlowData\" is missing"))
    }
}

data class BICollectorIdMissingState(
    val isLoading: Boolean = true,
    val beneficiaryCode: String = "",
    val beneficiaryFullName: String = "",
    val householdInfo: String = "",
)

/**
 * The collector whose record holds no ID, shown with their code and where they are registered.
 */
class BICollectorIdMissingViewModel : BaseViewModel() {
    lateinit var args: BIPridaTiaFlowData

    private var state = BICollectorIdMissingState()

    fun getState() = state

    fun setState(state: BICollectorIdMissingState) {
        this.state = state
    }
}
