/*
 * Reads the return flow's ReturnFlowData parcelable from a navigation bundle under "flowData".
 */
package pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.returnselectoffice

import android.os.Build
import android.os.Bundle
import androidx.navigation.NavArgs
import pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.ReturnFlowData

/**
 * The items the return scanner hands on, under flowData.
 */
data class ReturnSelectOfficeArgs(val flowData: ReturnFlowData) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): ReturnSelectOfficeArgs {
            // Lets unparcelling find the ReturnFlowData class.
            bundle.classLoader = ReturnFlowData::class.java.classLoader
            // Android 13 and later use the typed getter; older versions use the deprecated one,
            // hence the suppression.
            val flowData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getParcelable("flowData", ReturnFlowData::class.java)
                else bundle.getParcelable("flowData")
            return ReturnSelectOfficeArgs(flowData ?: throw IllegalArgumentException("Required argument \"flowData\" is missing"))
        }
    }
}
