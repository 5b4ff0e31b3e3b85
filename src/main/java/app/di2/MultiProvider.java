/*
 * Returns a new object on each get call, picked by kind. Kind 0 gives an AppVersionProvider, kind
 * 1 a TEZINLIDuplicateIdSelectionViewModel over a fresh CanReceiveCardUseCaseImpl, and any other
 * kind a LogoutHelper.
 */
package app.di2;

import providers.Provider2;

import pl.velvenix.domain.countries.template.usecase.CanReceiveCardUseCaseImpl;
import pl.velvenix.wfppit.di.modules.http.LogoutHelper;
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.duplicateidselection.TEZINLIDuplicateIdSelectionViewModel;
import pl.velvenix.wfppit.utils.AppVersionProvider;

/**
 * Dependency injection factory.
 */
public final class MultiProvider implements Provider2 {
    public final int kind;

    public MultiProvider() {
        this.kind = 1;
    }

    /**
     * Any int is accepted, so values such as 2 or -1 fall to the LogoutHelper branch; the
     * no-argument constructor fixes kind at 1.
     */
    public MultiProvider(int kind, Object singletonPart) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return new AppVersionProvider();
            case 1:
                CanReceiveCardUseCaseImpl canReceiveCardUseCase = new CanReceiveCardUseCaseImpl();
                return new TEZINLIDuplicateIdSelectionViewModel(canReceiveCardUseCase);
            default:
                return new LogoutHelper();
        }
    }
}
