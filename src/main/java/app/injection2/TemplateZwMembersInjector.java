package app.injection2;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.verificationmethod.TEZINLIVerificationMethodScreen;
import pl.velvenix.wfppit.ui.countries.zw.pridatia.welbevia.ZWWelbeViaScreen;
import welbevia.WelbeViaViewModel;

/**
 * The injector TemplateZwScreenInjectorFactory hands two of its screens: its cases 28 and 29, the
 * Template ZINLI verification method and Zimbabwe's collector without an ID. Every other value takes the collector's branch.
 * CountryScreenInjectorFactory builds it with ids 13 to 27, which it does not hold: those cases are registered
 * for no screen.
 */
public final class TemplateZwMembersInjector implements AndroidInjector {
    public final ActivityInjector component;
    public final int id;

    public TemplateZwMembersInjector(ActivityInjector component, int id) {
        this.component = component;
        this.id = id;
    }

    @Override
    public final void inject(Object obj) {
        switch (id) {
            case 28: {
                TEZINLIVerificationMethodScreen screen = (TEZINLIVerificationMethodScreen) obj;
                screen.androidInjector = component.androidInjector();
                screen.viewModelFactory = new ViewModelFactory<>(app.screens.ScreenViewModel::new);
                break;
            }
            default: {
                ZWWelbeViaScreen screen = (ZWWelbeViaScreen) obj;
                screen.androidInjector = component.androidInjector();
                screen.viewModelFactory = new ViewModelFactory<>(WelbeViaViewModel::new);
                break;
            }
        }
    }
}
