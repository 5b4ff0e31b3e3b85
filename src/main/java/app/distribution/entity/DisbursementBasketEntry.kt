package app.distribution.entity

import pl.velvenix.wfppit.domain.model.TransactionVariant

/**
 * A row of disbursement_default_basket: one item of the default basket of a variant.
 */
data class DisbursementBasketEntry(
    val id: Int?,
    val variant: TransactionVariant,
    val name: String?,
    val amount: Double,
    val unit: String?,
)
