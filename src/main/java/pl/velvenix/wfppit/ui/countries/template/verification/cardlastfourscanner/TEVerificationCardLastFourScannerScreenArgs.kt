/*
 * Carries the verification flow data into the last-four scanner as a Bundle entry under the key
 * flowData. fromBundle throws IllegalArgumentException when that key is absent or holds no
 * TEVerificationFlowData, so the argument is mandatory.
 */
package pl.velvenix.wfppit.ui.countries.template.verification.cardlastfourscanner

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs
import pl.velvenix.wfppit.ui.countries.template.verification.TEVerificationFlowData

/** The last-four scanner's argument: the verification's flow data, under "flowData". */
data class TEVerificationCardLastFourScannerScreenArgs(val flowData: TEVerificationFlowData) : NavArgs {
    fun toBundle(): Bundle = bundleOf("flowData" to flowData)

    companion object {
        // JvmStatic lets Java code call fromBundle on the class.
        @JvmStatic
        fun fromBundle(bundle: Bundle) = TEVerificationCardLastFourScannerScreenArgs(
            BundleCompat.getParcelable(bundle, "flowData", TEVerificationFlowData::class.java)
                ?: throw IllegalArgumentException("Required argument \"flowData\" is missing"))
    }
}
