package app.ui.binding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.customviews.DigitsInputView

/**
 * Niger's check of a household's scope card (ne_scopecard_verification_screen), under the names its
 * screen gives the views: the household (nECardData), the card's last four digits typed (cardDate)
 * and their result icon (cardExpire), the photo match (cardStatus), send result (cardDetails) and
 * verify or proceed (cardType). CardDetailsBinding merges it with other screens'.
 */
class NeScopecardVerificationScreenBinding(
    val root: ConstraintLayout,
    val toolbar: Toolbar,
    val toolbarTitle: TextView,
    val boxNo: TextView,
    val nECardData: TextView,
    val cardDate: DigitsInputView,
    val cardExpire: ImageView,
    val scanScopecardBtn: MaterialButton,
    val cardStatus: PhotoMatch,
    val additionalButton: LinearLayout,
    val addCommentBtn: MaterialButton,
    val cardDetails: MaterialButton,
    val cardType: MaterialButton,
) {
    /**
     * The photo match question (ne_photo_match).
     */
    class PhotoMatch(val root: View, val photoMatchTitle: TextView, val photoMatchPicker: ChipGroup, val yesChip: Chip, val noChip: Chip) {
        companion object {
            fun bind(root: View) = PhotoMatch(root, root.findViewById(R.id.photoMatchTitle), root.findViewById(R.id.photoMatchPicker),
                root.findViewById(R.id.yesChip), root.findViewById(R.id.noChip))
        }
    }

    companion object {
        fun bind(view: View): NeScopecardVerificationScreenBinding {
            val root = view as ConstraintLayout
            return NeScopecardVerificationScreenBinding(root, root.findViewById(R.id.toolbar), root.findViewById(R.id.toolbarTitle),
                root.findViewById(R.id.boxNo), root.findViewById(R.id.nECardData), root.findViewById(R.id.cardDate),
                root.findViewById(R.id.cardExpire), root.findViewById(R.id.scanScopecardBtn),
                PhotoMatch.bind(root.findViewById(R.id.cardStatus)), root.findViewById(R.id.additionalButton),
                root.findViewById(R.id.addCommentBtn), root.findViewById(R.id.cardDetails), root.findViewById(R.id.cardType))
        }
    }
}
