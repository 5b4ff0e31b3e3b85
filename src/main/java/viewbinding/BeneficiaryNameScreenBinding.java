package viewbinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The mesh hub screen's views that its code keeps: the connected devices' list, the disconnect
 * button and the total label.
 */
public final class BeneficiaryNameScreenBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView connectedDevicesRecyclerView;

  public final View disconnectBtn;

  public final TextView totalText;

  public BeneficiaryNameScreenBinding(ConstraintLayout rootView, RecyclerView connectedDevicesRecyclerView,
      View disconnectBtn, TextView totalText) {
    this.rootView = rootView;
    this.connectedDevicesRecyclerView = connectedDevicesRecyclerView;
    this.disconnectBtn = disconnectBtn;
    this.totalText = totalText;
  }
}
