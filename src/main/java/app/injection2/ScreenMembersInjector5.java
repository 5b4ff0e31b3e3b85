package app.injection2;

import dagger.android.AndroidInjector;
import app.clicks.DependencyProvider;
import di.Provider3;
import di.Providers;
import app.di2.DistributionProvider;
import app.di2.UseCaseFactory;
import pl.velvenix.data.countries.ne.ScreenViewModelFactory;
import pl.velvenix.data.countries.so.SwitchingProvider;
import pl.velvenix.domain.countries.cg.usecase.CountryUseCaseProvider;
import pl.velvenix.domain.countries.template.usecase.TemplateUseCaseProvider;
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryInteractorFactory;
import pl.velvenix.wfppit.domain.interactors.boxpi.BoxPiScreenProvider;
import pl.velvenix.wfppit.domain.interactors.disbursement.transactions.MultiProviderFactory;
import pl.velvenix.wfppit.domain.interactors.sync.SyncUseCaseProvider;
import pl.velvenix.wfppit.ui.countries.bf.verification.nodocument.InjectionProvider;
import pl.velvenix.wfppit.ui.countries.gt.pridatia.interactors.PridaTiaViewModelProvider;
import pl.velvenix.wfppit.ui.countries.lb.pridatia.interactors.PridaTiaInteractorsProvider;
import pl.velvenix.wfppit.ui.countries.ne.verification.cardscanner.NEVerificationCardScannerScreen;
import pl.velvenix.wfppit.ui.countries.ne.verification.householdscanner.NEVerificationHouseholdScannerScreen;
import pl.velvenix.wfppit.ui.countries.ne.verification.nohousehold.NEVerificationNoHouseholdScreen;
import pl.velvenix.wfppit.ui.countries.pe.pridatia.dravodor.PEDravoDorScreen;
import pl.velvenix.wfppit.ui.countries.pe.pridatia.cardverification.PECardVerificationScreen;
import pl.velvenix.wfppit.ui.countries.pe.pridatia.documentscanner.PEDocumentScannerScreen;
import pl.velvenix.wfppit.ui.countries.peru.pridatia.duplicateidselection.PEDuplicateIdSelectionScreen;
import pl.velvenix.wfppit.ui.countries.rw.verification.bankcards.confirmation.RWBankCardVerificationConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.rw.verification.bankcards.noidentity.RWBankCardVerificationNoIdentityScreen;
import pl.velvenix.wfppit.ui.countries.rw.verification.documentscanner.RWVerificationDocumentScannerScreen;
import pl.velvenix.wfppit.ui.countries.so.verification.simcards.confirmation.SOSimCardVerificationConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.so.verification.simcards.requestotp.SOVerificationSimCardRequestOTPScreen;
import pl.velvenix.wfppit.ui.countries.so.verification.simcards.startingscreen.SOSimCardVerificationStartingScreen;
import pl.velvenix.wfppit.ui.countries.so.verification.simcards.startingscreen.ViewModelProviderFactory;
import pl.velvenix.wfppit.ui.countries.ss.pridatia.cardscanner.SSCardScannerScreen;
import pl.velvenix.wfppit.ui.countries.ss.pridatia.cardverificationsuccess.SSCardVerificationSuccessScreen;
import pl.velvenix.wfppit.ui.countries.ss.pridatia.documentscanner.SSDocumentScannerScreen;
import pl.velvenix.wfppit.ui.countries.ss.pridatia.duplicateidselection.SSDuplicateIdSelectionScreen;
import pl.velvenix.wfppit.ui.countries.ss.pridatia.householdscanner.SSHouseholdScannerScreen;
import pl.velvenix.wfppit.ui.countries.sy.verification.confirmation.EvriTraConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.sy.verification.documentscanner.EvriTraDocumentScannerScreen;
import pl.velvenix.wfppit.ui.countries.sy.verification.lastfourvalidation.cardverification.EvriTraCardLastFourScreen;
import pl.velvenix.wfppit.ui.countries.sy.verification.startingscreen.EvriTraStartingScreen;
import pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.returnedpage.ReturnedPageScreen;
import pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.returnselectoffice.ReturnSelectOfficeScreen;
import pl.velvenix.wfppit.ui.sendreceiveflow.SendReceiveFlowProvider;
import pl.velvenix.wfppit.ui.teldatix.addcards.AddCardsScreen;
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.report.SRFReportCardScreen;
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.scanner.CardsHeldScannerProvider;
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.scanner.SRFHandoverCardsScannerScreen;
import pl.velvenix.wfppit.ui.sendreceiveflow.denycards.SRFDenyCardsScreen;
import pl.velvenix.wfppit.ui.sendreceiveflow.handedover.details.SRFHandedOverDetailsScreen;
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.acceptcardsscanner.SRFAcceptCardsScannerScreen;
import cardverification.PriceInteractor;
import reportcard.ReportCardUseCase;
import resources.ResourceProvider;
import app.factory.SwitchingFactory;

