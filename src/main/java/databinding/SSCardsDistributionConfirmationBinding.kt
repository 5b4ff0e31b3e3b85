/*
 * Inflates the confirmation layout and wraps its root and four children in one object.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.customviews.ConfirmationScreenItem

/**
 * South Sudan's distribution confirmation (ss_cards_distribution_confirmation): its title, who
 * collected, the card and Continue.
 */
class SSCardsDistributionConfirmationBinding(
    val root: View,
    val title: TextView,
    val beneficiaryItem: ConfirmationScreenItem,
    val cardItem: ConfirmationScreenItem,
    val continueButton: Button,
) {
    companion object {
        fun inflate(inflater: LayoutInflater, container: ViewGroup?): SSCardsDistributionConfirmationBinding {
            // With attachToRoot false, container only supplies layout params; the caller adds root
            // to a parent itself.
            val root = inflater.inflate(R.layout.ss_cards_distribution_confirmation, container, false)
            // Each findViewById infers its view type from the parameter. A missing id yields null,
            // which the constructor's non-null parameters reject with a NullPointerException.
            return SSCardsDistributionConfirmationBinding(root, root.findViewById(R.id.title), root.findViewById(R.id.beneficiaryItem),
                root.findViewById(R.id.cardItem), root.findViewById(R.id.continueButton))
        }
    }
}
