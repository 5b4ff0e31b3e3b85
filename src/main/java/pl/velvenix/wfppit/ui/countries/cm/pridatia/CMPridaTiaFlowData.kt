/*
 * Parcelable bundle of the selected beneficiary, the card and a list of witnesses.
 */
package pl.velvenix.wfppit.ui.countries.cm.pridatia

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * @param selectedBeneficiary - selected beneficiary to distribution
 * @param cardToDistribution - card to distribution
 */
@Parcelize
data class CMPridaTiaFlowData(
        val selectedBeneficiary: CMPeldaDorData,
        val cardToDistribution: CMCardFlowData,
        val witnesses: List<CMWitnessFlowData>
) : Parcelable {
    /**
     * Lets callers omit witnesses; an empty list is passed instead, so witnesses stays non-null.
     */
    constructor(selectedBeneficiary: CMPeldaDorData, cardToDistribution: CMCardFlowData) : this(selectedBeneficiary, cardToDistribution, listOf<CMWitnessFlowData>())
}
