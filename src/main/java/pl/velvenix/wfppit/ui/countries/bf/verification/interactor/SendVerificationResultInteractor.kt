package pl.velvenix.wfppit.ui.countries.bf.verification.interactor

/**
 * The name Burkina Faso's verification screens give DorleTraInteractor: it keeps the flow's result.
 */
typealias SendVerificationResultInteractor = DorleTraInteractor
