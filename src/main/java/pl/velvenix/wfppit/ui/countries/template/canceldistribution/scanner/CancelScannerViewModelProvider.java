/*
 * Builds one of two view models on demand, and which one depends on the constructor that created
 * the instance. Both constructors store six injected providers in the same six fields, but the
 * fields hold different dependencies in each mode, so get() must read each slot under the mapping
 * its constructor wrote. Each get() call pulls every dependency from its provider and constructs a
 * new view model: TECancelDistributionScannerViewModel in mode 0, or CancelDistributionViewModel
 * in any other mode.
 */
package pl.velvenix.wfppit.ui.countries.template.canceldistribution.scanner;

import inject.DaggerProvider;
import inject.Provider;
import pl.velvenix.domain.countries.ht.usecase.ResourceHolderFactory;
import pl.velvenix.wfppit.domain.interactors.box.BoxInteractor;
import pl.velvenix.wfppit.domain.interactors.box.BoxInteractorFactory;
import pl.velvenix.wfppit.domain.interactors.box.CustodianshipDao;
import pl.velvenix.wfppit.domain.interactors.box.CustodianshipDaoFactory;
import pl.velvenix.wfppit.domain.interactors.distribution.DistributionInteractor;
import pl.velvenix.wfppit.domain.interactors.distribution.DistributionInteractorFactory;
import pl.velvenix.wfppit.domain.pit2.carddistribution.interactors.CancelCardDistributionInteractor;
import pl.velvenix.wfppit.domain.pit2.carddistribution.interactors.CancelCardDistributionInteractorFactory;
import pl.velvenix.wfppit.session.AuthSessionSource;
import pl.velvenix.wfppit.session.SessionConfig;
import pl.velvenix.wfppit.ui.teldatix.cards.distributed.canceldistribution.CancelDistributionViewModel;
import pl.velvenix.wfppit.utils.FeedbackSounds;
import pl.velvenix.wfppit.utils.StringResources;
import app.dispatch2.ResourceHolder;

public final class CancelScannerViewModelProvider implements Provider {
    // 0 builds the scanner view model, 1 the cancel distribution view model
    public final int mode;
    /**
     * The dependency each field holds depends on mode. For example, in mode 0 sessionProvider
     * carries the FeedbackSounds provider and distributionProvider carries the AuthSessionSource
     * provider.
     */
    public final DaggerProvider boxProvider;
    public final Provider useCaseProvider;
    public final DaggerProvider distributionProvider;
    public final DaggerProvider cardDistributionProvider;
    public final DaggerProvider sessionProvider;
    public final DaggerProvider utilsProvider;

    /**
     * Mode 1 wiring: useCaseProvider gets the resource holder factory, distributionProvider the
     * distribution interactor factory, cardDistributionProvider the cancel interactor factory,
     * sessionProvider the session config and utilsProvider the auth session source.
     */
    public CancelScannerViewModelProvider(BoxInteractorFactory boxInteractorFactory, ResourceHolderFactory resourceHolderFactory, DistributionInteractorFactory distributionInteractorFactory, CancelCardDistributionInteractorFactory cancelCardDistributionInteractorFactory, DaggerProvider sessionConfigProvider, DaggerProvider authSessionSourceProvider) {
        this.mode = 1;
        this.boxProvider = boxInteractorFactory;
        this.useCaseProvider = resourceHolderFactory;
        this.distributionProvider = distributionInteractorFactory;
        this.cardDistributionProvider = cancelCardDistributionInteractorFactory;
        this.sessionProvider = sessionConfigProvider;
        this.utilsProvider = authSessionSourceProvider;
    }

    @Override
    public final Object get() {
        // Only 0 is tested explicitly, so any other mode value falls through to the cancel
        // distribution branch.
        switch (mode) {
            case 0:
                // Each cast is checked at run time, so a slot holding a provider of another type
                // would throw ClassCastException here; the constructor wiring and these reads must
                // change together.
                CustodianshipDao custodianshipDao = (CustodianshipDao) ((CustodianshipDaoFactory) this.useCaseProvider).get();
                BoxInteractor boxInteractor = (BoxInteractor) this.boxProvider.get();
                SessionConfig sessionConfig = (SessionConfig) this.cardDistributionProvider.get();
                FeedbackSounds feedbackSounds = (FeedbackSounds) this.sessionProvider.get();
                StringResources stringResources = (StringResources) this.utilsProvider.get();
                AuthSessionSource authSessionSource = (AuthSessionSource) this.distributionProvider.get();
                // Arguments must follow the view model constructor's order: custodianship DAO, box
                // interactor, session config, sounds, strings, auth session.
                return new TECancelDistributionScannerViewModel(custodianshipDao, boxInteractor, sessionConfig, feedbackSounds, stringResources, authSessionSource);
            default:
                BoxInteractor boxInteractor2 = (BoxInteractor) this.boxProvider.get();
                // This cast holds only because the mode 1 constructor stored a
                // ResourceHolderFactory in useCaseProvider.
                ResourceHolder resourceHolder = (ResourceHolder) ((ResourceHolderFactory) this.useCaseProvider).get();
                DistributionInteractor distributionInteractor = (DistributionInteractor) ((DistributionInteractorFactory) this.distributionProvider).get();
                CancelCardDistributionInteractor cancelCardDistributionInteractor = (CancelCardDistributionInteractor) this.cardDistributionProvider.get();
                SessionConfig sessionConfig2 = (SessionConfig) this.sessionProvider.get();
                AuthSessionSource authSessionSource2 = (AuthSessionSource) this.utilsProvider.get();
                return new CancelDistributionViewModel(boxInteractor2, resourceHolder, distributionInteractor, cancelCardDistributionInteractor, sessionConfig2, authSessionSource2);
        }
    }

    /**
     * Mode 0 wiring, which does not follow the field names: cardDistributionProvider holds session
     * config, sessionProvider feedback sounds, utilsProvider string resources and
     * distributionProvider the auth session source.
     */
    public CancelScannerViewModelProvider(CustodianshipDaoFactory custodianshipDaoFactory, BoxInteractorFactory boxInteractorFactory, DaggerProvider sessionConfigProvider, DaggerProvider feedbackSoundsProvider, DaggerProvider stringResourcesProvider, DaggerProvider authSessionSourceProvider) {
        this.mode = 0;
        this.useCaseProvider = custodianshipDaoFactory;
        this.boxProvider = boxInteractorFactory;
        this.cardDistributionProvider = sessionConfigProvider;
        this.sessionProvider = feedbackSoundsProvider;
        this.utilsProvider = stringResourcesProvider;
        this.distributionProvider = authSessionSourceProvider;
    }
}
