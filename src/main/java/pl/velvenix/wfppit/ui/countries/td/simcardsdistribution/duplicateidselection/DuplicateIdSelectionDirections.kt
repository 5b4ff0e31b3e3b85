/*
 * Builds the navigation action R.id.showChadCardVerificationScreen and packs a
 * TDSimcardsTeldaTixData into its argument Bundle under "chadSimcardsTeldaTixData". Callers only
 * ever receive the action as a NavDirections. The Bundle is rebuilt on each read of arguments, so
 * the value is taken from the held data at that moment.
 */
package pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.duplicateidselection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.TDSimcardsTeldaTixData

/**
 * The private constructor prevents instances, so the companion factory is the only entry point.
 */
class DuplicateIdSelectionDirections private constructor() {
    /**
     * Being private, this data class never leaks its concrete type. Equality follows the single
     * held value.
     */
    private data class ShowChadCardVerificationScreen(val chadSimcardsTeldaTixData: TDSimcardsTeldaTixData) :
            NavDirections {
        override val actionId: Int get() = R.id.showChadCardVerificationScreen
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            // The Parcelable check comes first, so a type that implements both interfaces is
            // stored as a Parcelable.
            if (Parcelable::class.java.isAssignableFrom(TDSimcardsTeldaTixData::class.java)) {
                result.putParcelable("chadSimcardsTeldaTixData", this.chadSimcardsTeldaTixData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TDSimcardsTeldaTixData::class.java)) {
                result.putSerializable("chadSimcardsTeldaTixData", this.chadSimcardsTeldaTixData as Serializable)
            } else {
                // Reached only when the data type implements neither interface, and thrown each
                // time arguments is read.
                throw UnsupportedOperationException(TDSimcardsTeldaTixData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        /**
         * JvmStatic lets Java callers use the factory as a plain static method.
         */
        @JvmStatic
        fun showChadCardVerificationScreen(chadSimcardsTeldaTixData: TDSimcardsTeldaTixData):
                NavDirections = ShowChadCardVerificationScreen(chadSimcardsTeldaTixData)
    }
}
