/*
 * Reads the screen's one required argument, the flow data, out of a navigation bundle. fromBundle
 * checks, in order, that the key is present, that the type can travel in a bundle and that the
 * value is not null, and throws at the first check that fails.
 */
package pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardscanner

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.TEGalroViaTeldaTixData
import java.io.Serializable

data class TEGalroViaScannerScreenArgs(
    val templateGalroViaTeldaTixData: TEGalroViaTeldaTixData,
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): TEGalroViaScannerScreenArgs {
            // The class loader is set so a Parcelable value of this type can be read back from the
            // bundle.
            bundle.classLoader = TEGalroViaScannerScreenArgs::class.java.classLoader
            if (!bundle.containsKey("templateGalroViaTeldaTixData")) {
                throw IllegalArgumentException("Required argument \"templateGalroViaTeldaTixData\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(TEGalroViaTeldaTixData::class.java) &&
                !Serializable::class.java.isAssignableFrom(TEGalroViaTeldaTixData::class.java)
            ) {
                throw UnsupportedOperationException(TEGalroViaTeldaTixData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // bundle.get returns either a Parcelable or a Serializable value; a key present with a
            // null value reaches the exception below, while a value of another type fails the
            // cast.
            val flowData = bundle.get("templateGalroViaTeldaTixData") as TEGalroViaTeldaTixData?
                ?: throw IllegalArgumentException("Argument \"templateGalroViaTeldaTixData\" is marked as non-null but was passed a null value.")
            return TEGalroViaScannerScreenArgs(flowData)
        }
    }
}
