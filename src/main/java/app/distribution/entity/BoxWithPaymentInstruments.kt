/*
 * Pairs a box with its payment instruments and builds the domain Box, turning the stored text for
 * tab and subtype back into enum values.
 */
package app.distribution.entity

import androidx.room.Embedded
import androidx.room.Relation
import app.enums.CodifiedEnumLookup
import pl.velvenix.wfppit.data.network.DistributionBoxTab
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType

/**
 * Room attaches the payment instruments whose boxKey matches the box key.
 */
data class BoxWithPaymentInstruments(
    @Embedded val box: BoxEntity,
    @Relation(
        parentColumn = "key",
        entityColumn = "boxKey"
    )
    val paymentInstruments: List<PaymentInstrumentEntity>
) {
    /**
     * Instruments are matched on the box key, not its id, and each is converted with
     * toPaymentInstrument in list order.
     */
    fun toBox(): Box = Box(
        id = box.id,
        number = box.number,
        oldNumber = box.oldNumber,
        boxTab = box.boxTab?.let { CodifiedEnumLookup.fromValue(DistributionBoxTab::class.java, it).valueOrNull() },
        paymentInstruments = paymentInstruments.map { it.toPaymentInstrument() },
        lastFromOfficeId = box.lastFromOfficeId,
        lastToOfficeId = box.lastToOfficeId,
        lastActionDate = box.lastActionDate,
        subType = box.subType?.let {
            // Null columns stay null without calling the lookup; otherwise the result of
            // valueOrNull is used, so the field can still be null, and boxTab above is decoded the
            // same way.
            CodifiedEnumLookup.fromValue(PaymentInstrumentSubType::class.java, it).valueOrNull()
        }
    )
}
