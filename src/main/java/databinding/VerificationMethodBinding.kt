package databinding

import android.view.View
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import pl.velvenix.wfppit.productiontest.R

/**
 * The card check's choice of verification method (ml_verification_method, included): the
 * confirmation chip checked lets the card go on.
 */
class VerificationMethodBinding(val container: View, val chipGroup: ChipGroup, val confirmationChip: Chip) {
    companion object {
        fun bind(root: View) = VerificationMethodBinding(root, root.findViewById(R.id.chipGroup), root.findViewById(R.id.confirmationChip))
    }
}
