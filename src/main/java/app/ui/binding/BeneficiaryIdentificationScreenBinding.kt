/*
 * Holds typed references to the beneficiary identification screen's views, created by inflate.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import pl.velvenix.wfppit.productiontest.R

/**
 * Binding for beneficiary_identification_screen: the document's number typed in, confirm or cancel.
 */
class BeneficiaryIdentificationScreenBinding(
    val root: ConstraintLayout,
    val toolbar: Toolbar,
    val documentLabel: TextView,
    val documentNumberInput: EditText,
    val confirmBtn: MaterialButton,
    val cancelBtn: MaterialButton,
    val progressBar: ProgressBar,
) {
    companion object {
        /**
         * With attachToRoot false, parent only supplies layout params, and a null parent gives
         * none. The caller must attach the root itself.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): BeneficiaryIdentificationScreenBinding {
            // The cast throws ClassCastException if the layout's top element is not a
            // ConstraintLayout.
            val root = inflater.inflate(R.layout.beneficiary_identification_screen, parent, false) as ConstraintLayout
            // Children are looked up with requireView and passed in constructor order. confirmBtn
            // and cancelBtn have the same type, so their positions must not be swapped.
            return BeneficiaryIdentificationScreenBinding(
                root, root.requireView(R.id.toolbar), root.requireView(R.id.documentLabel),
                root.requireView(R.id.documentNumberInput), root.requireView(R.id.confirmBtn),
                root.requireView(R.id.cancelBtn), root.requireView(R.id.progressBar)
            )
        }
    }
}
