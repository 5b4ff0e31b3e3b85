/*
 * Supplies composable bodies for the accept-cards scanner toolbar and several country verification
 * screens. Each instance is built once with a target, a dependency and switchCase, and invoke is
 * later called with a Composer and changed flags. Branches that emit UI first check whether they
 * may skip. If they run, they read strings, cache click handlers in composer slots keyed on the
 * screen instance, and emit flash buttons, a title bar or a title row. The remaining branches
 * forward straight to a screen's own content method with the state.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.acceptcardsscanner;

import actions.ToolbarActionsLambda;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;

import app.di.engine.CGPinDocumentVerificationViewState;
import selritra.CGPinCardVerificationViewState;
import lorratra.CMLorraTraState;
import app.haiti.welbevia.HTWelbeViaViewState;
import htdocumentverification.HTDocumentVerificationNavAction;
import verification.HTDocumentVerificationViewState;



import app.documentverification.DocumentVerificationDismissAction;
import app.documentverification.DocumentVerificationViewState;
import app.navigation.lb.LBEditPhoneNumberActionHandler;
import app.navigation.lb.LBEditPhoneNumberViewState;
import app.madagascar.nav.MGWelbeViaViewState;
import pe.lorratra.PELorraTraViewState;
import pe.lorratra.ScreenNavigationAction;

import pl.velvenix.design.components.scanner.ScannerMethodType;
import pl.velvenix.wfppit.main.MainContent;
import pl.velvenix.wfppit.mvvm.ViewStateHolder;
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.documentverification.CGPinDocumentVerificationScreen;
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.pincardverification.CGPinCardVerificationScreen;
import pl.velvenix.wfppit.ui.countries.cm.pridatia.lorratra.CMLorraTraScreen;
import pl.velvenix.wfppit.ui.countries.ht.pridatia.welbevia.HTWelbeViaScreen;
import pl.velvenix.wfppit.ui.countries.ht.pridatia.documentverification.HTDocumentVerificationScreen;
import pl.velvenix.wfppit.ui.countries.lb.pridatia.documentverification.LBDocumentVerificationScreen;
import pl.velvenix.wfppit.ui.countries.lb.pridatia.editphonenumber.LBEditPhoneNumberScreen;
import pl.velvenix.wfppit.ui.countries.mg.pridatia.welbevia.MGWelbeViaScreen;
import pl.velvenix.wfppit.ui.countries.pe.pridatia.lorratra.PELorraTraScreen;
import pl.velvenix.wfppit.ui.countries.ss.pridatia.cardverification.SSCardVerificationScreen;
import pl.velvenix.wfppit.ui.countries.ss.pridatia.documentverification.SSDocumentVerificationScreen;
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.cardverification.TDSimcardsCardVerificationScreen;
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.welbevia.TESimcardsWelbeViaScreen;
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.documentverification.TESimcardsDocumentVerificationScreen;
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardverification.TEGalroViaVerificationScreen;

import verification.SSCardVerificationViewState;
import ssdocumentverification.SSDocumentVerificationViewState;
import verification.CardVerificationState;
import welbevia.TESimcardsWelbeViaState;
import documentverification.DocumentVerificationState;
import verification.TEGalroViaVerificationState;

import theme.LoweredTheme;

import app.ui.topbar.FlashButtonsKt;
import app.ui.topbar.NavIcon;
import app.ui.topbar.TitleBarKt;

import androidx.compose.ui.text.TextStyle;
import composeutils.Lowered;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.Arrangement;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.res.StringResources_androidKt;


/**
 * One two-argument callback type shared by seventeen content blocks. switchCase picks the block,
 * and target and dependency are cast to the types that block expects, so a mismatched pair fails
 * with ClassCastException only when p is called. first is always cast to Composer and second to
 * Integer.
 */
public final class AcceptCardsScannerContent implements Function2 {
    /**
     * Values 0 to 15 reach explicit branches; any other value, negative ones included, runs the
     * default TD card verification delegation.
     */
    public final int switchCase;
    /**
     * Usually the screen; case 8 expects the title String here, and cases 0 and 14 the view state.
     */
    public final Object target;
    /**
     * Usually the screen's view state; case 8 expects the trailing Function2 content here, and
     * cases 0 and 14 the screen.
     */
    public final Object dependency;