// Members injector shared by several screens; the index selects the screen and the view model dependencies built for it.
public final class ScreenMembersInjector5 implements AndroidInjector {
    /**
     * Selects both the interactor the constructor builds and the screen inject fills. The same
     * value drives both switches, so a constructor case and the inject case with the same number
     * must agree on the interactor's type.
     */
    public final int index;
    /**
     * Always the activityInjector passed in, since every branch of both constructors assigns it
     * the same way. inject reads androidInjector(), sessionProvider and utilsProvider from it.
     */
    public final ActivityInjector component;
    /**
     * Built once per injector, and its runtime type depends on index. inject recovers that type
     * with a cast: index 12 builds a PriceInteractor here, and inject case 12 casts back to
     * PriceInteractor.
     */
    public final Provider3 interactor;

    /**
     * Constructor for indices whose view model dependencies come partly from the application
     * component: 0, 1, 5, 7 to 21, 23 to 25, and 27 to 29. Indices 2, 3, 4, 6, 22 and 26 go
     * through the activity-only constructor, which builds the types inject casts to for them.
     */
    public ScreenMembersInjector5(AppComponent appComponent, ActivityInjector activityInjector, int index) {
        this.index = index;
        // Both fields are final, so every branch, default included, assigns each exactly once. A
        // branch that skips one does not compile.
        switch(this.index) {
            case 1:
                this.component = activityInjector;
                this.interactor = new SwitchingProvider(appComponent.mzUseCaseProvider, appComponent.sessionSource, appComponent.serviceFactory, 22);
                break;
            case 5:
                this.component = activityInjector;
                this.interactor = new ScreenViewModelFactory(appComponent.peDocumentScannerUseCaseProvider, activityInjector.dependencyProvider, activityInjector.appUtilsProvider, 10);
                break;
            case 7:
                this.component = activityInjector;
                this.interactor = new DependencyProvider(appComponent.sessionSource, activityInjector.appUtilsProvider, 6);
                break;
            case 8:
                this.component = activityInjector;
                this.interactor = new ScreenViewModelFactory(appComponent.dataRepository, activityInjector.returnItemsInteractor, activityInjector.appUtilsProvider, 11);
                break;
            case 9:
                this.component = activityInjector;
                // Same class as case 14 but built from a different argument list. inject casts
                // both 9 and 14 to UseCaseFactory.
                this.interactor = new UseCaseFactory(appComponent.cardLimitRule, activityInjector.appUtilsProvider, appComponent.sessionSource, 10);
                break;
            case 10:
                this.component = activityInjector;
                this.interactor = new MultiProviderFactory(appComponent.dependencyFactory, appComponent.officeHelper, activityInjector.mgPridaTiaInteractor, activityInjector.activityHelper, activityInjector.sessionProvider, 7);
                break;
            case 11:
                this.component = activityInjector;
                this.interactor = new PridaTiaInteractorsProvider(appComponent.dataRepository, appComponent.dependencyFactory, activityInjector.returnedPageInjectionProvider, appComponent.returnProviderFactory, appComponent.returnItemsSource, appComponent.syncHelperProvider, appComponent.returnDetailsProviderFactory, 2);
                break;
            case 12:
                this.component = activityInjector;
                this.interactor = new PriceInteractor(appComponent.sessionSource, activityInjector.appUtilsProvider, 12);
                break;
            case 13:
                this.component = activityInjector;
                this.interactor = new ViewModelProviderFactory(appComponent.dataRepository, 0);
                break;
            case 14:
                this.component = activityInjector;
                this.interactor = new UseCaseFactory(appComponent.soOtpUseCaseProvider, activityInjector.disbursementInteractor, appComponent.networkMonitor, 12);
                break;
            // This BoxPiScreenProvider belongs to this injector alone. Cases 18 and 19 each
            // construct their own from the same arguments rather than sharing one.
            case 15: {
                this.component = activityInjector;
                BoxPiScreenProvider boxPiScreenProvider = new BoxPiScreenProvider(appComponent.dataSource, appComponent.boxPiProviderFactory, activityInjector.templateUseCase, activityInjector.sessionProvider, appComponent.sessionSource, 0);
                this.interactor = new SendReceiveFlowProvider(activityInjector.sessionProvider, boxPiScreenProvider, activityInjector.appUtilsProvider, activityInjector.scannerUtilsProvider);
                break;
            }
            case 16: {
                this.component = activityInjector;
                // A new TemplateUseCaseProvider for each injector. Cases 17, 18 and 20 build their
                // own from the same three arguments.
                TemplateUseCaseProvider templateUseCaseProvider = new TemplateUseCaseProvider(appComponent.paymentInstrumentsRepository, appComponent.resultCallback, 5);
                this.interactor = new PridaTiaViewModelProvider(appComponent.sessionSource, templateUseCaseProvider, activityInjector.countriesDataSource2, activityInjector.paymentDataSourceOne, activityInjector.paymentDataSourceTwo, activityInjector.otherCountriesDataSource, appComponent.dependencyFactory, appComponent.cardsProviderFactory, appComponent.srfRefreshHelper, activityInjector.sessionProvider);
                break;
            }
            case 17: {
                this.component = activityInjector;
                TemplateUseCaseProvider templateUseCaseProvider = new TemplateUseCaseProvider(appComponent.paymentInstrumentsRepository, appComponent.resultCallback, 5);
                // Unlike cases 15, 18 and 19, here BoxPiScreenProvider is the interactor itself,
                // built from a different argument list.
                this.interactor = new BoxPiScreenProvider(appComponent.sessionSource, templateUseCaseProvider, activityInjector.dataSourceTen, activityInjector.sessionProvider, appComponent.srfRefreshHelper);
                break;
            }
            case 18: {
                this.component = activityInjector;
                TemplateUseCaseProvider templateUseCaseProvider = new TemplateUseCaseProvider(appComponent.paymentInstrumentsRepository, appComponent.resultCallback, 5);
                // Case 18 needs both helpers, so it builds its own TemplateUseCaseProvider and
                // BoxPiScreenProvider with the arguments cases 15 to 20 use.
                BoxPiScreenProvider boxPiScreenProvider = new BoxPiScreenProvider(appComponent.dataSource, appComponent.boxPiProviderFactory, activityInjector.templateUseCase, activityInjector.sessionProvider, appComponent.sessionSource, 0);
                this.interactor = new Gateway(appComponent.sessionSource, appComponent.beneficiaryInteractorFactory, activityInjector.dataSourceEleven, activityInjector.templateUseCase, appComponent.dependencyFactory, templateUseCaseProvider, boxPiScreenProvider, activityInjector.dataSourceNine, activityInjector.sessionProvider, appComponent.srfRefreshHelper, 3);
                break;
            }
            case 19: {
                this.component = activityInjector;
                BoxPiScreenProvider boxPiScreenProvider = new BoxPiScreenProvider(appComponent.dataSource, appComponent.boxPiProviderFactory, activityInjector.templateUseCase, activityInjector.sessionProvider, appComponent.sessionSource, 0);
                this.interactor = new CardsHeldScannerProvider(activityInjector.sessionProvider, boxPiScreenProvider, activityInjector.appUtilsProvider, activityInjector.scannerUtilsProvider, 0);
                break;
            }
            case 20: {
                this.component = activityInjector;
                TemplateUseCaseProvider templateUseCaseProvider = new TemplateUseCaseProvider(appComponent.paymentInstrumentsRepository, appComponent.resultCallback, 5);
                this.interactor = new ReportCardUseCase(10, templateUseCaseProvider);
                break;
            }
            case 21:
                this.component = activityInjector;
                this.interactor = new CountryUseCaseProvider(activityInjector.appUtilsProvider, appComponent.distributionUseCaseProvider, 25);
                break;
            case 23:
                this.component = activityInjector;
                this.interactor = new SyncUseCaseProvider(appComponent.useCaseFactory, appComponent.ssUseCaseProvider, activityInjector.ssTemplateUseCase, activityInjector.appUtilsProvider, 6);
                break;
            case 24:
                this.component = activityInjector;
                this.interactor = new BeneficiaryInteractorFactory(appComponent.ssUseCaseProvider, 22);
                break;
            case 25:
                this.component = activityInjector;
                this.interactor = new SwitchingProvider(appComponent.ssUseCaseProvider, appComponent.htUseCaseTwo, activityInjector.ssTemplateUseCase, 24);
                break;
            case 27:
                this.component = activityInjector;
                this.interactor = new ResourceProvider(appComponent.sessionSource, activityInjector.appUtilsProvider, 2);
                break;
            case 28:
                this.component = activityInjector;
                this.interactor = new ScreenViewModelFactory(appComponent.syDocumentScannerUseCaseProvider, activityInjector.appUtilsProvider, appComponent.sessionSource, 12);
                break;
            case 29:
                this.component = activityInjector;
                this.interactor = new BeneficiaryInteractorFactory(appComponent.dataRepository, 24);
                break;
            // Reached for index 0 (NEVerificationCardScannerScreen) and for any index with no case
            // above. inject casts to SwitchingProvider only for 0, 1 and 25, so another index that
            // lands here gets an interactor whose type differs from the one its inject case
            // expects.
            default:
                this.component = activityInjector;
                this.interactor = new SwitchingProvider(appComponent.htUseCase, appComponent.sessionSource, appComponent.serviceFactory, 21);
        }

    }

