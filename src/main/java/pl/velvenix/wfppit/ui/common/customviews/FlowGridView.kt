/*
 * A wrapping, horizontally centered flexbox of FlowGridItemView tiles, one per flow type, with a
 * 12dp divider between neighbours. The constructor inflates the layout and looks up each tile by
 * ID, throwing with the resource name if one is absent. applyPermissions is the entry point: it
 * first labels every tile for the given subtype through setupButtons, then shows or hides each
 * tile by calling hasPermission for that tile's categories. setItemsEnabled and uncheckAll act on
 * whichever tile children the grid holds when they are called.
 */
package pl.velvenix.wfppit.ui.common.customviews

import androidx.viewbinding.ViewBindings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.children
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent
import app.ui.binding.FlowGridBinding
import pl.velvenix.codified.enums.CodifiedEnum
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.utils.Permission
import pl.velvenix.wfppit.utils.PermissionCategory
import pl.velvenix.wfppit.utils.hasPermission

class FlowGridView : FlexboxLayout {

    /**
     * Holds the ten tiles, built by hand from ID lookups rather than through a generated inflate.
     */
    val binding: FlowGridBinding

    /**
     * Only an attribute-set constructor is declared, so creating the grid in code needs an
     * AttributeSet.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.layout_flow_grid, this)

        // Every button of the inflated layout is required
        fun findItem(id: Int): FlowGridItemView =
            ViewBindings.findChildViewById(this, id) as FlowGridItemView?
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        // Arguments are positional, so their order must follow FlowGridBinding's parameters or
        // tiles end up under the wrong fields.
        binding = FlowGridBinding(
            findItem(R.id.pridaTiaBtn),
            findItem(R.id.disbursementDistributionBtn),
            findItem(R.id.disbursementFinalCheckBtn),
            findItem(R.id.eligibilityCheckBtn),
            findItem(R.id.finalCheckBtn),
            findItem(R.id.phoneModificationBtn),
            findItem(R.id.pinsDistributionBtn),
            findItem(R.id.reportAsLostBtn),
            findItem(R.id.srfBtn),
            findItem(R.id.verificationBtn)
        )

        setDividerDrawable(context.getDrawable(R.drawable.background_divider_12dp))
        flexWrap = FlexWrap.WRAP
        justifyContent = JustifyContent.CENTER
        // SHOW_DIVIDER_MIDDLE draws the divider only between items, never before the first or
        // after the last.
        setShowDivider(SHOW_DIVIDER_MIDDLE)
    }

    /**
     * Called only from applyPermissions, so tiles show no icon or label until that method runs.
     */
    private fun setupButtons(paymentInstrumentSubType: PaymentInstrumentSubType?) {
        with(binding) {
            srfBtn.setFlowType(FlowType.SEND_AND_RECEIVE, paymentInstrumentSubType)
            eligibilityCheckBtn.setFlowType(FlowType.ELIGIBILITY_CHECK, paymentInstrumentSubType)
            // This is the only tile whose label changes with the subtype, because setFlowType
            // checks it for CARDS_DISTRIBUTION alone.
            pridaTiaBtn.setFlowType(FlowType.CARDS_DISTRIBUTION, paymentInstrumentSubType)
            pinsDistributionBtn.setFlowType(FlowType.PINS_DISTRIBUTION, paymentInstrumentSubType)
            finalCheckBtn.setFlowType(FlowType.FINAL_CHECK, paymentInstrumentSubType)
            reportAsLostBtn.setFlowType(FlowType.REPORT_AS_LOST, paymentInstrumentSubType)
            phoneModificationBtn.setFlowType(FlowType.PHONE_MODIFICATION, paymentInstrumentSubType)
            verificationBtn.setFlowType(FlowType.VERIFICATION, paymentInstrumentSubType)
            disbursementDistributionBtn.setFlowType(FlowType.DISBURSEMENT_DISTRIBUTION, paymentInstrumentSubType)
            disbursementFinalCheckBtn.setFlowType(FlowType.DISBURSEMENT_FINAL_CHECK, paymentInstrumentSubType)
        }
    }

    /**
     * Children that are not tiles keep their enabled state. alpha here is the grid's own and is
     * set once per child to the same value, so the whole grid fades to 0.5 when disabled and stays
     * untouched if it has no children.
     */
    fun setItemsEnabled(enable: Boolean) {
        children.forEach {
            if (it is FlowGridItemView) {
                it.isEnabled = enable
            }
            alpha = if (enable) 1f else 0.5f
        }
    }

    /**
     * Only direct children that are tiles are reset.
     */
    fun uncheckAll() {
        children.forEach {
            if (it is FlowGridItemView) {
                it.setItemChecked(false)
            }
        }
    }

    /**
     * Hidden tiles use GONE, so the flexbox reflows the remaining tiles and leaves no gaps.
     */
    fun applyPermissions(permissions: ArrayList<CodifiedEnum<Permission, String>>, paymentInstrumentSubType: PaymentInstrumentSubType?) {
        setupButtons(paymentInstrumentSubType)

        // This tile is the only one checked against two categories, both passed to hasPermission
        // in a single call.
        binding.disbursementDistributionBtn.visibility = if (hasPermission(
            permissions,
            arrayOf(PermissionCategory.FOOD_DISTRIBUTION, PermissionCategory.FOOD_DISTRIBUTION_DISTRIBUTION_MANAGER),
            paymentInstrumentSubType
        )) View.VISIBLE else View.GONE
        binding.disbursementFinalCheckBtn.visibility =
            if (hasPermission(permissions, arrayOf(PermissionCategory.FOOD_DISTRIBUTION_FINAL_CHECK), paymentInstrumentSubType)) View.VISIBLE else View.GONE
        binding.srfBtn.visibility =
            if (hasPermission(permissions, arrayOf(PermissionCategory.SRF), paymentInstrumentSubType)) View.VISIBLE else View.GONE
        binding.eligibilityCheckBtn.visibility =
            if (hasPermission(permissions, arrayOf(PermissionCategory.ELIGIBILITY_CHECK), paymentInstrumentSubType)) View.VISIBLE else View.GONE
        // The cards-distribution tile is gated by the DISTRIBUTION category.
        binding.pridaTiaBtn.visibility =
            if (hasPermission(permissions, arrayOf(PermissionCategory.DISTRIBUTION), paymentInstrumentSubType)) View.VISIBLE else View.GONE
        binding.pinsDistributionBtn.visibility =
            if (hasPermission(permissions, arrayOf(PermissionCategory.PIN_DISTRIBUTION), paymentInstrumentSubType)) View.VISIBLE else View.GONE
        binding.finalCheckBtn.visibility =
            if (hasPermission(permissions, arrayOf(PermissionCategory.FINAL_CHECK), paymentInstrumentSubType)) View.VISIBLE else View.GONE
        binding.reportAsLostBtn.visibility =
            if (hasPermission(permissions, arrayOf(PermissionCategory.REPORT_AS_LOST), paymentInstrumentSubType)) View.VISIBLE else View.GONE
        binding.verificationBtn.visibility =
            if (hasPermission(permissions, arrayOf(PermissionCategory.VERIFICATION), paymentInstrumentSubType)) View.VISIBLE else View.GONE
        binding.phoneModificationBtn.visibility =
            if (hasPermission(permissions, arrayOf(PermissionCategory.PHONE_NUMBER_UPDATE), paymentInstrumentSubType)) View.VISIBLE else View.GONE
    }
}
