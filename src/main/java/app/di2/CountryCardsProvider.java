/*
 * Supplies objects on demand, and the constructor used decides which one: the constructor taking
 * f0_2 sets kind 0, and the no-argument one sets kind 1.
 */
package app.di2;

import kotlin.collections.f0_2;

import pl.velvenix.domain.countries.gt.usecase.GetGtCardUseCase;
import pl.velvenix.wfppit.ui.countries.gt.pridatia.duplicateidselection.GTDuplicateIdSelectionViewModel;
import pl.velvenix.wfppit.utils.ClipboardHelper;

import providers.Provider2;

/**
 * Dependency injection factory.
 */
public final class CountryCardsProvider implements Provider2 {
    public final int kind;

    public CountryCardsProvider(f0_2 singletonPart) {
        this.kind = 0;
    }

    public CountryCardsProvider() {
        this.kind = 1;
    }

    @Override
    public Object get() {
        // Kind 0 yields a new ClipboardHelper. Any other kind builds a fresh GetGtCardUseCase and
        // wraps it in a new GTDuplicateIdSelectionViewModel on every call.
        switch (kind) {
            case 0:
                return new ClipboardHelper();
            default:
                GetGtCardUseCase useCase = new GetGtCardUseCase();
                return new GTDuplicateIdSelectionViewModel(useCase);
        }
    }
}
