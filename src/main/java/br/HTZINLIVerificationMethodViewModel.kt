package br

import pl.velvenix.wfppit.mvvm.BaseViewModel

/**
 * The view model of Haiti's ZINLI verification method, whose screen offers no way yet: it holds
 * nothing.
 */
class HTZINLIVerificationMethodViewModel : BaseViewModel()
