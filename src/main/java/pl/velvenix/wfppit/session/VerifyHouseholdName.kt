package pl.velvenix.wfppit.session

import kotlinx.serialization.Serializable

/**
 * Verifying the collector by household name: whether the method is offered, the texts naming the
 * method and its search (a country's own, or none), how many search fields it shows and how its
 * codes are scanned; the distribute flow's own label for it, if any.
 */
@Serializable
data class VerifyHouseholdName(
    val verifyMethod: Boolean = false,
    val verifyMethodStringResID: Int? = null,
    val searchByStringResID: Int? = null,
    val searchFields: Int? = null,
    val scanningType: BeneficiaryIdentificationScanningType = BeneficiaryIdentificationScanningType.CAMERA,
    val customLabelRes: Int? = null,
    val labelRes: Int? = null,
)
