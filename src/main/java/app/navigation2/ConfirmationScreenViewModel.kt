/*
 * Declares a view model that adds nothing to BaseViewModel.
 */
package app.navigation2

import pl.velvenix.wfppit.mvvm.BaseViewModel

class ConfirmationScreenViewModel : BaseViewModel()
