/*
 * Binds an already inflated horizontal confirmation dialog to its cancel and confirm texts,
 * description and title. bind checks them in that order below the root, stops at the first one
 * missing, and lets missing throw a NullPointerException with its resource name. Otherwise it
 * wraps the root, cast to LinearLayout, with the four views.
 */
package pl.velvenix.wfppit.productiontest.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import pl.velvenix.wfppit.productiontest.R;

/**
 * The views of layout_horizontal_confirmation_dialog.xml that the code uses.
 */
public final class LayoutHorizontalConfirmationDialogBinding {
  private final LinearLayout rootView;

  public final TextView cancelBtn;

  public final TextView confirmBtn;

  public final TextView description;

  public final TextView title;

  private LayoutHorizontalConfirmationDialogBinding(LinearLayout rootView, TextView cancelBtn, TextView confirmBtn, TextView description, TextView title) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.description = description;
    this.title = title;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming the first view that the layout lacks.
   */
  public static LayoutHorizontalConfirmationDialogBinding bind(View rootView) {
    int id;
    // The lookups skip rootView itself, so these ids must sit on descendants. With cancelBtn and
    // confirmBtn found but description absent, the error names description and title is never
    // searched.
    id = R.id.cancelBtn;
    TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
    if (cancelBtn == null) {
      return missing(rootView, id);
    }

    id = R.id.confirmBtn;
    TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
    if (confirmBtn == null) {
      return missing(rootView, id);
    }

    id = R.id.description;
    TextView description = ViewBindings.findChildViewById(rootView, id);
    if (description == null) {
      return missing(rootView, id);
    }

    id = R.id.title;
    TextView title = ViewBindings.findChildViewById(rootView, id);
    if (title == null) {
      return missing(rootView, id);
    }

    return new LayoutHorizontalConfirmationDialogBinding((LinearLayout) rootView, cancelBtn, confirmBtn, description, title);
  }

  /**
   * Never returns; the return type lets bind write each failure as a return.
   */
  private static LayoutHorizontalConfirmationDialogBinding missing(View rootView, int id) {
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
