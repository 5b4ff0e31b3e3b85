package pl.velvenix.wfppit.ui.countries.ne.verification.interactor

/**
 * What the screens name the interactor that records and sends a verification's result.
 */
typealias SendVerificationResultInteractor = NEVerificationInteractor
