package app.injection2;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.template.pridatia.verificationmethod.TEVerificationMethodScreen;
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.lorratra.TEZINLILorraTraScreen;
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.cardverificationsuccess.TEZINLICardVerificationSuccessScreen;
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.documentverification.TEZINLIDocumentVerificationScreen;
import pl.velvenix.wfppit.ui.countries.zw.pridatia.lorratra.ZWLorraTraScreen;
import pl.velvenix.wfppit.ui.countries.zw.pridatia.cardverificationsuccess.ZWCardVerificationSuccessScreen;
import pl.velvenix.wfppit.ui.countries.zw.pridatia.documentverification.ZWDocumentVerificationScreen;
import pl.velvenix.wfppit.ui.countries.zw.pridatia.verificationmethod.ZWVerificationMethodScreen;

/**
 * Maps its kind to a screen type and its injector. Kinds 1, 2, 4 and 5 get the activity's injector
 * (ScreenInjectorFactory11 is out). Kinds 0, 3, 6 and every other value get ScreenMembersInjector4 with 21, 22,
 * 23 and 24.
 */
public final class ScreenInjectorFactory12 implements AndroidInjector.Factory {
    public final int            kind;
    public final ActivityInjector component;

    public ScreenInjectorFactory12(AppComponent appComponent, ActivityInjector activityInjector, int i) {
        this.kind = i;
        this.component = activityInjector;
    }

    // The cast checks the screen type before the matching injector is created.
    @Override
    public AndroidInjector create(Object obj) {
        // Any kind from 7 upward, or any negative kind, is handled as ZWVerificationMethodScreen.
        // A wrong kind therefore shows up as a ClassCastException on the cast.
        switch (this.kind) {
            case 0:
                TEVerificationMethodScreen tEVerificationMethodScreen = (TEVerificationMethodScreen) obj;
                // A new injector is returned on every create() call; only the component is shared.
                return new ScreenMembersInjector4(this.component, 21);
            // Here and in cases 2, 4 and 5 the injector named, ScreenInjectorFactory11, is out: the activity's
            // injector injects the screen as its map holds it (by hand), so the map must not hold such a case.
            case 1:
                TEZINLILorraTraScreen tEZINLILorraTraScreen = (TEZINLILorraTraScreen) obj;
                return this.component.androidInjector();
            case 2:
                TEZINLICardVerificationSuccessScreen tEZINLICardVerificationSuccessScreen = (TEZINLICardVerificationSuccessScreen) obj;
                return this.component.androidInjector();
            case 3:
                TEZINLIDocumentVerificationScreen tEZINLIDocumentVerificationScreen = (TEZINLIDocumentVerificationScreen) obj;
                return new ScreenMembersInjector4(this.component, 22);
            case 4:
                ZWLorraTraScreen zWLorraTraScreen = (ZWLorraTraScreen) obj;
                return this.component.androidInjector();
            case 5:
                ZWCardVerificationSuccessScreen zWCardVerificationSuccessScreen = (ZWCardVerificationSuccessScreen) obj;
                return this.component.androidInjector();
            case 6:
                ZWDocumentVerificationScreen zWDocumentVerificationScreen = (ZWDocumentVerificationScreen) obj;
                return new ScreenMembersInjector4(this.component, 23);
            default:
                ZWVerificationMethodScreen zWVerificationMethodScreen = (ZWVerificationMethodScreen) obj;
                return new ScreenMembersInjector4(this.component, 24);
        }
    }
}
