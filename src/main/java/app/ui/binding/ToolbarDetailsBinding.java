/*
 * Binds a details toolbar whose root is itself the Toolbar. bind casts the given view, the private
 * constructor finds the label, action and number under it, and getRoot returns that same Toolbar.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.velvenix.wfppit.productiontest.R;

/**
 * A details screen's toolbar (layout_toolbar_details): what the screen shows (label, count) and an
 * action button.
 */
public final class ToolbarDetailsBinding implements ViewBinding {
    public final Toolbar root;
    /**
     * The same object as root, exposed under both names.
     */
    public final Toolbar toolbar;
    public final TextView toolbarLabel;
    public final ImageButton toolbarAction;
    public final TextView toolbarNumber;

    private ToolbarDetailsBinding(Toolbar root) {
        this.root = root;
        this.toolbar = root;
        toolbarLabel = find(root, R.id.toolbarLabel);
        toolbarAction = find(root, R.id.toolbarAction);
        toolbarNumber = find(root, R.id.toolbarNumber);
    }

    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        // A missing child stops construction with its full resource name, so a binding never holds
        // a null view.
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    public static ToolbarDetailsBinding bind(View view) {
        return new ToolbarDetailsBinding((Toolbar) view);
    }

    @Override
    public Toolbar getRoot() {
        return root;
    }
}
