package app.injection2;

import app.callbacks.ResultCallback;
import dagger.android.AndroidInjector;
import app.ui.confirmation.DependencyFactory;
import app.di2.ProviderFactory;
import pl.velvenix.domain.countries.cg.usecase.CountryUseCaseProvider;
import pl.velvenix.domain.countries.ht.usecase.HtUseCase;
import pl.velvenix.wfppit.data.DataRepository;
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryInteractorFactory;
import pl.velvenix.wfppit.domain.interactors.disbursement.SwitchingProvider;
import pl.velvenix.wfppit.domain.interactors.disbursement.ps.PsInteractorFactory;
import pl.velvenix.wfppit.main.location.LocationManager2;
import pl.velvenix.wfppit.main.mesh.MeshNetwork;
import pl.velvenix.wfppit.session.AuthSessionSource;
import pl.velvenix.wfppit.session.SessionConfig;
import pl.velvenix.wfppit.ui.countries.ng.distribution.DistributionPresenter;
import pl.velvenix.wfppit.ui.countries.ps.lns.ZenleNixBasketScreen;
import pl.velvenix.wfppit.ui.countries.ps.lns.ZenleNixConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.ps.lns.ZenleNixScannerScreen;
import pl.velvenix.wfppit.utils.FeedbackSounds;
import pl.velvenix.wfppit.utils.StringResources;
import providers.Provider3;
import providers.Providers;

/**
 * Injects one of three screen types, chosen by the id given at construction. Each instance builds
 * a single DistributionPresenter in its constructor and gives that same object to every screen it
 * injects, so presenter state is shared across those screens.
 */
public final class DistributionScreenInjector2 implements AndroidInjector {

	// Selects which screen type inject() handles.
	public final int variant;
	/**
	 * Kept for inject(), which reads androidInjector() and sessionProvider from it on every call.
	 */
	public final ActivityInjector component;
	/**
	 * Created once per injector. Every ViewModelFactory made in inject() wraps this one instance
	 * rather than a new presenter.
	 */
	public final DistributionPresenter distributionPresenter;

