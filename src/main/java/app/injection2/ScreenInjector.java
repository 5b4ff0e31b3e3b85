package app.injection2;

import pl.velvenix.wfppit.data.PaymentInstrumentsRepository;
import pl.velvenix.wfppit.ui.common.screens.mesh.meshdiconnecteddialog.MeshDisconnectedDialog;
import pl.velvenix.wfppit.ui.countries.cf.pridatia.householdbeneficiaryselection.CFHouseholdBeneficiarySelectionScreen;
import pl.velvenix.wfppit.ui.countries.cf.pridatia.searchbyname.CFSearchByNameScreen;
import pl.velvenix.wfppit.ui.countries.cg.pridatia.dravodor.CGDravoDorScreen;
import pl.velvenix.wfppit.ui.countries.cg.pridatia.cardscanner.CGCardScannerScreen;
import pl.velvenix.wfppit.ui.countries.cg.pridatia.cardverificationsuccess.ZaldeRenSuccessScreen;
import pl.velvenix.wfppit.ui.countries.cg.pridatia.confirmation.VeldaTraScreen;
import pl.velvenix.wfppit.ui.countries.cg.pridatia.householdbeneficiaryselection.CGHouseholdBeneficiarySelectionScreen;
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.dravodor.CGPinDravoDorScreen;
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.confirmation.CGPinConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.householdbeneficiaryselection.CGPinHouseholdBeneficiarySelectionScreen;
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.pinbarcodescanner.CGPinScannerScreen;
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.pincardverification.CGPinCardVerificationScreen;
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.pinmatched.CGPinMatchedScreen;
import pl.velvenix.wfppit.ui.countries.cm.pridatia.lorratra.CMLorraTraScreen;
import pl.velvenix.wfppit.ui.countries.cm.pridatia.cardscanner.CMCardScannerScreen;
import pl.velvenix.wfppit.ui.countries.cm.pridatia.cardverificationsuccess.CMCardVerificationSuccessScreen;
import pl.velvenix.wfppit.ui.countries.cm.pridatia.confirmation.ValdaTroScreen;
import pl.velvenix.wfppit.ui.countries.cm.pridatia.householdbeneficiaryselection.CMHouseholdBeneficiarySelectionScreen;
import pl.velvenix.wfppit.ui.countries.cm.pridatia.searchbyname.CMSearchByNameScreen;
import pl.velvenix.wfppit.ui.countries.co.canceldistribution.scanner.COCancelDistributionScannerScreen;
import pl.velvenix.wfppit.ui.countries.co.pridatia.cardverification.COCardVerificationScreen;
import pl.velvenix.wfppit.ui.countries.co.pridatia.confirmation.COConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.NEPridaTiaVerifyMethodScreen;
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.personalid.NEPersonalIdMultipleBeneficiariesScreen;
import pl.velvenix.wfppit.ui.countries.ne.verification.addcomment.NEVerificationAddCommentDialog;
import pl.velvenix.wfppit.ui.countries.ne.verification.cardverification.NEScopecardVerificationScreen;
import pl.velvenix.wfppit.ui.countries.ne.verification.cardverified.NEScopecardVerifiedScreen;
import pl.velvenix.wfppit.ui.teldatix.cards.distributed.canceldistribution.CancelDistributionScreen;
import pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.changesite.ChangeSiteScreen;
import pl.velvenix.wfppit.utils.SyncHelper;

/**
 * Injects one screen or dialog type, selected by {@code kind}, together with the
 * factory that backs its view model.
 */
public final class ScreenInjector implements dagger.android.AndroidInjector {
    /**
     * Fixed at construction, so one injector only ever serves one screen or dialog type. In inject
     * it picks both the cast applied to the instance and the cast applied to provider.
     */
    public final int kind;
    public final ActivityInjector component;
    /**
     * Held as the common type and narrowed in inject. The concrete class built by the constructor
     * must match the cast in inject's case for the same kind, or the first injection throws
     * ClassCastException.
     */
    public final mb.b_2 provider;

