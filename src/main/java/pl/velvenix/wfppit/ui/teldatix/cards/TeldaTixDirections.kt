/*
 * Builds navigation actions for the cards screens. Actions without arguments come from the
 * companion functions as ActionOnlyNavDirections. Actions with arguments are data classes that
 * implement NavDirections. Each of them pairs a fixed action id with a new Bundle, built on every
 * read of arguments. A destination has to read the same keys that are written here: "box",
 * "piNumber", "boxNumber" and "toOfficeId".
 */
package pl.velvenix.wfppit.ui.teldatix.cards

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.productiontest.R
import java.io.Serializable

/**
 * The private constructor leaves the companion functions and the nested classes as the only way to
 * use this type.
 */
class TeldaTixDirections private constructor() {
    companion object {
        fun returnScannerScreen(): ActionOnlyNavDirections {
            return ActionOnlyNavDirections(R.id.showReturnScannerScreen)
        }
        fun cancelDistributionScannerScreen(): ActionOnlyNavDirections {
            return ActionOnlyNavDirections(R.id.showCancelDistributionScannerScreen)
        }
        /**
         * Of the companion functions, only this one takes an argument. It wraps piNumber in
         * ShowCancelDistributionScreen, which writes it under the "piNumber" key.
         */
        fun cancelDistributionScreen(piNumber: String): ShowCancelDistributionScreen {
            return ShowCancelDistributionScreen(piNumber)
        }
    }

    data class ShowForDistributionBoxDetailsScreen(
        val box: Box
    ) : NavDirections {
        override val actionId = R.id.showForDistributionBoxDetailsScreen
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val bundle = Bundle()
            // Box is checked at run time, and Parcelable is tried before Serializable. A Box that
            // implements both is stored as a Parcelable. A Box that implements neither makes every
            // read of arguments throw UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(Box::class.java)) {
                bundle.putParcelable("box", this.box as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Box::class.java)) {
                bundle.putSerializable("box", this.box as Serializable)
            } else {
                throw UnsupportedOperationException(Box::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return bundle
        }
    }

    data class ShowCancelDistributionScreen(
        val piNumber: String
    ) : NavDirections {
        override val actionId = R.id.showCancelDistributionScreen
        override val arguments: Bundle get() {
            val bundle = Bundle()
            bundle.putString("piNumber", this.piNumber)
            return bundle
        }
    }

    data class ShowBoxDetailsScreen(
        val boxNumber: String,
        val toOfficeId: String
    ) : NavDirections {
        override val actionId = R.id.showBoxDetailsScreen
        /**
         * Both strings go into the bundle under keys named after the properties, so the
         * destination has to declare arguments with those exact names.
         */
        override val arguments: Bundle get() {
            val bundle = Bundle()
            bundle.putString("boxNumber", this.boxNumber)
            bundle.putString("toOfficeId", this.toOfficeId)
            return bundle
        }
    }

    data class ShowReturnedDetailsScreen(
        val box: Box
    ) : NavDirections {
        override val actionId = R.id.showReturnedDetailsScreen
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val bundle = Bundle()
            if (Parcelable::class.java.isAssignableFrom(Box::class.java)) {
                bundle.putParcelable("box", this.box as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Box::class.java)) {
                bundle.putSerializable("box", this.box as Serializable)
            } else {
                throw UnsupportedOperationException(Box::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return bundle
        }
    }
}
