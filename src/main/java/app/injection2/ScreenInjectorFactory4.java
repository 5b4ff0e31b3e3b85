/*
 * Turns a screen or dialog object into the Dagger injector that should fill it, with the choice
 * fixed by switching_id when the factory is built. create first casts the object to the type its
 * id expects, so a wrong object stops with a ClassCastException. It then returns one of three
 * things: the activity component's own androidInjector(), a new ScreenMembersInjector4 with an
 * index, or a new ScreenInjector with an index. Every returned injector is built from, or comes
 * from, the same ActivityInjector held in component, so these screens share that activity-level
 * graph.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.common.screens.mesh.meshpermissionsdialog.MeshPermissionsDialog;
import pl.velvenix.wfppit.ui.countries.bf.pridatia.lorratra.BFLorraTraScreen;
import pl.velvenix.wfppit.ui.countries.bf.verification.cardverification.BFCardVerificationScreen;
import pl.velvenix.wfppit.ui.countries.bf.pridatia.welbevia.BFWelbeViaScreen;
import pl.velvenix.wfppit.ui.countries.bf.pridatia.documentverification.BFDocumentVerificationScreen;
import pl.velvenix.wfppit.ui.countries.bf.verification.addcomment.DorleTraAddCommentDialog;
import pl.velvenix.wfppit.main.BaseFragment;
import pl.velvenix.wfppit.ui.countries.bf.verification.photocheck.DorleTraPhotoCheckScreen;
import pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.cardverificationsuccess.CDSimcardsCardVerificationSuccessScreen;
import pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.verificationmethod.CDSimcardsVerificationMethodScreen;
import pl.velvenix.wfppit.ui.countries.cf.pridatia.lorratra.CFLorraTraScreen;
import pl.velvenix.wfppit.ui.countries.cf.pridatia.documentverification.CFDocumentVerificationScreen;
import pl.velvenix.wfppit.ui.countries.cg.pridatia.dravodor.CGDravoDorScreen;
import pl.velvenix.wfppit.ui.countries.cg.pridatia.cardverificationsuccess.ZaldeRenSuccessScreen;
import pl.velvenix.wfppit.ui.countries.cg.pridatia.documentverification.CGDocumentVerificationScreen;
import pl.velvenix.wfppit.ui.countries.cg.pridatia.verificationmethod.CGVerificationMethodScreen;
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.dravodor.CGPinDravoDorScreen;
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.documentverification.CGPinDocumentVerificationScreen;
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.pinbarcodescanner.CGPinScannerScreen;
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.pincardverification.CGPinCardVerificationScreen;
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.pinmatched.CGPinMatchedScreen;
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.verificationmethod.SelriTraMethodScreen;
import pl.velvenix.wfppit.ui.countries.cm.pridatia.lorratra.CMLorraTraScreen;
import pl.velvenix.wfppit.ui.countries.cm.pridatia.cardverificationsuccess.CMCardVerificationSuccessScreen;
import pl.velvenix.wfppit.ui.countries.cm.pridatia.documentverification.BrineNixScreen;
import pl.velvenix.wfppit.ui.countries.co.pridatia.cardverification.COCardVerificationScreen;
import pl.velvenix.wfppit.ui.countries.co.pridatia.duplicateidselection.CODuplicateIdSelectionScreen;
import pl.velvenix.wfppit.ui.countries.co.pridatia.verificationmethod.COVerificationMethodScreen;
import pl.velvenix.wfppit.ui.teldatix.distribute.scanner.ChooseDocumentDialog;

/**
 * One instance serves one id; covering several screen types takes several factories with different
 * ids, since switching_id is final and never changes after construction.
 */
public final class ScreenInjectorFactory4 implements AndroidInjector.Factory {
    // Selects which screen's injector this factory creates.
    public final int switching_id;
    /**
     * The activity-level component handed to every injector this factory creates, and the source
     * of the injector returned in the androidInjector() branches.
     */
    public final ActivityInjector component;

    /**
     * Stores the id and the activity component; both fields are final, so a factory's branch and
     * component stay the same for its whole life.
     */
    public ScreenInjectorFactory4(AppComponent c, ActivityInjector d, int i) {
        this.switching_id = i;
        this.component = d;
    }

