/*
 * Connects each screen or dialog of the distribution flows to its dependencies, with one injector
 * instance per integer kind from 0 to 29. A constructor picks a provider by kind that builds that
 * kind's view model only when asked. The three-argument form covers kinds whose view model reads
 * application-level sources, and the two-argument form covers the rest. inject then switches on
 * the same kind, casts the instance to that kind's screen or dialog class, and writes the Android
 * injector, a view model factory over a memoizing wrapper of the provider and, for some kinds,
 * session-derived helpers. kind, component and provider are final, so an instance serves one
 * screen type for its whole life.
 */
package app.injection2;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;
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
import pl.velvenix.wfppit.ui.countries.cg.canceldistribution.scanner.CGCancelDistributionScannerScreen;
import pl.velvenix.wfppit.ui.countries.co.pridatia.cardverification.COCardVerificationScreen;
import pl.velvenix.wfppit.ui.countries.co.pridatia.confirmation.COConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.NEPridaTiaVerifyMethodScreen;
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.personalid.NEPersonalIdMultipleBeneficiariesScreen;
import pl.velvenix.wfppit.ui.countries.ne.verification.addcomment.NEVerificationAddCommentDialog;
import pl.velvenix.wfppit.ui.countries.ne.verification.cardverification.NEScopecardVerificationScreen;
import pl.velvenix.wfppit.ui.countries.ne.verification.cardverified.NEScopecardVerifiedScreen;
import pl.velvenix.wfppit.ui.teldatix.cards.distributed.undodistribution.UndoDistributionScreen;
import pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.changesite.ChangeSiteScreen;
import pl.velvenix.wfppit.utils.SyncHelper;

/**
 * Injects one screen or dialog type, selected by {@code kind}, together with the
 * factory that backs its view model.
 */
public final class ScreenInjector implements dagger.android.AndroidInjector {
    /**
     * Fixed at construction and read by both the constructor switch and inject's switch, so the
     * provider chosen and the cast performed always use the same number.
     */
    public final int kind;
    /**
     * Every constructor branch stores the same argument here. inject reads androidInjector(),
     * sessionProvider and documentHelperProvider from it on each call, so those values reflect the
     * component's state at injection time, not at construction.
     */
    public final ActivityInjector component;
    /**
     * Held as the common type and read in inject. The view model the constructor's provider
     * builds must be the one the screen of inject's case for the same kind takes, or the screen
     * fails when it first asks for it.
     */
    public final Provider<?> provider;

