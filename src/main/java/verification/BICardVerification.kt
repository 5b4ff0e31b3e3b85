package verification

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs
import components.BeneficiaryItem
import pl.velvenix.wfppit.mvvm.StateViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.bi.pridatia.BIPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.bi.pridatia.cardverification.UserEvent
import pl.velvenix.wfppit.utils.DocumentResolver
import pl.velvenix.wfppit.utils.StringResources

/**
 * BI's card check (BICardVerificationScreen): the flow data of the collector and the card found for them.
 */
data class BICardVerificationScreenArgs(val flowData: BIPridaTiaFlowData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = BICardVerificationScreenArgs(
            BundleCompat.getParcelable(bundle, "biPridaTiaFlowData", BIPridaTiaFlowData::class.java)
                ?: throw IllegalArgumentException("Required argument \"biPridaTiaFlowData\" is missing"))
    }
}

data class BICardVerificationState(
    val isLoading: Boolean = true,
    val title: String = "",
    val beneficiaryFullName: String = "",
    val householdInfo: String = "",
    val cardBoxNumber: String = "",
    val witnesses: List<BeneficiaryItem> = emptyList(),
)

/**
 * The collector, their card box and the witnesses or ID document that vouch for them: Next goes on
 * to the card verified, back and close go back.
 */
class BICardVerificationViewModel(
    val documentResolver: DocumentResolver,
    val stringResources: StringResources,
) : StateViewModel<BICardVerificationState>(BICardVerificationState()) {
    lateinit var cardTeldaTixData: BIPridaTiaFlowData

    fun onEvent(event: UserEvent) {
        if (event == UserEvent.NextFlow) {
            navigator.navigate(R.id.showCardVerificationSuccessScreen, bundleOf("biPridaTiaFlowData" to cardTeldaTixData))
        } else {
            navigator.navigateBack()
        }
    }
}
