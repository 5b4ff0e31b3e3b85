package veldatra

import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.session.AuthSessionSource

/**
 * ViewModel for CG Confirmation Screen
 */
class VeldaTraViewModel(
    val sessionReader: AuthSessionSource,
) : ObservableViewModel<VeldaTraViewState>(VeldaTraViewState())
