/*
 * Fills the fields of one screen each time inject is called, choosing the screen type by a number
 * fixed at construction. Every branch casts the argument to its screen type and sets
 * androidInjector from the held component. Most branches also set viewModelFactory to a new
 * ViewModelFactory over a provider of a view model constructor. The component is only read, never
 * changed, so one instance can inject several screens of its type in any order.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.gt.pridatia.welbevia.GTWelbeViaScreen;
import pl.velvenix.wfppit.ui.countries.gt.pridatia.verificationmethod.GTVerificationMethodScreen;
import pl.velvenix.wfppit.ui.countries.ht.pridatia.welbevia.HTWelbeViaScreen;
import pl.velvenix.wfppit.ui.countries.ht.pridatia.verificationmethod.HTVerificationMethodScreen;
import pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.verificationmethod.JOVerificationMethodScreen;
import pl.velvenix.wfppit.ui.countries.jo.pindistribution.verificationmethod.JOPinVerificationMethodScreen;
import pl.velvenix.wfppit.ui.countries.jo.verification.documentverification.JODocumentVerificationScreen;
import pl.velvenix.wfppit.ui.countries.lb.pridatia.documentverification.LBDocumentVerificationScreen;
import pl.velvenix.wfppit.ui.countries.mg.pridatia.welbevia.MGWelbeViaScreen;
import pl.velvenix.wfppit.ui.countries.mg.pridatia.verificationmethod.MGVerificationMethodScreen;
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.documentverification.MZDocumentVerificationScreen;
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.verificationmethod.MZVerificationMethodScreen;
import pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.itemdetails.ItemDetailsScreen;
import di.Providers;

/**
 * Injects screens whose view model is built by its own constructor rather than by the component.
 * The component only supplies androidInjector, which is why no AppComponent is held.
 */
public final class ScreenMembersInjector implements AndroidInjector
{
    /**
     * Selects the branch in inject. Values 0 to 11 have their own cases, and any other value,
     * negatives included, falls to the default branch, which expects an
     * MZVerificationMethodScreen.
     */
    public final int caseId;
    /**
     * Asked for androidInjector on every inject call in every branch, so each screen receives
     * whatever that call returns at the moment it is injected.
     */
    public final ActivityInjector component;
    
    /**
     * Stores its arguments without checks, so a null component is not caught here; it fails later,
     * when inject calls androidInjector on it.
     */
    public ScreenMembersInjector(final ActivityInjector component, final int caseId) {
        super();
        this.caseId = caseId;
        this.component = component;
    }
    
