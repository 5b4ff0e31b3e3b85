package mrconfirmation

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.lifecycle.LiveData
import androidx.navigation.NavArgs
import pl.velvenix.wfppit.domain.model.User
import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.FlowSession
import pl.velvenix.wfppit.ui.countries.mr.pridatia.MRPridaTiaFlowData

/**
 * MR's confirmation (MRConfirmationScreen): the flow data of the card handed out.
 */
data class ConfirmationNavArgs(val mrFlowData: MRPridaTiaFlowData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ConfirmationNavArgs(
            BundleCompat.getParcelable(bundle, "mrPridaTiaFlowData", MRPridaTiaFlowData::class.java)
                ?: throw IllegalArgumentException("Required argument \"mrPridaTiaFlowData\" is missing"))
    }
}

data class ConfirmationState(
    override val isLoading: Boolean = false,
    val isInsideCountry: Boolean = true,
    val scopeCardNo: String? = null,
    val beneficiaryFullName: String? = null,
    val householdInfo: String? = null,
    val distributor: String? = null,
) : Loadable {
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}

/**
 * The scope card handed out, to whom, and by which user; OK starts with the next collector.
 */
class ConfirmationViewModel(val userRepository: AuthSessionSource) : ObservableViewModel<ConfirmationState>(ConfirmationState()) {

    fun onClickOk() = navigator.popBackStack(R.id.mrVerificationMethodScreen, false)
}

/**
 * The user signed in, as the session keeps them.
 */
fun FlowSession.loggedInUser(): LiveData<User?> = getUserLiveData()
