/*
 * Inflates layout_popup and holds its three text lines and root LinearLayout. getRoot gives the
 * root to ViewBinding users.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.velvenix.wfppit.productiontest.R;

/**
 * The views of the popup PopupHelper shows: one to three lines to pick from.
 */
public final class LayoutPopupBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    public LayoutPopupBinding(LinearLayout rootView, TextView firstText, TextView secondText, TextView thirdText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    public static LayoutPopupBinding inflate(LayoutInflater inflater) {
        // With no parent, the layout's root has nothing to take layout params from, so its own XML
        // layout attributes are not applied. The cast fails if the root is not a LinearLayout.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.layout_popup, null, false);
        // The three lookups are not checked, so a line the layout lacks is stored as null.
        return new LayoutPopupBinding(root, ViewBindings.findChildViewById(root, R.id.firstText),
                ViewBindings.findChildViewById(root, R.id.secondText), ViewBindings.findChildViewById(root, R.id.thirdText));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
