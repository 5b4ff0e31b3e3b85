package app.ui.binding

import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton

/**
 * Burkina Faso's screen for an ID no one at the site has (bf_verification_no_document_screen), as
 * its screen binds it; its callers name it by a merged binding (n1_2).
 */
class BfVerificationNoDocumentScreenBinding(
    val root: ConstraintLayout,
    val addCommentBtn: MaterialButton,
    val documentLayout: ConstraintLayout,
    val idNumber: TextView,
    val sendResultBtn: MaterialButton,
    val toolbar: Toolbar,
)
