package pl.velvenix.wfppit.ui.countries.bi.pridatia.cardverificationsuccess

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.bi.pridatia.BIPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.bi.pridatia.cardverification.UserEvent

/**
 * BI's card verified: the flow data of the collector and their card.
 */
data class CardVerificationArgs(val flowData: BIPridaTiaFlowData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = CardVerificationArgs(
            BundleCompat.getParcelable(bundle, "biPridaTiaFlowData", BIPridaTiaFlowData::class.java)
                ?: throw IllegalArgumentException("Required argument \"biPridaTiaFlowData\" is missing"))
    }
}

data class ScreenState(
    val isLoading: Boolean = true,
    val title: String = "",
    val beneficiaryFullName: String = "",
    val householdInfo: String = "",
    val cardBoxNumber: String = "",
)

/**
 * Where the card verified goes: the card handed out opens the confirmation.
 */
sealed class ViewEvent : NavDirections {
    data class Distributed(val flowData: BIPridaTiaFlowData) : ViewEvent() {
        override val actionId get() = R.id.showConfirmationScreen
        override val arguments get() = bundleOf("biPridaTiaFlowData" to flowData)
    }
}

/**
 * Finish hands the card out; back and close go back.
 */
fun BICardVerificationSuccessViewModel.onEvent(event: UserEvent) {
    if (event == UserEvent.Finish) distribute() else navigator.navigateBack()
}
