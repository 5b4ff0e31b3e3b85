/*
 * An empty view model that adds nothing to BaseViewModel's behaviour.
 */
package app.renreria.nav

import pl.velvenix.wfppit.mvvm.BaseViewModel

class MZPridaTiaViewModel : BaseViewModel()