    /**
     * The cast comes before any field is written, so an argument of the wrong type for the chosen
     * case throws ClassCastException. The screen is then left untouched rather than partly filled.
     */
    @Override
    public void inject(final Object o) {
        switch (this.caseId) {
            case 0: {
                final GTWelbeViaScreen gtWelbeViaScreen = (GTWelbeViaScreen)o;
                gtWelbeViaScreen.androidInjector = this.component.androidInjector();
                // A new ViewModelFactory is made per injection; each get() builds a new view model.
                gtWelbeViaScreen.viewModelFactory = new ViewModelFactory<>(Providers.of(welbevia.GTWelbeViaViewModel::new));
                return;
            }
            // Cases 1, 7 and 10 all build ScreenViewModel. Each injection still makes its own
            // factory, so these screens share no factory instance.
            case 1: {
                final GTVerificationMethodScreen gtVerificationMethodScreen = (GTVerificationMethodScreen)o;
                gtVerificationMethodScreen.androidInjector = this.component.androidInjector();
                gtVerificationMethodScreen.viewModelFactory = new ViewModelFactory<>(Providers.of(app.screens.ScreenViewModel::new));
                return;
            }
            case 2: {
                final HTWelbeViaScreen htWelbeViaScreen = (HTWelbeViaScreen)o;
                htWelbeViaScreen.androidInjector = this.component.androidInjector();
                htWelbeViaScreen.viewModelFactory = new ViewModelFactory<>(Providers.of(app.haiti.welbevia.HTWelbeViaViewModel::new));
                return;
            }
            case 3: {
                final HTVerificationMethodScreen htVerificationMethodScreen = (HTVerificationMethodScreen)o;
                htVerificationMethodScreen.androidInjector = this.component.androidInjector();
                htVerificationMethodScreen.viewModelFactory = new ViewModelFactory<>(Providers.of(verification.VerificationMethodViewModel::new));
                return;
            }
            // Like case 5 and the default branch, this case sets only androidInjector. These three
            // are the branches that leave viewModelFactory unset.
            case 4: {
                ((ItemDetailsScreen)o).androidInjector = this.component.androidInjector();
                return;
            }
            case 5: {
                final JODocumentVerificationScreen joDocumentVerificationScreen = (JODocumentVerificationScreen)o;
                joDocumentVerificationScreen.androidInjector = this.component.androidInjector();
                // The screen holds no view model: its one button goes on to the document scanner.
                return;
            }
            case 6: {
                final JOPinVerificationMethodScreen joPinVerificationMethodScreen = (JOPinVerificationMethodScreen)o;
                joPinVerificationMethodScreen.androidInjector = this.component.androidInjector();
                joPinVerificationMethodScreen.viewModelFactory = new ViewModelFactory<>(Providers.of(pinverificationmethod.JOPinVerificationMethodViewModel::new));
                return;
            }
            case 7: {
                final JOVerificationMethodScreen joVerificationMethodScreen = (JOVerificationMethodScreen)o;
                joVerificationMethodScreen.androidInjector = this.component.androidInjector();
                joVerificationMethodScreen.viewModelFactory = new ViewModelFactory<>(Providers.of(app.screens.ScreenViewModel::new));
                return;
            }
            // Here the view model is named through app.documentverification, while case 11 writes
            // only documentverification. Keep each qualifier as it stands when editing either
            // case.
            case 8: {
                final LBDocumentVerificationScreen lbDocumentVerificationScreen = (LBDocumentVerificationScreen)o;
                lbDocumentVerificationScreen.androidInjector = this.component.androidInjector();
                lbDocumentVerificationScreen.viewModelFactory = new ViewModelFactory<>(Providers.of(app.documentverification.DocumentVerificationViewModel::new));
                return;
            }
            case 9: {
                final MGWelbeViaScreen mgWelbeViaScreen = (MGWelbeViaScreen)o;
                mgWelbeViaScreen.androidInjector = this.component.androidInjector();
                mgWelbeViaScreen.viewModelFactory = new ViewModelFactory<>(Providers.of(app.madagascar.nav.MGWelbeViaViewModel::new));
                return;
            }
            case 10: {
                final MGVerificationMethodScreen mgVerificationMethodScreen = (MGVerificationMethodScreen)o;
                mgVerificationMethodScreen.androidInjector = this.component.androidInjector();
                mgVerificationMethodScreen.viewModelFactory = new ViewModelFactory<>(Providers.of(app.screens.ScreenViewModel::new));
                return;
            }
            case 11: {
                final MZDocumentVerificationScreen mzDocumentVerificationScreen = (MZDocumentVerificationScreen)o;
                mzDocumentVerificationScreen.androidInjector = this.component.androidInjector();
                mzDocumentVerificationScreen.viewModelFactory = new ViewModelFactory<>(Providers.of(documentverification.DocumentVerificationViewModel::new));
                return;
            }
            // Reached for caseId 12 and for any value outside 0 to 11, including negatives.
            default: {
                final MZVerificationMethodScreen mzVerificationMethodScreen = (MZVerificationMethodScreen)o;
                mzVerificationMethodScreen.androidInjector = this.component.androidInjector();
                // The screen holds no view model: its two buttons go on to the scanners.
                return;
            }
        }
    }
}
