/*
 * Fills the injectable fields of one screen type, chosen by switching_id. A constructor fixes the
 * id and stores owner, mostly the ActivityInjector, and dependency, mostly a Provider of that
 * screen's view model; inject later casts o, owner and dependency back to the types that id
 * expects. Most cases set the screen's androidInjector from the activity component and a new
 * ViewModelFactory over Providers.lazy of the provider, some adding session or helper objects. The
 * id and the stored values must come from the matching constructor branch, or inject fails with a
 * ClassCastException or hands the screen the wrong view model.
 */
package app.injection2;

import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedOutputSizeQuirk;

import dagger.android.AndroidInjector;
import javax.inject.Provider;
import di.Providers;
import pl.velvenix.wfppit.session.AuthSessionSource;
import pl.velvenix.wfppit.session.SessionConfig;
import pl.velvenix.wfppit.ui.common.screens.login.LoginScreen;
import pl.velvenix.wfppit.ui.countries.lb.pridatia.cardverificationsuccess.LBCardVerificationSuccessScreen;
import pl.velvenix.wfppit.ui.countries.lb.pridatia.confirmation.LBConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.lb.pridatia.editphonenumber.LBEditPhoneNumberScreen;
import pl.velvenix.wfppit.ui.countries.lb.pridatia.householdscanner.LBHouseholdScannerScreen;
import pl.velvenix.wfppit.ui.countries.lb.pridatia.searchbyname.LBSearchByNameScreen;
import pl.velvenix.wfppit.ui.countries.mg.pridatia.dravodor.MGDravoDorScreen;
import pl.velvenix.wfppit.ui.countries.mg.pridatia.cardverification.MGCardVerificationScreen;
import pl.velvenix.wfppit.ui.countries.mg.pridatia.documentscanner.MGDocumentScannerScreen;
import pl.velvenix.wfppit.ui.countries.pridatia.duplicateidselection2.MGDuplicateIdSelectionScreen;
import pl.velvenix.wfppit.ui.countries.mg.pridatia.householdscanner.MGHouseholdScannerScreen;
import pl.velvenix.wfppit.ui.countries.mz.phonenumberupdate.cardscanner.MZPhoneNumberUpdateCardScannerScreen;
import pl.velvenix.wfppit.ui.countries.mz.phonenumberupdate.editnumber.MZPhoneNumberUpdateEditScreen;
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.lorratra.MZLorraTraScreen;
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.cardscanner.MZCardScannerScreen;
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.cardverificationsuccess.MZCardVerificationSuccessScreen;
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.confirmation.MZConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.householdbeneficiaryselection.MZHouseholdBeneficiarySelectionScreen;
import pl.velvenix.wfppit.utils.DocumentHelper;
import pl.velvenix.wfppit.utils.NetworkMonitor;
import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;

/**
 * All three fields are final, so one instance can be reused; every inject call builds its own
 * ViewModelFactory and reads the providers again.
 */
public final class ScreenMembersInjector2 implements AndroidInjector {
    // Selects which screen this injector serves.
    public final int switching_id;
    /**
     * ActivityInjector for ids built by the two switch constructors, AppComponent for id 5, and a
     * camera quirk object for id 18.
     */
    public final Object owner;
    /**
     * A view model Provider for the switch constructors, the LoginActivityComponent for id 5, or
     * the given String for id 18; typed Object so one field can carry all three.
     */
    public final Object dependency;

