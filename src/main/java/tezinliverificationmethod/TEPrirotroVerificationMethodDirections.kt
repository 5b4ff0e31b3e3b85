package tezinliverificationmethod

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.productiontest.R

/**
 * The Template ZINLI verification method's direction as ScreenAction's case 10 names it (declared
 * nowhere): back to the flow's start, the verification method, with the way picked.
 */
object TEPrirotroVerificationMethodDirections {
    fun showVerificationMethodScreenAction(verificationMethod: Int): NavDirections = object : NavDirections {
        override val actionId = R.id.tezinliVerificationMethodScreen
        override val arguments = bundleOf("verificationMethod" to verificationMethod)
    }
}
