/*
 * Declares an empty directions holder whose companion object defines no navigation actions.
 */
package pl.velvenix.wfppit.ui.countries.cd.distribution

class CDCardVerificationScreenDirections {
    companion object {
    }
}
