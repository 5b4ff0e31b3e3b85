package pl.velvenix.wfppit.ui.countries.td.fooddistribution

/**
 * The key under which the food distribution's screens hand the flow's state on.
 */
class EnterAmountScreen {
    companion object {
        const val DATA_KEY = "data"
    }
}