    /**
     * Builds the provider for kinds whose factory needs application-level dependencies from app.
     * Kinds 2, 4, 7, 8, 9, 12, 13, 15, 20, 25, 26, 27 and 28 have no case here and fall to the
     * default, which yields a CoUseCaseFactory. inject accepts that only for kinds 0 and 17, so
     * those other kinds must be built with the two-argument constructor.
     */
    public ScreenInjector(ApplicationComponent app, ActivityInjector component, int kind) {
        this.kind = kind;
        // component is assigned in every branch before returning, because both final fields must
        // be definitely assigned on each path out of the constructor.
        switch (kind) {
            case 1:
                this.component = component;
                this.provider = new pl.velvenix.wfppit.domain.interactors.dailycounters.DailyCountersFactory(app.sessionFactory, app.confirmationFactory, app.beneficiarySessionFactory, component.cardVerificationFactory, component.resourceHelperProvider, 1);
                return;
            case 3:
                this.component = component;
                this.provider = new pl.velvenix.domain.countries.cg.usecase.CgUseCaseFactory(component.resourceHelperProvider, app.distributionUseCases, 22);
                return;
            case 5:
                this.component = component;
                this.provider = new switching.SessionSwitchingFactory(app.sessionManagerProvider, 5);
                return;
            case 6:
                this.component = component;
                this.provider = new pl.velvenix.domain.countries.cg.usecase.CgUseCaseFactory(app.cgUseCases, component.resourceHelperProvider, 23);
                return;
            case 10:
                this.component = component;
                this.provider = new pl.velvenix.wfppit.ui.countries.so.verification.simcards.startingscreen.StartingScreenFactory(app.sessionManagerProvider, 6);
                return;
            case 11:
                this.component = component;
                this.provider = new pl.velvenix.domain.countries.template.usecase.TemplateUseCaseFactory(app.repositoryFactory, component.resourceHelperProvider, 8);
                return;
            case 14:
                this.component = component;
                this.provider = new pl.velvenix.domain.countries.template.usecase.TemplateUseCaseFactory(component.resourceHelperProvider, app.distributionUseCases, 10);
                return;
            case 16:
                this.component = component;
                this.provider = new confirmation.ConfirmationFactory(app.sessionManagerProvider, 0);
                return;
            case 17:
                this.component = component;
                this.provider = new pl.velvenix.domain.countries.co.usecase.CoUseCaseFactory(app.cmUseCases, component.resourceHelperProvider, 19);
                return;
            case 18:
                this.component = component;
                this.provider = new pl.velvenix.wfppit.domain.interactors.dailycounters.DailyCountersFactory(app.cmSearchUseCases, app.cgSearchUseCases, app.cmUseCases, component.countersFactory, component.resourceHelperProvider, 3);
                return;
            // A new BoxInteractorFactory is created for this injector alone. It is passed to the
            // scanner factory next to component.boxInteractor, so the factory receives both the
            // built one and the component's own.
            case 19: {
                this.component = component;
                pl.velvenix.wfppit.domain.interactors.box.BoxInteractorFactory boxInteractorFactory = new pl.velvenix.wfppit.domain.interactors.box.BoxInteractorFactory(app.paymentInstrumentsRepositoryProvider, app.boxRepositoryFactory, component.templateUseCaseFactory, component.currentSessionProvider, 0);
                this.provider = new pl.velvenix.wfppit.ui.countries.cg.canceldistribution.scanner.CancelDistributionScannerFactory(boxInteractorFactory, component.boxInteractor, component.currentSessionProvider, component.feedbackSoundsProvider, component.resourceHelperProvider, 1);
                return;
            }
            case 21:
                this.component = component;
                this.provider = new coconfirmation.CoConfirmationFactory(app.sessionManagerProvider, 0);
                return;
            // HtUseCaseFactory and DistributionInteractorFactory are likewise new per injector.
            // Unlike the other factories here, TemplateCancelScannerFactory takes no trailing int.
            case 22: {
                this.component = component;
                pl.velvenix.domain.countries.ht.usecase.HtUseCaseFactory htUseCaseFactory = new pl.velvenix.domain.countries.ht.usecase.HtUseCaseFactory(app.dataSourceProvider, 25);
                pl.velvenix.wfppit.domain.interactors.distribution.DistributionInteractorFactory distributionInteractorFactory = new pl.velvenix.wfppit.domain.interactors.distribution.DistributionInteractorFactory(app.paymentInstrumentsRepositoryProvider, app.dataStorageProvider, app.workProvider, component.soDataFactory, component.templateUseCaseFactory, app.cgUseCaseFactory, app.appServiceProvider, 0);
                this.provider = new pl.velvenix.wfppit.ui.countries.template.canceldistribution.scanner.TemplateCancelScannerFactory(component.boxInteractor, htUseCaseFactory, distributionInteractorFactory, app.cardDistributionInteractor, component.currentSessionProvider, app.sessionManagerProvider);
                return;
            }
            // This BeneficiaryInteractorFactory is built from the application repository provider.
            // It is a different object from component.beneficiaryInteractorFactory, which kind 26
            // uses.
            case 23: {
                this.component = component;
                pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryInteractorFactory beneficiaryInteractorFactory = new pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryInteractorFactory(app.paymentInstrumentsRepositoryProvider, 9);
                this.provider = new pl.velvenix.wfppit.domain.interactors.sync.SyncInteractorFactory(app.syncFactory, app.coConfirmationFactory, beneficiaryInteractorFactory, component.soSyncDataFactory, component.currentSessionProvider, app.syncHelperProvider, app.sessionManagerProvider);
                return;
            }
            // Kind 24 and kind 4 both end up with a NoDocumentFactory, and inject casts both the
            // same way. They come from different constructors with different arguments, so they
            // cannot be swapped between constructors.
            case 24:
                this.component = component;
                this.provider = new pl.velvenix.wfppit.ui.countries.bf.verification.nodocument.NoDocumentFactory(app.meshManagerProvider, 19);
                return;
            case 29:
                this.component = component;
                this.provider = new pl.velvenix.domain.countries.template.usecase.TemplateUseCaseFactory(component.verificationInteractor, app.appServiceProvider, 18);
                return;
            // This is the intended path for kind 0, whose inject case casts to CoUseCaseFactory.
            // It is also reached by every kind the two-argument constructor handles, and by any
            // number outside 0 to 29, and those then fail the cast in inject.
            default:
                this.component = component;
                this.provider = new pl.velvenix.domain.countries.co.usecase.CoUseCaseFactory(app.beneficiarySessionFactory, component.resourceHelperProvider, 18);
                return;
        }
    }

