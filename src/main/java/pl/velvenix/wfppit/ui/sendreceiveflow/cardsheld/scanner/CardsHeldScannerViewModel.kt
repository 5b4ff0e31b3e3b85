package pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.scanner

import pl.velvenix.domain.common.types.DesiredSendAndReceiveAction
import pl.velvenix.wfppit.domain.interactors.boxpi.BoxPiInteractor
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.addcardsscanner.AddCardsScannerViewModel
import pl.velvenix.wfppit.utils.FeedbackSounds
import pl.velvenix.wfppit.utils.StringResources

/**
 * Gathers the held boxes and cards to hand over, then hands them to the hand-over screen.
 */
class CardsHeldScannerViewModel(
    configuration: SessionConfig,
    getBoxPiDetails: BoxPiInteractor,
    stringResources: StringResources,
    soundResources: FeedbackSounds,
) : AddCardsScannerViewModel(configuration, getBoxPiDetails, stringResources, soundResources,
    DesiredSendAndReceiveAction.HANDOVER, R.id.showSRFHandOverScreen, "box_key", "pi_key")
