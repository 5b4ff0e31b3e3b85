package app.ui.binding

import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.Spinner
import androidx.appcompat.widget.Toolbar
import com.google.android.material.button.MaterialButton

/**
 * Binding for add_collector_screen: the form of a collector not registered with the household.
 */
class AddCollectorBinding(
    val root: LinearLayout,
    val addBtn: MaterialButton,
    val cancelBtn: MaterialButton,
    val collectorsIdEditText: EditText,
    val dayEditText: EditText,
    val documentTypeSpinner: Spinner,
    val firstNameEditText: EditText,
    val genderRadioGroup: RadioGroup,
    val lastNameEditText: EditText,
    val monthSpinner: Spinner,
    val phoneNumberEditText: EditText,
    val toolbar: Toolbar,
    val yearEditText: EditText,
)
