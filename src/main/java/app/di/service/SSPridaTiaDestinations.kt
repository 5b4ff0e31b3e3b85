/*
 * Supplies the navigation actions for this flow's two scanner screens. Each nested class
 * implements NavDirections, pairing a fixed resource action id with an argument Bundle that
 * navigation reads when the action is followed. Neither class holds state, so instances are
 * interchangeable.
 */
package app.di.service

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.ss.pridatia.SSPridaTiaFlowData
import java.io.Serializable

class SSPridaTiaDestinations {

    companion object

    class ShowHouseholdScannerScreenAction : NavDirections {
        override val actionId: Int = R.id.showHouseholdScannerScreen

        /**
         * Builds a new Bundle on every read, mapping the key ssPridaTiaFlowData to null.
         * Parcelable is checked first, so it wins if the type implements both; if the type
         * implements neither, the Bundle is empty.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                when {
                    Parcelable::class.java.isAssignableFrom(SSPridaTiaFlowData::class.java) ->
                        putParcelable("ssPridaTiaFlowData", null)
                    Serializable::class.java.isAssignableFrom(SSPridaTiaFlowData::class.java) ->
                        putSerializable("ssPridaTiaFlowData", null)
                }
            }

        /**
         * Every instance equals every other, so the constant hash code below keeps the equals and
         * hashCode contract.
         */
        override fun equals(other: Any?) = this === other || other is ShowHouseholdScannerScreenAction

        override fun hashCode() = 0

        override fun toString() =
                "ShowHouseholdScannerScreen(ssPridaTiaFlowData=null)"
    }

    class ShowDocumentScannerScreenAction : NavDirections {
        override val actionId: Int = R.id.showDocumentScannerScreen

        override val arguments: Bundle
            get() = Bundle().apply {
                when {
                    Parcelable::class.java.isAssignableFrom(SSPridaTiaFlowData::class.java) ->
                        putParcelable("ssPridaTiaFlowData", null)
                    Serializable::class.java.isAssignableFrom(SSPridaTiaFlowData::class.java) ->
                        putSerializable("ssPridaTiaFlowData", null)
                }
            }

        override fun equals(other: Any?) = this === other || other is ShowDocumentScannerScreenAction

        override fun hashCode() = 0

        override fun toString() =
                "ShowDocumentScannerScreen(ssPridaTiaFlowData=null)"
    }

}
