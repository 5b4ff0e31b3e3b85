package app.ui.binding

import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton

/**
 * Binding for select_collector_screen: the household, the collectors to choose from, adding one.
 */
class SelectCollectorScreenBinding(
    val root: ConstraintLayout,
    val addCollectorBtn: TextView,
    val householdValue: TextView,
    val proceedBtn: MaterialButton,
    val progressBar: ProgressBar,
    val selectCollectorSpinner: Spinner,
    val toolbar: Toolbar,
)
