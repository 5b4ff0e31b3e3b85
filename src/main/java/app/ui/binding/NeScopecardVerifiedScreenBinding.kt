package app.ui.binding

import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton

/**
 * Niger's verified scope card (ne_scopecard_verified_screen), under the names its callers use: a add a
 * comment, b its number, c the photo match, d proceed, e send the result, f the toolbar. oc_2 merges
 * it with other screens'.
 */
class NeScopecardVerifiedScreenBinding(
    val root: ConstraintLayout,
    val a: MaterialButton,
    val b: TextView,
    val c: NeScopecardVerificationScreenBinding.PhotoMatch,
    val d: MaterialButton,
    val e: MaterialButton,
    val f: Toolbar,
)
