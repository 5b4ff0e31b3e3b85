/*
 * Holds the views of the ne_verification_no_card_screen layout: the toolbar, the document block,
 * the scanned number's text and the send button. inflate finds each of them once.
 */
package pl.velvenix.wfppit.productiontest.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import pl.velvenix.wfppit.productiontest.R

/**
 * Niger's scope card not found (ne_verification_no_card_screen): the number scanned, send the
 * result.
 */
class NeVerificationNoCardScreenBinding(
    val root: ConstraintLayout,
    val toolbar: Toolbar,
    val documentLayout: ConstraintLayout,
    val idNumber: TextView,
    val sendResultBtn: MaterialButton,
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): NeVerificationNoCardScreenBinding {
            val root = inflater.inflate(R.layout.ne_verification_no_card_screen, parent, attachToParent) as ConstraintLayout
            // Each findViewById result goes into a non-null parameter, so a missing id fails here
            // with a NullPointerException. The cast above needs the returned root to be a
            // ConstraintLayout.
            return NeVerificationNoCardScreenBinding(root, root.findViewById(R.id.toolbar), root.findViewById(R.id.documentLayout),
                root.findViewById(R.id.idNumber), root.findViewById(R.id.sendResultBtn))
        }
    }
}
