/*
 * Binds an already inflated retry dialog to its two texts, looking up cancelRetrySyncBtn first and
 * then tryAgainBtn below the given root. The first missing one ends bind through missing, which
 * throws a NullPointerException with its resource name. When both exist, the root is cast to
 * LinearLayout and kept for getRoot.
 */
package pl.velvenix.wfppit.productiontest.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import pl.velvenix.wfppit.productiontest.R;

/**
 * The views of layout_retry_sync_dialog.xml that the code uses.
 */
public final class LayoutRetrySyncDialogBinding {
  private final LinearLayout rootView;

  public final TextView cancelRetrySyncBtn;

  public final TextView tryAgainBtn;

  private LayoutRetrySyncDialogBinding(LinearLayout rootView, TextView cancelRetrySyncBtn, TextView tryAgainBtn) {
    this.rootView = rootView;
    this.cancelRetrySyncBtn = cancelRetrySyncBtn;
    this.tryAgainBtn = tryAgainBtn;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming the first view that the layout lacks.
   */
  public static LayoutRetrySyncDialogBinding bind(View rootView) {
    int id;
    id = R.id.cancelRetrySyncBtn;
    TextView cancelRetrySyncBtn = ViewBindings.findChildViewById(rootView, id);
    if (cancelRetrySyncBtn == null) {
      return missing(rootView, id);
    }

    id = R.id.tryAgainBtn;
    TextView tryAgainBtn = ViewBindings.findChildViewById(rootView, id);
    if (tryAgainBtn == null) {
      return missing(rootView, id);
    }

    return new LayoutRetrySyncDialogBinding((LinearLayout) rootView, cancelRetrySyncBtn, tryAgainBtn);
  }

  /**
   * Throws on every call; the return type only lets bind return its result.
   */
  private static LayoutRetrySyncDialogBinding missing(View rootView, int id) {
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
