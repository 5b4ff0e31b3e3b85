package viewbinding

import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import pl.velvenix.wfppit.ui.common.customviews.ConfirmationScreenItem

/**
 * The views of mz_phone_number_update_confirmation_screen its screen binds: the card, OK and who
 * made the change.
 */
class ConfirmationScreenBinding(
    val root: ConstraintLayout,
    val detailsInfo: ConfirmationScreenItem,
    val okBtn: MaterialButton,
    val updatedByInfo: ConfirmationScreenItem,
)
