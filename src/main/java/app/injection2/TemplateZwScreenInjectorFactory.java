package app.injection2;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.duplicateidselection.TEZINLIDuplicateIdSelectionScreen;
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.verificationmethod.TEZINLIVerificationMethodScreen;
import pl.velvenix.wfppit.ui.countries.zw.pridatia.dravodor.ZWDravoDorScreen;
import pl.velvenix.wfppit.ui.countries.zw.pridatia.cardverification.ZWCardVerificationScreen;
import pl.velvenix.wfppit.ui.countries.zw.pridatia.welbevia.ZWWelbeViaScreen;

/**
 * Injector factory for five screens, indexed in the order of their simple class names. Index 4 and
 * every unlisted value take the default ZWWelbeViaScreen branch.
 */
public final class TemplateZwScreenInjectorFactory implements AndroidInjector.Factory {
    public final int caseIndex;
    public final ActivityInjector screenComponent;

    public TemplateZwScreenInjectorFactory(AppComponent appComponent, ActivityInjector containerComponent, int caseIndex) {
        this.caseIndex = caseIndex;
        this.screenComponent = containerComponent;
    }

    // caseIndex selects the screen whose injector is built; the cast checks the instance type.
    @Override
    public final AndroidInjector create(Object obj) {
        switch (caseIndex) {
            case 0:
                TEZINLIDuplicateIdSelectionScreen tEZINLIDuplicateIdSelectionScreen = (TEZINLIDuplicateIdSelectionScreen) obj;
                // VideoUsageControl takes 2, 3 and 4, and TemplateZwMembersInjector takes 28 and 29.
                // These are the targets' own case indices, not caseIndex.
                return new VideoUsageControl(screenComponent, 2);
            case 1:
                TEZINLIVerificationMethodScreen tEZINLIVerificationMethodScreen = (TEZINLIVerificationMethodScreen) obj;
                return new TemplateZwMembersInjector(screenComponent, 28);
            case 2:
                ZWDravoDorScreen zWDravoDorScreen = (ZWDravoDorScreen) obj;
                return new VideoUsageControl(screenComponent, 3);
            case 3:
                ZWCardVerificationScreen zWCardVerificationScreen = (ZWCardVerificationScreen) obj;
                return new VideoUsageControl(screenComponent, 4);
            default:
                ZWWelbeViaScreen zWWelbeViaScreen = (ZWWelbeViaScreen) obj;
                return new TemplateZwMembersInjector(screenComponent, 29);
        }
    }
}
