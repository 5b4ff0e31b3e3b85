/*
 * Declares the Chad screen's view model, adding nothing to BaseViewModel.
 */
package app.chad.screens

import pl.velvenix.wfppit.mvvm.BaseViewModel

class ChadScreenViewModel : BaseViewModel()
