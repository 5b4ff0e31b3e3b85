package pl.velvenix.wfppit.domain.model

import pl.velvenix.wfppit.data.network.DistributionBoxTab

/**
 * A card, PIN or voucher held in a box, as PaymentInstrumentEntity.toPaymentInstrument builds it.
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
)
