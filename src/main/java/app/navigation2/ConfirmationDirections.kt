/*
 * Defines two navigation actions, each giving a destination id through b() and an argument bundle
 * through a(). Neither carries flow data: a() puts at most a null under templatePridaTiaFlowData.
 * Instances of one class hold nothing of their own, so all compare equal, share hash code 0 and
 * print the same text.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import app.navigation.d0_2
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.template.pridatia.TEPridaTiaFlowData

class ConfirmationDirections {
    companion object

    class ShowDocumentScannerScreen(unused: Int) : d0_2 {
        val actionId: Int = R.id.showDocumentScannerScreen

        override fun a(): Bundle {
            val bundle = Bundle()
            // Parcelable is checked first and returns early, so a type that is both is written
            // with putParcelable; a type that is neither leaves the bundle empty.
            if (Parcelable::class.java.isAssignableFrom(TEPridaTiaFlowData::class.java)) {
                bundle.putParcelable("templatePridaTiaFlowData", null)
                return bundle
            }
            if (Serializable::class.java.isAssignableFrom(TEPridaTiaFlowData::class.java)) {
                bundle.putSerializable("templatePridaTiaFlowData", null)
            }
            return bundle
        }

        override fun b(): Int = actionId

        override fun equals(other: Any?): Boolean = this === other || other is ShowDocumentScannerScreen

        override fun hashCode(): Int = 0

        override fun toString(): String = "ShowDocumentScannerScreen(templatePridaTiaFlowData=null)"
    }

    class ShowHouseholdScannerScreen(unused: Int) : d0_2 {
        val actionId: Int = R.id.showHouseholdScannerScreen

        override fun a(): Bundle {
            val bundle = Bundle()
            if (Parcelable::class.java.isAssignableFrom(TEPridaTiaFlowData::class.java)) {
                bundle.putParcelable("templatePridaTiaFlowData", null)
                return bundle
            }
            if (Serializable::class.java.isAssignableFrom(TEPridaTiaFlowData::class.java)) {
                bundle.putSerializable("templatePridaTiaFlowData", null)
            }
            return bundle
        }

        override fun b(): Int = actionId

        override fun equals(other: Any?): Boolean = this === other || other is ShowHouseholdScannerScreen

        override fun hashCode(): Int = 0

        override fun toString(): String = "ShowHouseholdScannerScreen(templatePridaTiaFlowData=null)"
    }
}
