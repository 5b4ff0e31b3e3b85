package pl.velvenix.wfppit.domain.model

import java.io.Serializable
import pl.velvenix.wfppit.data.network.DistributionBoxTab

/**
 * A card, PIN or voucher held in a box, as PaymentInstrumentEntity.toPaymentInstrument builds it.
 * Serializable, so screens take it as a navigation argument.
 */
data class PaymentInstrument(
    val id: String,
    val barcode: String,
    val siteId: String,
    val scopecardNumber: String?,
    val boxTab: DistributionBoxTab?,
    val boxNumber: String?,
    val boxOldNumber: String?,
    val currentStatus: String?,
    val type: PaymentInstrumentType?,
    val subType: PaymentInstrumentSubType?,
    val sequence: String?,
    val lastNumberDigits: String?,
    val householdId: String?,
    val householdName: String?,
    val lastCustodianship: Custodianship?,
    val cardPhoneNumber: String?,
) : Serializable
