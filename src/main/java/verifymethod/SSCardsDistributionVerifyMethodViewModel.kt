package verifymethod

/**
 * South Sudan's verification method has no state of its own: its tiles only navigate, as the
 * screen's plain view model (app.screens.ScreenViewModel) does elsewhere.
 */
typealias SSCardsDistributionVerifyMethodViewModel = app.screens.ScreenViewModel
