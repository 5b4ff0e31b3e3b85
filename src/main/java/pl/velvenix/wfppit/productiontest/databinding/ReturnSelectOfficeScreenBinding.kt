/*
 * Binds the return_select_office_screen layout: the returned items list, the offices dropdown, the
 * progress bar and the return and cancel buttons. As a ViewBinding, it gives its host the root
 * through getRoot. The root field itself is private.
 */
package pl.velvenix.wfppit.productiontest.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.ui.binding.requireView
import com.google.android.material.button.MaterialButton
import pl.velvenix.wfppit.productiontest.R

/**
 * The pit-2 return's choice of office (return_select_office_screen): the items returned, the
 * office, return or cancel.
 */
class ReturnSelectOfficeScreenBinding(
    private val rootView: ConstraintLayout,
    val itemsRecyclerView: RecyclerView,
    val officesSpinner: AutoCompleteTextView,
    val progressBar: ProgressBar,
    val returnBtn: MaterialButton,
    val cancelBtn: MaterialButton,
) : ViewBinding {
    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, so callers get the layout type
     * without casting.
     */
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * Lets Java call inflate on the class directly, without going through Companion.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ReturnSelectOfficeScreenBinding {
            // The cast requires the inflated root, or the parent when attachToParent is true, to
            // be a ConstraintLayout.
            val root = inflater.inflate(R.layout.return_select_office_screen, parent, attachToParent) as ConstraintLayout
            return ReturnSelectOfficeScreenBinding(
                root, root.requireView(R.id.itemsRecyclerView), root.requireView(R.id.officesSpinner),
                root.requireView(R.id.progressBar), root.requireView(R.id.returnBtn), root.requireView(R.id.cancelBtn)
            )
        }
    }
}
