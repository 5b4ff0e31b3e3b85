package cardverification

import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs
import components.BeneficiaryItem
import pl.velvenix.wfppit.mvvm.BaseViewModel
import pl.velvenix.wfppit.ui.countries.mr.pridatia.MRPridaTiaFlowData
import pl.velvenix.wfppit.utils.DocumentResolver
import pl.velvenix.wfppit.utils.StringResources

/**
 * MR's card check: the flow data of the collector and the card found for them.
 */
data class MRCardVerificationNavArgs(val pridaTiaFlowData: MRPridaTiaFlowData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = MRCardVerificationNavArgs(
            BundleCompat.getParcelable(bundle, "mrPridaTiaFlowData", MRPridaTiaFlowData::class.java)
                ?: throw IllegalArgumentException("Required argument \"mrPridaTiaFlowData\" is missing"))
    }
}

data class MRCardVerificationState(
    val isLoading: Boolean = true,
    val beneficiaryRole: String = "",
    val beneficiaryFullName: String = "",
    val householdInfo: String = "",
    val cardBoxNumber: String = "",
    val witnesses: List<BeneficiaryItem> = emptyList(),
)

/**
 * The collector, their card box and the witnesses or ID document that vouch for them; close goes back.
 */
class MRCardVerificationViewModel(
    val documentResolver: DocumentResolver,
    val stringResources: StringResources,
) : BaseViewModel() {
    lateinit var cardTeldaTixData: MRPridaTiaFlowData
    var state by mutableStateOf(MRCardVerificationState())
        private set

    fun updateState(state: MRCardVerificationState) {
        this.state = state
    }

    fun cancel() {
        navigator.navigateBack()
    }
}
