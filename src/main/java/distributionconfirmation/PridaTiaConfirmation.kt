package distributionconfirmation

import android.os.Bundle
import androidx.navigation.NavArgs
import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.ui.countries.bf.pridatia.BFPridaTiaFlowData

/**
 * Burkina Faso's confirmation: the flow data of the card handed out.
 */
data class PridaTiaConfirmationArgs(val flowData: BFPridaTiaFlowData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PridaTiaConfirmationArgs {
            bundle.classLoader = PridaTiaConfirmationArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            return PridaTiaConfirmationArgs(requireNotNull(bundle.getParcelable<BFPridaTiaFlowData>("bfPridaTiaFlowData")))
        }
    }
}

/**
 * What the confirmation shows; a null field leaves its row out.
 */
data class PridaTiaConfirmationState(
    override val isLoading: Boolean = true,
    val beneficiaryFullName: String? = null,
    val householdInfo: String? = null,
    val cardBoxNumber: String? = null,
    val userCountry: String? = null,
) : Loadable {
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}

/**
 * The signed-in user is the distributor shown.
 */
class PridaTiaConfirmationViewModel(val session: AuthSessionSource) :
    ObservableViewModel<PridaTiaConfirmationState>(PridaTiaConfirmationState())
