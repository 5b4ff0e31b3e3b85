package pl.velvenix.wfppit.ui.countries.pe.pridatia

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Peru's card distribution as it goes from screen to screen: the beneficiary who collects.
 */
@Parcelize
data class PEPridaTiaFlowData(val beneficiary: PEPeldaDorData) : Parcelable
