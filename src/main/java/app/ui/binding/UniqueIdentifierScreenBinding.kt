package app.ui.binding

import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton

/**
 * Binding for unique_identifier_screen: the document the beneficiary was found by, the further
 * documents to scan and the proceed button.
 */
class UniqueIdentifierScreenBinding(
    val root: ConstraintLayout,
    val documentLabel: TextView,
    val documentValue: TextView,
    val proceedBtn: MaterialButton,
    val progressBar: ProgressBar,
    val toolbar: Toolbar,
    val uniqueIdentifiersRecyclerView: RecyclerView,
)
