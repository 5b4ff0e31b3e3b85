/*
 * Holds Syria's verification confirmation: a view model keeping the context and the session
 * reader, the state it shows, and the argument rebuilt from the bundle's "flowData" Parcelable.
 */
package confirmation

import android.content.Context
import android.os.Bundle
import androidx.navigation.NavArgs
import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.ui.common.models.VerificationStatusType
import pl.velvenix.wfppit.ui.countries.sy.verification.EvriTraFlowData

/**
 * Syria's verification is over: its outcome shown, with the user who verified.
 */
class SYVerificationConfirmationViewModel(
    val context: Context,
    val sessionReader: AuthSessionSource,
) : ObservableViewModel<SYVerificationConfirmationState>(SYVerificationConfirmationState())

/**
 * Starts not loading and with showNavigate false; every detail field stays null until a copy fills
 * it.
 */
data class SYVerificationConfirmationState(
    override val isLoading: Boolean = false,
    val cardOwner: String? = null,
    val documentNumber: String? = null,
    val cardOrDocumentNumber: String? = null,
    val verificationStatusType: VerificationStatusType? = null,
    val distributionSite: String? = null,
    val showNavigate: Boolean = false,
) : Loadable {
    /**
     * Declared to return Loadable, so a caller that needs the state type has to cast the copy.
     */
    override fun withLoading(loading: Boolean): Loadable = copy(isLoading = loading)
}

data class SYVerificationConfirmationScreenArgs(val flowData: EvriTraFlowData) : NavArgs {
    companion object {
        /**
         * A missing "flowData" key throws IllegalArgumentException.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = SYVerificationConfirmationScreenArgs(
            bundle.getParcelable<EvriTraFlowData>("flowData") ?: throw IllegalArgumentException("Argument \"flowData\" is missing"))
    }
}
