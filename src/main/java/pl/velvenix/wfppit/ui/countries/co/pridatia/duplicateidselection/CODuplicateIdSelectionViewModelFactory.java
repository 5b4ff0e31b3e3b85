package pl.velvenix.wfppit.ui.countries.co.pridatia.duplicateidselection;

import javax.inject.Provider;

/**
 * Colombia's duplicate-ID choice (ScreenMembersInjector4 case 9): its view model's factory, in the form of
 * EngineFactory. Each get() builds a new view model; the view model needs nothing.
 */
public final class CODuplicateIdSelectionViewModelFactory implements Provider<CODuplicateIdSelectionViewModel> {
    public static final class InstanceHolder {
        public static final CODuplicateIdSelectionViewModelFactory INSTANCE = new CODuplicateIdSelectionViewModelFactory();
    }

    @Override
    public CODuplicateIdSelectionViewModel get() {
        return new CODuplicateIdSelectionViewModel();
    }
}