    /**
     * Fills the screen's fields for the index given at construction. instance must be the screen
     * class for that index, or the first cast throws ClassCastException. Each call wraps the same
     * interactor object in a new ViewModelFactory, so every screen injected by this injector
     * shares that interactor.
     */
    @Override
    public final void inject(final Object instance) {
        // Index to screen: 0 to 2 are NE, 3 to 6 PE, 7 to 9 RW, 10 and 11 the returned flow, 12 to
        // 14 SO, 15 to 20 send/receive, 21 to 25 SS, and 26 and up SY.
        switch(this.index) {
            // sessionProvider.get() is called during each inject, so the screen receives what the
            // provider returns then, not at construction.
            case 0:
                ((NEVerificationCardScannerScreen)instance).androidInjector = this.component.androidInjector();
                ((NEVerificationCardScannerScreen)instance).session = this.component.sessionProvider.get();
                ((NEVerificationCardScannerScreen)instance).vmFactory = new ViewModelFactory<>(Providers.of((SwitchingProvider)this.interactor));
                break;
            case 1:
                ((NEVerificationHouseholdScannerScreen)instance).androidInjector = this.component.androidInjector();
                ((NEVerificationHouseholdScannerScreen)instance).session = this.component.sessionProvider.get();
                ((NEVerificationHouseholdScannerScreen)instance).vmFactory = new ViewModelFactory<>(Providers.of((SwitchingProvider)this.interactor));
                break;
            case 2:
                ((NEVerificationNoHouseholdScreen)instance).androidInjector = this.component.androidInjector();
                ((NEVerificationNoHouseholdScreen)instance).viewModelFactory = new ViewModelFactory<>(Providers.of((InjectionProvider)this.interactor));
                break;
            // The only case that reads utilsProvider. The activity-only constructor builds its
            // SwitchingFactory from the same utilsProvider.
            case 3:
                ((PEDravoDorScreen)instance).androidInjector = this.component.androidInjector();
                ((PEDravoDorScreen)instance).documentHelper = this.component.utilsProvider.get();
                ((PEDravoDorScreen)instance).viewModelFactory = new ViewModelFactory<>(Providers.of((SwitchingFactory)this.interactor));
                break;
            case 4:
                ((PECardVerificationScreen)instance).androidInjector = this.component.androidInjector();
                ((PECardVerificationScreen)instance).viewModelFactory = new ViewModelFactory<>(Providers.of((ResourceProvider)this.interactor));
                break;
            case 5:
                ((PEDocumentScannerScreen)instance).androidInjector = this.component.androidInjector();
                ((PEDocumentScannerScreen)instance).session = this.component.sessionProvider.get();
                ((PEDocumentScannerScreen)instance).viewModelFactory = new ViewModelFactory<>(Providers.of((ScreenViewModelFactory)this.interactor));
                break;
            case 6:
                ((PEDuplicateIdSelectionScreen)instance).androidInjector = this.component.androidInjector();
                ((PEDuplicateIdSelectionScreen)instance).viewModelFactory = new ViewModelFactory<>(Providers.of((DistributionProvider)this.interactor));
                break;
            case 7:
                ((RWBankCardVerificationConfirmationScreen)instance).androidInjector = this.component.androidInjector();
                ((RWBankCardVerificationConfirmationScreen)instance).viewModelFactory = new ViewModelFactory<>(Providers.of((DependencyProvider)this.interactor));
                break;
            case 8:
                ((RWBankCardVerificationNoIdentityScreen)instance).androidInjector = this.component.androidInjector();
                ((RWBankCardVerificationNoIdentityScreen)instance).viewModelFactory = new ViewModelFactory<>(Providers.of((ScreenViewModelFactory)this.interactor));
                break;
            case 9:
                ((RWVerificationDocumentScannerScreen)instance).androidInjector = this.component.androidInjector();
                ((RWVerificationDocumentScannerScreen)instance).session = this.component.sessionProvider.get();
                ((RWVerificationDocumentScannerScreen)instance).viewModelFactory = new ViewModelFactory<>(Providers.of((UseCaseFactory)this.interactor));
                break;
            case 10:
                ((ReturnSelectOfficeScreen)instance).androidInjector = this.component.androidInjector();
                ((ReturnSelectOfficeScreen)instance).viewModelFactory = new ViewModelFactory<>(Providers.of((MultiProviderFactory)this.interactor));
                break;
            case 11:
                ((ReturnedPageScreen)instance).androidInjector = this.component.androidInjector();
                ((ReturnedPageScreen)instance).viewModelFactory = new ViewModelFactory<>(Providers.of((PridaTiaInteractorsProvider)this.interactor));
                break;
            case 12:
                ((SOSimCardVerificationConfirmationScreen)instance).androidInjector = this.component.androidInjector();
                ((SOSimCardVerificationConfirmationScreen)instance).viewModelFactory = new ViewModelFactory<>(Providers.of((PriceInteractor)this.interactor));
                break;
            case 13:
                ((SOSimCardVerificationStartingScreen)instance).androidInjector = this.component.androidInjector();
                ((SOSimCardVerificationStartingScreen)instance).viewModelFactory = new ViewModelFactory<>(Providers.of((ViewModelProviderFactory)this.interactor));
                break;
            case 14:
                ((SOVerificationSimCardRequestOTPScreen)instance).androidInjector = this.component.androidInjector();
                ((SOVerificationSimCardRequestOTPScreen)instance).viewModelFactory = new ViewModelFactory<>(Providers.of((UseCaseFactory)this.interactor));
                break;
            // configuration is filled from the same sessionProvider that other screens store in
            // session. Case 18 does the same.
            case 15:
                ((SRFAcceptCardsScannerScreen)instance).androidInjector = this.component.androidInjector();
                ((SRFAcceptCardsScannerScreen)instance).vmFactory = new ViewModelFactory<>(Providers.of((SendReceiveFlowProvider)this.interactor));
                ((SRFAcceptCardsScannerScreen)instance).configuration = this.component.sessionProvider.get();
                break;
            case 16:
                ((AddCardsScreen)instance).androidInjector = this.component.androidInjector();
                ((AddCardsScreen)instance).viewModelFactory = new ViewModelFactory<>(Providers.of((PridaTiaViewModelProvider)this.interactor));
                ((AddCardsScreen)instance).session = this.component.sessionProvider.get();
                break;
            case 17:
                ((SRFDenyCardsScreen)instance).androidInjector = this.component.androidInjector();
                ((SRFDenyCardsScreen)instance).viewModelFactory = new ViewModelFactory<>(Providers.of((BoxPiScreenProvider)this.interactor));
                ((SRFDenyCardsScreen)instance).session = this.component.sessionProvider.get();
                break;
            case 18:
                ((SRFHandedOverDetailsScreen)instance).androidInjector = this.component.androidInjector();
                ((SRFHandedOverDetailsScreen)instance).vmFactory = new ViewModelFactory<>(Providers.of((Gateway)this.interactor));
                ((SRFHandedOverDetailsScreen)instance).configuration = this.component.sessionProvider.get();
                break;
            case 19:
                ((SRFHandoverCardsScannerScreen)instance).androidInjector = this.component.androidInjector();
                ((SRFHandoverCardsScannerScreen)instance).viewModelFactory = new ViewModelFactory<>(Providers.of((CardsHeldScannerProvider)this.interactor));
                ((SRFHandoverCardsScannerScreen)instance).session = this.component.sessionProvider.get();
                break;
            case 20:
                ((SRFReportCardScreen)instance).androidInjector = this.component.androidInjector();
                ((SRFReportCardScreen)instance).vmFactory = new ViewModelFactory<>(Providers.of((ReportCardUseCase)this.interactor));
                break;
            case 21:
                ((SSCardScannerScreen)instance).androidInjector = this.component.androidInjector();
                ((SSCardScannerScreen)instance).viewModelFactory = new ViewModelFactory<>(Providers.of((CountryUseCaseProvider)this.interactor));
                ((SSCardScannerScreen)instance).session = this.component.sessionProvider.get();
                break;
            case 22:
                ((SSCardVerificationSuccessScreen)instance).androidInjector = this.component.androidInjector();
                ((SSCardVerificationSuccessScreen)instance).viewModelFactory = new ViewModelFactory<>(Providers.of((InjectionProvider)this.interactor));
                break;
            case 23:
                ((SSDocumentScannerScreen)instance).androidInjector = this.component.androidInjector();
                ((SSDocumentScannerScreen)instance).session = this.component.sessionProvider.get();
                ((SSDocumentScannerScreen)instance).viewModelFactory = new ViewModelFactory<>(Providers.of((SyncUseCaseProvider)this.interactor));
                break;
            case 24:
                ((SSDuplicateIdSelectionScreen)instance).androidInjector = this.component.androidInjector();
                ((SSDuplicateIdSelectionScreen)instance).viewModelFactory = new ViewModelFactory<>(Providers.of((BeneficiaryInteractorFactory)this.interactor));
                break;
            case 25:
                ((SSHouseholdScannerScreen)instance).androidInjector = this.component.androidInjector();
                ((SSHouseholdScannerScreen)instance).session = this.component.sessionProvider.get();
                ((SSHouseholdScannerScreen)instance).viewModelFactory = new ViewModelFactory<>(Providers.of((SwitchingProvider)this.interactor));
                break;
            case 26:
                ((EvriTraCardLastFourScreen)instance).androidInjector = this.component.androidInjector();
                ((EvriTraCardLastFourScreen)instance).viewModelFactory = new ViewModelFactory<>(Providers.of((InjectionProvider)this.interactor));
                break;
            case 27:
                ((EvriTraConfirmationScreen)instance).androidInjector = this.component.androidInjector();
                ((EvriTraConfirmationScreen)instance).viewModelFactory = new ViewModelFactory<>(Providers.of((ResourceProvider)this.interactor));
                break;
            case 28:
                ((EvriTraDocumentScannerScreen)instance).androidInjector = this.component.androidInjector();
                ((EvriTraDocumentScannerScreen)instance).session = this.component.sessionProvider.get();
                ((EvriTraDocumentScannerScreen)instance).viewModelFactory = new ViewModelFactory<>(Providers.of((ScreenViewModelFactory)this.interactor));
                break;
            // Index 29, and any index without a case, ends here. Only for 29 does the first
            // constructor build the BeneficiaryInteractorFactory this cast expects.
            default:
                ((EvriTraStartingScreen)instance).androidInjector = this.component.androidInjector();
                ((EvriTraStartingScreen)instance).viewModelFactory = new ViewModelFactory<>(Providers.of((BeneficiaryInteractorFactory)this.interactor));
        }

    }

