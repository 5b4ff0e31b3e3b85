/*
 * Turns the Bundle handed to the Template SIM card ID check into its arguments: the
 * TESimcardsTeldaTixData stored under "templateSimcardsTeldaTixData".
 */
package documentverification

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.TESimcardsTeldaTixData

data class TESimcardsDocumentVerificationScreenArgs(val flowData: TESimcardsTeldaTixData) : NavArgs {
    companion object {
        /**
         * A bundle without that entry throws IllegalArgumentException, so flowData is never null.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = TESimcardsDocumentVerificationScreenArgs(
            BundleCompat.getParcelable(bundle, "templateSimcardsTeldaTixData", TESimcardsTeldaTixData::class.java)
                ?: throw IllegalArgumentException("Required argument \"templateSimcardsTeldaTixData\" is missing"))
    }
}
