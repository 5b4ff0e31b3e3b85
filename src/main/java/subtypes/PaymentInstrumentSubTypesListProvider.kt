package subtypes

import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType

/**
 * The payment instrument sub types the user may handle.
 */
fun interface PaymentInstrumentSubTypesListProvider {
    operator fun invoke(): List<PaymentInstrumentSubType>
}