    /**
     * Every branch sets frameworkInjector and viewModelFactory. Some branches also fill
     * deviceUtils, currentSession or distributionHelper. instance must be the screen or dialog
     * class for kind, or a subclass of it, or the cast throws ClassCastException. A null instance
     * passes the cast and then fails with NullPointerException on the first field write.
     */
    @Override
    public final void inject(Object instance) {
        // provider is shared across calls, but each call wraps it in a new ViewModelFactory. Two
        // screens injected by the same injector therefore get distinct factory objects over the
        // same provider.
        switch (kind) {
            // Depends on the three-argument constructor's default branch, since no explicit case
            // builds a factory for kind 0.
            case 0: {
                CFHouseholdBeneficiarySelectionScreen screen = (CFHouseholdBeneficiarySelectionScreen) instance;
                screen.frameworkInjector = component.androidInjector();
                screen.viewModelFactory = new ViewModelFactory<>(mb.a_2.a((pl.velvenix.domain.countries.co.usecase.CoUseCaseFactory) provider));
                break;
            }
            case 1: {
                CFSearchByNameScreen screen = (CFSearchByNameScreen) instance;
                screen.frameworkInjector = component.androidInjector();
                screen.viewModelFactory = new ViewModelFactory<>(mb.a_2.a((pl.velvenix.wfppit.domain.interactors.dailycounters.DailyCountersFactory) provider));
                break;
            }
            // Depends on the two-argument constructor's default branch, which is the only place a
            // WitnessFactory is built.
            case 2: {
                CGDravoDorScreen screen = (CGDravoDorScreen) instance;
                screen.frameworkInjector = component.androidInjector();
                screen.deviceUtils = component.deviceUtilsProvider.get();
                screen.viewModelFactory = new ViewModelFactory<>(mb.a_2.a((witness.WitnessFactory) provider));
                break;
            }
            case 3: {
                CGCardScannerScreen screen = (CGCardScannerScreen) instance;
                screen.frameworkInjector = component.androidInjector();
                screen.viewModelFactory = new ViewModelFactory<>(mb.a_2.a((pl.velvenix.domain.countries.cg.usecase.CgUseCaseFactory) provider));
                // The session is read from its provider at injection time, so the screen holds
                // whatever the provider returned then.
                screen.currentSession = component.currentSessionProvider.get();
                break;
            }
            case 4: {
                ZaldeRenSuccessScreen screen = (ZaldeRenSuccessScreen) instance;
                screen.frameworkInjector = component.androidInjector();
                // Kind 4 and kind 24 share this cast.
                screen.viewModelFactory = new ViewModelFactory<>(mb.a_2.a((pl.velvenix.wfppit.ui.countries.bf.verification.nodocument.NoDocumentFactory) provider));
                break;
            }
            case 5: {
                VeldaTraScreen screen = (VeldaTraScreen) instance;
                screen.frameworkInjector = component.androidInjector();
                screen.viewModelFactory = new ViewModelFactory<>(mb.a_2.a((switching.SessionSwitchingFactory) provider));
                break;
            }
            case 6: {
                CGHouseholdBeneficiarySelectionScreen screen = (CGHouseholdBeneficiarySelectionScreen) instance;
                screen.frameworkInjector = component.androidInjector();
                screen.viewModelFactory = new ViewModelFactory<>(mb.a_2.a((pl.velvenix.domain.countries.cg.usecase.CgUseCaseFactory) provider));
                break;
            }
            case 7: {
                CGPinScannerScreen screen = (CGPinScannerScreen) instance;
                screen.frameworkInjector = component.androidInjector();
                screen.viewModelFactory = new ViewModelFactory<>(mb.a_2.a((pl.velvenix.domain.countries.mz.usecase.MzUseCaseFactory) provider));
                break;
            }
            case 8: {
                CGPinDravoDorScreen screen = (CGPinDravoDorScreen) instance;
                screen.frameworkInjector = component.androidInjector();
                screen.deviceUtils = component.deviceUtilsProvider.get();
                // Kind 8 expects a CmUseCaseFactory even though the screen belongs to the cg
                // package, because that is what the two-argument constructor builds for it.
                screen.viewModelFactory = new ViewModelFactory<>(mb.a_2.a((pl.velvenix.domain.countries.cm.usecase.CmUseCaseFactory) provider));
                break;
            }
            case 9: {
                CGPinCardVerificationScreen screen = (CGPinCardVerificationScreen) instance;
                screen.frameworkInjector = component.androidInjector();
                // Kind 9 and kind 13 both use PinVerificationFactory. Their constructor calls
                // differ only in the trailing int.
                screen.viewModelFactory = new ViewModelFactory<>(mb.a_2.a((pinverification.PinVerificationFactory) provider));
                break;
            }
            case 10: {
                CGPinConfirmationScreen screen = (CGPinConfirmationScreen) instance;
                screen.frameworkInjector = component.androidInjector();
                screen.viewModelFactory = new ViewModelFactory<>(mb.a_2.a((pl.velvenix.wfppit.ui.countries.so.verification.simcards.startingscreen.StartingScreenFactory) provider));
                break;
            }
            case 11: {
                CGPinHouseholdBeneficiarySelectionScreen screen = (CGPinHouseholdBeneficiarySelectionScreen) instance;
                screen.frameworkInjector = component.androidInjector();
                screen.viewModelFactory = new ViewModelFactory<>(mb.a_2.a((pl.velvenix.domain.countries.template.usecase.TemplateUseCaseFactory) provider));
                break;
            }
            case 12: {
                CGPinMatchedScreen screen = (CGPinMatchedScreen) instance;
                screen.frameworkInjector = component.androidInjector();
                screen.viewModelFactory = new ViewModelFactory<>(mb.a_2.a((pl.velvenix.data.countries.ne.NeDataFactory) provider));
                break;
            }
            case 13: {
                CMLorraTraScreen screen = (CMLorraTraScreen) instance;
                screen.frameworkInjector = component.androidInjector();
                screen.viewModelFactory = new ViewModelFactory<>(mb.a_2.a((pinverification.PinVerificationFactory) provider));
                break;
            }
            case 14: {
                CMCardScannerScreen screen = (CMCardScannerScreen) instance;
                screen.frameworkInjector = component.androidInjector();
                screen.viewModelFactory = new ViewModelFactory<>(mb.a_2.a((pl.velvenix.domain.countries.template.usecase.TemplateUseCaseFactory) provider));
                screen.currentSession = component.currentSessionProvider.get();
                break;
            }
            case 15: {
                CMCardVerificationSuccessScreen screen = (CMCardVerificationSuccessScreen) instance;
                screen.frameworkInjector = component.androidInjector();
                // Kind 15 and kind 28 both use DisbursementFactory, built from different component
                // dependencies.
                screen.viewModelFactory = new ViewModelFactory<>(mb.a_2.a((pl.velvenix.wfppit.domain.interactors.disbursement.DisbursementFactory) provider));
                break;
            }
            case 16: {
                ValdaTroScreen screen = (ValdaTroScreen) instance;
                screen.frameworkInjector = component.androidInjector();
                screen.viewModelFactory = new ViewModelFactory<>(mb.a_2.a((confirmation.ConfirmationFactory) provider));
                break;
            }
            case 17: {
                CMHouseholdBeneficiarySelectionScreen screen = (CMHouseholdBeneficiarySelectionScreen) instance;
                screen.frameworkInjector = component.androidInjector();
                screen.viewModelFactory = new ViewModelFactory<>(mb.a_2.a((pl.velvenix.domain.countries.co.usecase.CoUseCaseFactory) provider));
                break;
            }
            case 18: {
                CMSearchByNameScreen screen = (CMSearchByNameScreen) instance;
                screen.frameworkInjector = component.androidInjector();
                screen.viewModelFactory = new ViewModelFactory<>(mb.a_2.a((pl.velvenix.wfppit.domain.interactors.dailycounters.DailyCountersFactory) provider));
                break;
            }
            case 19: {
                COCancelDistributionScannerScreen screen = (COCancelDistributionScannerScreen) instance;
                screen.frameworkInjector = component.androidInjector();
                screen.viewModelFactory = new ViewModelFactory<>(mb.a_2.a((pl.velvenix.wfppit.ui.countries.cg.canceldistribution.scanner.CancelDistributionScannerFactory) provider));
                screen.currentSession = component.currentSessionProvider.get();
                break;
            }
            case 20: {
                COCardVerificationScreen screen = (COCardVerificationScreen) instance;
                screen.frameworkInjector = component.androidInjector();
                screen.viewModelFactory = new ViewModelFactory<>(mb.a_2.a((verification.CardVerificationFactory) provider));
                break;
            }
            case 21: {
                COConfirmationScreen screen = (COConfirmationScreen) instance;
                screen.frameworkInjector = component.androidInjector();
                screen.viewModelFactory = new ViewModelFactory<>(mb.a_2.a((coconfirmation.CoConfirmationFactory) provider));
                break;
            }
            case 22: {
                CancelDistributionScreen screen = (CancelDistributionScreen) instance;
                screen.frameworkInjector = component.androidInjector();
                screen.viewModelFactory = new ViewModelFactory<>(mb.a_2.a((pl.velvenix.wfppit.ui.countries.template.canceldistribution.scanner.TemplateCancelScannerFactory) provider));
                // distributionHelper is resolved here on each injection. The view model factory
                // itself only sees what TemplateCancelScannerFactory was built with.
                screen.distributionHelper = component.distributionHelperProvider.get();
                break;
            }
            case 23: {
                ChangeSiteScreen screen = (ChangeSiteScreen) instance;
                screen.frameworkInjector = component.androidInjector();
                // Unlike the other screens that take a session, this one receives it before
                // viewModelFactory is set. Each assignment is independent of the others.
                screen.currentSession = component.currentSessionProvider.get();
                screen.viewModelFactory = new ViewModelFactory<>(mb.a_2.a((pl.velvenix.wfppit.domain.interactors.sync.SyncInteractorFactory) provider));
                break;
            }
            case 24: {
                MeshDisconnectedDialog dialog = (MeshDisconnectedDialog) instance;
                dialog.frameworkInjector = component.androidInjector();
                dialog.viewModelFactory = new ViewModelFactory<>(mb.a_2.a((pl.velvenix.wfppit.ui.countries.bf.verification.nodocument.NoDocumentFactory) provider));
                break;
            }
            case 25: {
                NEPridaTiaVerifyMethodScreen screen = (NEPridaTiaVerifyMethodScreen) instance;
                screen.frameworkInjector = component.androidInjector();
                screen.viewModelFactory = new ViewModelFactory<>(mb.a_2.a((verifymethod.VerifyMethodFactory) provider));
                break;
            }
            case 26: {
                NEPersonalIdMultipleBeneficiariesScreen screen = (NEPersonalIdMultipleBeneficiariesScreen) instance;
                screen.frameworkInjector = component.androidInjector();
                screen.viewModelFactory = new ViewModelFactory<>(mb.a_2.a((pl.velvenix.wfppit.ui.countries.ne.carddistribution.personalid.PersonalIdFactory) provider));
                break;
            }
            case 27: {
                NEScopecardVerificationScreen screen = (NEScopecardVerificationScreen) instance;
                screen.frameworkInjector = component.androidInjector();
                screen.viewModelFactory = new ViewModelFactory<>(mb.a_2.a((pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryInteractorFactory) provider));
                break;
            }
            case 28: {
                NEScopecardVerifiedScreen screen = (NEScopecardVerifiedScreen) instance;
                screen.frameworkInjector = component.androidInjector();
                screen.viewModelFactory = new ViewModelFactory<>(mb.a_2.a((pl.velvenix.wfppit.domain.interactors.disbursement.DisbursementFactory) provider));
                break;
            }
            // Serves kind 29 and every kind without a case. Only the three-argument constructor's
            // case 29 supplies the TemplateUseCaseFactory cast here. A kind outside 0 to 29 gets a
            // CoUseCaseFactory or a WitnessFactory instead and fails this cast.
            default: {
                NEVerificationAddCommentDialog dialog = (NEVerificationAddCommentDialog) instance;
                dialog.frameworkInjector = component.androidInjector();
                dialog.viewModelFactory = new ViewModelFactory<>(mb.a_2.a((pl.velvenix.domain.countries.template.usecase.TemplateUseCaseFactory) provider));
                break;
            }
        }
    }

