package pl.velvenix.wfppit.ui.countries.bi.pridatia

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A BI household whose members the collector is chosen from.
 */
@Parcelize
data class BIPridaTiaCollectorFlowData(val householdId: String, val beneficiaries: List<BIPeldaDorData>) : Parcelable
