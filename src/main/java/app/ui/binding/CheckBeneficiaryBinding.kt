package app.ui.binding

import android.widget.EditText
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import pl.velvenix.wfppit.ui.common.customviews.DigitsInputView

/**
 * Binding for check_beneficiary_screen: the last digits of the compound field and of the
 * document, the date of birth, continue or cancel.
 */
class CheckBeneficiaryBinding(
    val root: ConstraintLayout,
    val cancelBtn: MaterialButton,
    val compoundFieldInput: DigitsInputView,
    val compoundFieldLabel: TextView,
    val compoundFieldStatus: TextView,
    val continueBtn: MaterialButton,
    val dateOfBirthLabel: TextView,
    val dateOfBirthStatus: TextView,
    val dayEditText: EditText,
    val documentIdInput: DigitsInputView,
    val documentIdLabel: TextView,
    val documentIdStatus: TextView,
    val monthSpinner: Spinner,
    val progressBar: ProgressBar,
    val toolbar: Toolbar,
    val yearEditText: EditText,
)
