package pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The ID number scanned and the beneficiaries who hold it, one of whom is to be chosen.
 */
@Parcelize
data class TEZINLIPridaTiaCollectorFlowData(
    val personalId: String,
    val beneficiary: List<TEZINLIPeldaDorData>,
) : Parcelable
