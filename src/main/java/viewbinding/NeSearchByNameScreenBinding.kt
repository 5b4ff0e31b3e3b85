package viewbinding

import android.widget.AutoCompleteTextView
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The views of ne_search_by_name_screen that Niger's name search binds.
 */
class NeSearchByNameScreenBinding(
    val root: ConstraintLayout,
    val enterNameEditText: AutoCompleteTextView,
    val progressBar: ProgressBar,
    val toolbar: Toolbar,
)
