package pl.velvenix.network.countries.cg.models

import kotlinx.serialization.Serializable

/**
 * Whether a PIN was handed out, and when (the HttpOk of the domain's HttpDistributionResult).
 */
@Serializable
data class CGPinDistributionStatusResponseModel(
    val distributed: Boolean,
    val distributionDate: String?
)
