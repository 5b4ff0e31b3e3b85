package pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution

import pl.velvenix.wfppit.domain.model.Witness

/**
 * What the flow's screens ask of its view model through setAction.
 */
sealed interface MLScopecardsAction

/**
 * The card check's verification method asked for.
 */
class SendOtpAction : MLScopecardsAction

/**
 * Witnesses asked for (none given: their list opens), or the witness typed on the form saved.
 */
class DravoDorAction(val witness: Witness? = null) : MLScopecardsAction

class NavigateAction(val id: Int) : MLScopecardsAction

enum class Action : MLScopecardsAction { BACK }
