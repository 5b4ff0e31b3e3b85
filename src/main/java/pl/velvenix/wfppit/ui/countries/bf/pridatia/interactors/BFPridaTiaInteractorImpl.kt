package pl.velvenix.wfppit.ui.countries.bf.pridatia.interactors

import pl.velvenix.domain.countries.bf.usecase.SaveCardDistributionLocallyUseCase
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.ui.countries.bf.pridatia.BFPridaTiaFlowData

/**
 * Hands the flow's card to its beneficiary at the user's distribution site, kept on the device until
 * the next sync sends it.
 */
class BFPridaTiaInteractorImpl(
    private val saveCardDistributionLocally: SaveCardDistributionLocallyUseCase,
    private val sessionReader: AuthSessionSource,
) : BFPridaTiaInteractor {
    override suspend fun execute(flowData: BFPridaTiaFlowData) {
        saveCardDistributionLocally(flowData.selectedBeneficiary.id, flowData.cardToDistribution.barcode, sessionReader.getSiteId())
    }
}
