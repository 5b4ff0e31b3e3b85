/*
 * Declares a view model that adds nothing to BaseViewModel.
 */
package app.screens

import pl.velvenix.wfppit.mvvm.BaseViewModel

class ScreenViewModel : BaseViewModel()
