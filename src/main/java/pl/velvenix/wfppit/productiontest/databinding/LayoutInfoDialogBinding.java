/*
 * Binds an already inflated info dialog to its description, title and ok text, checking them in
 * that order below the given root. The first one not found is reported by missing as a
 * NullPointerException carrying its resource name, so a built binding has all three fields. The
 * root is cast to LinearLayout.
 */
package pl.velvenix.wfppit.productiontest.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import pl.velvenix.wfppit.productiontest.R;

/**
 * The views of layout_info_dialog.xml that the code uses.
 */
public final class LayoutInfoDialogBinding {
  private final LinearLayout rootView;

  public final TextView infoDialogDescription;

  public final TextView infoDialogTitle;

  public final TextView okBtn;

  private LayoutInfoDialogBinding(LinearLayout rootView, TextView infoDialogDescription, TextView infoDialogTitle, TextView okBtn) {
    this.rootView = rootView;
    this.infoDialogDescription = infoDialogDescription;
    this.infoDialogTitle = infoDialogTitle;
    this.okBtn = okBtn;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming the first view that the layout lacks.
   */
  public static LayoutInfoDialogBinding bind(View rootView) {
    // id always holds the id just searched, which is what missing reports. With
    // infoDialogDescription present and infoDialogTitle absent, the message names infoDialogTitle
    // and okBtn is never looked up.
    int id;
    id = R.id.infoDialogDescription;
    TextView infoDialogDescription = ViewBindings.findChildViewById(rootView, id);
    if (infoDialogDescription == null) {
      return missing(rootView, id);
    }

    id = R.id.infoDialogTitle;
    TextView infoDialogTitle = ViewBindings.findChildViewById(rootView, id);
    if (infoDialogTitle == null) {
      return missing(rootView, id);
    }

    id = R.id.okBtn;
    TextView okBtn = ViewBindings.findChildViewById(rootView, id);
    if (okBtn == null) {
      return missing(rootView, id);
    }

    return new LayoutInfoDialogBinding((LinearLayout) rootView, infoDialogDescription, infoDialogTitle, okBtn);
  }

  private static LayoutInfoDialogBinding missing(View rootView, int id) {
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
