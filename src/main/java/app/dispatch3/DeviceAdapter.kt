/*
 * Shows connected devices in a RecyclerView. ListAdapter diffs each submitted list using the given
 * config; onCreateViewHolder inflates a device row and binds its label view, and onBindViewHolder
 * writes each device's label into that view. Items are held as Any and cast to ConnectedDevice
 * only when bound, so every submitted item must be one.
 */
package app.dispatch3

import androidx.viewbinding.ViewBindings

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ListAdapter
import app.ui.binding.LayoutTextBinding
import devices.ConnectedDevice
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.utils.AsyncListDifferConfig

class DeviceAdapter constructor(diffCallback: AsyncListDifferConfig<Any>) :
    ListAdapter<Any, DeviceAdapter.DeviceViewHolder>(diffCallback) {
    /**
     * Inflates without attaching to parent, as RecyclerView requires, and throws
     * NullPointerException naming the first required view missing from the layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
        val view =
            LayoutInflater.from(parent.getContext()).inflate(R.layout.item_connected_device, parent, false)
        // Id of the first required view that could not be found
        var missingId = R.id.deviceImg
        // deviceImg is only checked for presence; the binding keeps the root and the label alone.
        if (ViewBindings.findChildViewById(view, R.id.deviceImg) as ImageView? != null) {
            missingId = R.id.deviceLabel
            val deviceLabel = ViewBindings.findChildViewById(view, R.id.deviceLabel) as TextView?
            if (deviceLabel != null) {
                val binding = LayoutTextBinding((view as ConstraintLayout), deviceLabel)
                return DeviceViewHolder(binding)
            }
        }
        // missingId still holds deviceImg if the image was absent, or deviceLabel if only the
        // label was.
        val resourceName = view.getResources().getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        // Throws ClassCastException if the list holds anything other than ConnectedDevice.
        val entry = getItem(position) as ConnectedDevice
        holder.binding.textView.setText(entry.label)
    }

    class DeviceViewHolder(val binding: LayoutTextBinding) :
        RecyclerView.ViewHolder(binding.rootView) {
    }
}
