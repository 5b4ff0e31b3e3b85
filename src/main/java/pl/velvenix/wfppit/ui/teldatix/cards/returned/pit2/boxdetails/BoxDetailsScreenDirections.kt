/*
 * Builds the navigation action from box details to item details and carries the tapped item under
 * the key "item". The arguments getter creates a new Bundle on each read. It stores the item as
 * Parcelable if its class implements that, else as Serializable, else throws
 * UnsupportedOperationException.
 */
package pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.boxdetails

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.adapters.singleitem.model.StandaloneItem

class BoxDetailsScreenDirections {
    data class ShowItemDetailsScreen(val item: StandaloneItem) : NavDirections {
        override val actionId: Int = R.id.showItemDetailsScreen

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                // Parcelable is checked before Serializable, so a class that implements both is
                // put in as a Parcelable.
                if (Parcelable::class.java.isAssignableFrom(StandaloneItem::class.java)) {
                    bundle.putParcelable("item", this.item as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(StandaloneItem::class.java)) {
                    bundle.putSerializable("item", this.item as Serializable)
                } else {
                    throw UnsupportedOperationException(StandaloneItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return bundle
            }
    }

    companion object
}
