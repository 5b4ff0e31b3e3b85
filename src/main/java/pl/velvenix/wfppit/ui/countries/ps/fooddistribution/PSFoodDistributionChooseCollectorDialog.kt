package pl.velvenix.wfppit.ui.countries.ps.fooddistribution

import pl.velvenix.wfppit.main.BaseDialogFragment

/**
 * Palestine's food collector choice, written bare from its callers in the build (ScreenInjectorFactory13's
 * cast and the MZ phone-number update's click hub, case 19): only the view model that case confirms the
 * collector through. No graph or direction leads to it.
 */
class PSFoodDistributionChooseCollectorDialog : BaseDialogFragment() {
    lateinit var vm: PSFoodTeldaTixViewModel
}
