/*
 * Holds only an empty companion object, a place to hang extension members.
 */
package pl.velvenix.wfppit.ui.countries.cd.distribution

class CDWitnessesCompanionHolder {
    companion object
}
