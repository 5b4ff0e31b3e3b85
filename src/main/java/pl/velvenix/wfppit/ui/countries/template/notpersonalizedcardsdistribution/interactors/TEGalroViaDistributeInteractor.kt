package pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.interactors

import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.TEGalroViaTeldaTixData

/**
 * Hands the card read to the collector: stored, counted, told to the mesh and sent.
 */
interface TEGalroViaDistributeInteractor {
    suspend operator fun invoke(data: TEGalroViaTeldaTixData)
}
