/*
 * Renders one of several Compose screens, picked by an index fixed at construction. Each instance
 * holds two untyped objects and that index. invoke takes a Composer and an Integer and casts the
 * two objects to the pair of types its case expects. Most cases hand the state to the screen's
 * Content with fixed changed flags. Cases 2, 4, 10, 21 and 23 build a FlashButtons bar from three
 * remembered callbacks, and case 11 builds a TitleBar with a back icon and a nested composable
 * lambda. Every path returns Unit.INSTANCE.
 */
package pl.velvenix.wfppit.ui.countries.rw.verification.documentscanner;

import composeutils.Lowered;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui.topbar.FlashButtonsKt;
import app.ui.topbar.NavIcon;
import app.ui.topbar.TitleBarKt;
import functional.Action;
import gt.confirmation.GTConfirmationViewState;
import lb.confirmation.LBConfirmationViewState;
import app.upload.ZWDravoDorViewState;
import pincollector.CGPinWelbeViaViewState;
import ssconfirmation.SSConfirmationViewState;
import confirmation.TENotPersonalizedCardsConfirmationViewState;

import pl.velvenix.design.components.scanner.ScannerMethodType;
import pl.velvenix.wfppit.main.BaseFragment;
import pl.velvenix.wfppit.mvvm.Loadable;
import pl.velvenix.wfppit.productiontest.R;
import pl.velvenix.wfppit.session.StringResources;
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.welbevia.CGPinWelbeViaScreen;
import pl.velvenix.wfppit.ui.countries.gt.pridatia.confirmation.GTConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.lb.pridatia.confirmation.LBConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.pridatia.duplicateidselection2.DuplicateIdSelectionScreenAction;
import pl.velvenix.wfppit.ui.countries.mg.pridatia.householdbeneficiaryselection.HouseholdBeneficiarySelectionActions;
import pl.velvenix.wfppit.ui.countries.so.verification.simcards.householdscanner.HouseholdScannerState;
import pl.velvenix.wfppit.ui.countries.so.verification.simcards.householdscanner.SOVerificationHouseholdScannerScreen;
import pl.velvenix.wfppit.ui.countries.ss.pridatia.cardscanner.CardScannerFlashToggleAction;
import pl.velvenix.wfppit.ui.countries.ss.pridatia.cardscanner.CardScannerStartAction;
import pl.velvenix.wfppit.ui.countries.ss.pridatia.cardscanner.CardScannerStopAction;
import pl.velvenix.wfppit.ui.countries.ss.pridatia.cardscanner.SSCardScannerScreen;
import pl.velvenix.wfppit.ui.countries.ss.pridatia.cardscanner.SSCardScannerViewState;
import pl.velvenix.wfppit.ui.countries.ss.pridatia.confirmation.SSConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.ss.pridatia.duplicateidselection.SSDuplicateIdSelectionScreen;
import pl.velvenix.wfppit.ui.countries.sy.verification.lastfourvalidation.cardlastfourscanner.CardLastFourScannerFlashAction;
import pl.velvenix.wfppit.ui.countries.sy.verification.lastfourvalidation.cardlastfourscanner.SYCardLastFourScannerData;
import pl.velvenix.wfppit.ui.countries.sy.verification.lastfourvalidation.cardlastfourscanner.EvriTraCardLastFourScannerScreen;
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.cardscanner.CardScanState;
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.cardscanner.TDSimcardsCardScannerScreen;
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.cardverificationsuccess.CardVerificationSuccessLambda;
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.duplicateidselection.DuplicateIdSelectionAction;
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.duplicateidselection.DuplicateIdSelectionState;
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.duplicateidselection.TDSimcardsDuplicateIdSelectionScreen;
import pl.velvenix.wfppit.ui.countries.template.pridatia.cardverificationsuccess.TECardVerificationSuccessScreen;
import pl.velvenix.wfppit.ui.countries.template.pridatia.cardverificationsuccess.TECardVerificationSuccessViewState;
import pl.velvenix.wfppit.ui.countries.template.pridatia.documentscanner.TEDocumentScannerScreen;
import pl.velvenix.wfppit.ui.countries.template.pridatia.documentscanner.DocumentScannerState;
import pl.velvenix.wfppit.ui.countries.template.pridatia.householdscanner.TEHouseholdScannerScreen;
import pl.velvenix.wfppit.ui.countries.template.pridatia.householdscanner.TEHouseholdScannerViewState;
import pl.velvenix.wfppit.ui.countries.template.cardsreturn.scanner.TEReturnScannerTorchHandler;
import pl.velvenix.wfppit.ui.countries.template.cardsreturn.scanner.TEReturnScannerCancelAction;
import pl.velvenix.wfppit.ui.countries.template.cardsreturn.scanner.TEReturnScannerScreen;
import pl.velvenix.wfppit.ui.countries.template.cardsreturn.scanner.TEReturnScannerViewState;
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardverificationsuccess.TEGalroViaVerificationSuccessAction;
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardverificationsuccess.TEGalroViaVerificationSuccessScreen;
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardverificationsuccess.TEGalroViaVerificationSuccessViewState;
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.confirmation.TEGalroViaConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.householdbeneficiaryselection.TESimcardsHouseholdBeneficiarySelectionScreen;
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.householdbeneficiaryselection.TESimcardsHouseholdBeneficiarySelectionViewState;
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.duplicateidselection.TESimcardsDuplicateIdSelectionScreen;
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.duplicateidselection.TESimcardsDuplicateIdSelectionState;
import pl.velvenix.wfppit.ui.countries.template.verification.bankcards.cardverification.TEBankCardVerificationCardLastFourScreen;
import pl.velvenix.wfppit.ui.countries.template.verification.bankcards.cardverification.CardLastFourUiState;
import pl.velvenix.wfppit.ui.countries.template.verification.bankcards.startingscreen.TEBankCardVerificationStartingScreen;
import pl.velvenix.wfppit.ui.countries.template.verification.bankcards.startingscreen.TEBankCardVerificationStartingScreenViewState;
import pl.velvenix.wfppit.ui.countries.template.verification.scopecards.cardscanner.CardScannerViewState;
import pl.velvenix.wfppit.ui.countries.template.verification.scopecards.cardscanner.TEVerificationCardScannerScreen;
import pl.velvenix.wfppit.ui.countries.template.verification.simcards.documentphotomatch.DocumentPhotoMatchViewState;
import pl.velvenix.wfppit.ui.countries.template.verification.simcards.documentphotomatch.TESimCardVerificationDocumentPhotoMatchScreen;
import pl.velvenix.wfppit.ui.countries.template.verification.bankcards.noidentity.TEBankCardVerificationNoIdentityScreen;
import pl.velvenix.wfppit.ui.countries.template.verification.bankcards.noidentity.TEBankCardVerificationNoIdentityViewState;
import pl.velvenix.wfppit.ui.countries.template.verification.simcards.startingscreen.TESimCardVerificationStartingScreen;
import pl.velvenix.wfppit.ui.countries.template.verification.simcards.startingscreen.TESimCardVerificationStartingViewState;
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.cardscanner.NavigateAction;
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.cardscanner.ScannerDisableAction;
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.cardscanner.ScannerEnableAction;
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.cardscanner.TEZINLICardScannerScreen;
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.cardscanner.TEZINLICardScannerViewState;
import pl.velvenix.wfppit.ui.countries.zw.pridatia.dravodor.ZWDravoDorScreen;
import pl.velvenix.wfppit.ui.countries.zw.pridatia.cardscanner.ZWCardScannerScreen;
import pl.velvenix.wfppit.ui.countries.zw.pridatia.cardscanner.ZWCardScannerViewState;
import pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.changesite.scanner.ChangeSiteScannerAction;
import pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.changesite.scanner.ChangeSiteScannerScreen;
import pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.changesite.scanner.ChangeSiteScannerStartCallback;
import pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.changesite.scanner.ChangeSiteScannerViewState;

