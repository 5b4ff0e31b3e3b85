package app.ui.binding

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import pl.velvenix.wfppit.ui.common.customviews.DigitsInputView

/**
 * Burkina Faso's card check (bf_verificaiton_card_verify_screen), under the names its screen and
 * state observer use: the digits typed, the result icon (container), the document number (title),
 * proceed (primaryButton), scan (secondaryButton), the mismatch label (cardInfo) and verify
 * (progressBar). CardInputScreenBinding merges it with the card input screen's.
 */
class BfVerificaitonCardVerifyScreenBinding(
    val root: ConstraintLayout,
    val inputView: DigitsInputView,
    val cardFieldLabel: TextView,
    val container: ImageView,
    val title: TextView,
    val primaryButton: MaterialButton,
    val secondaryButton: MaterialButton,
    val toolbar: Toolbar,
    val cardInfo: TextView,
    val progressBar: MaterialButton,
)
