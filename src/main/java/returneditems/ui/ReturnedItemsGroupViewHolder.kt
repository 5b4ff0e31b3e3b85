package returneditems.ui

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.internal.mlkit_vision_barcode.oc_2

/**
 * The click callback receives the box number first and the subtype name second.
 */
class ReturnedItemsGroupViewHolder(
    val binding: oc_2,
    val onItemClicked: (String, String) -> Unit
) : RecyclerView.ViewHolder(binding.a as ConstraintLayout)
