/*
 * Serializable record of one distribution to a payment instrument, with optional household and
 * beneficiary details; both dates go through DateSerializer.
 */
package pl.velvenix.wfppit.domain.model

import java.util.Date
import kotlinx.serialization.Serializable
import pl.velvenix.wfppit.utils.DateSerializer

/**
 * Only date and paymentInstrumentId cannot be null; userId has no default so callers must pass it,
 * and id is a mutable var.
 */
@Serializable
data class Distribution(
    @Serializable(with = DateSerializer::class)
    val date: Date,
    val householdId: String? = null,
    val paymentInstrumentId: String,
    val beneficiaryId: String? = null,
    val beneficiaryDocument: BeneficiaryDocument? = null,
    val idType: String? = null,
    val idNumber: String? = null,
    val name: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    @Serializable(with = DateSerializer::class) val birthDate: Date? = null,
    val gender: String? = null,
    val phoneNumber: String? = null,
    val witnesses: List<Witness>? = null,
    val userId: String?,
    var id: Int? = null,
)
