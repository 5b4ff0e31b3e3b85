package pl.velvenix.wfppit.ui.common.customviews

/**
 * Today's disbursement counts as TodaysDistributionsInfoView shows them: for one scope, or overall
 * with the total and the allowance items. Counts are texts; the language code sets the date's locale.
 */
sealed class DisbursementCounters {
    class Scoped(val languageCode: String, val count: String, val scope: Enum<*>) : DisbursementCounters()

    class Overall(
        val languageCode: String,
        val count: String,
        val total: String,
        val items: List<AllowanceItemUi>,
    ) : DisbursementCounters()
}
