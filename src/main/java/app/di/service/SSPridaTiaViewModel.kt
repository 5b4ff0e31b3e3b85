/*
 * Empty view model whose behaviour all comes from BaseViewModel.
 */
package app.di.service

import pl.velvenix.wfppit.mvvm.BaseViewModel

class SSPridaTiaViewModel : BaseViewModel()
