package cardconfirmation

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.lifecycle.LiveData
import androidx.navigation.NavArgs
import pl.velvenix.wfppit.domain.model.User
import pl.velvenix.wfppit.mvvm.BaseViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.FlowSession
import pl.velvenix.wfppit.ui.countries.bi.pridatia.BIPridaTiaFlowData

/**
 * BI's confirmation (BIConfirmationScreen): the flow data of the card handed out.
 */
data class BIConfirmationArgs(val flowData: BIPridaTiaFlowData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = BIConfirmationArgs(
            BundleCompat.getParcelable(bundle, "biPridaTiaFlowData", BIPridaTiaFlowData::class.java)
                ?: throw IllegalArgumentException("Required argument \"biPridaTiaFlowData\" is missing"))
    }
}

data class BIConfirmationState(
    val isLoading: Boolean = true,
    val beneficiaryFullName: String? = null,
    val householdInfo: String? = null,
    val cardNumber: String? = null,
    val userName: String? = null,
)

/**
 * The card handed out, to whom, and by which user; done starts with the next collector.
 */
class BIConfirmationViewModel(val userSession: AuthSessionSource) : BaseViewModel() {
    private var state = BIConfirmationState()

    fun getState() = state

    fun setState(state: BIConfirmationState) {
        this.state = state
    }

    fun onClickDone() = navigator.popBackStack(R.id.biVerificationMethodScreen, false)
}

/**
 * The user signed in, as the session keeps them.
 */
fun FlowSession.observeUser(): LiveData<User?> = getUserLiveData()
