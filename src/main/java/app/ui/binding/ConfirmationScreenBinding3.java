/*
 * Groups the views of a confirmation screen: a ConfirmationScreenItem, a message TextView, a
 * FrameLayout container and a MaterialButton. It does no inflation or lookup; the constructor
 * takes views found elsewhere and stores them in final fields that never change afterwards.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import pl.velvenix.wfppit.ui.common.customviews.ConfirmationScreenItem;

public final class ConfirmationScreenBinding3 {
    public final ConfirmationScreenItem confirmationItem;

    public final TextView messageView;

    public final FrameLayout container;

    public final MaterialButton actionButton;

    public ConfirmationScreenBinding3(
        ConstraintLayout rootView,
        ConfirmationScreenItem confirmationItem,
        TextView messageView,
        FrameLayout container,
        MaterialButton actionButton) {
        this.confirmationItem = confirmationItem;
        this.messageView = messageView;
        this.container = container;
        this.actionButton = actionButton;
    }
}
