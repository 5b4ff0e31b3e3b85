/*
 * Supplies objects on demand, and the constructor used decides which one: the constructor taking
 * f0_2 sets kind 0, and the no-argument one sets kind 1.
 */
package app.di2;

import kotlin.collections.f0_2;

import pl.velvenix.domain.countries.pe.usecase.GetPeCardUseCase;
import pl.velvenix.wfppit.ui.countries.peru.pridatia.duplicateidselection.PEDuplicateIdSelectionViewModel;
import pl.velvenix.wfppit.utils.DeviceInfoProvider;

import providers.Provider2;

/**
 * Dependency injection factory.
 */
public final class DistributionProvider implements Provider2 {
    public final int kind;

    public DistributionProvider(f0_2 singletonPart) {
        this.kind = 0;
    }

    public DistributionProvider() {
        this.kind = 1;
    }

    @Override
    public Object get() {
        // Kind 0 yields a new DeviceInfoProvider. Any other kind builds a fresh GetPeCardUseCase
        // and wraps it in a new PEDuplicateIdSelectionViewModel on every call.
        switch (kind) {
            case 0:
                return new DeviceInfoProvider();
            default:
                GetPeCardUseCase useCase = new GetPeCardUseCase();
                return new PEDuplicateIdSelectionViewModel(useCase);
        }
    }
}
