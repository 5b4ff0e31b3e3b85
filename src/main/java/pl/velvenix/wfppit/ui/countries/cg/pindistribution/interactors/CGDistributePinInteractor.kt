package pl.velvenix.wfppit.ui.countries.cg.pindistribution.interactors

import pl.velvenix.wfppit.ui.countries.cg.pindistribution.CGPinsTeldaTixData

/**
 * Hands the PIN of the flow to its collector: kept on the device, counted and sent.
 */
interface CGDistributePinInteractor {
    suspend operator fun invoke(data: CGPinsTeldaTixData)
}
