/*
 * Shows PaymentInstrumentSubType values as fixed-height FlowGridItemView tiles in a RecyclerView,
 * and passes the tapped type to itemClickListener. The list differ is built from each item's
 * ordinal.
 */
package pl.velvenix.wfppit.ui.common.screens.home

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.ui.common.customviews.FlowGridItemView
import pl.velvenix.wfppit.utils.AsyncListDifferConfig

/**
 * Adapter that fills a grid with payment instrument sub type items.
 */
internal class PaymentInstrumentAdapter(
    private val configuration: SessionConfig,
    private val itemClickListener: (PaymentInstrumentSubType) -> Unit
) :
    ListAdapter<PaymentInstrumentSubType, PaymentInstrumentAdapter.FlowItemViewHolder>(
        AsyncListDifferConfig { it.ordinal }
    ) {

    // A label set in the session configuration for this type wins. Without one, ordinals 4 and 6
    // take the quantity-1 form of their plural resources, and every other type uses its own
    // getName.
    override fun onBindViewHolder(holder: FlowItemViewHolder, position: Int) {
        val type = getItem(position)

        with(holder.flowItemView) {
            // The icon is hidden on every bind, so a recycled tile never keeps an icon from an
            // earlier item.
            setIconVisibility(false)
            val names = configuration.configuration.customPISubTypesMenuLabels
            setDescription(

                // A configured name takes precedence over the default one
                if (names.containsKey(type) && names[type] != null) {
                        // The configured value is used as a string resource id.
                        context.getString(
                            names[type]!!)
                    } else {
                        when (type.ordinal) {
                            4 ->
                                context.resources.getQuantityString(
                                    R.plurals.menu_scopecards, 1)
                            6 ->
                                context.resources.getQuantityString(
                                    R.plurals.menu_scopecards_light, 1)
                            else -> type.getName(context, configuration)
                        }
                    }
            )

            // The listener is set again on each bind, so a recycled view always reports the item
            // it currently shows.
            this.setOnClickListener { itemClickListener.invoke(type) }
        }
    }

    // Each tile fills the parent's width and takes its height from flow_item_size, converted to
    // whole pixels.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FlowItemViewHolder {
        return FlowItemViewHolder(FlowGridItemView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                parent.resources.getDimension(R.dimen.flow_item_size).toInt()
            )
        })
    }

    internal class FlowItemViewHolder(val flowItemView: FlowGridItemView) :
        RecyclerView.ViewHolder(flowItemView)

}
