package listbinding

import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * Niger's witness list (ne_witnesses_list_screen), as its screen binds it.
 */
class ConfirmationScreenBinding(
    val root: ConstraintLayout,
    val dravoDorBtn: TextView,
    val proceedBtn: Button,
    val toolbar: Toolbar,
    val witnessesListMessage: TextView,
    val witnessesRecyclerView: RecyclerView,
)
