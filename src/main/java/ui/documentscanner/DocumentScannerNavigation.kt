/*
 * Describes the navigation action to the document scanner screen, carrying optional data that may
 * be null. Each read of arguments builds a new Bundle and stores the value as a Parcelable when
 * its type allows, otherwise as a Serializable. Equality compares that value.
 */
package ui.documentscanner

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.CDSimcardsTeldaTixData
import java.io.Serializable

public class DocumentScannerNavigation {
    public class ShowDocumentScannerScreen(
        public val cdSimcardsTeldaTixData: CDSimcardsTeldaTixData? = null
    ) : NavDirections {
        override public val actionId: Int = R.id.showDocumentScannerScreen

        override public val arguments: Bundle
            get() {
                val result = Bundle()
                // A null value is still written under the key, so the destination finds the key
                // present with a null value.
                if (Parcelable::class.java.isAssignableFrom(CDSimcardsTeldaTixData::class.java)) {
                    result.putParcelable("cdSimcardsTeldaTixData",
                            this.cdSimcardsTeldaTixData as Parcelable?)
                } else if(Serializable::class.java.isAssignableFrom(CDSimcardsTeldaTixData::class.java)) {
                    result.putSerializable("cdSimcardsTeldaTixData",
                            this.cdSimcardsTeldaTixData as Serializable?)
                }
                return result
            }

        override public fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is ShowDocumentScannerScreen &&
                this.cdSimcardsTeldaTixData == other.cdSimcardsTeldaTixData
        }

        override public fun hashCode(): Int = 0

        override public fun toString(): String =
                "ShowDocumentScannerScreen(cdSimcardsTeldaTixData=${cdSimcardsTeldaTixData})"
    }

    public companion object
}
