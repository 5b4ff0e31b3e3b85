package app.ui.binding

import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton

/**
 * Binding for mz_phone_number_update_edit_screen (one of the layouts the merged n1_2 binds): the
 * card's number, the new phone number, save and cancel.
 */
class MzPhoneNumberUpdateEditScreenBinding(
    val root: ConstraintLayout,
    val cancelBtn: MaterialButton,
    val cardValue: TextView,
    val phoneNumberEditText: EditText,
    val progressBar: ProgressBar,
    val saveBtn: MaterialButton,
)
