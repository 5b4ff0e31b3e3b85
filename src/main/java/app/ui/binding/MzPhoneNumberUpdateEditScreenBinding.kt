package app.ui.binding

import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton

/**
 * Binding for mz_phone_number_update_edit_screen (one of the layouts the merged n1_2 binds): cancel,
 * the card's value, the new phone number, loading and save.
 */
class MzPhoneNumberUpdateEditScreenBinding(
    val root: ConstraintLayout,
    val cancelBtn: MaterialButton,
    val cardValue: TextView,
    val phoneNumberEditText: EditText,
    val progressBar: ProgressBar,
    val saveBtn: MaterialButton,
)
