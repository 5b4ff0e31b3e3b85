/*
 * Inflates jo_sim_card_sms_code_verification_screen and holds its views in one object, with the
 * four photo match views grouped in a nested PhotoMatch. Each view is found with findViewById on
 * the inflated result, without the per-view missing-id checks the other bindings make.
 */
package pl.velvenix.wfppit.productiontest.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.customviews.DigitsInputView

/**
 * The views of jo_sim_card_sms_code_verification_screen, its photo match part on its own.
 */
class JoSimCardSmsCodeVerificationScreenBinding(
    val root: View,
    val toolbar: Toolbar,
    val digitsInput: DigitsInputView,
    val verifyIcon: ImageView,
    val verifyProgressBar: ProgressBar,
    val verifyBtn: MaterialButton,
    val photoMatch: PhotoMatch,
    val sendResultBtn: MaterialButton,
    val codeNotReceivedBtn: MaterialButton,
) {
    /**
     * Built only inside inflate, from the same root as the outer binding.
     */
    class PhotoMatch(
        val photoMatchTitle: TextView,
        val photoMatchPicker: ChipGroup,
        val photoMatchYesChip: Chip,
        val photoMatchNoChip: Chip,
    )

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): JoSimCardSmsCodeVerificationScreenBinding {
            // attachToParent goes to the inflater unchanged. When it is true and parent is not
            // null, the inflater returns parent rather than the layout's root, so root and every
            // lookup below then work on the parent.
            val root = inflater.inflate(R.layout.jo_sim_card_sms_code_verification_screen, parent, attachToParent)
            return JoSimCardSmsCodeVerificationScreenBinding(root, root.findViewById(R.id.toolbar), root.findViewById(R.id.digitsInput),
                root.findViewById(R.id.verifyIcon), root.findViewById(R.id.verifyProgressBar), root.findViewById(R.id.verifyBtn),
                PhotoMatch(root.findViewById(R.id.photoMatchTitle), root.findViewById(R.id.photoMatchPicker),
                    root.findViewById(R.id.photoMatchYesChip), root.findViewById(R.id.photoMatchNoChip)),
                root.findViewById(R.id.sendResultBtn), root.findViewById(R.id.codeNotReceivedBtn))
        }
    }
}
