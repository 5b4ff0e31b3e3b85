/*
 * Creates one of two scanner view models each time get() is called, from four injected providers.
 * The constructor keeps the providers and a fixed switchCase. get() reads the session config,
 * BoxPi interactor, string resources and feedback sounds in that order, casts each value, and
 * hands all four to the selected view model's constructor.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.scanner;

import pl.velvenix.wfppit.utils.FeedbackSounds;
import pl.velvenix.wfppit.utils.StringResources;

public final class CardsHeldScannerProvider implements mb.b_2 {
    /**
     * 0 builds CardsHeldScannerViewModel; any other value, 1 or -1 alike, reaches the default and
     * builds AddCardsScannerViewModel.
     */
    public final int switchCase;
    public final mb.d_2 sessionProvider;
    public final pl.velvenix.wfppit.domain.interactors.boxpi.BoxPiScreenProvider boxpiInteractorProvider;
    /**
     * Its result is cast to StringResources in get(), so a different type throws
     * ClassCastException.
     */
    public final mb.d_2 utilsProvider;
    /**
     * Its result is cast to FeedbackSounds in get().
     */
    public final mb.d_2 paramsProvider;

    public CardsHeldScannerProvider(mb.d_2 sessionProvider, pl.velvenix.wfppit.domain.interactors.boxpi.BoxPiScreenProvider boxpiInteractorProvider, mb.d_2 utilsProvider, mb.d_2 paramsProvider, int switchCase) {
        this.switchCase = switchCase;
        this.sessionProvider = sessionProvider;
        this.boxpiInteractorProvider = boxpiInteractorProvider;
        this.utilsProvider = utilsProvider;
        this.paramsProvider = paramsProvider;
    }

    // switchCase picks which scanner view model is built from the shared dependencies.
    @Override
    public final Object get() {
        switch (switchCase) {
            case 0:
                pl.velvenix.wfppit.session.SessionConfig sessionConfig = (pl.velvenix.wfppit.session.SessionConfig)sessionProvider.get();
                pl.velvenix.wfppit.domain.interactors.boxpi.BoxPiInteractor boxPiInteractor = (pl.velvenix.wfppit.domain.interactors.boxpi.BoxPiInteractor)boxpiInteractorProvider.get();
                StringResources stringResources = (StringResources)utilsProvider.get();
                FeedbackSounds feedbackSounds = (FeedbackSounds)paramsProvider.get();
                return new CardsHeldScannerViewModel(sessionConfig, boxPiInteractor, stringResources, feedbackSounds);
            default:
                // Assigns the locals declared under case 0; the lookups and casts are the same,
                // and only the view model class changes.
                sessionConfig = (pl.velvenix.wfppit.session.SessionConfig)sessionProvider.get();
                boxPiInteractor = (pl.velvenix.wfppit.domain.interactors.boxpi.BoxPiInteractor)boxpiInteractorProvider.get();
                stringResources = (StringResources)utilsProvider.get();
                feedbackSounds = (FeedbackSounds)paramsProvider.get();
                return new pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.addcardsscanner.AddCardsScannerViewModel(sessionConfig, boxPiInteractor, stringResources, feedbackSounds);
        }
    }
}
