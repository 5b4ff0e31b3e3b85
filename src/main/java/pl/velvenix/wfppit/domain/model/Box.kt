package pl.velvenix.wfppit.domain.model

import java.io.Serializable
import pl.velvenix.wfppit.data.network.DistributionBoxTab

/**
 * A box of payment instruments, as BoxWithPaymentInstruments.toBox builds it. Serializable, so
 * screens take it as a navigation argument.
 */
data class Box(
    val id: String,
    val number: String,
    val oldNumber: String?,
    val boxTab: DistributionBoxTab?,
    val paymentInstruments: List<PaymentInstrument>,
    val lastFromOfficeId: String?,
    val lastToOfficeId: String?,
    val lastActionDate: String?,
    val subType: PaymentInstrumentSubType?,
) : Serializable
