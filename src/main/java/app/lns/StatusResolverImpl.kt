/*
 * Translates between Status values, their positions in a selection list and their display labels
 * from string arrays. Malnourished mode offers three positions (two malnourished statuses plus
 * NOT_SELECTED), and normal mode offers five. For the statuses of a given mode, position is the
 * inverse of statusAt.
 */
package app.lns

import pl.velvenix.wfppit.domain.model.Status
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.utils.StringResources

class StatusResolverImpl(private val stringResources: StringResources) : StatusResolver {

    override fun statusAt(index: Int, isLnsMalnourished: Boolean): Status {
        return when (isLnsMalnourished) {
            true -> {
                when (index) {
                    0 -> Status.PREGNANCY_MALNOURISHED
                    1 -> Status.BREASTFEEDING_MALNOURISHED
                    2 -> Status.NOT_SELECTED
                    else -> throw UnsupportedOperationException("Status position: $index not supported in malnourished mode")
                }
            }

            false -> {
                when (index) {
                    0 -> Status.PREGNANCY
                    1 -> Status.BREASTFEEDING
                    2 -> Status.MOTHERHOOD
                    3 -> Status.FATHER_OTHER
                    4 -> Status.NOT_SELECTED
                    else -> throw UnsupportedOperationException("Status position: $index not supported!")
                }
            }
        }
    }

    // Resolved on every access so the labels follow the current resources
    private val statuses get() = stringResources.getStringArray(R.array.lnsStatuses)
    private val malnourishedStatuses get() = stringResources.getStringArray(R.array.lnsMalnourishedStatuses)
    /**
     * NOT_SELECTED always takes lnsStatuses[4], even in malnourished mode. So lnsStatuses needs at
     * least five entries and lnsMalnourishedStatuses two, or an ArrayIndexOutOfBoundsException
     * follows. The when has no else, so a new Status value needs a branch here.
     */
    override fun label(status: Status): String? {
        return when (status) {
            Status.PREGNANCY ->  statuses[0]
            Status.BREASTFEEDING -> statuses[1]
            Status.MOTHERHOOD -> statuses[2]
            Status.FATHER_OTHER -> statuses[3]
            Status.NOT_SELECTED -> statuses[4]
            Status.PREGNANCY_MALNOURISHED -> malnourishedStatuses[0]
            Status.BREASTFEEDING_MALNOURISHED -> malnourishedStatuses[1]
        }
    }

    /**
     * Only NOT_SELECTED depends on the mode: it is 2 when malnourished and 4 otherwise. Other
     * statuses ignore the flag, so position(PREGNANCY, true) is 0, while statusAt(0, true) gives
     * PREGNANCY_MALNOURISHED.
     */
    override fun position(status: Status, isLnsMalnourished: Boolean): Int {
        return when (status) {
            Status.PREGNANCY -> 0
            Status.BREASTFEEDING -> 1
            Status.MOTHERHOOD -> 2
            Status.FATHER_OTHER -> 3
            Status.NOT_SELECTED -> if (isLnsMalnourished) 2 else 4
            Status.PREGNANCY_MALNOURISHED -> 0
            Status.BREASTFEEDING_MALNOURISHED -> 1
        }
    }
}
