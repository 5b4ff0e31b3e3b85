/*
 * Declares a class whose only member is an empty companion object.
 */
package pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution

class TDScopecardsScreenCompanionHolder {
    companion object
}
