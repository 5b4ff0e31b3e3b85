/*
 * Holds helpers for serializers and mappers: guards that insist on the Json encoder and decoder,
 * argument checks that throw with a caller-supplied message, a lookup from digest names to p_2
 * values, a builder for the polymorphic lookup error, and conversions between beneficiary and
 * verification models. The checks throw instead of returning a result, so callers run them only
 * for their side effect before using the values.
 */
package network.bf

import app.domain.Beneficiary2
import app.beneficiaries.HouseholdMembership2
import app.distribution.model2.BeneficiaryEntity
import app.distribution.model2.BeneficiaryWithCards
import app.bf.VerificationData
import fc.b_2
import kotlinx.serialization.SerializationException
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import pd.p_2
import pl.velvenix.wfppit.ui.common.models.VerificationStatusType
import pl.velvenix.wfppit.ui.countries.bf.verification.DorleTraFlowData
import pl.velvenix.wfppit.ui.countries.bf.verification.VerificationMethodType
import android.text.TextUtils
import vc.JsonDecoder
import vc.JsonEncoder

/**
 * Only checks and returns Unit; unlike requireJsonDecoder it does not hand back the cast encoder.
 */
internal fun Encoder.requireJsonEncoder() {
    if (this !is JsonEncoder) {
        throw IllegalStateException("This serializer can be used only with Json format." +
                "Expected Encoder to be JsonEncoder, got ${this::class}")
    }
}

/**
 * The safe cast yields null for any other decoder type, and the elvis turns that into an
 * IllegalStateException naming the actual class.
 */
internal fun Decoder.requireJsonDecoder(): JsonDecoder  =
    this as? JsonDecoder ?: throw IllegalStateException("This serializer can be used only with Json format." +
            "Expected Decoder to be JsonDecoder, got ${this::class}")


/**
 * Throws [IllegalArgumentException] with [string] as message when [predicate] is false.
 */
fun require(string: String?, predicate: Boolean) { if (!predicate) throw IllegalArgumentException(string) }

/**
 * Throws [NullPointerException] with [string] as message when [nullable] is null.
 */
fun requireNonNull(nullable: Any?, string: String?) { if (nullable == null) throw NullPointerException(string) }

/**
 * Requires [nullable] to be non-null and non-empty, using [string] as the error message.
 */
fun requireNonEmpty(nullable: String?, string: String?) {
    // A null value fails here with NullPointerException before the emptiness test, so null never
    // reaches the IllegalArgumentException branch.
    requireNonNull(nullable, string)
    // TextUtils.isEmpty is true for a zero-length string, which then throws
    // IllegalArgumentException carrying the same message.
    require(string, !TextUtils.isEmpty(nullable))
}

/**
 * Applies [requireNonEmpty] only when [nullable] is present.
 */
fun requireNonEmptyIfPresent(nullable: String?, string: String?) {
    // Null is accepted silently; only a present but zero-length value throws.
    if (nullable != null) requireNonEmpty(nullable, string)
}

/**
 * Matches the exact, case-sensitive name; any other string, lower-case spellings included, throws
 * IllegalArgumentException.
 */
fun getDigest(digest: String): p_2 {
    return when (digest) {
        "SHA-256" -> sd.a_2.a
        "SHA-512" -> sd.a_2.c
        "SHAKE128" -> sd.a_2.g
        "SHAKE256" -> sd.a_2.h
        else -> throw IllegalArgumentException("unrecognized digest: $digest")
    }
}

/**
 * The Nothing return type lets callers use it as an expression, for example after an elvis; a null
 * discriminator yields the missing-discriminator message, otherwise a three-line message names the
 * unmatched subclass.
 */
fun throwSerializerNotFound(baseClass: b_2, discriminator: String?): Nothing = throw SerializationException(
    if (discriminator == null) {
        "Class discriminator was missing and no default serializers were registered in the polymorphic scope of '${baseClass.b()}'."
    } else buildString {
        append("Serializer for subclass '$discriminator' is not found in the polymorphic scope of '${baseClass.b()}'.\n")
        append("Check if class with serial name '$discriminator' exists and serializer is registered in a corresponding SerializersModule.\n")
        append("To be registered automatically, class '$discriminator' has to be '@Serializable', and the base class '${baseClass.b()}' has to be sealed and '@Serializable'.")
    })

/**
 * Arguments are passed by position, so their order must follow BeneficiaryEntity's constructor
 * parameters.
 */
fun Beneficiary2.toResultData() = BeneficiaryEntity(
    id,
    name,
    surname,
    isHouseholdHead,
    householdId,
    householdName,
    realHouseholdId,
    identificationNumber,
    identificationType,
    householdMembership
)

/**
 * Throws IllegalArgumentException when householdId or householdName is null, and when any
 * membership lacks a household name or real household ID; the beneficiary's own realHouseholdId
 * passes through without a null check.
 */
fun BeneficiaryWithCards.toDomainModel(): Beneficiary2 =
    Beneficiary2(id = beneficiary.id,
        name = beneficiary.firstName,
        surname = beneficiary.lastName,
        fullName = beneficiary.name,
        isHouseholdHead = beneficiary.isMainBeneficiary,
        householdId = beneficiary.householdId ?: throw java.lang.IllegalArgumentException("Household Name can not be null"),
        householdName = beneficiary.householdName ?: throw java.lang.IllegalArgumentException("Real Household ID can not be null"),
        realHouseholdId = beneficiary.realHouseholdId,
        identificationNumber = beneficiary.idNumber,
        identificationType = beneficiary.idType,
        householdMembership = householdMembership.map { HouseholdMembership2(it.householdId, it.householdName ?: throw java.lang.IllegalArgumentException("Household Name can not be null"), it.realHouseholdId ?: throw java.lang.IllegalArgumentException("Real Household ID can not be null")) })

/**
 * Enum valueOf requires status to equal a constant name exactly, otherwise it throws
 * IllegalArgumentException.
 */
fun VerificationData.toFlowData(method: VerificationMethodType) =
    DorleTraFlowData(
        id = this.verificationId,
        documentNumber = this.document,
        cardNumber = this.cardNumber,
        verificationStatusType = VerificationStatusType.valueOf(this.status),
        verificationMethod = method
    )
