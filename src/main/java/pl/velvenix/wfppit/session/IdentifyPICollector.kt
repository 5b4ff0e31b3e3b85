package pl.velvenix.wfppit.session

import kotlinx.serialization.Serializable

/**
 * How the person collecting a payment instrument is identified.
 */
@Serializable
data class IdentifyPICollector(
    val beneficiaryIdentification: BeneficiaryIdentification = BeneficiaryIdentification(),
)
