package pl.velvenix.wfppit.ui.countries.co.pridatia

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Colombia's card distribution as it goes from screen to screen.
 * @param selectedBeneficiary - selected beneficiary to distribution
 * @param cardToDistribution - card to distribution (none yet when the collector is found)
 */
@Parcelize
data class COPridaTiaFlowData(
        val selectedBeneficiary: COPeldaDorData,
        val cardToDistribution: COCardFlowData? = null
) : Parcelable