    /**
     * Builds the provider for kinds whose factory needs only activity-level dependencies from
     * component. Kinds handled by the three-argument constructor have no case here.
     */
    public ScreenInjector(ActivityInjector component, int kind) {
        this.kind = kind;
        // The same definite-assignment rule applies as in the other constructor: component is set
        // in each branch before returning.
        switch (kind) {
            case 4:
                this.component = component;
                this.provider = new pl.velvenix.wfppit.ui.countries.bf.verification.nodocument.NoDocumentFactory(component.dorleTraInteractor, 1);
                return;
            case 7:
                this.component = component;
                this.provider = new pl.velvenix.domain.countries.mz.usecase.MzUseCaseFactory(component.resourceHelperProvider, 27);
                return;
            case 8:
                this.component = component;
                this.provider = new pl.velvenix.domain.countries.cm.usecase.CmUseCaseFactory(component.resourceHelperProvider, component.deviceUtilsProvider, 21);
                return;
            case 9:
                this.component = component;
                this.provider = new pinverification.PinVerificationFactory(component.resourceHelperProvider, component.deviceUtilsProvider, 1);
                return;
            case 12:
                this.component = component;
                // Kind 12's factory takes the return-items interactor plus the resource and device
                // providers, and inject casts it to NeDataFactory.
                this.provider = new pl.velvenix.data.countries.ne.NeDataFactory(component.returnItemsInteractor, component.resourceHelperProvider, component.deviceUtilsProvider, 7);
                return;
            case 13:
                this.component = component;
                this.provider = new pinverification.PinVerificationFactory(component.resourceHelperProvider, component.deviceUtilsProvider, 4);
                return;
            case 15:
                this.component = component;
                this.provider = new pl.velvenix.wfppit.domain.interactors.disbursement.DisbursementFactory(component.disbursementDependencies, 7);
                return;
            case 20:
                this.component = component;
                this.provider = new verification.CardVerificationFactory(component.resourceHelperProvider, component.deviceUtilsProvider, 2);
                return;
            case 25:
                this.component = component;
                this.provider = new verifymethod.VerifyMethodFactory(component.distributionHelperProvider, 2);
                return;
            case 26:
                this.component = component;
                // Unlike kind 23, this branch takes the beneficiary interactor factory ready-made
                // from component, not a new one.
                this.provider = new pl.velvenix.wfppit.ui.countries.ne.carddistribution.personalid.PersonalIdFactory(component.beneficiaryInteractorFactory, component.cgUseCases, component.cgUseCaseFactory, component.personalIdDependencies, component.mzUseCaseFactory, component.distributionHelperProvider, component.feedbackSoundsProvider, component.resourceHelperProvider, component.currentSessionProvider, 0);
                return;
            case 27:
                this.component = component;
                this.provider = new pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryInteractorFactory(component.verificationInteractor, 18);
                return;
            case 28:
                this.component = component;
                this.provider = new pl.velvenix.wfppit.domain.interactors.disbursement.DisbursementFactory(component.verificationInteractor, 15);
                return;
            // This is the intended path for kind 2, whose inject case casts to WitnessFactory. Any
            // kind meant for the three-argument constructor that is passed here instead also lands
            // in this branch and fails the cast in inject.
            default:
                this.component = component;
                this.provider = new witness.WitnessFactory(component.resourceHelperProvider, component.deviceUtilsProvider, 6);
                return;
        }
    }
}