    /**
     * Has branches for ids 3, 4, 8, 9, 10, 12, 14, 15, 16 and 17. Any other id gets an
     * LBConfirmationViewModel provider, which only inject case 1 expects, so id 1 must be built here.
     * Because owner and dependency are final, every branch must assign both exactly once.
     */
    public ScreenMembersInjector2(AppComponent c, ActivityInjector d, int i) {
        this.switching_id = i;
        // Ids absent from this switch, 0, 2, 5, 6, 7, 11 and 13 among them, do not fail here: they
        // take default and get a provider their inject case does not expect.
        switch (this.switching_id) {
            case 3: {
                // Every branch in this switch stores d as owner; only the provider differs, and it
                // is what ties the injector to one screen's view model.
                this.owner = d;
                // Case 15 also builds a view model's provider, but of another screen.
                // Inject cases 3 and 15 each rely on the instance built for their own id.
                Provider<?> boxProvider = d::lbHouseholdScannerViewModel;
                // A method reference: the view model method is not called now but on each get() of
                // the provider, with d bound as receiver.
                this.dependency = boxProvider;
                break;
            }
            case 4: {
                this.owner = d;
                Provider<?> boxPiScreenProvider = d::lbSearchByNameViewModel;
                this.dependency = boxPiScreenProvider;
                break;
            }
            case 8: {
                this.owner = d;
                Provider<?> syncUseCaseProvider = d::mgDocumentScannerViewModel;
                this.dependency = syncUseCaseProvider;
                break;
            }
            case 9: {
                this.owner = d;
                Provider<?> factory = d::mgDuplicateIdSelectionViewModel;
                this.dependency = factory;
                break;
            }
            case 10: {
                this.owner = d;
                Provider<?> screenViewModelFactory = d::mgHouseholdScannerViewModel;
                this.dependency = screenViewModelFactory;
                break;
            }
            case 12: {
                this.owner = d;
                // The receiver expression runs once, at construction, so one MztdScreenInjectors
                // is made here and reused by every later get() of this provider.
                Provider<?> useCaseFactory = new MztdScreenInjectors(d)::mzCardScannerViewModel;
                this.dependency = useCaseFactory;
                break;
            }
            case 14: {
                this.owner = d;
                Provider<?> serviceFactory = new MztdScreenInjectors(d)::mzConfirmationViewModel;
                this.dependency = serviceFactory;
                break;
            }
            case 15: {
                this.owner = d;
                Provider<?> boxProvider = new MztdScreenInjectors(d)::mzHouseholdBeneficiarySelectionViewModel;
                this.dependency = boxProvider;
                break;
            }
            case 16: {
                this.owner = d;
                // Cases 16 and 17 both build a view model's provider, of different screens. Inject
                // reads id 16 in its own case and id 17 in its default branch, and both cast to
                // Provider.
                Provider<?> switchingProvider = d.mzPhoneNumberUpdateCardScannerVmProvider;
                this.dependency = switchingProvider;
                break;
            }
            case 17: {
                this.owner = d;
                Provider<?> switchingProvider = new MztdScreenInjectors(d)::mzPhoneNumberUpdateEditViewModel;
                this.dependency = switchingProvider;
                break;
            }
            // Also taken by id 1, the only id whose inject case expects an LBConfirmationViewModel provider.
            default: {
                this.owner = d;
                Provider<?> confirmationProvider = d::lbConfirmationViewModel;
                this.dependency = confirmationProvider;
                break;
            }
        }
    }

    /**
     * For screens whose dependency needs only activity-level objects: ids 2, 6, 7, 11 and 13. Any
     * other id gets a CardVerificationSuccessViewModel provider, which only inject case 0 expects, so id 0
     * must be built here.
     */
    public ScreenMembersInjector2(ActivityInjector d, int i) {
        this.switching_id = i;
        // Cases 2, 6 and 7 take providers straight from d, while 11 and 13 go through a new
        // MztdScreenInjectors(d) made once per injector.
        switch (this.switching_id) {
            case 2: {
                this.owner = d;
                Provider<?> startingScreenProvider = d::lbEditPhoneNumberViewModel;
                this.dependency = startingScreenProvider;
                break;
            }
            case 6: {
                this.owner = d;
                Provider<?> switchingFactory = d::mgDravoDorViewModel;
                this.dependency = switchingFactory;
                break;
            }
            case 7: {
                this.owner = d;
                Provider<?> cardVerificationProvider = d::mgCardVerificationViewModel;
                this.dependency = cardVerificationProvider;
                break;
            }
            case 11: {
                this.owner = d;
                // As in the first constructor's MZ cases, this MztdScreenInjectors instance is
                // created once here and serves every get() of this provider.
                Provider<?> dependencyProvider = new MztdScreenInjectors(d)::mzLorraTraViewModel;
                this.dependency = dependencyProvider;
                break;
            }
            case 13: {
                this.owner = d;
                Provider<?> mzUseCaseProvider = new MztdScreenInjectors(d)::mzCardVerificationSuccessViewModel;
                this.dependency = mzUseCaseProvider;
                break;
            }
            default: {
                this.owner = d;
                Provider<?> disbursementProvider = d::lbCardVerificationSuccessViewModel;
                this.dependency = disbursementProvider;
                break;
            }
        }
    }

