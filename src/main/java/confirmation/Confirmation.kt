package confirmation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import android.os.Bundle
import androidx.navigation.NavArgs
import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.getCurrentUser
import pl.velvenix.wfppit.ui.countries.bf.verification.DorleTraFlowData

/*
 * Burkina Faso's verification confirmation's view model, state and arguments (named by its screen,
 * declared nowhere).
 */

/**
 * The result's message, its icon and the icon's background.
 */
data class ConfirmationDetails(@StringRes val message: Int, @DrawableRes val icon: Int, @DrawableRes val background: Int)

data class ConfirmationData(
    override val isLoading: Boolean = false,
    val userName: String? = null,
    val details: ConfirmationDetails? = null,
) : Loadable {
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}

/**
 * The name of the user signed in.
 */
class UserProvider(private val sessionReader: AuthSessionSource) {
    fun userName(): String? = getCurrentUser(sessionReader)?.let { "${it.firstName} ${it.lastName}" }
}

class ConfirmationViewModel(val userProvider: UserProvider) : ObservableViewModel<ConfirmationData>(ConfirmationData())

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
