package app.ui.binding

import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import pl.velvenix.wfppit.ui.common.customviews.DigitsInputView

/**
 * The views of the Republic of Congo's verification screen (cg_verification_screen);
 * CGVerificationScreen looks them up and builds this. Its handlers name the card digits inputView
 * and the family member choice radioGroup.
 */
class CGVerificationBinding(
    val rootView: ConstraintLayout,
    val addCommentBtn: MaterialButton,
    val cardDigitalInputView: DigitsInputView,
    val cardFieldLabel: TextView,
    val cardValidationImageView: ImageView,
    val documentLayout: ConstraintLayout,
    val familyInfoRadioGroup: RadioGroup,
    val householdInfoTextView: TextView,
    val idNotFoundGroup: Group,
    val idNumber: TextView,
    val matchedDocumentGroup: Group,
    val matchedIdNumber: TextView,
    val scanDocumentGroup: Group,
    val sendResultBtn: MaterialButton,
    val toolbar: Toolbar,
) : ViewBinding {
    val inputView get() = cardDigitalInputView

    val radioGroup get() = familyInfoRadioGroup

    override fun getRoot() = rootView
}
