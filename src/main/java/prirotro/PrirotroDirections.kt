/*
 * Builds the navigation actions that leave the document verification flow, each pairing a
 * destination action id with a Bundle of arguments. The arguments getter builds a new Bundle on
 * every read and picks putParcelable or putSerializable by checking which interface the argument's
 * declared class implements. The companion offers factories for two of the three actions, and
 * ShowLorraTraScreen is built through its constructor. The receiving screens must read the values
 * back under the same key strings used here, as TEZINLIDocumentVerificationScreenArgs does for
 * "tezinliPridaTiaFlowData".
 */
package prirotro

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.TEZINLILorraTraOperationType
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.TEZINLIPridaTiaFlowData

class PrirotroDirections {
    /**
     * Carries the flow data and an operation type that is EDIT unless the caller passes another
     * one.
     */
    data class ShowLorraTraScreen(
        val tezinliPridaTiaFlowData: TEZINLIPridaTiaFlowData,
        val operationType: TEZINLILorraTraOperationType = TEZINLILorraTraOperationType.EDIT
    ) : NavDirections {
        override val actionId: Int = R.id.showLorraTraScreen
        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    // The check is made on the declared class, not on the instance, so the same
                    // branch is taken on every call, and Parcelable is tested first, so a class
                    // implementing both is stored as Parcelable.
                    if (Parcelable::class.java.isAssignableFrom(TEZINLIPridaTiaFlowData::class.java)) {
                        putParcelable("tezinliPridaTiaFlowData", tezinliPridaTiaFlowData as Parcelable)
                    } else if (Serializable::class.java.isAssignableFrom(TEZINLIPridaTiaFlowData::class.java)) {
                        putSerializable("tezinliPridaTiaFlowData", tezinliPridaTiaFlowData as Serializable)
                    } else {
                        // A type implementing neither interface fails only when the arguments are
                        // read during navigation, not when the action is constructed.
                        throw UnsupportedOperationException(
                            TEZINLIPridaTiaFlowData::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    // The operation type goes through the same choice under the key
                    // "operationType"; a Java or Kotlin enum lands in the Serializable branch,
                    // since enums implement Serializable.
                    if (Parcelable::class.java.isAssignableFrom(TEZINLILorraTraOperationType::class.java)) {
                        putParcelable("operationType", operationType as Parcelable)
                    } else if (Serializable::class.java.isAssignableFrom(TEZINLILorraTraOperationType::class.java)) {
                        putSerializable("operationType", operationType as Serializable)
                    } else {
                        throw UnsupportedOperationException(
                            TEZINLILorraTraOperationType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                }
            }
    }

    /**
     * Carries only the flow data, under the same key that ShowLorraTraScreen uses.
     */
    data class ShowDravoDorScreen(val tezinliPridaTiaFlowData: TEZINLIPridaTiaFlowData) : NavDirections {
        override val actionId: Int = R.id.showDravoDorScreen
        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    if (Parcelable::class.java.isAssignableFrom(TEZINLIPridaTiaFlowData::class.java)) {
                        putParcelable("tezinliPridaTiaFlowData", tezinliPridaTiaFlowData as Parcelable)
                    } else if (Serializable::class.java.isAssignableFrom(TEZINLIPridaTiaFlowData::class.java)) {
                        putSerializable("tezinliPridaTiaFlowData", tezinliPridaTiaFlowData as Serializable)
                    } else {
                        throw UnsupportedOperationException(
                            TEZINLIPridaTiaFlowData::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                }
            }
    }

    /**
     * The flow data here may be null, and this getter has no throwing branch, so a type
     * implementing neither interface leaves the Bundle without the key.
     */
    data class ShowDocumentScannerScreen(val tezinliPridaTiaFlowData: TEZINLIPridaTiaFlowData?) : NavDirections {
        override val actionId: Int = R.id.showDocumentScannerScreen

        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    if (Parcelable::class.java.isAssignableFrom(TEZINLIPridaTiaFlowData::class.java)) {
                        // A null value is stored as null under the key, so the receiver finds the
                        // key present but empty.
                        putParcelable("tezinliPridaTiaFlowData", tezinliPridaTiaFlowData)
                    } else if (Serializable::class.java.isAssignableFrom(TEZINLIPridaTiaFlowData::class.java)) {
                        @Suppress("CAST_NEVER_SUCCEEDS")
                        putSerializable("tezinliPridaTiaFlowData", tezinliPridaTiaFlowData as Serializable?)
                    }
                }
            }
    }

    /**
     * The factories return the NavDirections interface, so callers pass the result straight to a
     * navigator.
     */
    companion object {
        fun showDravoDorScreen(tezinliPridaTiaFlowData: TEZINLIPridaTiaFlowData): NavDirections =
            ShowDravoDorScreen(tezinliPridaTiaFlowData)

        fun showDocumentScannerScreen(tezinliPridaTiaFlowData: TEZINLIPridaTiaFlowData?): NavDirections =
            ShowDocumentScannerScreen(tezinliPridaTiaFlowData)
    }
}
