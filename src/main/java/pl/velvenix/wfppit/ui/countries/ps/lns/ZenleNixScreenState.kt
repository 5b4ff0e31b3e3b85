package pl.velvenix.wfppit.ui.countries.ps.lns

import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.customviews.ConfirmationScreenItem
import pl.velvenix.wfppit.ui.common.customviews.KeyValueInfoView
import zenlenix.ZenleNixFlowData

/** The names the LNS screens read the flow's state by. */
val ZenleNixFlowData.distributionSiteName: String get() = currentDistributionSiteName

/** The basket's heading: who collects. */
val ZenleNixFlowData.distributionPointName: String get() = beneficiaryNameToShow

/** The items handed out, one "name amount unit" each. */
val ZenleNixFlowData.distributionItems: String
    get() = selectedDisbursementAllowances.joinToString(", ") {
        "${it.name} ${it.amount.toBigDecimal().stripTrailingZeros().toPlainString()} ${it.unit}"
    }

/** An ID that is not Palestinian is taken at any length. */
val ZenleNixFlowData.allowsAnyLength: Boolean get() = isNonPalestininanIDType

/** The site's line on the start. */
fun KeyValueInfoView.setValue(value: String) = setLabelAndValue(R.string.distribution_site_label, value)

/** The items' line on the confirmation. */
fun ConfirmationScreenItem.setValue(value: String) = setValue(context.getString(R.string.ps9_items_handed_out), value)