// Composable content shared by several screens; caseIndex selects which screen/state pair is rendered.
public final class ScreenContentLambda implements Function2 {
    /**
     * Fixed at construction and never changed; it picks the branch in invoke. Any value outside 0
     * to 28, negatives included, falls through to the TEGalroViaConfirmationScreen
     * path after the switch.
     */
    public final int caseIndex;
    /**
     * Held as Object and cast only inside invoke. In the single-call cases, case 11 and the
     * default path it is the screen object. In cases 2, 4, 10, 21 and 23 it holds the view state
     * whose scanner type is read, so the field name does not tell which role it plays for a given
     * index.
     */
    public final Object screen;
    /**
     * The counterpart of screen, also cast only inside invoke. In the single-call cases and the
     * default path it is the state handed to Content, and in case 11 it goes to the nested lambda.
     * In cases 2, 4, 10, 21 and 23 it is the screen object that every remembered action is built
     * from.
     */
    public final Object model;

    /**
     * Stores the three values with no type or null checks. A mismatch between index and the
     * runtime types of screen and model only appears as a ClassCastException when invoke first
     * runs. The argument order is screen, then index, then model, which differs from the other
     * constructor.
     */
    public ScreenContentLambda(Object screen, int index, Object model) {
        this.caseIndex = index;
        this.screen = screen;
        this.model = model;
    }

