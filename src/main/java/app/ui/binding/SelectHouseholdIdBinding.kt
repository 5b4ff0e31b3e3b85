/*
 * Inflates select_household_id_screen without attaching it and requires cancelBtn,
 * householdIdSpinner and toolbar by id. If one is absent, it throws a NullPointerException that
 * carries the id's resource name.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Spinner
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import pl.velvenix.wfppit.productiontest.R

/**
 * Binding for select_household_id_screen: the households the beneficiary belongs to, one to choose.
 */
class SelectHouseholdIdBinding(
    val root: ConstraintLayout,
    val cancelBtn: MaterialButton,
    val householdIdSpinner: Spinner,
    val toolbar: Toolbar,
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): SelectHouseholdIdBinding {
            // Throws ClassCastException unless the layout's root element is a ConstraintLayout,
            // which the constructor's root parameter requires.
            val root = inflater.inflate(R.layout.select_household_id_screen, parent, false) as ConstraintLayout
            return SelectHouseholdIdBinding(
                root, root.requireView(R.id.cancelBtn), root.requireView(R.id.householdIdSpinner), root.requireView(R.id.toolbar)
            )
        }
    }
}
