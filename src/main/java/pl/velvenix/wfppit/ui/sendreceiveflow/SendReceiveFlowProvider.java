/*
 * Builds one of two screen objects on each get call, chosen by the mode that the constructor
 * fixed. Mode 0 makes a SendReceiveViewModel and mode 1 an AcceptCardsScanner. Both draw their
 * four dependencies from the stored providers at call time, so each get returns a fresh object
 * with freshly fetched dependencies.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow;

import pl.velvenix.data.countries.so.SwitchingProvider;
import pl.velvenix.domain.countries.co.usecase.ProviderFactory;
import pl.velvenix.wfppit.di.modules.http.LogoutHelper;
import pl.velvenix.wfppit.domain.interactors.box.BoxInteractor;
import pl.velvenix.wfppit.domain.interactors.boxpi.BoxPiInteractor;
import pl.velvenix.wfppit.domain.interactors.boxpi.BoxPiScreenProvider;
import pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases.SendAndReceiveEntriesUseCase;
import pl.velvenix.wfppit.session.SessionConfig;
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.acceptcardsscanner.AcceptCardsScanner;
import pl.velvenix.wfppit.utils.FeedbackSounds;
import pl.velvenix.wfppit.utils.StringResources;

import providers.Provider2;
import providers.Provider3;

public final class SendReceiveFlowProvider implements Provider2 {
    /**
     * Fixed at construction: the constructor taking a ProviderFactory sets 0, and the one taking a
     * BoxPiScreenProvider sets 1.
     */
    public final int mode;
    public final Provider3 firstProvider;
    public final Provider2 interactorProvider;
    public final Provider3 secondProvider;
    public final Provider3 thirdProvider;

    @Override
    public final Object get() {
        // Any mode other than 0 falls to the default branch, whose casts assume the interactor
        // provider was given as a BoxPiScreenProvider.
        switch (this.mode) {
            case 0:
                return new SendReceiveViewModel((BoxInteractor) ((ProviderFactory) this.interactorProvider).get(), (SendAndReceiveEntriesUseCase) this.firstProvider.get(), (LogoutHelper) this.secondProvider.get(), (SessionConfig) this.thirdProvider.get());
            default:
                return new AcceptCardsScanner((SessionConfig) this.firstProvider.get(), (BoxPiInteractor) ((BoxPiScreenProvider) this.interactorProvider).get(), (StringResources) this.secondProvider.get(), (FeedbackSounds) this.thirdProvider.get());
        }
    }

    public SendReceiveFlowProvider(ProviderFactory providerFactory, SwitchingProvider so, Provider3 provider3, Provider3 provider32) {
        this.mode = 0;
        this.interactorProvider = providerFactory;
        this.firstProvider = so;
        this.secondProvider = provider3;
        this.thirdProvider = provider32;
    }

    /**
     * Each slot feeds a different type per mode: firstProvider yields a SessionConfig here, but a
     * SendAndReceiveEntriesUseCase in mode 0.
     */
    public SendReceiveFlowProvider(Provider3 provider3, BoxPiScreenProvider boxPiScreenProvider, Provider3 provider32, Provider3 provider33) {
        this.mode = 1;
        this.firstProvider = provider3;
        this.interactorProvider = boxPiScreenProvider;
        this.secondProvider = provider32;
        this.thirdProvider = provider33;
    }
}