    /**
     * Every path casts arg to Composer and arg2 to Integer without checks and ends by returning
     * Unit.INSTANCE, so the result carries no data. The rendering happens only through the calls
     * made on the composer.
     */
    @Override
    public final Object invoke(Object arg, Object arg2) {
        // The switch reads a final field, so a given instance renders the same branch on every
        // call. Showing a different screen needs a new instance built with another index.
        switch (caseIndex) {
            // The single-call cases all follow one shape. arg2 is cast and getClass() is called on
            // it, which throws on null or a non-Integer, but its value is not used. The fixed
            // Lowered.updateChangedFlags(1) is passed to Content instead.
            case 0: {
                // Casting null succeeds in Java, so a null screen fails only when Content is
                // called on it, with a NullPointerException. A null model is handed to Content as
                // it is.
                RWVerificationDocumentScannerScreen pageObj = (RWVerificationDocumentScannerScreen)this.screen;
                RWVerificationDocumentScannerViewState data = (RWVerificationDocumentScannerViewState)this.model;
                Composer composer = (Composer)arg;
                ((Integer) arg2).getClass();
                // Content takes the state first, then the composer, then the flag value. The same
                // argument order holds in every single-call case below and on the default path.
                pageObj.Content(data, composer, Lowered.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                // Both the screen and its state here come from the so household-scanner package.
                // This is the only Content call that does not use the fixed value 1.
                SOVerificationHouseholdScannerScreen pageObj = (SOVerificationHouseholdScannerScreen)this.screen;
                HouseholdScannerState data = (HouseholdScannerState)this.model;
                Composer composer = (Composer)arg;
                ((Integer) arg2).getClass();
                // This case passes Lowered.updateChangedFlags(49) where the other Content cases pass Lowered.updateChangedFlags(1). Keep
                // the value tied to this case when editing or merging branches.
                pageObj.Content(data, composer, Lowered.updateChangedFlags(49));
                return Unit.INSTANCE;
            }
            case 2: {
                // Here the roles are reversed: this.screen is cast to the view state and
                // this.model to the screen. Constructing this index with the screen first throws
                // ClassCastException on the first invoke.
                SSCardScannerViewState screen = (SSCardScannerViewState)this.screen;
                SSCardScannerScreen model = (SSCardScannerScreen)this.model;
                Composer composer = (Composer)arg;
                // Unlike the single-call cases, the Integer value is actually read here, and it
                // decides whether the body runs or is skipped.
                int i = ((Integer) arg2).intValue();
                // Both arguments are taken from the low bits of the int in arg2. For i = 6, i & 1
                // is 0 and i & 3 is 2, so the second argument is false. For i = 7, i & 1 is 1 and
                // i & 3 is 3, so it is true. When A returns false, only composer.skipToGroupEnd() runs and no
                // buttons are emitted.
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    // The body runs when the low two bits of i are not 2 or when the composer is
                    // not skipping. With i = 2 and getSkipping() true, control goes to
                    // skipToGroupEnd. With i = 0, 1 or 3, or i = 2 and getSkipping() false, the
                    // buttons are built.
                    String string = StringResources.stringResource(R.string.flash_off, composer);
                    String string2 = StringResources.stringResource(R.string.flash_on, composer);
                    // z is true only when scannerType is exactly ScannerMethodType.CAMERA. Any
                    // other value, including null, gives false, and a null screen throws here
                    // before any action is built.
                    boolean z = screen.scannerType == ScannerMethodType.CAMERA;
                    // An action is rebuilt and stored with composer.C only when composer.changedInstance(model)
                    // is true or composer.rememberedValue() returned k_2.a_2.a. Otherwise the object from
                    // composer.rememberedValue() is used as is, so the three actions keep the model instance
                    // they were built with.
                    boolean z2 = composer.changedInstance(model);
                    Object cachedMutable = composer.rememberedValue();
                    // The Empty sentinel is fetched once and compared by reference for all three
                    // actions in this branch. A stored value equal to it marks a slot with no
                    // action yet.
                    Object empty = Composer.Companion.getEmpty();
                    if (z2 || cachedMutable == empty) {
                        // On the first pass nothing is stored, so the action is created from model
                        // and stored. Later passes read the same instance back until
                        // changedInstance reports a different model object.
                        cachedMutable = new CardScannerFlashToggleAction(model);
                        composer.updateRememberedValue(cachedMutable);
                    }
                    // The cast requires the stored object to be an Action. The bound ::invoke
                    // reference in the FlashButtons call adapts it to the Function0 that
                    // FlashButtons takes.
                    Action rememberFlashToggle = (Action) cachedMutable;

                    // Each of the three actions repeats the same k/f/C sequence in a fixed order.
                    // Adding, removing or reordering one changes which stored value each
                    // composer.rememberedValue() call reads back on later passes.
                    boolean z3 = composer.changedInstance(model);
                    Object cachedMutable2 = composer.rememberedValue();
                    if (z3 || cachedMutable2 == empty) {
                        cachedMutable2 = new CardScannerStartAction(model);
                        composer.updateRememberedValue(cachedMutable2);
                    }
                    // Read from the second remembered slot of this group. It holds a
                    // CardScannerStartAction only if the first slot's handling above ran before it
                    // on this pass.
                    Action rememberStart = (Action) cachedMutable2;

                    boolean z4 = composer.changedInstance(model);
                    Object cachedMutable3 = composer.rememberedValue();
                    if (z4 || cachedMutable3 == empty) {
                        cachedMutable3 = new CardScannerStopAction(model);
                        composer.updateRememberedValue(cachedMutable3);
                    }
                    // The third slot follows the same rule. A new model instance rebuilds all
                    // three actions on the same pass, because each check asks changedInstance
                    // about the same model.
                    Action rememberStop = (Action) cachedMutable3;

                    // The two strings, the camera flag and the three callbacks are passed in the
                    // order they were remembered, followed by the composer and two zero ints.
                    FlashButtonsKt.FlashButtons(string, string2, z, (Function0) rememberFlashToggle::invoke, (Function0) rememberStart::invoke, (Function0) rememberStop::invoke, composer, 0, 0);
                } else {
                    // On a skipped pass no string resource is read and no action is created. What
                    // this group emitted before is left as it was.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                SSDuplicateIdSelectionScreen pageObj = (SSDuplicateIdSelectionScreen)this.screen;
                DuplicateIdSelectionState data = (DuplicateIdSelectionState)this.model;
                Composer composer = (Composer)arg;
                ((Integer) arg2).getClass();
                pageObj.Content(data, composer, Lowered.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 4: {
                // The same reversed roles as case 2: this.screen must be SYCardLastFourScannerData
                // and this.model the EvriTraCardLastFourScannerScreen.
                SYCardLastFourScannerData screen = (SYCardLastFourScannerData)this.screen;
                EvriTraCardLastFourScannerScreen model = (EvriTraCardLastFourScannerScreen)this.model;
                Composer composer = (Composer)arg;
                int i = ((Integer) arg2).intValue();
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    String string = StringResources.stringResource(R.string.flash_off, composer);
                    String string2 = StringResources.stringResource(R.string.flash_on, composer);
                    // Reads the scannerType field directly, as case 2 does, whereas cases 10, 21
                    // and 23 go through getScannerType().
                    boolean z = screen.scannerType == ScannerMethodType.CAMERA;
                    boolean z2 = composer.changedInstance(model);
                    Object cachedMutable = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if (z2 || cachedMutable == empty) {
                        // The three actions here are of three different classes, each built from
                        // model plus a fixed int: 0, 15 and 17. The ints are passed as they stand
                        // to those constructors.
                        cachedMutable = new CardLastFourScannerFlashAction(model, 0);
                        composer.updateRememberedValue(cachedMutable);
                    }
                    Action rememberFlashToggle = (Action) cachedMutable;

                    boolean z3 = composer.changedInstance(model);
                    Object cachedMutable2 = composer.rememberedValue();
                    if (z3 || cachedMutable2 == empty) {
                        cachedMutable2 = new DuplicateIdSelectionScreenAction(model, 15);
                        composer.updateRememberedValue(cachedMutable2);
                    }
                    Action rememberStart = (Action) cachedMutable2;

                    boolean z4 = composer.changedInstance(model);
                    Object cachedMutable3 = composer.rememberedValue();
                    if (z4 || cachedMutable3 == empty) {
                        // The same class is built with 23 in case 10, so the fixed int is the only
                        // thing that differs between the two uses.
                        cachedMutable3 = new HouseholdBeneficiarySelectionActions(model, 17);
                        composer.updateRememberedValue(cachedMutable3);
                    }
                    Action rememberStop = (Action) cachedMutable3;

                    // The call shape matches case 2, so these three actions take the positions
                    // that case 2 gives to its flash toggle, start and stop actions.
                    FlashButtonsKt.FlashButtons(string, string2, z, (Function0) rememberFlashToggle::invoke, (Function0) rememberStart::invoke, (Function0) rememberStop::invoke, composer, 0, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                // From here the single-call cases name their locals screen and model. They still
                // cast this.screen to the screen and this.model to the state, unlike case 2.
                TDSimcardsCardScannerScreen screen = (TDSimcardsCardScannerScreen)this.screen;
                CardScanState model = (CardScanState)this.model;
                Composer composer = (Composer)arg;
                ((Integer) arg2).getClass();
                screen.Content(model, composer, Lowered.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 6: {
                TDSimcardsDuplicateIdSelectionScreen pageObj = (TDSimcardsDuplicateIdSelectionScreen)this.screen;
                // This uses the same state class as case 3, the DuplicateIdSelectionState from the
                // td package, but with a different screen class.
                DuplicateIdSelectionState data = (DuplicateIdSelectionState)this.model;
                Composer composer = (Composer)arg;
                ((Integer) arg2).getClass();
                pageObj.Content(data, composer, Lowered.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 7: {
                // Renders the template success screen through Content. Case 11 instead draws a
                // title bar for a different success screen.
                TECardVerificationSuccessScreen screen = (TECardVerificationSuccessScreen)this.screen;
                TECardVerificationSuccessViewState model = (TECardVerificationSuccessViewState)this.model;
                Composer composer = (Composer)arg;
                ((Integer) arg2).getClass();
                screen.Content(model, composer, Lowered.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 8: {
                // Renders the template document scanner screen with its DocumentScannerState,
                // using the same fixed flag value as the other single-call cases.
                TEDocumentScannerScreen pageObj = (TEDocumentScannerScreen)this.screen;
                DocumentScannerState data = (DocumentScannerState)this.model;
                Composer composer = (Composer)arg;
                ((Integer) arg2).getClass();
                pageObj.Content(data, composer, Lowered.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 9: {
                // Renders the template household scanner, with TEHouseholdScannerViewState as the
                // state. Compare case 1, the so household scanner, which uses a different flag
                // value.
                TEHouseholdScannerScreen pageObj = (TEHouseholdScannerScreen)this.screen;
                TEHouseholdScannerViewState data = (TEHouseholdScannerViewState)this.model;
                Composer composer = (Composer)arg;
                ((Integer) arg2).getClass();
                pageObj.Content(data, composer, Lowered.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 10: {
                // The roles are reversed again: this.screen holds the view state and this.model
                // the return scanner screen that all three actions are built from.
                TEReturnScannerViewState screen = (TEReturnScannerViewState)this.screen;
                final TEReturnScannerScreen model = (TEReturnScannerScreen)this.model;
                Composer composer = (Composer)arg;
                int i = ((Integer) arg2).intValue();
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    String string = StringResources.stringResource(R.string.flash_off, composer);
                    String string2 = StringResources.stringResource(R.string.flash_on, composer);
                    // The scanner type is read through getScannerType() here, and the result is
                    // true only for CAMERA, as in case 2.
                    boolean z = screen.getScannerType() == ScannerMethodType.CAMERA;
                    boolean z2 = composer.changedInstance(model);
                    Object cachedMutable = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if (z2 || cachedMutable == empty) {
                        // The pattern is the same as case 2. The three actions go to FlashButtons
                        // in the order built here, and each is rebuilt only when composer.changedInstance(model)
                        // is true or no value is stored yet.
                        cachedMutable = new TEReturnScannerTorchHandler(model);
                        composer.updateRememberedValue(cachedMutable);
                    }
                    // The first action is cast straight to Function0 rather than to Action.
                    // TEReturnScannerTorchHandler must therefore implement Function0, or this cast
                    // throws, and it is passed to FlashButtons without a method reference.
                    Function0 action = (Function0) cachedMutable;

                    boolean z3 = composer.changedInstance(model);
                    Object cachedMutable2 = composer.rememberedValue();
                    if (z3 || cachedMutable2 == empty) {
                        cachedMutable2 = new HouseholdBeneficiarySelectionActions(model, 23);
                        composer.updateRememberedValue(cachedMutable2);
                    }
                    Action action2 = (Action) cachedMutable2;

                    boolean z4 = composer.changedInstance(model);
                    Object cachedMutable3 = composer.rememberedValue();
                    if (z4 || cachedMutable3 == empty) {
                        // TEReturnScannerCancelAction is built with model and the int 1. The
                        // result is read back from the third remembered slot of this group.
                        cachedMutable3 = new TEReturnScannerCancelAction(model, 1);
                        composer.updateRememberedValue(cachedMutable3);
                    }
                    Action action3 = (Action) cachedMutable3;

                    // Only the second and third callbacks are wrapped with ::invoke. The first
                    // goes in as the Function0 it already is.
                    FlashButtonsKt.FlashButtons(string, string2, z, action, (Function0) action2::invoke, (Function0) action3::invoke, composer, 0, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                // Here the roles are not reversed: this.screen holds the success screen and
                // this.model the view state. The remembered back action below is built from the
                // screen, not from the model.
                TEGalroViaVerificationSuccessScreen screen = (TEGalroViaVerificationSuccessScreen)this.screen;
                TEGalroViaVerificationSuccessViewState model = (TEGalroViaVerificationSuccessViewState)this.model;
                Composer composer = (Composer)arg;
                // The int is used only for the skip test. None of its bits reach TitleBar, which
                // gets its own fixed flag value.
                int i = ((Integer) arg2).intValue();
                // The branch order is inverted compared with the scanner cases. A false result
                // from A calls composer.skipToGroupEnd(), and the title bar is built only on the true branch.
                if (!((i & 3) != 2 || !composer.getSkipping())) {
                    composer.skipToGroupEnd();
                } else {
                    // The title is the selected_collector string resource, read again on each pass
                    // that is not skipped.
                    String localized = StringResources.stringResource(R.string.selected_collector, composer);
                    // Only one remembered slot is used here, and it is checked against screen. A
                    // new model instance does not rebuild the back action, but it does reach the
                    // nested lambda that is built on each non-skipped pass.
                    boolean z = composer.changedInstance(screen);
                    Object cachedMutable = composer.rememberedValue();
                    if (z || cachedMutable == Composer.Companion.getEmpty()) {
                        cachedMutable = new TEGalroViaVerificationSuccessAction(screen, 0);
                        composer.updateRememberedValue(cachedMutable);
                    }
                    // The cast requires TEGalroViaVerificationSuccessAction to implement
                    // Function0. It is passed directly as the NavIcon action.
                    Function0 action = (Function0) cachedMutable;
                    // model reaches the title bar only through the nested
                    // CardVerificationSuccessLambda, built with index 7. The navigation action is
                    // wrapped in NavIcon(back arrow, action).
                    TitleBarKt.TitleBar(localized, new NavIcon(R.drawable.back_arrow_blue_icon, action),
                            (Function2) ComposableLambdaKt.rememberComposableLambda(685969868, true, new CardVerificationSuccessLambda(7, model), composer, 0),
                            composer, 384, 0);
                }
                return Unit.INSTANCE;
            }
            case 12: {
                // Renders the template simcards household beneficiary selection screen with its
                // own view state type.
                TESimcardsHouseholdBeneficiarySelectionScreen pageObj = (TESimcardsHouseholdBeneficiarySelectionScreen)this.screen;
                TESimcardsHouseholdBeneficiarySelectionViewState data = (TESimcardsHouseholdBeneficiarySelectionViewState)this.model;
                Composer composer = (Composer)arg;
                ((Integer) arg2).getClass();
                pageObj.Content(data, composer, Lowered.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 13: {
                // Renders the template simcards duplicate-ID selection screen. Its state class,
                // TESimcardsDuplicateIdSelectionState, differs from the one shared by cases 3 and
                // 6.
                TESimcardsDuplicateIdSelectionScreen pageObj = (TESimcardsDuplicateIdSelectionScreen)this.screen;
                TESimcardsDuplicateIdSelectionState data = (TESimcardsDuplicateIdSelectionState)this.model;
                Composer composer = (Composer)arg;
                ((Integer) arg2).getClass();
                pageObj.Content(data, composer, Lowered.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 14: {
                // Cases 14 and 17 cast to the same two types and make the same call, so either
                // index renders the bank card last-four screen in the same way.
                TEBankCardVerificationCardLastFourScreen screen = (TEBankCardVerificationCardLastFourScreen)this.screen;
                CardLastFourUiState model = (CardLastFourUiState)this.model;
                Composer composer = (Composer)arg;
                ((Integer) arg2).getClass();
                screen.Content(model, composer, Lowered.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 15: {
                // Renders the bank card verification starting screen with
                // TEBankCardVerificationStartingScreenViewState.
                TEBankCardVerificationStartingScreen screen = (TEBankCardVerificationStartingScreen)this.screen;
                TEBankCardVerificationStartingScreenViewState model = (TEBankCardVerificationStartingScreenViewState)this.model;
                Composer composer = (Composer)arg;
                ((Integer) arg2).getClass();
                screen.Content(model, composer, Lowered.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 16: {
                // Renders the template verification card scanner through Content. Unlike the
                // scanner cases with reversed roles, no flash buttons are built here.
                TEVerificationCardScannerScreen screen = (TEVerificationCardScannerScreen)this.screen;
                CardScannerViewState model = (CardScannerViewState)this.model;
                Composer composer = (Composer)arg;
                ((Integer) arg2).getClass();
                screen.Content(model, composer, Lowered.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 17: {
                // This is identical to case 14. The same screen and CardLastFourUiState types are
                // cast, and the same Content call is made.
                TEBankCardVerificationCardLastFourScreen screen = (TEBankCardVerificationCardLastFourScreen)this.screen;
                CardLastFourUiState model = (CardLastFourUiState)this.model;
                Composer composer = (Composer)arg;
                ((Integer) arg2).getClass();
                screen.Content(model, composer, Lowered.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 18: {
                // Renders the SIM card document photo match screen with
                // DocumentPhotoMatchViewState.
                TESimCardVerificationDocumentPhotoMatchScreen screen = (TESimCardVerificationDocumentPhotoMatchScreen)this.screen;
                DocumentPhotoMatchViewState model = (DocumentPhotoMatchViewState)this.model;
                Composer composer = (Composer)arg;
                ((Integer) arg2).getClass();
                screen.Content(model, composer, Lowered.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 19: {
                // Renders the bank card no-identity screen with its own view state type.
                TEBankCardVerificationNoIdentityScreen screen = (TEBankCardVerificationNoIdentityScreen)this.screen;
                TEBankCardVerificationNoIdentityViewState model = (TEBankCardVerificationNoIdentityViewState)this.model;
                Composer composer = (Composer)arg;
                ((Integer) arg2).getClass();
                screen.Content(model, composer, Lowered.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 20: {
                // Renders the SIM card verification starting screen. Compare case 15, which
                // renders the bank card starting screen.
                TESimCardVerificationStartingScreen screen = (TESimCardVerificationStartingScreen)this.screen;
                TESimCardVerificationStartingViewState model = (TESimCardVerificationStartingViewState)this.model;
                Composer composer = (Composer)arg;
                ((Integer) arg2).getClass();
                screen.Content(model, composer, Lowered.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 21: {
                // The roles are reversed as in case 2: this.screen is the
                // TEZINLICardScannerViewState and this.model the screen that all three actions are
                // built from.
                TEZINLICardScannerViewState screen = (TEZINLICardScannerViewState)this.screen;
                TEZINLICardScannerScreen model = (TEZINLICardScannerScreen)this.model;
                Composer composer = (Composer)arg;
                int i = ((Integer) arg2).intValue();
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    String string = StringResources.stringResource(R.string.flash_off, composer);
                    String string2 = StringResources.stringResource(R.string.flash_on, composer);
                    boolean z = screen.getScannerType() == ScannerMethodType.CAMERA;

                    boolean z2 = composer.changedInstance(model);
                    Object cachedMutable = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if (z2 || cachedMutable == empty) {
                        // The actions are remembered in the order ScannerDisableAction,
                        // ScannerEnableAction, NavigateAction. Changing that order changes which
                        // stored object each rememberedValue call returns on later passes.
                        cachedMutable = new ScannerDisableAction(model);
                        composer.updateRememberedValue(cachedMutable);
                    }
                    Action action = (Action) cachedMutable;

                    boolean z3 = composer.changedInstance(model);
                    Object cachedMutable2 = composer.rememberedValue();
                    if (z3 || cachedMutable2 == empty) {
                        cachedMutable2 = new ScannerEnableAction(model);
                        composer.updateRememberedValue(cachedMutable2);
                    }
                    Action action2 = (Action) cachedMutable2;

                    boolean z4 = composer.changedInstance(model);
                    Object cachedMutable3 = composer.rememberedValue();
                    if (z4 || cachedMutable3 == empty) {
                        cachedMutable3 = new NavigateAction(model);
                        composer.updateRememberedValue(cachedMutable3);
                    }
                    // NavigateAction is cast to Function0 and passed without ::invoke, the way
                    // case 10 passes its first action.
                    Function0 action3 = (Function0) cachedMutable3;

                    FlashButtonsKt.FlashButtons(string, string2, z, (Function0) action::invoke, (Function0) action2::invoke, action3, composer, 0, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 22: {
                // Renders the zw card scanner screen through Content, with the state in
                // this.model.
                ZWCardScannerScreen screen = (ZWCardScannerScreen)this.screen;
                ZWCardScannerViewState model = (ZWCardScannerViewState)this.model;
                Composer composer = (Composer)arg;
                ((Integer) arg2).getClass();
                screen.Content(model, composer, Lowered.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 23: {
                // The roles are reversed: this.screen must be ChangeSiteScannerViewState and
                // this.model the ChangeSiteScannerScreen used by all three actions.
                ChangeSiteScannerViewState screen = (ChangeSiteScannerViewState)this.screen;
                final ChangeSiteScannerScreen model = (ChangeSiteScannerScreen)this.model;
                Composer composer = (Composer)arg;
                int i = ((Integer) arg2).intValue();
                if ((i & 3) != 2 || !composer.getSkipping()) {
                   final String localizedString = StringResources.stringResource(R.string.flash_off, composer);
                   final String localizedString2 = StringResources.stringResource(R.string.flash_on, composer);
                   final boolean isScannerTypeCamera = screen.getScannerType() == ScannerMethodType.CAMERA;
                   boolean z = composer.changedInstance(model);
                   Object cachedMutable = composer.rememberedValue();
                   Object empty = Composer.Companion.getEmpty();
                    if (z || cachedMutable == empty) {
                        // ChangeSiteScannerAction is built with model and 1. The third action,
                        // DuplicateIdSelectionAction, takes its int first and model second, the
                        // opposite order from the other action constructors in this file.
                        cachedMutable = new ChangeSiteScannerAction(model, 1);
                        composer.updateRememberedValue(cachedMutable);
                    }
                    Action action = (Action) cachedMutable;
                    boolean z2 = composer.changedInstance(model);
                    Object cachedMutable2 = composer.rememberedValue();
                    if (z2 || cachedMutable2 == empty) {
                        cachedMutable2 = new ChangeSiteScannerStartCallback(model);
                        composer.updateRememberedValue(cachedMutable2);
                    }
                    Action action2 = (Action) cachedMutable2;
                    boolean z3 = composer.changedInstance(model);
                    Object cachedMutable3 = composer.rememberedValue();
                    if (z3 || cachedMutable3 == empty) {
                        cachedMutable3 = new DuplicateIdSelectionAction(15, model);
                        composer.updateRememberedValue(cachedMutable3);
                    }
                    // The third action is cast to Function0, so DuplicateIdSelectionAction must
                    // implement it. It is passed as it is, while the first two go through
                    // ::invoke.
                    Function0 action3 = (Function0) cachedMutable3;
                    FlashButtonsKt.FlashButtons(localizedString, localizedString2, isScannerTypeCamera, (Function0) action::invoke, (Function0) action2::invoke, action3, composer, 0, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 24: {
                // Renders the gt confirmation screen with GTConfirmationViewState.
                GTConfirmationScreen pageObj = (GTConfirmationScreen)this.screen;
                GTConfirmationViewState data = (GTConfirmationViewState)this.model;
                Composer composer = (Composer)arg;
                ((Integer) arg2).getClass();
                pageObj.Content(data, composer, Lowered.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 25: {
                // Renders the lb confirmation screen with LBConfirmationViewState.
                LBConfirmationScreen pageObj = (LBConfirmationScreen)this.screen;
                LBConfirmationViewState data = (LBConfirmationViewState)this.model;
                Composer composer = (Composer)arg;
                ((Integer) arg2).getClass();
                pageObj.Content(data, composer, Lowered.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 26: {
                // Renders the zw screen from the dravodor package with ZWDravoDorViewState.
                ZWDravoDorScreen pageObj = (ZWDravoDorScreen)this.screen;
                ZWDravoDorViewState data = (ZWDravoDorViewState)this.model;
                Composer composer = (Composer)arg;
                ((Integer) arg2).getClass();
                pageObj.Content(data, composer, Lowered.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 27: {
                // Renders CGPinWelbeViaScreen with its view state, using the same Content call
                // shape as the other single-call cases.
                CGPinWelbeViaScreen pageObj = (CGPinWelbeViaScreen)this.screen;
                CGPinWelbeViaViewState data = (CGPinWelbeViaViewState)this.model;
                Composer composer = (Composer)arg;
                ((Integer) arg2).getClass();
                pageObj.Content(data, composer, Lowered.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 28: {
                // This is the last numbered case. Index 29 or higher, or any negative index, skips
                // every case above and reaches the path below.
                SSConfirmationScreen pageObj = (SSConfirmationScreen)this.screen;
                SSConfirmationViewState data = (SSConfirmationViewState)this.model;
                Composer composer = (Composer)arg;
                ((Integer) arg2).getClass();
                pageObj.Content(data, composer, Lowered.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
        // This path still requires screen and model to be these two exact types. An unexpected
        // index paired with other objects throws ClassCastException here rather than rendering
        // nothing.
        TEGalroViaConfirmationScreen pageObj = (TEGalroViaConfirmationScreen)this.screen;
        TENotPersonalizedCardsConfirmationViewState data = (TENotPersonalizedCardsConfirmationViewState)this.model;
        Composer composer = (Composer)arg;
        ((Integer) arg2).getClass();
        pageObj.Content(data, composer, Lowered.updateChangedFlags(1));
        return Unit.INSTANCE;
    }

    /**
     * Takes typed arguments and puts index last, unlike the first constructor. invoke still casts
     * mainScreen and viewState to the types of the chosen case, so they must be instances of those
     * types for the index given.
     */
    public ScreenContentLambda(BaseFragment mainScreen, Loadable viewState, int flags, int index) {
        this.caseIndex = index;
        this.screen = mainScreen;
        this.model = viewState;
    }
}
