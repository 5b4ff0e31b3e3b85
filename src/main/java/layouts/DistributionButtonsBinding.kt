package layouts

import android.view.View
import app.ui.binding.requireView
import com.google.android.material.button.MaterialButton
import pl.velvenix.wfppit.productiontest.R

/**
 * A distribution scanner's buttons: look the card up (getCardButton) and the household's members
 * who do not collect (tertiaryButton).
 */
class DistributionButtonsBinding(val getCardButton: MaterialButton, val tertiaryButton: MaterialButton) {
    companion object {
        fun bind(root: View) = DistributionButtonsBinding(root.requireView(R.id.getCardButton), root.requireView(R.id.tertiaryButton))
    }
}
