package pl.velvenix.wfppit.domain.interactors.sync.common

import pl.velvenix.domain.common.types.ItemSubType
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType

/**
 * The item sub type of the same name (a scope card's PIN is a PIN item); null for a payment
 * instrument that is no item.
 */
fun PaymentInstrumentSubType.toItemSubType(): ItemSubType? = ItemSubType.entries.firstOrNull { it.name == name }
    ?: ItemSubType.PIN.takeIf { this == PaymentInstrumentSubType.SCOPECARD_PIN }
