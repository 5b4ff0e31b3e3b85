/*
 * Defines two navigation directions to scanner screens, each pairing an action id with a Bundle
 * whose flow data entry is null. The bundle is rebuilt on each read and stores null under the
 * parcelable or serializable key, depending on which interface MGPridaTiaFlowData implements.
 * Instances carry no state, so all instances of one class are equal and share hash code 0.
 */
package app.screens

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.mg.pridatia.MGPridaTiaFlowData

class MGPridaTiaScreens {

    /**
     * The constructor's Int parameter is neither stored nor read.
     */
    class ShowDocumentScannerScreen(ignored: Int) : NavDirections {
        override val actionId: Int = R.id.showDocumentScannerScreen

        // The flow data argument is always passed as null
        override val arguments: Bundle get() {
            val bundle = Bundle()
            // Parcelable is checked first, so if the type implements both interfaces only
            // putParcelable runs.
            if (Parcelable::class.java.isAssignableFrom(MGPridaTiaFlowData::class.java)) {
                bundle.putParcelable("madagascarPridaTiaFlowData", null)
                return bundle
            }
            // If the type implements neither interface, the bundle is returned empty.
            if (Serializable::class.java.isAssignableFrom(MGPridaTiaFlowData::class.java)) {
                bundle.putSerializable("madagascarPridaTiaFlowData", null)
            }
            return bundle
        }

        fun navigationActionId(): Int = actionId

        /**
         * Matches any instance of this class, which is consistent with the constant hashCode.
         */
        override fun equals(other: Any?): Boolean = this === other || other is ShowDocumentScannerScreen

        override fun hashCode(): Int = 0

        override fun toString(): String = "ShowDocumentScannerScreen(madagascarPridaTiaFlowData=null)"
    }

    /**
     * Same shape as the document scanner direction; only the action id and the text from toString
     * differ.
     */
    class ShowHouseholdScannerScreen(ignored: Int) : NavDirections {
        override val actionId: Int = R.id.showHouseholdScannerScreen

        // The flow data argument is always passed as null
        override val arguments: Bundle get() {
            val bundle = Bundle()
            if (Parcelable::class.java.isAssignableFrom(MGPridaTiaFlowData::class.java)) {
                bundle.putParcelable("madagascarPridaTiaFlowData", null)
                return bundle
            }
            if (Serializable::class.java.isAssignableFrom(MGPridaTiaFlowData::class.java)) {
                bundle.putSerializable("madagascarPridaTiaFlowData", null)
            }
            return bundle
        }

        fun navigationActionId(): Int = actionId

        override fun equals(other: Any?): Boolean = this === other || other is ShowHouseholdScannerScreen

        override fun hashCode(): Int = 0

        override fun toString(): String = "ShowHouseholdScannerScreen(madagascarPridaTiaFlowData=null)"
    }

    companion object
}
