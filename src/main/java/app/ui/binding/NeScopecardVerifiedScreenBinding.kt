package app.ui.binding

import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton

/**
 * Niger's verified scope card (ne_scopecard_verified_screen): add a comment, its number, the photo
 * match, proceed, send the result and the toolbar. oc_2 merges it with other screens'.
 */
class NeScopecardVerifiedScreenBinding(
    val root: ConstraintLayout,
    val addCommentBtn: MaterialButton,
    val documentValue: TextView,
    val photoMatchLayout: NeScopecardVerificationScreenBinding.PhotoMatch,
    val proceedBtn: MaterialButton,
    val sendResultBtn: MaterialButton,
    val toolbar: Toolbar,
)