    /**
     * Builds the provider for kinds whose factory needs application-level dependencies from app.
     * Kinds 2, 4, 7, 8, 9, 12, 13, 15, 20, 25, 26, 27 and 28 have no case here and fall to the
     * default, which yields the household choice's view model, meant for kind 0 alone, so
     * those other kinds must be built with the two-argument constructor.
     */
    public ScreenInjector(AppComponent app, ActivityInjector component, int kind) {
        // kind is assigned before the switch so it is set on every path, including the default.
        this.kind = kind;
        // Each case assigns both remaining final fields and returns at once, which satisfies
        // Java's definite-assignment rule without fall-through. Adding a case that forgets either
        // field will not compile.
        switch (kind) {
            case 1:
                this.component = component;
                // The method reference defers the call: component.cfSearchByNameViewModel() runs
                // only when get() is invoked, not here. The DoubleCheck wrapper in inject limits
                // that to once per factory.
                this.provider = component::cfSearchByNameViewModel;
                return;
            case 3:
                this.component = component;
                // stringResourcesProvider.get() is evaluated inside the lambda, so it runs at view
                // model creation, not when the injector is built.
                this.provider = () -> new pl.velvenix.wfppit.ui.countries.cg.pridatia.cardscanner.CardScannerViewModel(component.stringResourcesProvider.get());
                return;
            case 5:
                this.component = component;
                // The session source comes from app, which only this constructor receives. Kinds
                // 5, 10, 16 and 21 all build their confirmation-type view models from it the same
                // way.
                this.provider = () -> new veldatra.VeldaTraViewModel(app.authSessionSourceProvider.get());
                return;
            case 6:
                this.component = component;
                // A fresh use case wrapping component.cgRepository() is created with each view
                // model. Nothing is shared between two get() calls except whatever the repository
                // method returns.
                this.provider = () -> new pl.velvenix.wfppit.ui.countries.cg.pridatia.householdbeneficiaryselection.CGHouseholdBeneficiarySelectionViewModel(new pl.velvenix.domain.countries.cg.usecase.GetCardForDistributionUseCaseImpl(component.cgRepository()));
                return;
            case 10:
                this.component = component;
                this.provider = () -> new app.cg.pinconfirmation.CGPinConfirmationViewModel(app.authSessionSourceProvider.get());
                return;
            case 11:
                this.component = component;
                // Same shape as kind 6, but with the pin use case over the same cgRepository()
                // call.
                this.provider = () -> new pl.velvenix.wfppit.ui.countries.cg.pindistribution.householdbeneficiaryselection.CGPinHouseholdBeneficiarySelectionViewModel(new pl.velvenix.domain.countries.cg.usecase.GetPinForDistributionUseCaseImpl(component.cgRepository()));
                return;
            case 14:
                this.component = component;
                // Built inside out on each get(): the database from app, then its boxTabDao(), the
                // lookup use case, the error-message interactor, and finally the view model with
                // the component's string resources.
                this.provider = () -> new pl.velvenix.wfppit.ui.countries.cm.pridatia.cardscanner.CMCardScannerViewModel(component.stringResourcesProvider.get(), new pl.velvenix.wfppit.ui.common.interactor.GetScopecardErrorMsgInteractorImpl(new usecase.GetDistributionItemByUseCase(app.pit2DatabaseProvider.get().boxTabDao())));
                return;
            case 16:
                this.component = component;
                this.provider = () -> new valdatro.ConfirmationViewModel(app.authSessionSourceProvider.get());
                return;
            case 17:
                this.component = component;
                // Deferred like kind 1. The component method is called only when the wrapped
                // provider is first asked.
                this.provider = component::cmHouseholdBeneficiarySelectionViewModel;
                return;
            case 18:
                this.component = component;
                this.provider = component::cmSearchByNameViewModel;
                return;
            case 19: {
                this.component = component;
                // The view model comes from the component. The session value this screen also
                // needs is written separately in inject's case 19.
                this.provider = component::cgCancelDistributionScannerViewModel;
                return;
            }
            case 21:
                this.component = component;
                // Kind 21 pairs with COConfirmationScreen in inject. Kind 20, its card
                // verification sibling, is built by the two-argument constructor instead.
                this.provider = () -> new app.ui.confirmation.COConfirmationViewModel(app.authSessionSourceProvider.get());
                return;
            case 22: {
                this.component = component;
                // Only the view model comes from this provider. inject's case 22 adds
                // documentHelper separately.
                this.provider = component::undoDistributionScreenViewModel;
                return;
            }
            case 23: {
                this.component = component;
                this.provider = component::changeSiteScreenViewModel;
                return;
            }
            case 24:
                this.component = component;
                // A constructor reference used as a Provider means get() calls the view model's
                // no-argument constructor, so this kind needs nothing from component or app.
                this.provider = meshdisconnected.MeshDisconnectedViewModel::new;
                return;
            case 29:
                this.component = component;
                // neSendVerificationResultInteractor() is called on each get(). Kinds 27 and 28 in
                // the two-argument constructor build their view models from the same component
                // method.
                this.provider = () -> new pl.velvenix.wfppit.ui.countries.ne.verification.addcomment.NEVerificationAddCommentDialogViewModel(component.neSendVerificationResultInteractor());
                return;
            // This is the intended path for kind 0, whose screen takes the household choice's view model.
            // It is also reached by every kind the two-argument constructor handles, and by any
            // number outside 0 to 29, and those then get a view model their screen does not take.
            default:
                this.component = component;
                // Both collaborators are created anew per get(): a use case over
                // component.cfRepository() and a new item mapper.
                this.provider = () -> new pl.velvenix.wfppit.ui.countries.cf.pridatia.duplicateidselection.CFDuplicateIdSelectionViewModel(new pl.velvenix.domain.countries.cf.usecase.CardForDistribution(component.cfRepository()), new app.witness2.CFItemMapper());
                return;
        }
    }

