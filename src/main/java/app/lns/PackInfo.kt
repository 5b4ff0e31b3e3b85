/*
 * Pack quantity limits: a required maximum and an optional default.
 */
package app.lns

import java.math.BigDecimal

data class PackInfo(val defaultQuantity: BigDecimal?, val maxQuantity: BigDecimal)