    /**
     * Sets id 18, which none of the other constructors assign. The owner is looked up from
     * CameraX's DeviceQuirks by class rather than passed in.
     */
    public ScreenMembersInjector2(String s) {
        this.switching_id = 18;
        // The quirk is fetched on each construction through a static CameraX lookup keyed by
        // class, so this constructor needs neither component.
        ExtraSupportedOutputSizeQuirk quirk = DeviceQuirks.get(ExtraSupportedOutputSizeQuirk.class);
        this.owner = quirk;
        // s is stored unchanged, so a null string stays null in dependency.
        String nearbyValue = s;
        this.dependency = nearbyValue;
    }

    @Override
    public void inject(Object o) {
        switch (this.switching_id) {
            case 0: {
                LBCardVerificationSuccessScreen screen = ((LBCardVerificationSuccessScreen) o);
                // The activity component's androidInjector() is called once per inject, so each
                // screen gets the value returned at that moment.
                screen.androidInjector = ((ActivityInjector) this.owner).androidInjector();
                // Id 0's dependency comes only from the activity-only constructor's default
                // branch. Built through the first constructor, id 0 would hold an
                // LBConfirmationViewModel provider and give the screen the wrong view model.
                screen.viewModelFactory = new ViewModelFactory<>(Providers.lazy((Provider) this.dependency));
                return;
            }
            case 1: {
                LBConfirmationScreen screen = ((LBConfirmationScreen) o);
                screen.androidInjector = ((ActivityInjector) this.owner).androidInjector();
                // Mirror of case 0: built through the activity-only constructor, id 1 would
                // receive the LBCardVerificationSuccessViewModel provider instead.
                screen.viewModelFactory = new ViewModelFactory<>(Providers.lazy((Provider) this.dependency));
                return;
            }
            case 2: {
                LBEditPhoneNumberScreen screen = ((LBEditPhoneNumberScreen) o);
                screen.androidInjector = ((ActivityInjector) this.owner).androidInjector();
                screen.viewModelFactory = new ViewModelFactory<>(Providers.lazy((Provider) this.dependency));
                return;
            }
            case 3: {
                LBHouseholdScannerScreen screen = ((LBHouseholdScannerScreen) o);
                ActivityInjector activityInjector = (ActivityInjector) this.owner;
                screen.androidInjector = activityInjector.androidInjector();
                // sessionProvider.get() runs at inject time, so the screen gets whatever the
                // provider returns then, not a value fixed when this injector was built.
                screen.configuration = activityInjector.sessionProvider.get();
                screen.viewModelFactory = new ViewModelFactory<>(Providers.lazy((Provider) this.dependency));
                return;
            }
            case 4: {
                LBSearchByNameScreen screen = ((LBSearchByNameScreen) o);
                screen.androidInjector = ((ActivityInjector) this.owner).androidInjector();
                screen.viewModelFactory = new ViewModelFactory<>(Providers.lazy((Provider) this.dependency));
                return;
            }
            case 5: {
                LoginScreen screen = ((LoginScreen) o);
                // Here dependency must be the LoginActivityComponent and owner the AppComponent;
                // an id 5 built by a switch constructor would hold a Provider and an
                // ActivityInjector, and these casts would throw.
                LoginActivityComponent loginComponent = (LoginActivityComponent) this.dependency;
                screen.androidInjector = loginComponent.androidInjector();
                AppComponent appComponent = (AppComponent) this.owner;
                screen.localeHelper = appComponent.localeHelperProvider.get();
                // Unlike the other cases, the view model provider comes from the login component's
                // loginActivityInjector field, not from dependency, and lands in vmFactory.
                screen.vmFactory = new ViewModelFactory<>(Providers.lazy(loginComponent.loginActivityInjector));
                // These two fields, with localeHelper above, come from AppComponent providers read
                // at inject time rather than from the activity component.
                screen.userSessionReader = appComponent.authSessionSourceProvider.get();
                screen.appEnvironmentHelper = appComponent.appEnvironmentHelperProvider.get();
                return;
            }
            case 6: {
                MGDravoDorScreen screen = ((MGDravoDorScreen) o);
                ActivityInjector activityInjector = (ActivityInjector) this.owner;
                screen.androidInjector = activityInjector.androidInjector();
                // Only case 6 fills documentsProvider, taken from the activity component's
                // utilsProvider.
                screen.documentsProvider = activityInjector.utilsProvider.get();
                screen.viewModelFactory = new ViewModelFactory<>(Providers.lazy((Provider) this.dependency));
                return;
            }
            case 7: {
                MGCardVerificationScreen screen = ((MGCardVerificationScreen) o);
                screen.androidInjector = ((ActivityInjector) this.owner).androidInjector();
                screen.viewModelFactory = new ViewModelFactory<>(Providers.lazy((Provider) this.dependency));
                return;
            }
            case 8: {
                MGDocumentScannerScreen screen = ((MGDocumentScannerScreen) o);
                ActivityInjector activityInjector = (ActivityInjector) this.owner;
                screen.androidInjector = activityInjector.androidInjector();
                screen.configuration = activityInjector.sessionProvider.get();
                screen.viewModelFactory = new ViewModelFactory<>(Providers.lazy((Provider) this.dependency));
                return;
            }
            case 9: {
                MGDuplicateIdSelectionScreen screen = ((MGDuplicateIdSelectionScreen) o);
                screen.androidInjector = ((ActivityInjector) this.owner).androidInjector();
                screen.viewModelFactory = new ViewModelFactory<>(Providers.lazy((Provider) this.dependency));
                return;
            }
            case 10: {
                MGHouseholdScannerScreen screen = ((MGHouseholdScannerScreen) o);
                ActivityInjector activityInjector = (ActivityInjector) this.owner;
                screen.androidInjector = activityInjector.androidInjector();
                screen.configuration = activityInjector.sessionProvider.get();
                screen.viewModelFactory = new ViewModelFactory<>(Providers.lazy((Provider) this.dependency));
                return;
            }
            case 11: {
                MZLorraTraScreen screen = ((MZLorraTraScreen) o);
                screen.androidInjector = ((ActivityInjector) this.owner).androidInjector();
                screen.viewModelFactory = new ViewModelFactory<>(Providers.lazy((Provider) this.dependency));
                return;
            }
            case 12: {
                MZCardScannerScreen screen = ((MZCardScannerScreen) o);
                ActivityInjector activityInjector = (ActivityInjector) this.owner;
                screen.androidInjector = activityInjector.androidInjector();
                screen.viewModelFactory = new ViewModelFactory<>(Providers.lazy((Provider) this.dependency));
                // Cases 12 and 16 store the session provider's result in a field named session,
                // while cases 3, 8 and 10 store the same provider's result in configuration.
                screen.session = activityInjector.sessionProvider.get();
                return;
            }
            case 13: {
                MZCardVerificationSuccessScreen screen = ((MZCardVerificationSuccessScreen) o);
                screen.androidInjector = ((ActivityInjector) this.owner).androidInjector();
                screen.viewModelFactory = new ViewModelFactory<>(Providers.lazy((Provider) this.dependency));
                return;
            }
            case 14: {
                MZConfirmationScreen screen = ((MZConfirmationScreen) o);
                screen.androidInjector = ((ActivityInjector) this.owner).androidInjector();
                screen.viewModelFactory = new ViewModelFactory<>(Providers.lazy((Provider) this.dependency));
                return;
            }
            case 15: {
                MZHouseholdBeneficiarySelectionScreen screen = ((MZHouseholdBeneficiarySelectionScreen) o);
                screen.androidInjector = ((ActivityInjector) this.owner).androidInjector();
                screen.viewModelFactory = new ViewModelFactory<>(Providers.lazy((Provider) this.dependency));
                return;
            }
            case 16: {
                MZPhoneNumberUpdateCardScannerScreen screen = ((MZPhoneNumberUpdateCardScannerScreen) o);
                ActivityInjector activityInjector = (ActivityInjector) this.owner;
                screen.androidInjector = activityInjector.androidInjector();
                // The provider here was read from d's field at construction rather than made by a
                // method reference, but it is wrapped by Providers.lazy the same way.
                screen.viewModelFactory = new ViewModelFactory<>(Providers.lazy((Provider) this.dependency));
                screen.session = activityInjector.sessionProvider.get();
                return;
            }
            default: {
                // Serves id 17, whose provider the first constructor's case 17 builds; any other
                // id without a case also lands here and must carry an
                // MZPhoneNumberUpdateEditScreen.
                MZPhoneNumberUpdateEditScreen screen = ((MZPhoneNumberUpdateEditScreen) o);
                screen.androidInjector = ((ActivityInjector) this.owner).androidInjector();
                screen.viewModelFactory = new ViewModelFactory<>(Providers.lazy((Provider) this.dependency));
                return;
            }
        }
    }

    /**
     * The only way to get id 5: it keeps the AppComponent as owner and the login component as
     * dependency, the pairing inject case 5 casts back.
     */
    public ScreenMembersInjector2(AppComponent c, LoginActivityComponent loginComponent) {
        this.switching_id = 5;
        this.owner = c;
        this.dependency = loginComponent;
    }
}
