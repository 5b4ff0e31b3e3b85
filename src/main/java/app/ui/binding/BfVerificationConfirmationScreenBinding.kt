package app.ui.binding

import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import pl.velvenix.wfppit.ui.common.customviews.ConfirmationScreenItem

/**
 * Burkina Faso's verification confirmation (bf_verification_confirmation_screen), as its screen
 * binds it; its callers name it by a merged binding (io.sentry...b_2).
 */
class BfVerificationConfirmationScreenBinding(
    val root: ConstraintLayout,
    val distributionInfo: ConfirmationScreenItem,
    val message: TextView,
    val messageContainer: FrameLayout,
    val okBtn: MaterialButton,
)
