package app.ui.binding

import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton

/**
 * Niger's verified scope card (ne_scopecard_verified_screen): its number, the photo match, add a
 * comment, send the result, proceed. The first commit's oc_2 merges it with other screens'.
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
