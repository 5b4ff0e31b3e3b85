package app.ui.binding

import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton

/**
 * Binding for mz_phone_number_update_edit_screen (one of the layouts the merged n1_2 binds), under the
 * names its callers use: a the new phone number, b loading, c save, d cancel, e the card's value.
 */
class MzPhoneNumberUpdateEditScreenBinding(
    val root: ConstraintLayout,
    val d: MaterialButton,
    val e: TextView,
    val a: EditText,
    val b: ProgressBar,
    val c: MaterialButton,
)