    @Override
    public final AndroidInjector create(Object o) {
        // Ids 0 to 28 each have their own case; any other value, negatives included, falls to
        // default.
        switch (this.switching_id) {
            case 0: {
                // The cast works as a type check: when o is not a BFLorraTraScreen, create throws
                // ClassCastException and returns nothing.
                BFLorraTraScreen screen = ((BFLorraTraScreen) o);
                return this.component.androidInjector();
            }
            case 1: {
                BFWelbeViaScreen screen = ((BFWelbeViaScreen) o);
                // ScreenMembersInjector4 indices are given out in case order with no gaps: case 1
                // gets 0, case 2 gets 1, case 8 gets 2, case 11 gets 3, and so on through case 28
                // with 11 and default with 12.
                return new ScreenMembersInjector4(this.component, 0);
            }
            case 2: {
                BFDocumentVerificationScreen screen = ((BFDocumentVerificationScreen) o);
                return new ScreenMembersInjector4(this.component, 1);
            }
            case 3: {
                BFCardVerificationScreen screen = ((BFCardVerificationScreen) o);
                // Here and in cases 0, 4 to 7, 9 and 10 the injector named is out: the activity's
                // injector injects the screen as its map holds it (by hand), so the map must not
                // hold such a case for it.
                return this.component.androidInjector();
            }
            case 4: {
                DorleTraAddCommentDialog dialog = ((DorleTraAddCommentDialog) o);
                return this.component.androidInjector();
            }
            case 5: {
                // Cases 5 and 10 cast only to BaseFragment, so any BaseFragment passes their
                // check, while the other cases each name a screen or dialog class of their own.
                BaseFragment screen = ((BaseFragment) o);
                return this.component.androidInjector();
            }
            case 6: {
                DorleTraPhotoCheckScreen screen = ((DorleTraPhotoCheckScreen) o);
                return this.component.androidInjector();
            }
            case 7: {
                CDSimcardsCardVerificationSuccessScreen screen = ((CDSimcardsCardVerificationSuccessScreen) o);
                return this.component.androidInjector();
            }
            case 8: {
                CDSimcardsVerificationMethodScreen screen = ((CDSimcardsVerificationMethodScreen) o);
                return new ScreenMembersInjector4(this.component, 2);
            }
            case 9: {
                CFLorraTraScreen screen = ((CFLorraTraScreen) o);
                return this.component.androidInjector();
            }
            case 10: {
                BaseFragment screen = ((BaseFragment) o);
                return this.component.androidInjector();
            }
            case 11: {
                CFDocumentVerificationScreen screen = ((CFDocumentVerificationScreen) o);
                return new ScreenMembersInjector4(this.component, 3);
            }
            case 12: {
                CGDravoDorScreen screen = ((CGDravoDorScreen) o);
                // The ids given to ScreenInjector here are not contiguous either (2, 4, 7,
                // 8, 9, 12, 13, 15, 20).
                return new ScreenInjector(this.component, 2);
            }
            case 13: {
                ZaldeRenSuccessScreen screen = ((ZaldeRenSuccessScreen) o);
                return new ScreenInjector(this.component, 4);
            }
            case 14: {
                CGDocumentVerificationScreen screen = ((CGDocumentVerificationScreen) o);
                return new ScreenMembersInjector4(this.component, 4);
            }
            case 15: {
                // Cases 15 to 19 all cast to types from the same pindistribution package, yet case
                // 18 alone gets a ScreenMembersInjector4; the injector class is chosen per case,
                // not per package.
                CGPinScannerScreen screen = ((CGPinScannerScreen) o);
                return new ScreenInjector(this.component, 7);
            }
            case 16: {
                CGPinDravoDorScreen screen = ((CGPinDravoDorScreen) o);
                return new ScreenInjector(this.component, 8);
            }
            case 17: {
                CGPinCardVerificationScreen screen = ((CGPinCardVerificationScreen) o);
                return new ScreenInjector(this.component, 9);
            }
            case 18: {
                CGPinDocumentVerificationScreen screen = ((CGPinDocumentVerificationScreen) o);
                return new ScreenMembersInjector4(this.component, 5);
            }
            case 19: {
                CGPinMatchedScreen screen = ((CGPinMatchedScreen) o);
                return new ScreenInjector(this.component, 12);
            }
            case 20: {
                SelriTraMethodScreen screen = ((SelriTraMethodScreen) o);
                return new ScreenMembersInjector4(this.component, 6);
            }
            case 21: {
                CGVerificationMethodScreen screen = ((CGVerificationMethodScreen) o);
                return new ScreenMembersInjector4(this.component, 7);
            }
            case 22: {
                CMLorraTraScreen screen = ((CMLorraTraScreen) o);
                return new ScreenInjector(this.component, 13);
            }
            case 23: {
                CMCardVerificationSuccessScreen screen = ((CMCardVerificationSuccessScreen) o);
                return new ScreenInjector(this.component, 15);
            }
            case 24: {
                BrineNixScreen screen = ((BrineNixScreen) o);
                return new ScreenMembersInjector4(this.component, 8);
            }
            case 25: {
                COCardVerificationScreen screen = ((COCardVerificationScreen) o);
                return new ScreenInjector(this.component, 20);
            }
            case 26: {
                CODuplicateIdSelectionScreen screen = ((CODuplicateIdSelectionScreen) o);
                return new ScreenMembersInjector4(this.component, 9);
            }
            case 27: {
                COVerificationMethodScreen screen = ((COVerificationMethodScreen) o);
                return new ScreenMembersInjector4(this.component, 10);
            }
            case 28: {
                // Case 28 and the default both take dialogs rather than screens, and each still
                // gets a ScreenMembersInjector4 over the same component as the screens.
                ChooseDocumentDialog dialog = ((ChooseDocumentDialog) o);
                return new ScreenMembersInjector4(this.component, 11);
            }
            default: {
                // Reached by id 29 or any id outside 0 to 28; such a factory accepts only a
                // MeshPermissionsDialog and throws ClassCastException for anything else.
                MeshPermissionsDialog dialog = ((MeshPermissionsDialog) o);
                return new ScreenMembersInjector4(this.component, 12);
            }
        }
    }
}
