/*
 * View model that adds nothing to BaseViewModel beyond its own type.
 */
package torterio

import pl.velvenix.wfppit.mvvm.BaseViewModel

class DistributionViewModel : BaseViewModel()