    /**
     * Every branch sets androidInjector and the view model factory. Some branches also fill
     * documentHelper, resourceProvider or configuration. instance must be the screen or dialog
     * class for kind, or a subclass of it, or the cast throws ClassCastException. A null instance
     * passes the cast and then fails with NullPointerException on the first field write.
     */
    @Override
    public final void inject(Object instance) {
        // Each case number here must match the constructor case that supplied provider for the
        // same kind. The cast below is the only link between the two, checked at run time.
        switch (kind) {
            case 0: {
                // Kind 0 has no case of its own in either constructor. Its provider is the
                // three-argument constructor's default.
                CFHouseholdBeneficiarySelectionScreen screen = (CFHouseholdBeneficiarySelectionScreen) instance;
                screen.androidInjector = component.androidInjector();
                // The raw cast lets the wildcard-typed field feed DoubleCheck.provider, which
                // calls the wrapped provider at most once and then returns the cached view model.
                // A new wrapper is made on every inject call, so injecting the same screen twice
                // gives it a second factory with its own empty cache.
                screen.viewModelFactory = new ViewModelFactory<>(DoubleCheck.provider((Provider) provider));
                break;
            }
            case 1: {
                CFSearchByNameScreen screen = (CFSearchByNameScreen) instance;
                screen.androidInjector = component.androidInjector();
                screen.viewModelFactory = new ViewModelFactory<>(DoubleCheck.provider((Provider) provider));
                break;
            }
            // Depends on the two-argument constructor's default branch, which is the only place the
            // witness form's view model is built.
            case 2: {
                CGDravoDorScreen screen = (CGDravoDorScreen) instance;
                screen.androidInjector = component.androidInjector();
                // A new DocumentHelper is built from the session value on each injection, separate
                // from any helper the view model's provider makes.
                screen.documentHelper = new pl.velvenix.wfppit.utils.DocumentHelper(component.sessionProvider.get());
                screen.viewModelFactory = new ViewModelFactory<>(DoubleCheck.provider((Provider) provider));
                break;
            }
            case 3: {
                CGCardScannerScreen screen = (CGCardScannerScreen) instance;
                screen.androidInjector = component.androidInjector();
                screen.viewModelFactory = new ViewModelFactory<>(DoubleCheck.provider((Provider) provider));
                break;
            }
            case 4: {
                ZaldeRenSuccessScreen screen = (ZaldeRenSuccessScreen) instance;
                screen.androidInjector = component.androidInjector();
                screen.viewModelFactory = new ViewModelFactory<>(DoubleCheck.provider((Provider) provider));
                break;
            }
            case 5: {
                VeldaTraScreen screen = (VeldaTraScreen) instance;
                screen.androidInjector = component.androidInjector();
                screen.viewModelFactory = new ViewModelFactory<>(DoubleCheck.provider((Provider) provider));
                break;
            }
            case 6: {
                CGHouseholdBeneficiarySelectionScreen screen = (CGHouseholdBeneficiarySelectionScreen) instance;
                screen.androidInjector = component.androidInjector();
                screen.viewModelFactory = new ViewModelFactory<>(DoubleCheck.provider((Provider) provider));
                break;
            }
            case 7: {
                CGPinScannerScreen screen = (CGPinScannerScreen) instance;
                screen.androidInjector = component.androidInjector();
                screen.viewModelFactory = new ViewModelFactory<>(DoubleCheck.provider((Provider) provider));
                break;
            }
            case 8: {
                CGPinDravoDorScreen screen = (CGPinDravoDorScreen) instance;
                screen.androidInjector = component.androidInjector();
                // The field named resourceProvider receives a DocumentHelper built the same way as
                // case 2's documentHelper.
                screen.resourceProvider = new pl.velvenix.wfppit.utils.DocumentHelper(component.sessionProvider.get());
                screen.viewModelFactory = new ViewModelFactory<>(DoubleCheck.provider((Provider) provider));
                break;
            }
            case 9: {
                CGPinCardVerificationScreen screen = (CGPinCardVerificationScreen) instance;
                screen.androidInjector = component.androidInjector();
                screen.viewModelFactory = new ViewModelFactory<>(DoubleCheck.provider((Provider) provider));
                break;
            }
            case 10: {
                CGPinConfirmationScreen screen = (CGPinConfirmationScreen) instance;
                screen.androidInjector = component.androidInjector();
                screen.viewModelFactory = new ViewModelFactory<>(DoubleCheck.provider((Provider) provider));
                break;
            }
            case 11: {
                CGPinHouseholdBeneficiarySelectionScreen screen = (CGPinHouseholdBeneficiarySelectionScreen) instance;
                screen.androidInjector = component.androidInjector();
                screen.viewModelFactory = new ViewModelFactory<>(DoubleCheck.provider((Provider) provider));
                break;
            }
            case 12: {
                CGPinMatchedScreen screen = (CGPinMatchedScreen) instance;
                screen.androidInjector = component.androidInjector();
                screen.viewModelFactory = new ViewModelFactory<>(DoubleCheck.provider((Provider) provider));
                break;
            }
            case 13: {
                CMLorraTraScreen screen = (CMLorraTraScreen) instance;
                screen.androidInjector = component.androidInjector();
                screen.viewModelFactory = new ViewModelFactory<>(DoubleCheck.provider((Provider) provider));
                break;
            }
            case 14: {
                CMCardScannerScreen screen = (CMCardScannerScreen) instance;
                screen.androidInjector = component.androidInjector();
                screen.viewModelFactory = new ViewModelFactory<>(DoubleCheck.provider((Provider) provider));
                break;
            }
            case 15: {
                CMCardVerificationSuccessScreen screen = (CMCardVerificationSuccessScreen) instance;
                screen.androidInjector = component.androidInjector();
                screen.viewModelFactory = new ViewModelFactory<>(DoubleCheck.provider((Provider) provider));
                break;
            }
            case 16: {
                ValdaTroScreen screen = (ValdaTroScreen) instance;
                screen.androidInjector = component.androidInjector();
                screen.viewModelFactory = new ViewModelFactory<>(DoubleCheck.provider((Provider) provider));
                break;
            }
            case 17: {
                CMHouseholdBeneficiarySelectionScreen screen = (CMHouseholdBeneficiarySelectionScreen) instance;
                screen.androidInjector = component.androidInjector();
                screen.viewModelFactory = new ViewModelFactory<>(DoubleCheck.provider((Provider) provider));
                break;
            }
            case 18: {
                CMSearchByNameScreen screen = (CMSearchByNameScreen) instance;
                screen.androidInjector = component.androidInjector();
                screen.viewModelFactory = new ViewModelFactory<>(DoubleCheck.provider((Provider) provider));
                break;
            }
            case 19: {
                CGCancelDistributionScannerScreen screen = (CGCancelDistributionScannerScreen) instance;
                screen.androidInjector = component.androidInjector();
                screen.viewModelFactory = new ViewModelFactory<>(DoubleCheck.provider((Provider) provider));
                // configuration takes the session value directly. Kind 23 writes the same value to
                // its own configuration field.
                screen.configuration = component.sessionProvider.get();
                break;
            }
            case 20: {
                COCardVerificationScreen screen = (COCardVerificationScreen) instance;
                screen.androidInjector = component.androidInjector();
                // This screen class names its factory field vmFactory. Kinds 20, 22, 23, 24, 25,
                // 27 and 28 use that name, and the rest use viewModelFactory.
                screen.vmFactory = new ViewModelFactory<>(DoubleCheck.provider((Provider) provider));
                break;
            }
            case 21: {
                COConfirmationScreen screen = (COConfirmationScreen) instance;
                screen.androidInjector = component.androidInjector();
                screen.viewModelFactory = new ViewModelFactory<>(DoubleCheck.provider((Provider) provider));
                break;
            }
            case 22: {
                UndoDistributionScreen screen = (UndoDistributionScreen) instance;
                screen.androidInjector = component.androidInjector();
                screen.vmFactory = new ViewModelFactory<>(DoubleCheck.provider((Provider) provider));
                // documentHelper is resolved here on each injection. The view model's provider
                // builds what it needs itself.
                screen.documentHelper = component.documentHelperProvider.get();
                break;
            }
            case 23: {
                ChangeSiteScreen screen = (ChangeSiteScreen) instance;
                screen.androidInjector = component.androidInjector();
                // Each write in this case targets a different field, so assigning configuration
                // before the factory is not required by the code shown.
                screen.configuration = component.sessionProvider.get();
                screen.vmFactory = new ViewModelFactory<>(DoubleCheck.provider((Provider) provider));
                break;
            }
            case 24: {
                MeshDisconnectedDialog dialog = (MeshDisconnectedDialog) instance;
                dialog.androidInjector = component.androidInjector();
                // A dialog rather than a screen, but it is injected the same way. Its provider is
                // the no-argument constructor reference from kind 24.
                dialog.vmFactory = new ViewModelFactory<>(DoubleCheck.provider((Provider) provider));
                break;
            }
            case 25: {
                NEPridaTiaVerifyMethodScreen screen = (NEPridaTiaVerifyMethodScreen) instance;
                screen.androidInjector = component.androidInjector();
                screen.vmFactory = new ViewModelFactory<>(DoubleCheck.provider((Provider) provider));
                // Unlike cases 2 and 8, which build a new DocumentHelper, this takes the helper
                // from component.documentHelperProvider, as case 22 does.
                screen.documentHelper = component.documentHelperProvider.get();
                break;
            }
            case 26: {
                NEPersonalIdMultipleBeneficiariesScreen screen = (NEPersonalIdMultipleBeneficiariesScreen) instance;
                screen.androidInjector = component.androidInjector();
                // The view model comes from component.personalIdScreenViewModel via the
                // two-argument constructor's case 26.
                screen.viewModelFactory = new ViewModelFactory<>(DoubleCheck.provider((Provider) provider));
                break;
            }
            case 27: {
                NEScopecardVerificationScreen screen = (NEScopecardVerificationScreen) instance;
                screen.androidInjector = component.androidInjector();
                screen.vmFactory = new ViewModelFactory<>(DoubleCheck.provider((Provider) provider));
                break;
            }
            case 28: {
                NEScopecardVerifiedScreen screen = (NEScopecardVerifiedScreen) instance;
                screen.androidInjector = component.androidInjector();
                screen.vmFactory = new ViewModelFactory<>(DoubleCheck.provider((Provider) provider));
                break;
            }
            // Serves kind 29 and every kind without a case. Only the three-argument constructor's
            // case 29 supplies the comment dialog's view model here. A kind outside 0 to 29 gets
            // another screen's view model instead.
            default: {
                // With kind 29 from the three-argument constructor, the cast succeeds for the
                // comment dialog, and the first factory request builds its view model from
                // neSendVerificationResultInteractor().
                NEVerificationAddCommentDialog dialog = (NEVerificationAddCommentDialog) instance;
                dialog.androidInjector = component.androidInjector();
                dialog.vmFactory = new ViewModelFactory<>(DoubleCheck.provider((Provider) provider));
                break;
            }
        }
    }