    /**
     * Parameters come in the order target, switchCase, dependency; the second constructor puts
     * switchCase last instead.
     */
    public AcceptCardsScannerContent(Object target, int switchCase, Object dependency) {
        this.switchCase = switchCase;
        this.target = target;
        this.dependency = dependency;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.switchCase) {
            case 0: {
                // target is the state and dependency the screen here, the reverse of most screen
                // branches.
                AcceptCardsScannerState acceptcardsscannerstate = (AcceptCardsScannerState)target;
                SRFAcceptCardsScannerScreen srfacceptcardsscannerscreen = (SRFAcceptCardsScannerScreen)dependency;
                Composer composer = (Composer) first;
                // Only the low two bits of changed are read below.
                int changed = (Integer) second;
                // Skips only when the low two bits of changed equal 2 and the composer reports
                // skipping. For changed = 6, 6 & 3 = 2, so with getSkipping() true the branch goes
                // to skipToGroupEnd and draws nothing. With changed = 0, 1 or 3, or getSkipping()
                // false, the buttons are emitted. Cases 3, 4, 8, 14 and 15 use the same test.
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // Both labels are read from string resources on every run that is not skipped.
                    String flashOffTitle = StringResources_androidKt.stringResource(pl.velvenix.wfppit.productiontest.R.string.flash_off, composer, 0);
                    String flashOnTitle = StringResources_androidKt.stringResource(pl.velvenix.wfppit.productiontest.R.string.flash_on, composer, 0);
                    // Flash buttons are enabled only for the CAMERA scanner method; any other
                    // ScannerMethodType, or a null one, yields false.
                    boolean flashEnabled = acceptcardsscannerstate.scannerMethodType == ScannerMethodType.CAMERA;
                    // A handler is rebuilt only on first composition, when the slot still holds
                    // the empty marker, or when srfacceptcardsscannerscreen is a different
                    // instance from last time. Otherwise the cached one is reused, so FlashButtons
                    // receives the same object.
                    boolean screenChanged = composer.changedInstance(srfacceptcardsscannerscreen);
                    Object remembered = composer.rememberedValue();
                    // Fetched once and compared by identity against each slot read below.
                    Object empty = Composer.Companion.getEmpty();
                    if (screenChanged || remembered == empty) {
                        remembered = new pl.velvenix.wfppit.ui.countries.template.verification.simcards.startingscreen.StartingScreenClickHandler(7, srfacceptcardsscannerscreen);
                        composer.updateRememberedValue(remembered);
                    }
                    // The cast assumes the cached handler implements Function0; otherwise this
                    // throws ClassCastException.
                    Function0 flashOnClick = (Function0) remembered;
                    // Each rememberedValue() call reads the next slot of the current group, so the
                    // three lookups hold three separate cached handlers in this fixed order.
                    screenChanged = composer.changedInstance(srfacceptcardsscannerscreen);
                    remembered = composer.rememberedValue();
                    if (screenChanged || remembered == empty) {
                        remembered = new pl.velvenix.wfppit.ui.countries.template.verification.scopecards.startingscreen.ScreenActionHandler(7, srfacceptcardsscannerscreen);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 flashOffClick = (Function0) remembered;
                    screenChanged = composer.changedInstance(srfacceptcardsscannerscreen);
                    remembered = composer.rememberedValue();
                    if (screenChanged || remembered == empty) {
                        // This third cached handler becomes FlashButtons' last Function0 argument,
                        // after the two flash handlers.
                        remembered = new pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.acceptcardsscanner.BackPressCallback(srfacceptcardsscannerscreen, 1);
                        composer.updateRememberedValue(remembered);
                    }
                    FlashButtonsKt.FlashButtons(flashOffTitle, flashOnTitle, flashEnabled, flashOnClick, flashOffClick, (Function0) remembered, composer, 0, 0);
                }
                else {
                    // Leaves the previously emitted buttons in place without recomputing labels or
                    // handlers.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                SSCardVerificationScreen ssCardVerificationScreen = (SSCardVerificationScreen)target;
                SSCardVerificationViewState innerPadding = (SSCardVerificationViewState)dependency;
                Composer composer = (Composer)first;
                ((Integer)second).intValue();
                // Delegating branches only unbox second, so it must be a non-null Integer. They
                // always pass Lowered.updateChangedFlags(1) instead of forwarding the caller's flags. Cases 2, 5, 6,
                // 7, 9 to 13 and the default follow the same pattern.
                ssCardVerificationScreen.RenderContent(innerPadding, composer, Lowered.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 2: {
                TESimcardsWelbeViaScreen teGalroViaWelbeViaScreen = (TESimcardsWelbeViaScreen)target;
                TESimcardsWelbeViaState tensTEGalroViaWelbeViaViewState = (TESimcardsWelbeViaState)dependency;
                Composer composer = (Composer)first;
                ((Integer)second).intValue();
                teGalroViaWelbeViaScreen.renderContent(tensTEGalroViaWelbeViaViewState, composer, Lowered.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 3: {
                LBDocumentVerificationScreen lbDocumentVerificationScreen = (LBDocumentVerificationScreen)target;
                DocumentVerificationViewState documentVerificationViewState = (DocumentVerificationViewState)dependency;
                Composer composer = (Composer)first;
                int changed = (Integer)second;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // The title comes from the verify_collector string, which case 15 also uses.
                    String title = StringResources_androidKt.stringResource(pl.velvenix.wfppit.productiontest.R.string.verify_collector, composer, 0);
                    // DocumentVerificationDismissAction is cached per screen instance as in case
                    // 0; the view state plays no part in this check.
                    boolean screenChanged = composer.changedInstance(lbDocumentVerificationScreen);
                    Object remembered = composer.rememberedValue();
                    if (screenChanged || remembered == Composer.Companion.getEmpty()) {
                        remembered = new DocumentVerificationDismissAction(lbDocumentVerificationScreen, 0);
                        composer.updateRememberedValue(remembered);
                    }

                    Function0 onNav = (Function0)remembered;
                    // rememberComposableLambda keeps one composable lambda under key 1273301916
                    // across recompositions and gives it the current CardVerificationSuccessLambda
                    // block, which captures documentVerificationViewState. The NavIcon is created
                    // anew on each run while its handler is reused.
                    TitleBarKt.TitleBar(title, new NavIcon(pl.velvenix.wfppit.productiontest.R.drawable.back_arrow_blue_icon, onNav), (Function2) ComposableLambdaKt.rememberComposableLambda(1273301916, true, new pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.cardverificationsuccess.CardVerificationSuccessLambda(25, documentVerificationViewState), composer, 0), composer, 384, 0);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            case 4: {
                LBEditPhoneNumberScreen lbEditPhoneNumberScreen = (LBEditPhoneNumberScreen)target;
                LBEditPhoneNumberViewState lbEditPhoneNumberViewState = (LBEditPhoneNumberViewState)dependency;
                Composer composer = (Composer)first;
                int changed = (Integer)second;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // Same title-bar layout as case 3, but the title comes from selected_collector
                    // and LBEditPhoneNumberActionHandler is the cached back handler.
                    String title = StringResources_androidKt.stringResource(pl.velvenix.wfppit.productiontest.R.string.selected_collector, composer, 0);
                    boolean screenChanged = composer.changedInstance(lbEditPhoneNumberScreen);
                    Object remembered = composer.rememberedValue();
                    if (screenChanged || remembered == Composer.Companion.getEmpty()) {
                        remembered = new LBEditPhoneNumberActionHandler(lbEditPhoneNumberScreen, 0);
                        composer.updateRememberedValue(remembered);
                    }

                    Function0 onNav = (Function0)remembered;
                    // The actions lambda is kept under its own key, -118442427, and wraps
                    // ScannerResultHandler, which captures the phone-number view state.
                    TitleBarKt.TitleBar(title, new NavIcon(pl.velvenix.wfppit.productiontest.R.drawable.back_arrow_blue_icon, onNav), (Function2) ComposableLambdaKt.rememberComposableLambda(-118442427, true, new pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.scanner.ScannerResultHandler(10, lbEditPhoneNumberViewState), composer, 0), composer, 384, 0);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            case 5: {
                SSDocumentVerificationScreen ssDocumentVerificationScreen = (SSDocumentVerificationScreen)target;
                SSDocumentVerificationViewState ssDocumentVerificationViewState = (SSDocumentVerificationViewState)dependency;
                Composer composer = (Composer)first;
                ((Integer)second).intValue();
                ssDocumentVerificationScreen.Content(ssDocumentVerificationViewState, composer, Lowered.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 6: {
                TESimcardsDocumentVerificationScreen teGalroViaDocumentVerificationScreen = (TESimcardsDocumentVerificationScreen)target;
                DocumentVerificationState teDocumentVerificationViewState = (DocumentVerificationState)dependency;
                Composer composer = (Composer)first;
                ((Integer)second).intValue();
                teGalroViaDocumentVerificationScreen.RenderContent(teDocumentVerificationViewState, composer, Lowered.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 7: {
                CGPinDocumentVerificationScreen cgPinDocumentVerificationScreen = (CGPinDocumentVerificationScreen)target;
                CGPinDocumentVerificationViewState cgPinDocumentVerificationViewState = (CGPinDocumentVerificationViewState)dependency;
                Composer composer = (Composer)first;
                ((Integer)second).intValue();
                cgPinDocumentVerificationScreen.ContentDelegate(cgPinDocumentVerificationViewState, composer, Lowered.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 8: {
                // Unlike the screen branches, target is the plain title String and dependency the
                // content drawn after it.
                String title = (String)target;
                Function2 content = (Function2)dependency;
                Composer composer = (Composer)first;
                int changed = (Integer)second;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // Row holding the title, the trailing content and an end spacer.
                    Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
                    // Children are laid out from the start edge and centred vertically. The policy
                    // is computed before the node exists so it can be written onto it below.
                    MeasurePolicy rowPolicy = Lowered.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composer, 48);
                    // The key hash, composition locals and modifier are likewise captured up front
                    // and applied to the node after it is created or reused.
                    int compositeKeyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                    Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
                    // composer.getApplier() must be non-null; otherwise Lowered.invalidApplier() is called and the branch
                    // throws.
                    if (composer.getApplier() == null) {
                        Lowered.invalidApplier();
                        // If invalidApplier returns normally, throw null still ends the branch
                        // with a NullPointerException.
                        throw null;
                    }

                    // The row is opened here and closed by composer.endNode() at the end of this branch.
                    // The title, content and the spacer must stay between those two calls.
                    composer.startReusableNode();
                    // When composer.getInserting() is true the node is created with nodeFactory; otherwise
                    // composer.useNode() is called instead.
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }

                    // These four writes run after createNode or useNode, so they apply to this row
                    // node.
                    Lowered.set(composer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    Lowered.set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Lowered.set(composer, compositeKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    Lowered.set(composer, materializedModifier, ComposeUiNode.Companion.getSetModifier());
                    // The toolbar text style is read through the ShapesLocal local (the theme's
                    // toolbar style).
                    TextStyle toolbarStyle = LoweredTheme.toolbar(composer);
                    // The weight is the constant 1.0F, so this never throws; changing it to 0 or
                    // below would make every composition of the row fail here.
                    if (!(1.0F > 0.0)) {
                        throw new IllegalArgumentException("invalid weight; must be greater than zero");
                    }

                    // With weight 1 the title gets the width left after content and the end spacer
                    // are measured, so it yields space to them.
                    Lowered.text(composer, title, Lowered.weight(Modifier.Companion, 1.0F), 0L, false, toolbarStyle);
                    // content is called with the same composer and changed flags 0, which places
                    // its output between the title and the spacer.
                    content.invoke(composer, 0);
                    float localSpacing = LoweredTheme.spacing3(composer);
                    // An empty spacer with end padding equal to the theme's spacing3 leaves that
                    // gap at the row's end.
                    SpacerKt.Spacer(Lowered.paddingEnd(Modifier.Companion, localSpacing), composer, 0);
                    // Closes the node opened by startReusableNode; without it the composer's node
                    // nesting would stay open for whatever composes next.
                    composer.endNode();
                }
                else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            case 9: {
                CGPinCardVerificationScreen cgPinCardVerificationScreen = (CGPinCardVerificationScreen)target;
                CGPinCardVerificationViewState cgPinCardVerificationViewState = (CGPinCardVerificationViewState)dependency;
                Composer composer = (Composer)first;
                ((Integer)second).intValue();
                cgPinCardVerificationScreen.ScreenContent(cgPinCardVerificationViewState, composer, Lowered.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 10: {
                TEGalroViaVerificationScreen teSimcardsCardVerificationScreen = (TEGalroViaVerificationScreen)target;
                TEGalroViaVerificationState teSimcardsCardVerificationSimcardCreatorRequest = (TEGalroViaVerificationState)dependency;
                Composer composer = (Composer)first;
                ((Integer)second).intValue();
                teSimcardsCardVerificationScreen.Content(teSimcardsCardVerificationSimcardCreatorRequest, composer, Lowered.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 11: {
                CMLorraTraScreen cmLorraTraScreen = (CMLorraTraScreen)target;
                CMLorraTraState cmLorraTraCollectorPhoneNumberParameters = (CMLorraTraState)dependency;
                Composer composer = (Composer)first;
                ((Integer)second).intValue();
                cmLorraTraScreen.Content(cmLorraTraCollectorPhoneNumberParameters, composer, Lowered.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 12: {
                HTWelbeViaScreen htWelbeViaScreen = (HTWelbeViaScreen)target;
                HTWelbeViaViewState htWelbeViaViewState = (HTWelbeViaViewState)dependency;
                Composer composer = (Composer)first;
                ((Integer)second).intValue();
                htWelbeViaScreen.Content(htWelbeViaViewState, composer, Lowered.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 13: {
                MGWelbeViaScreen mgWelbeViaScreen = (MGWelbeViaScreen)target;
                MGWelbeViaViewState mgWelbeViaViewState = (MGWelbeViaViewState)dependency;
                Composer composer = (Composer)first;
                ((Integer)second).intValue();
                mgWelbeViaScreen.Content(mgWelbeViaViewState, composer, Lowered.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 14: {
                // Roles are swapped here: target holds the view state and dependency the screen.
                PELorraTraViewState peLorraTraViewState = (PELorraTraViewState)target;
                PELorraTraScreen peLorraTraScreen = (PELorraTraScreen)dependency;
                Composer composer = (Composer)first;
                int changed = (Integer)second;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // The title is read from the view state on each run, not from a string
                    // resource.
                    String title = peLorraTraViewState.getToolbarTitle();
                    boolean screenChanged = composer.changedInstance(peLorraTraScreen);
                    Object remembered = composer.rememberedValue();
                    if (screenChanged || remembered == Composer.Companion.getEmpty()) {
                        // ScreenNavigationAction with STEP_BACK is cached per screen instance like
                        // the other back handlers.
                        remembered = new ScreenNavigationAction(peLorraTraScreen, ScreenNavigationAction.STEP_BACK);
                        composer.updateRememberedValue(remembered);
                    }

                    Function0 onNav = (Function0)remembered;
                    // No actions lambda is given, so null goes where the other title bars pass
                    // their remembered lambda.
                    TitleBarKt.TitleBar(title, new NavIcon(pl.velvenix.wfppit.productiontest.R.drawable.back_arrow_blue_icon, onNav), null, composer, 0, 4);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            case 15: {
                HTDocumentVerificationScreen htDocumentVerificationScreen = (HTDocumentVerificationScreen)target;
                HTDocumentVerificationViewState htDocumentVerificationViewState = (HTDocumentVerificationViewState)dependency;
                Composer composer = (Composer)first;
                int changed = (Integer)second;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // Mirrors case 3 for the HT screen. It uses the verify_collector title, caches
                    // HTDocumentVerificationNavAction per screen instance, and keeps an actions
                    // lambda under key -1075665892 that wraps ToolbarActionsLambda with the view
                    // state.
                    String title = StringResources_androidKt.stringResource(pl.velvenix.wfppit.productiontest.R.string.verify_collector, composer, 0);
                    boolean screenChanged = composer.changedInstance(htDocumentVerificationScreen);
                    Object remembered = composer.rememberedValue();
                    if (screenChanged || remembered == Composer.Companion.getEmpty()) {
                        remembered = new HTDocumentVerificationNavAction(htDocumentVerificationScreen, 0);
                        composer.updateRememberedValue(remembered);
                    }

                    Function0 onNav = (Function0)remembered;
                    TitleBarKt.TitleBar(title, new NavIcon(pl.velvenix.wfppit.productiontest.R.drawable.back_arrow_blue_icon, onNav), (Function2) ComposableLambdaKt.rememberComposableLambda(-1075665892, true, new ToolbarActionsLambda(14, htDocumentVerificationViewState), composer, 0), composer, 384, 0);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            default: {
                // Reached by every switchCase outside 0 to 15; if target is not a
                // TDSimcardsCardVerificationScreen, this cast throws ClassCastException.
                TDSimcardsCardVerificationScreen tdSimcardsCardVerificationScreen = (TDSimcardsCardVerificationScreen)target;
                CardVerificationState tdSimcardsCardVerificationState = (CardVerificationState)dependency;
                Composer composer = (Composer)first;
                ((Integer)second).intValue();
                tdSimcardsCardVerificationScreen.Content(tdSimcardsCardVerificationState, composer, Lowered.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Stores mainContent as target and stateHolder as dependency. invoke casts them according to
     * switchCase, so switchCase must name a branch that expects these types, or invoke throws
     * ClassCastException.
     */
    public AcceptCardsScannerContent(MainContent mainContent, ViewStateHolder stateHolder, int flags, int switchCase) {
        this.switchCase = switchCase;
        this.target = mainContent;
        this.dependency = stateHolder;
    }
}
