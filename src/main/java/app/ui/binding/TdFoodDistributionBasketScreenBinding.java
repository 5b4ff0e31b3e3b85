/*
 * Groups the views of a basket screen: a BasketView, primary and secondary MaterialButtons, a
 * message TextView, a footer TextView and a ProgressBar. No inflation or lookup happens here.
 */
package app.ui.binding;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import pl.velvenix.wfppit.ui.common.customviews.basketview.BasketView;

public final class TdFoodDistributionBasketScreenBinding {
    public final BasketView basketView;

    public final MaterialButton primaryButton;

    public final MaterialButton secondaryButton;

    public final TextView messageText;

    public final ProgressBar progressBar;

    public final TextView footerText;

    /**
     * Stores each view as given in a final field. Nothing here checks for null, so a null argument
     * is kept as is.
     */
    public TdFoodDistributionBasketScreenBinding(
        ConstraintLayout rootView,
        BasketView basketView,
        MaterialButton primaryButton,
        MaterialButton secondaryButton,
        TextView messageText,
        ProgressBar progressBar,
        TextView footerText) {
        this.basketView = basketView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.messageText = messageText;
        this.progressBar = progressBar;
        this.footerText = footerText;
    }
}
