/*
 * Plain holder for an icon, a label and the FlexboxLayout that contains them, filled only by its
 * constructor; unlike the other bindings it declares no nullness.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;

public final class FlexLabelBinding {
  public final ImageView icon;
  public final TextView label;
  public final FlexboxLayout flexLayout;

  public FlexLabelBinding(ImageView icon, TextView label, FlexboxLayout flexLayout) {
    this.icon = icon;
    this.label = label;
    this.flexLayout = flexLayout;
  }
}
