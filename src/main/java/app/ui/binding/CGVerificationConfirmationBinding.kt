package app.ui.binding

import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import pl.velvenix.wfppit.ui.common.customviews.ConfirmationScreenItem

/**
 * The views of the Republic of Congo's verification confirmation (cg_verification_confirmation_screen),
 * in the order CGVerificationConfirmationScreen looks them up.
 */
class CGVerificationConfirmationBinding(
    val rootView: ConstraintLayout,
    val distributionInfo: ConfirmationScreenItem,
    val message: TextView,
    val messageContainer: FrameLayout,
    val okBtn: MaterialButton,
    val toolbar: Toolbar,
) : ViewBinding {
    override fun getRoot() = rootView
}
