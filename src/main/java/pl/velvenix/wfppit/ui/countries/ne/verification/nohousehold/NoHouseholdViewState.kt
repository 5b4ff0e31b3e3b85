package pl.velvenix.wfppit.ui.countries.ne.verification.nohousehold

/** The no-household message, as ScreenEventHandler's case 0 shows it. */
data class NoHouseholdViewState(val text: String)
