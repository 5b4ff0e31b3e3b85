/*
 * Finds the ps_choose_subflow_screen views once in inflate and keeps them as fields.
 * updateByDataState then copies a PSChooseSubFlowScreenData onto them: the site's name, whether
 * the change-flow button shows, and whether loading shows. Calling it again with new data
 * overwrites what the last call set.
 */
package pl.velvenix.wfppit.productiontest.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ProgressBar
import androidx.core.view.isVisible
import app.ui.binding.requireView
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.customviews.FlowGridItemView
import pl.velvenix.wfppit.ui.common.customviews.KeyValueInfoView
import pl.velvenix.wfppit.ui.countries.ps.PSChooseSubFlowScreenData

/**
 * The views of ps_choose_subflow_screen: the site, the food and LNS tiles and the change-flow button.
 */
class PsChooseSubflowScreenBinding(
    val root: View,
    val siteInfo: KeyValueInfoView,
    val foodTileView: FlowGridItemView,
    val lnsTileView: FlowGridItemView,
    val changeFlowBtn: ImageButton,
    val progressBar: ProgressBar,
) {
    /** The site's name, the change-flow button while the user may change flow, the progress while loading. */
    fun updateByDataState(data: PSChooseSubFlowScreenData) {
        // The label comes from a string resource and the value is the site's name as the data
        // holds it.
        siteInfo.setLabelAndValue(R.string.distribution_site_label, data.currentDistributionSiteName)
        // The isVisible setter uses GONE for false, not INVISIBLE, so a hidden button frees its
        // space in the layout.
        changeFlowBtn.isVisible = data.isChangeFlowButtonVisible
        progressBar.isVisible = data.isLoading
    }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PsChooseSubflowScreenBinding {
            val root = inflater.inflate(R.layout.ps_choose_subflow_screen, parent, attachToParent)
            // The arguments follow the constructor's order. root stays a plain View with no cast,
            // so inflate may return any parent when attachToParent is true.
            return PsChooseSubflowScreenBinding(root, root.requireView(R.id.siteInfo), root.requireView(R.id.foodTileView),
                root.requireView(R.id.lnsTileView), root.requireView(R.id.changeFlowBtn), root.requireView(R.id.progressBar))
        }
    }
}