    /**
     * Serves kinds 2, 4, 7, 8, 9, 12, 13, 15, 20, 25, 26, 27 and 28, whose view models need only
     * what the activity-level component exposes. Together with the other constructor's seventeen
     * kinds and its default for kind 0, this covers 0 to 29.
     */
    public ScreenInjector(ActivityInjector component, int kind) {
        this.kind = kind;
        switch (kind) {
            case 4:
                this.component = component;
                this.provider = component::zaldeRenSuccessViewModel;
                return;
            case 7:
                this.component = component;
                this.provider = () -> new pl.velvenix.wfppit.ui.countries.cg.pindistribution.pinbarcodescanner.PinBarcodeScannerViewModel(component.stringResourcesProvider.get());
                return;
            case 8:
                this.component = component;
                // Like kinds 9, 13 and 20 below, each get() builds a new DocumentHelper from the
                // current session value and pairs it with the component's string resources.
                this.provider = () -> new app.sync3.PinDravoDorViewModel(new pl.velvenix.wfppit.utils.DocumentHelper(component.sessionProvider.get()), component.stringResourcesProvider.get());
                return;
            case 9:
                this.component = component;
                this.provider = () -> new selritra.CGPinCardVerificationViewModel(new pl.velvenix.wfppit.utils.DocumentHelper(component.sessionProvider.get()), component.stringResourcesProvider.get());
                return;
            case 12:
                this.component = component;
                // Deferred method reference. pinMatchedViewModel() runs only when the wrapper in
                // inject first asks.
                this.provider = component::pinMatchedViewModel;
                return;
            case 13:
                this.component = component;
                this.provider = () -> new lorratra.CMLorraTraViewModel(new pl.velvenix.wfppit.utils.DocumentHelper(component.sessionProvider.get()), component.stringResourcesProvider.get());
                return;
            case 15:
                this.component = component;
                this.provider = component::cmCardVerificationSuccessViewModel;
                return;
            case 20:
                this.component = component;
                this.provider = () -> new cardverification2.CardVerificationViewModel(new pl.velvenix.wfppit.utils.DocumentHelper(component.sessionProvider.get()), component.stringResourcesProvider.get());
                return;
            case 25:
                this.component = component;
                // The factory object itself is stored as the provider, so it must satisfy Provider
                // to compile here. It reaches application-level sources through
                // component.appComponent, since this constructor receives no AppComponent, and it
                // is handed the providers themselves rather than values taken from them.
                this.provider = new pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution.FoodDistributionFactory(component.beneficiaryInteractor, component.appComponent.pit2DatabaseProvider, component.appComponent.sessionStorageProvider);
                return;
            case 26:
                this.component = component;
                this.provider = component::personalIdScreenViewModel;
                return;
            case 27:
                this.component = component;
                // feedbackSoundsProvider.get() is read on each get(), alongside the same
                // verification interactor used by kinds 28 and 29.
                this.provider = () -> new pl.velvenix.wfppit.ui.countries.ne.verification.cardverification.NEScopecardVerificationViewModel(component.neSendVerificationResultInteractor(), component.feedbackSoundsProvider.get());
                return;
            case 28:
                this.component = component;
                // Takes only the shared verification interactor, with no sound feedback, unlike
                // kind 27.
                this.provider = () -> new pl.velvenix.wfppit.ui.countries.ne.verification.cardverified.NEScopecardVerifiedViewModel(component.neSendVerificationResultInteractor());
                return;
            // This is the intended path for kind 2, whose screen takes the witness form's view model. Any
            // kind meant for the three-argument constructor that is passed here instead also lands
            // in this branch and gets a view model its screen does not take.
            default:
                this.component = component;
                // Same dependencies as kinds 8, 9, 13 and 20: a new DocumentHelper over the
                // session value plus the component's string resources, both taken when get() runs.
                this.provider = () -> new app.ui.witnessform.WitnessFormViewModel(new pl.velvenix.wfppit.utils.DocumentHelper(component.sessionProvider.get()), component.stringResourcesProvider.get());
                return;
        }
    }
}
