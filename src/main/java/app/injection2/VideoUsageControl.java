package app.injection2;

import app.upload.ZWDravoDorViewModel;
import dagger.android.AndroidInjector;
import pl.velvenix.domain.countries.template.usecase.CanReceiveCardUseCaseImpl;
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.duplicateidselection.TEZINLIDuplicateIdSelectionScreen;
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.duplicateidselection.TEZINLIDuplicateIdSelectionViewModel;
import pl.velvenix.wfppit.ui.countries.zw.pridatia.cardverification.ZWCardVerificationScreen;
import pl.velvenix.wfppit.ui.countries.zw.pridatia.dravodor.ZWDravoDorScreen;
import pl.velvenix.wfppit.utils.ActivityStringResources;
import pl.velvenix.wfppit.utils.DocumentHelper;
import verification.ZWCardVerificationViewModel;
import verification.ZWDocumentHelper;

/**
 * The injector TemplateZwScreenInjectorFactory hands three of its screens: its cases 2, 3 and 4, the
 * Template ZINLI duplicate-ID choice and Zimbabwe's witness form and card verification. Every other value takes the card verification's branch.
 * CountryScreenInjectorFactory's case 28 builds it with id 0 (that branch), registered for no screen.
 */
public final class VideoUsageControl implements AndroidInjector {
    public final ActivityInjector component;
    public final int id;

    public VideoUsageControl(ActivityInjector component, int id) {
        this.component = component;
        this.id = id;
    }

    /**
     * ScreenInjectorFactory9's form for its cases 18, 20, 21 and the default (ids 1, 5, 6 and 7: the
     * ZINLI document scanner and Zimbabwe's document scanner, household choice and name search), which
     * this injector does not hold: those cases are registered for no screen.
     */
    public VideoUsageControl(AppComponent appComponent, ActivityInjector component, int id) {
        this(component, id);
    }

    @Override
    public final void inject(Object obj) {
        switch (id) {
            case 2: {
                TEZINLIDuplicateIdSelectionScreen screen = (TEZINLIDuplicateIdSelectionScreen) obj;
                screen.androidInjector = component.androidInjector();
                screen.viewModelFactory = new ViewModelFactory<>(() -> new TEZINLIDuplicateIdSelectionViewModel(new CanReceiveCardUseCaseImpl()));
                break;
            }
            case 3: {
                ZWDravoDorScreen screen = (ZWDravoDorScreen) obj;
                screen.androidInjector = component.androidInjector();
                screen.viewModelFactory = new ViewModelFactory<>(() -> new ZWDravoDorViewModel(
                        new DocumentHelper(component.sessionProvider.get()), new ActivityStringResources(screen.requireActivity())));
                break;
            }
            default: {
                ZWCardVerificationScreen screen = (ZWCardVerificationScreen) obj;
                screen.androidInjector = component.androidInjector();
                screen.viewModelFactory = new ViewModelFactory<>(() -> new ZWCardVerificationViewModel(new ZWDocumentHelper(),
                        new ActivityStringResources(screen.requireActivity())));
                break;
            }
        }
    }
}