    /**
     * Constructor for indices whose interactor needs only activity-level dependencies: 2, 3, 4, 6,
     * 22 and 26. Any other index falls to default and gets an InjectionProvider, which inject
     * casts back only for 2, 22 and 26.
     */
    public ScreenMembersInjector5(ActivityInjector activityInjector, int index) {
        this.index = index;
        switch(this.index) {
            case 3:
                this.component = activityInjector;
                this.interactor = new SwitchingFactory(activityInjector.appUtilsProvider, activityInjector.utilsProvider, 6);
                break;
            case 4:
                this.component = activityInjector;
                this.interactor = new ResourceProvider(activityInjector.appUtilsProvider, activityInjector.utilsProvider, 3);
                break;
            // default sits before later cases in the source, but Java matches every case label
            // first. So only index 2 (NEVerificationNoHouseholdScreen) and unlisted indices land
            // here. The break keeps default from falling into case 6.
            default:
                this.component = activityInjector;
                this.interactor = new InjectionProvider(activityInjector.dorleTraInteractorFive, 9);
                break;
            case 6:
                this.component = activityInjector;
                // DistributionProvider takes no arguments and draws nothing from activityInjector.
                this.interactor = new DistributionProvider();
                break;
            case 22:
                this.component = activityInjector;
                this.interactor = new InjectionProvider(activityInjector.bfPridaTiaInteractor, 12);
                break;
            // Cases 22 and 26 and the default all build InjectionProvider, each from a different
            // activityInjector interactor. inject casts all three back to InjectionProvider.
            case 26:
                this.component = activityInjector;
                this.interactor = new InjectionProvider(activityInjector.cardLastFourReturnItemsInteractor, 13);
        }

    }
}
