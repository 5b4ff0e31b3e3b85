package basket

import java.math.BigDecimal
import pl.velvenix.wfppit.domain.model.DisbursementAllowance

/**
 * One row of a BasketView: an allowance of the transaction, whether it is chosen and the amount
 * handed out (the allowance's own until it is edited).
 */
class BasketItem(val allowance: DisbursementAllowance, var selected: Boolean) {
    var amount: BigDecimal = BigDecimal.valueOf(allowance.amount)
    val name: String get() = allowance.name
    val unit: String get() = allowance.unit

    fun amountText(): String = amount.stripTrailingZeros().toPlainString()
}
