/*
 * Holds references to a toolbar's title text, action button and Toolbar, plus a ConstraintLayout
 * exposed as rootView. It is built only through its two constructors and does no inflation of its
 * own.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class ButtonToolbarBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout rootView;
    public final MaterialButton actionBtn;
    public final Toolbar toolbar;

    /**
     * The two constructors differ only in the order of the title and layout parameters. Both store
     * the toolbarLayout argument, not the rootView argument, in the rootView field.
     */
    public ButtonToolbarBinding(@NonNull ConstraintLayout rootView,
                                @NonNull TextView titleText,
                                @NonNull ConstraintLayout toolbarLayout,
                                @NonNull MaterialButton actionBtn,
                                @NonNull Toolbar toolbar) {
        this.titleText = titleText;
        this.rootView = toolbarLayout;
        this.actionBtn = actionBtn;
        this.toolbar = toolbar;
    }

    public ButtonToolbarBinding(@NonNull ConstraintLayout rootView,
                                @NonNull ConstraintLayout toolbarLayout,
                                @NonNull TextView titleText,
                                @NonNull MaterialButton actionBtn,
                                @NonNull Toolbar toolbar) {
        this.rootView = toolbarLayout;
        this.titleText = titleText;
        this.actionBtn = actionBtn;
        this.toolbar = toolbar;
    }
}
