/*
 * Contract that supplies the PaymentInstrumentSelector to use.
 */
package pl.velvenix.wfppit.domain.interactors.countryspecific

interface SelectorProvider {
    fun getSelector(): PaymentInstrumentSelector
}
