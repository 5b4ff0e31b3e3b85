/*
 * Binds an already inflated conflict dialog layout to its card number, card number label, and the
 * confirm and cancel texts. bind looks them up in that order below the given root and stops at the
 * first one missing, whose resource name missing puts in a NullPointerException. Otherwise the
 * root is cast to LinearLayout and wrapped with the four views.
 */
package pl.velvenix.wfppit.productiontest.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import pl.velvenix.wfppit.productiontest.R;

/**
 * The views of layout_conflict_occured_dialog.xml that the code uses.
 */
public final class LayoutConflictOccuredDialogBinding {
  private final LinearLayout rootView;

  public final TextView cardNumber;

  public final TextView cardNumberLabel;

  public final TextView confirmBtn;

  public final TextView conflictCancelBtn;

  private LayoutConflictOccuredDialogBinding(LinearLayout rootView, TextView cardNumber, TextView cardNumberLabel, TextView confirmBtn, TextView conflictCancelBtn) {
    this.rootView = rootView;
    this.cardNumber = cardNumber;
    this.cardNumberLabel = cardNumberLabel;
    this.confirmBtn = confirmBtn;
    this.conflictCancelBtn = conflictCancelBtn;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming the first view that the layout lacks.
   */
  public static LayoutConflictOccuredDialogBinding bind(View rootView) {
    // id is overwritten before each lookup so that missing always gets the id of the view just
    // searched. With cardNumber found but cardNumberLabel absent, the error names cardNumberLabel.
    int id;
    id = R.id.cardNumber;
    TextView cardNumber = ViewBindings.findChildViewById(rootView, id);
    if (cardNumber == null) {
      return missing(rootView, id);
    }

    id = R.id.cardNumberLabel;
    TextView cardNumberLabel = ViewBindings.findChildViewById(rootView, id);
    if (cardNumberLabel == null) {
      return missing(rootView, id);
    }

    id = R.id.confirmBtn;
    TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
    if (confirmBtn == null) {
      return missing(rootView, id);
    }

    id = R.id.conflictCancelBtn;
    TextView conflictCancelBtn = ViewBindings.findChildViewById(rootView, id);
    if (conflictCancelBtn == null) {
      return missing(rootView, id);
    }

    return new LayoutConflictOccuredDialogBinding((LinearLayout) rootView, cardNumber, cardNumberLabel, confirmBtn, conflictCancelBtn);
  }

  /**
   * Throws on every call; its return type only matches bind's so the checks can return its result.
   */
  private static LayoutConflictOccuredDialogBinding missing(View rootView, int id) {
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
