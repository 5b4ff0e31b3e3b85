package app.ui.binding

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import pl.velvenix.wfppit.ui.common.customviews.DigitsInputView

/**
 * Jordan's bank card check (jo_bank_card_verification_screen), as its screen builds it: the card's
 * last four digits, the ID document, the photo match question (ne_photo_match) and send result.
 * WitnessesListScreenBinding merges it with the witnesses list's.
 */
class JoBankCardVerificationScreenBinding(
    val root: ConstraintLayout,
    val cardDigitalInputView: DigitsInputView,
    val cardFieldLabel: TextView,
    val cardValidationImageView: ImageView,
    val documentValue: TextView,
    val photoMatchView: NeScopecardVerificationScreenBinding.PhotoMatch,
    val sendResultBtn: MaterialButton,
    val toolbar: Toolbar,
)
