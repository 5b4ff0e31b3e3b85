package app.ui.binding

import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Binding for box_details_screen: the box, how many items of which type were returned in it.
 */
class BoxDetailsBinding(
    val root: ConstraintLayout,
    val boxNumber: TextView,
    val progressBar: ProgressBar,
    val toolbar: Toolbar,
    val itemTypeLabel: TextView,
    val itemsQuantity: TextView,
)
