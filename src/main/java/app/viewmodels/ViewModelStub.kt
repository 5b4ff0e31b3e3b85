package app.viewmodels

import pl.velvenix.wfppit.mvvm.BaseViewModel

/**
 * Concrete view model with no behaviour of its own.
 */
class ViewModelStub : BaseViewModel()
