package app.ui.binding

import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import pl.velvenix.wfppit.ui.common.customviews.InstantAutoCompleteTextView

/**
 * Binding for return_cards_screen: the items to return, the office to return them to, and the
 * buttons.
 */
class ReturnCardsScreenBinding(
    val root: ConstraintLayout,
    val cancelBtn: MaterialButton,
    val itemsRecyclerView: RecyclerView,
    val officesSpinner: InstantAutoCompleteTextView,
    val progressBar: ProgressBar,
    val returnBtn: MaterialButton,
    val toolbar: Toolbar,
)
