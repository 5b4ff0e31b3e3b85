package app.ui.binding

import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton

/**
 * Burkina Faso's photo check (bf_verification_photo_check_screen), as its screen binds it: the
 * document or card shown, the photo match question (ne_photo_match), proceed, send result and
 * add comment. WitnessesListScreenBinding merges it with the witnesses list's.
 */
class BfVerificationPhotoCheckScreenBinding(
    val root: ConstraintLayout,
    val addCommentBtn: MaterialButton,
    val documentLabel: TextView,
    val documentValue: TextView,
    val photoMatchLayout: NeScopecardVerificationScreenBinding.PhotoMatch,
    val proceedBtn: MaterialButton,
    val sendResultBtn: MaterialButton,
    val toolbar: Toolbar,
)
