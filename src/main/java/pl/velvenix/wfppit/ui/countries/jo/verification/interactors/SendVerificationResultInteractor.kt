package pl.velvenix.wfppit.ui.countries.jo.verification.interactors

/**
 * The name the SIM card screens send a verification's result under.
 */
typealias SendVerificationResultInteractor = JOVerificationInteractor
