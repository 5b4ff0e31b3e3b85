package app.ui.binding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.velvenix.wfppit.productiontest.R;

/**
 * The views of the popup PopupHelper shows: one or two lines to pick from.
 */
public final class LayoutPopupBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView firstText;
    public final TextView secondText;

    public LayoutPopupBinding(LinearLayout rootView, TextView firstText, TextView secondText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    public static LayoutPopupBinding inflate(LayoutInflater inflater) {
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.layout_popup, null, false);
        return new LayoutPopupBinding(root, ViewBindings.findChildViewById(root, R.id.firstText),
                ViewBindings.findChildViewById(root, R.id.secondText));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
