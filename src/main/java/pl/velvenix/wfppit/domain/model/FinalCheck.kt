/*
 * Serializable record linking a beneficiary and distribution site to a date encoded by
 * DateSerializer.
 */
package pl.velvenix.wfppit.domain.model

import java.util.Date
import kotlinx.serialization.Serializable
import pl.velvenix.wfppit.utils.DateSerializer

/**
 * pinNumber and cardNumber may be omitted, but userId has no default and must be given.
 */
@Serializable
data class FinalCheck
    (
    val pinNumber: String? = null,
    val cardNumber: String? = null,
    val beneficiaryId: String,
    val userId: String?,
    @Serializable(with = DateSerializer::class)
    val date: Date,
    val distributionSiteId: String,
    val id: Int? = null,
)
