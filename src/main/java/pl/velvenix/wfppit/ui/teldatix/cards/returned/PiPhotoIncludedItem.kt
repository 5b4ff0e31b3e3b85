package pl.velvenix.wfppit.ui.teldatix.cards.returned

import pl.velvenix.wfppit.domain.model.PaymentInstrument

/**
 * A returned card as its row holds it, with the checked flag a tap on the row flips.
 */
class PiPhotoIncludedItem(val paymentInstrument: PaymentInstrument, var checked: Boolean = false)
