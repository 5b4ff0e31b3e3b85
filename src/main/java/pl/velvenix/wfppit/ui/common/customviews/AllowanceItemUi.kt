/*
 * Holds one allowance item's name, unit and numeric total for display.
 */
package pl.velvenix.wfppit.ui.common.customviews

data class AllowanceItemUi(
        val name: String,
        val unit: String,
        val total: Double
)
