package confirmation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import android.os.Bundle
import androidx.navigation.NavArgs
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.getCurrentUser
import pl.velvenix.wfppit.ui.countries.bf.verification.DorleTraFlowData

/*
 * What Burkina Faso's verification confirmation reads of the confirmation's view model, state and
 * arguments (named by its screen).
 */

/**
 * The name Burkina Faso's confirmation gives the confirmation's state.
 */
typealias ConfirmationData = ConfirmationState

/**
 * The result's message, its icon and the icon's background.
 */
data class ConfirmationDetails(@StringRes val message: Int, @DrawableRes val icon: Int, @DrawableRes val background: Int)

/**
 * The name of the user signed in.
 */
fun AuthSessionSource.userName(): String? = getCurrentUser(this)?.let { "${it.firstName} ${it.lastName}" }

/**
 * The verification's flow data, under the key the directions give it.
 */
data class ConfirmationScreenArgs(val flowData: DorleTraFlowData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfirmationScreenArgs {
            bundle.classLoader = ConfirmationScreenArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            return ConfirmationScreenArgs(requireNotNull(bundle.getParcelable<DorleTraFlowData>("dorleTraFlowData")) {
                "Required argument \"dorleTraFlowData\" is missing"
            })
        }
    }
}
