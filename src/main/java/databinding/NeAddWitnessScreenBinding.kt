package databinding

import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton

/**
 * Niger's witness form (ne_add_witness_screen), as its screen binds it.
 */
class NeAddWitnessScreenBinding(
    val root: ConstraintLayout,
    val addBtn: MaterialButton,
    val cancelBtn: MaterialButton,
    val documentNumberEditText: EditText,
    val documentTypeSpinner: Spinner,
    val toolbar: Toolbar,
    val toolbarTitle: TextView,
    val witnessLastNameEditText: EditText,
    val witnessNameEditText: EditText,
)
