package pl.velvenix.wfppit.ui.countries.pe.pridatia

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The ID number read and the beneficiaries of the site who hold it, to choose the collector among.
 */
@Parcelize
data class PEPridaTiaCollectorFlowData(
    val inputIdentifier: String,
    val beneficiaries: List<PEPeldaDorData>,
) : Parcelable
