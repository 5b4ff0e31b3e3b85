/*
 * Factory that builds a new ScannerViewModel on each get call, asking every provider for its value
 * at that moment rather than at construction. Of the seven arguments, the two interactor providers
 * are typed as screen providers and their results are cast to BoxPiInteractor and BoxInteractor.
 * The other five are passed through as they come.
 */
package pl.velvenix.wfppit.ui.teldatix.addcards.scanner;

import factory.CountryInfo;

import inject.DependencyFactory;
import inject.DependencyProvider;

import pl.velvenix.domain.countries.template.usecase.TemplateUseCaseProvider;
import pl.velvenix.wfppit.domain.interactors.box.BoxInteractor;
import pl.velvenix.wfppit.domain.interactors.box.BoxState;
import pl.velvenix.wfppit.domain.interactors.box.BoxStateProvider;
import pl.velvenix.wfppit.domain.interactors.box.GtScreenProvider;
import pl.velvenix.wfppit.domain.interactors.boxpi.BoxPiInteractor;
import pl.velvenix.wfppit.domain.interactors.boxpi.BoxPiScreenProvider;
import pl.velvenix.wfppit.session.SessionConfig;
import pl.velvenix.wfppit.utils.FeedbackSounds;
import pl.velvenix.wfppit.utils.StringResources;

public final class ScannerViewModelProvider implements DependencyFactory {
    /**
     * Declared as a BoxPiScreenProvider, but get casts what it returns to BoxPiInteractor.
     */
    public final BoxPiScreenProvider boxPiInteractor;
    /**
     * Declared as a GtScreenProvider, but get casts what it returns to BoxInteractor.
     */
    public final GtScreenProvider boxInteractor;
    public final DependencyProvider<BoxState> boxProvider;
    public final DependencyProvider<CountryInfo> countryProvider;
    public final DependencyProvider<SessionConfig> sessionProvider;
    public final DependencyProvider<FeedbackSounds> utilsProvider;
    public final DependencyProvider<StringResources> formatterProvider;

    /**
     * The box and country providers arrive as BoxStateProvider and TemplateUseCaseProvider, and
     * the last three as raw DependencyProvider. All are stored in fields typed by the value each
     * one yields.
     */
    public ScannerViewModelProvider(BoxPiScreenProvider boxPiInteractor, GtScreenProvider boxInteractor, BoxStateProvider boxProvider, TemplateUseCaseProvider countryProvider, DependencyProvider sessionProvider, DependencyProvider utilsProvider, DependencyProvider formatterProvider) {
        this.boxPiInteractor = boxPiInteractor;
        this.boxInteractor = boxInteractor;
        this.boxProvider = boxProvider;
        this.countryProvider = countryProvider;
        this.sessionProvider = sessionProvider;
        this.utilsProvider = utilsProvider;
        this.formatterProvider = formatterProvider;
    }

    @Override // inject.DependencyFactory
    public final Object get() {
        // Arguments are evaluated left to right in the order ScannerViewModel expects, so the
        // providers are called in that order. If either interactor provider yields another type,
        // the cast throws ClassCastException when the view model is created.
        return new ScannerViewModel((BoxPiInteractor) this.boxPiInteractor.get(), (BoxInteractor) this.boxInteractor.get(), this.boxProvider.get(), this.countryProvider.get(), this.sessionProvider.get(), this.utilsProvider.get(), this.formatterProvider.get());
    }
}