	public DistributionScreenInjector2(
		AppComponent parentComponent,
		ActivityInjector component,
		int id
	) {
		// Stored before the switch so inject() sees the id whichever branch runs below.
		this.variant = id;
		// All three branches assign component and distributionPresenter from the same sources,
		// with the same trailing argument 1. The id therefore changes nothing built here and
		// matters only to inject(). Both fields are final, so any new case must assign both or the
		// class will not compile.
		switch (id) {
			case 1:
                this.component = component;
                // Dependencies come from two places. parentComponent supplies the disbursement,
                // interactor, repository, use-case, session-source, mesh, location and callback
                // values. component supplies the beneficiary, dependency factory, helper, sounds,
                // session and string values. Reading one from the other source changes which
                // instance the presenter receives.
                SwitchingProvider switchingProviderp = parentComponent.disbursementProvider;

                PsInteractorFactory PsInteractorFactoryp = parentComponent.psInteractorFactory;

                DataRepository DataRepositoryp = parentComponent.dataRepository;

                BeneficiaryInteractorFactory beneficiaryInteractor2p = component.beneficiaryInteractor2;
                CountryUseCaseProvider CountryUseCaseProviderp = parentComponent.countryUseCaseProvider;
                HtUseCase HtUseCasep = parentComponent.htUseCase;
                DependencyFactory DependencyFactoryp = component.dependencyFactory;

                ProviderFactory ProviderFactoryp = component.activityHelper;
                Provider3<FeedbackSounds> feedbackSoundsp = component.feedbackSoundsProvider;
                Provider3<AuthSessionSource> authSessionSourcep = parentComponent.authSessionSourceProvider;
                Provider3<SessionConfig> sessionProviderp = component.sessionProvider;
                Provider3<MeshNetwork> meshNetworkp = parentComponent.meshNetworkProvider;
                Provider3<StringResources> stringResourcesp = component.stringResourcesProvider;

                Provider3<LocationManager2> locationManagerp = parentComponent.locationManagerProvider;
                Provider3<ResultCallback> resultCallbackp = parentComponent.resultCallbackProvider;

				distributionPresenter = new DistributionPresenter(
					switchingProviderp,
					PsInteractorFactoryp,
					DataRepositoryp,
					beneficiaryInteractor2p,
					CountryUseCaseProviderp,
					HtUseCasep,
					DependencyFactoryp,
					ProviderFactoryp,
					feedbackSoundsp,
					authSessionSourcep,
					sessionProviderp,
					meshNetworkp,
					stringResourcesp,
					locationManagerp,
					resultCallbackp,
					1
				);
				break;
			case 2:
                this.component = component;
                SwitchingProvider switchingProviderp0 = parentComponent.disbursementProvider;
                PsInteractorFactory PsInteractorFactoryp0 = parentComponent.psInteractorFactory;
                DataRepository DataRepositoryp0 = parentComponent.dataRepository;
                BeneficiaryInteractorFactory beneficiaryInteractor2p0 = component.beneficiaryInteractor2;
                CountryUseCaseProvider CountryUseCaseProviderp0 = parentComponent.countryUseCaseProvider;
                HtUseCase HtUseCasep0 = parentComponent.htUseCase;
                DependencyFactory DependencyFactoryp0 = component.dependencyFactory;
                ProviderFactory ProviderFactoryp0 = component.activityHelper;
                Provider3<FeedbackSounds> feedbackSoundsp0 = component.feedbackSoundsProvider;
                Provider3<AuthSessionSource> authSessionSourcep0 = parentComponent.authSessionSourceProvider;
                Provider3<SessionConfig> sessionProviderp0 = component.sessionProvider;
                Provider3<MeshNetwork> meshNetworkp0 = parentComponent.meshNetworkProvider;
                Provider3<StringResources> stringResourcesp0 = component.stringResourcesProvider;
                Provider3<LocationManager2> locationManagerp0 = parentComponent.locationManagerProvider;
                Provider3<ResultCallback> resultCallbackp0 = parentComponent.resultCallbackProvider;

				distributionPresenter = new DistributionPresenter(
					switchingProviderp0,
					PsInteractorFactoryp0,
					DataRepositoryp0,
					beneficiaryInteractor2p0,
					CountryUseCaseProviderp0,
					HtUseCasep0,
					DependencyFactoryp0,
					ProviderFactoryp0,
					feedbackSoundsp0,
					authSessionSourcep0,
					sessionProviderp0,
					meshNetworkp0,
					stringResourcesp0,
					locationManagerp0,
					resultCallbackp0,
					1
				);
				break;
			default:

                this.component = component;
                SwitchingProvider switchingProviderp1 = parentComponent.disbursementProvider;
                PsInteractorFactory PsInteractorFactoryp1 = parentComponent.psInteractorFactory;
                DataRepository DataRepositoryp1 = parentComponent.dataRepository;
                BeneficiaryInteractorFactory beneficiaryInteractor2p1 = component.beneficiaryInteractor2;
                CountryUseCaseProvider CountryUseCaseProviderp1 = parentComponent.countryUseCaseProvider;
                HtUseCase HtUseCasep1 = parentComponent.htUseCase;
                DependencyFactory DependencyFactoryp1 = component.dependencyFactory;
                ProviderFactory ProviderFactoryp1 = component.activityHelper;
                Provider3<FeedbackSounds> feedbackSoundsp1 = component.feedbackSoundsProvider;
                Provider3<AuthSessionSource> authSessionSourcep1 = parentComponent.authSessionSourceProvider;
                Provider3<SessionConfig> sessionProviderp1 = component.sessionProvider;
                Provider3<MeshNetwork> meshNetworkp1 = parentComponent.meshNetworkProvider;
                Provider3<StringResources> stringResourcesp1 = component.stringResourcesProvider;
                Provider3<LocationManager2> locationManagerp1 = parentComponent.locationManagerProvider;
                Provider3<ResultCallback> resultCallbackp1 = parentComponent.resultCallbackProvider;

				distributionPresenter = new DistributionPresenter(
					switchingProviderp1,
					PsInteractorFactoryp1,
					DataRepositoryp1,
					beneficiaryInteractor2p1,
					CountryUseCaseProviderp1,
					HtUseCasep1,
					DependencyFactoryp1,
					ProviderFactoryp1,
					feedbackSoundsp1,
					authSessionSourcep1,
					sessionProviderp1,
					meshNetworkp1,
					stringResourcesp1,
					locationManagerp1,
					resultCallbackp1,
					1
				);
				break;
		}
	}

	@Override
	public void inject(final Object object) {
		// The numbering here differs from the constructor. Id 0 reaches the constructor's default
		// branch and injects ZenleNixBasketScreen. Id 1 injects the confirmation screen.
		// Id 2 or any other value injects the scanner screen.
		switch (variant) {
			case 0:
                // The cast throws ClassCastException when object is not the screen type for this
                // variant, so an injector must be used only for its matching screen.
                final ZenleNixBasketScreen instance = (ZenleNixBasketScreen) object;
                final ActivityInjector component = this.component;
                instance.androidInjector = component.androidInjector();
                // A new ViewModelFactory is made per injection, but each one wraps the same
                // distributionPresenter.
                instance.vmFactory = new ViewModelFactory<>(Providers.lazy(this.distributionPresenter));
                // Fetched from the provider at injection time, not at construction, so each screen
                // gets whatever the provider returns when that screen is injected.
                instance.sessionConfig = component.sessionProvider.get();
				break;
			case 1:
                final ZenleNixConfirmationScreen instance0 = (ZenleNixConfirmationScreen) object;
                final ActivityInjector component0 = this.component;
                instance0.androidInjector = component0.androidInjector();
                instance0.vmFactory = new ViewModelFactory<>(Providers.lazy(this.distributionPresenter));
                instance0.sessionConfig = component0.sessionProvider.get();
				break;
			default:
                final ZenleNixScannerScreen instance1 = (ZenleNixScannerScreen) object;
                final ActivityInjector component1 = this.component;
                instance1.androidInjector = component1.androidInjector();
                instance1.vmFactory = new ViewModelFactory<>(Providers.lazy(this.distributionPresenter));
                instance1.sessionConfig = component1.sessionProvider.get();
				break;
		}
	}
}
