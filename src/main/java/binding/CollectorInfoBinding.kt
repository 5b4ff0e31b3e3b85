/*
 * Wraps an inflated collector details view and looks up its gender, birth date and phone number
 * fields by id.
 */
package binding

import android.view.View
import android.widget.TextView
import pl.velvenix.wfppit.productiontest.R

/**
 * The included collector details (layout_collector_info).
 */
class CollectorInfoBinding(val root: View) {
    /**
     * Each read looks the view up again, so nothing is cached.
     */
    val genderValue: TextView get() = root.findViewById(R.id.genderValue)
    val dateOfBirthValue: TextView get() = root.findViewById(R.id.dateOfBirthValue)
    val phoneNumberValue: TextView get() = root.findViewById(R.id.phoneNumberValue)
    companion object {
        @JvmStatic
        fun bind(view: View) = CollectorInfoBinding(view)
    }
}
