package app.ui.binding

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import com.google.android.material.button.MaterialButton
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.customviews.KeyValueInfoView

/**
 * Palestine LNS distribution's start (ps_lns_distribution_by_personal_id_screen): the site, the mesh
 * radio's connect button (td_food_mesh_info, included as meshInfo), the ID type, the personal ID and
 * OK, the change of sub-flow and the document scanner's button.
 */
class PsLnsDistributionByPersonalIdScreenBinding(
    val root: View,
    val distributionSiteNameView: KeyValueInfoView,
    val meshInfo: MeshInfo,
    val idTypeLayout: CheckBox,
    val enterFieldValueEditText: EditText,
    val okBtn: MaterialButton,
    val changeSubFlowBtn: ImageButton,
    val scanDocumentBtn: MaterialButton,
) {
    class MeshInfo(val actionBtn: MaterialButton)

    companion object {
        fun bind(view: View) = PsLnsDistributionByPersonalIdScreenBinding(view, view.requireView(R.id.distributionSiteNameView),
            MeshInfo(view.requireView<View>(R.id.meshInfo).requireView(R.id.meshConnectBtn)), view.requireView(R.id.idTypeLayout),
            view.requireView(R.id.enterFieldValueEditText), view.requireView(R.id.okBtn), view.requireView(R.id.changeSubFlowBtn),
            view.requireView(R.id.scanDocumentBtn))
    }
}
