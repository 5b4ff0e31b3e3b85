/*
 * Binds an already inflated confirmation dialog layout to typed fields: two clickable frames,
 * their labels, and the title and description texts. bind checks the six views in field order and
 * hands the first missing id to missing, which throws, so a returned binding always has every
 * field set. It has no inflate of its own, so the caller inflates the layout and passes its root.
 */
package pl.velvenix.wfppit.productiontest.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import pl.velvenix.wfppit.productiontest.R;

/**
 * The views of layout_confirmation_dialog.xml that the code uses.
 */
public final class LayoutConfirmationDialogBinding {
  /**
   * Kept private and read through getRoot. bind casts the given root to LinearLayout, so a root of
   * another class ends in ClassCastException.
   */
  private final LinearLayout rootView;

  public final FrameLayout cancelConfirmationBtn;

  public final TextView cancelBtnTextView;

  public final FrameLayout confirmBtn;

  public final TextView confirmBtnTextView;

  public final TextView confirmationDialogDescription;

  public final TextView confirmationDialogTitle;

  private LayoutConfirmationDialogBinding(LinearLayout rootView, FrameLayout cancelConfirmationBtn, TextView cancelBtnTextView, FrameLayout confirmBtn, TextView confirmBtnTextView, TextView confirmationDialogDescription, TextView confirmationDialogTitle) {
    this.rootView = rootView;
    this.cancelConfirmationBtn = cancelConfirmationBtn;
    this.cancelBtnTextView = cancelBtnTextView;
    this.confirmBtn = confirmBtn;
    this.confirmBtnTextView = confirmBtnTextView;
    this.confirmationDialogDescription = confirmationDialogDescription;
    this.confirmationDialogTitle = confirmationDialogTitle;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming the first view that the layout lacks.
   */
  public static LayoutConfirmationDialogBinding bind(View rootView) {
    int id;
    // Each lookup searches below rootView, not rootView itself, so an id placed on the root tag
    // would count as missing.
    id = R.id.cancelConfirmationBtn;
    FrameLayout cancelConfirmationBtn = ViewBindings.findChildViewById(rootView, id);
    if (cancelConfirmationBtn == null) {
      return missing(rootView, id);
    }

    id = R.id.cancelBtnTextView;
    TextView cancelBtnTextView = ViewBindings.findChildViewById(rootView, id);
    if (cancelBtnTextView == null) {
      return missing(rootView, id);
    }

    id = R.id.confirmBtn;
    FrameLayout confirmBtn = ViewBindings.findChildViewById(rootView, id);
    if (confirmBtn == null) {
      return missing(rootView, id);
    }

    id = R.id.confirmBtnTextView;
    TextView confirmBtnTextView = ViewBindings.findChildViewById(rootView, id);
    if (confirmBtnTextView == null) {
      return missing(rootView, id);
    }

    id = R.id.confirmationDialogDescription;
    TextView confirmationDialogDescription = ViewBindings.findChildViewById(rootView, id);
    if (confirmationDialogDescription == null) {
      return missing(rootView, id);
    }

    id = R.id.confirmationDialogTitle;
    TextView confirmationDialogTitle = ViewBindings.findChildViewById(rootView, id);
    if (confirmationDialogTitle == null) {
      return missing(rootView, id);
    }

    return new LayoutConfirmationDialogBinding((LinearLayout) rootView, cancelConfirmationBtn, cancelBtnTextView, confirmBtn, confirmBtnTextView, confirmationDialogDescription, confirmationDialogTitle);
  }

  /**
   * Never returns normally: the declared return type only lets each check in bind read as return
   * missing(rootView, id). The message carries the resource name of id, for example that of
   * confirmBtn when that view is absent.
   */
  private static LayoutConfirmationDialogBinding missing(View rootView, int id) {
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
