package pl.velvenix.wfppit.ui.teldatix.addcards.scanner

import pl.velvenix.domain.common.types.DesiredSendAndReceiveAction
import pl.velvenix.wfppit.domain.interactors.boxpi.BoxPiInteractor
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.addcardsscanner.AddCardsScannerViewModel
import pl.velvenix.wfppit.utils.FeedbackSounds
import pl.velvenix.wfppit.utils.StringResources

/**
 * Gathers the held boxes and cards to put out for distribution at the user's site, then hands them
 * to the cards tab's add screen.
 */
class ScannerViewModel(
    configuration: SessionConfig,
    getBoxPiDetails: BoxPiInteractor,
    stringResources: StringResources,
    soundResources: FeedbackSounds,
) : AddCardsScannerViewModel(configuration, getBoxPiDetails, stringResources, soundResources,
    DesiredSendAndReceiveAction.ADD_FOR_DISTRIBUTION, R.id.showAddCardsForDistributionScreen)
