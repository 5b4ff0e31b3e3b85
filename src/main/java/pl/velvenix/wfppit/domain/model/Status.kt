package pl.velvenix.wfppit.domain.model

import kotlinx.serialization.Serializable

/**
 * LNS status of a beneficiary. The order is relied on by position: 0-1 pregnancy and
 * breastfeeding, 2-3 motherhood and father/other, 4-5 their malnourished forms, 6 none chosen.
 */
@Serializable
enum class Status {
    PREGNANCY,
    BREASTFEEDING,
    MOTHERHOOD,
    FATHER_OTHER,
    PREGNANCY_MALNOURISHED,
    BREASTFEEDING_MALNOURISHED,
    NOT_SELECTED
}
