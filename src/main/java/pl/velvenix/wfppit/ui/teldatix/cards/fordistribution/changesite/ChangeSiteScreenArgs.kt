/*
 * Rebuilds the change-site screen's navigation arguments from a Bundle, reading each optional
 * array as a Serializable and casting its elements into a typed array.
 */
package pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.changesite

import android.os.Bundle
import androidx.navigation.NavArgs
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.domain.model.PaymentInstrument

data class ChangeSiteScreenArgs(
        val itemsToAdd: Array<PaymentInstrument>? = null,
        val boxesToAdd: Array<Box>? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChangeSiteScreenArgs {
            // The class loader is set before any read so the serialized PaymentInstrument and Box
            // objects can be resolved from the bundle.
            bundle.classLoader = ChangeSiteScreenArgs::class.java.classLoader
            return ChangeSiteScreenArgs(
                    if (bundle.containsKey("itemsToAdd")) {
                        (bundle.getSerializable("itemsToAdd") as Array<*>?)?.map { it as PaymentInstrument }?.toTypedArray()
                    } else {
                        // An absent key yields null, matching the constructor default.
                        null
                    },
                    if (bundle.containsKey("boxesToAdd")) {
                        (bundle.getSerializable("boxesToAdd") as Array<*>?)?.map { it as Box }?.toTypedArray()
                    } else {
                        null
                    }
            )
        }
    }
}
