package pl.velvenix.wfppit.ui.countries.pe.pridatia.confirmation

/**
 * The step Peru's card distribution reached; the confirmation's OK marks it CONFIRMATION.
 */
enum class CardDistributionSteps {
    CONFIRMATION
}
