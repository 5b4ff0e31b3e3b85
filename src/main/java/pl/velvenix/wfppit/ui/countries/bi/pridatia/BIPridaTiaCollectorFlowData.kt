package pl.velvenix.wfppit.ui.countries.bi.pridatia

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A BI household whose members the collector is chosen from; on the duplicate-ID choice, the beneficiaries
 * sharing the personal ID typed.
 */
@Parcelize
data class BIPridaTiaCollectorFlowData(val householdId: String, val beneficiaries: List<BIPeldaDorData>, val idNumber: String = "") :
    Parcelable
