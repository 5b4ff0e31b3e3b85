/*
 * Stores a payment instrument with its type, subType and boxTab kept as raw strings, and converts
 * it to the domain PaymentInstrument in toPaymentInstrument. That conversion resolves those three
 * strings through CodifiedEnumLookup and keeps what valueOrNull returns; a null string skips the
 * lookup and gives null.
 */
package app.distribution.entity

import app.enums.CodifiedEnumLookup
import pl.velvenix.wfppit.data.network.DistributionBoxTab
import pl.velvenix.wfppit.domain.model.Custodianship
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.domain.model.PaymentInstrumentType

/**
 * boxKey is the only var field and is not passed to PaymentInstrument, so it exists only on this
 * entity.
 */
data class PaymentInstrumentEntity(
    val id: String,
    val barcode: String,
    val siteId: String,
    val scopecardNumber: String?,
    var boxKey: String?,
    val boxTab: String?,
    val boxNumber: String?,
    val boxOldNumber: String?,
    val currentStatus: String?,
    val type: String?,
    val subType: String?,
    val sequence: String?,
    val lastNumberDigits: String?,
    val householdId: String?,
    val householdName: String?,
    val cardPhoneNumber: String?,
    val lastCustodianship: Custodianship?
) {
    fun toPaymentInstrument(): PaymentInstrument {
        // Example: type = null gives insttuctionType = null without a lookup; any non-null string
        // is looked up against PaymentInstrumentType.
        val insttuctionType = type?.let {
            CodifiedEnumLookup.fromValue(PaymentInstrumentType::class.java, it).valueOrNull()
        }
        val insttuctionSubType =
            subType?.let {
                CodifiedEnumLookup.fromValue(PaymentInstrumentSubType::class.java, it).valueOrNull()
            }

        return PaymentInstrument(
            id = id,
            barcode = barcode,
            siteId = siteId,
            scopecardNumber = scopecardNumber,
            boxTab = boxTab?.let {
                // boxTab is resolved inline in the same way, against DistributionBoxTab.
                CodifiedEnumLookup.fromValue(DistributionBoxTab::class.java, it).valueOrNull()
            },
            boxNumber = boxNumber,
            boxOldNumber = boxOldNumber,
            currentStatus = currentStatus,
            type = insttuctionType,
            subType = insttuctionSubType,
            sequence = sequence,
            lastNumberDigits = lastNumberDigits,
            householdId = householdId,
            householdName = householdName,
            lastCustodianship = lastCustodianship,
            cardPhoneNumber = cardPhoneNumber
        )
    }

    data class PaymentInstrumentId(
        val id: String
    )
}
