package app.injection2;

import app.clicks.DocumentHelper;
import dagger.android.AndroidInjector;
import pl.velvenix.domain.countries.cg.usecase.CgUseCaseProvider;
import pl.velvenix.domain.countries.cm.usecase.UseCaseFactory;
import pl.velvenix.domain.countries.ht.usecase.HtUseCase;
import pl.velvenix.domain.countries.mz.usecase.MzUseCaseProvider;
import pl.velvenix.domain.countries.template.usecase.TemplateUseCaseProvider;
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryInteractor;
import pl.velvenix.wfppit.domain.interactors.distribution.DistributionInteractor;
import pl.velvenix.wfppit.session.AuthSessionSource;
import pl.velvenix.wfppit.session.SessionConfig;
import pl.velvenix.wfppit.ui.countries.ng.distribution.DistributionPresenter;
import pl.velvenix.wfppit.ui.countries.ng.distribution.NGBeneficiaryIdentificationScreen;
import pl.velvenix.wfppit.ui.countries.ng.distribution.NGDistributePinsBeneficiaryScreen;
import pl.velvenix.wfppit.utils.FeedbackSounds;
import pl.velvenix.wfppit.utils.StringResources;
import registry.ModifyIdScreenRegistry;

/**
 * Injects the two NG distribution screens. Kind 0 means NGBeneficiaryIdentificationScreen, and any
 * other value means NGDistributePinsBeneficiaryScreen.
 */
public final class NgScreenInjector implements AndroidInjector {
  public final AppComponent component;
  public final ActivityInjector module;
  public final DistributionPresenter presenter;
  public final int kind;

  public NgScreenInjector(
      AppComponent component, ActivityInjector module, int kind) {
    this.kind = kind;
    // Both branches build the same presenter, so kind has no effect here and matters only in
    // inject. The presenter is made once per injector and shared by every screen it injects.
    switch(kind) {

      case 1:
        this.component = component;
        this.module = module;
        UseCaseFactory cmUseCaseProvider =
            module.cmUseCase;
        CgUseCaseProvider cgUseCaseProvider =
            module.cgUseCase;
        // Two different BeneficiaryInteractor fields are used. primaryBeneficiaryInteractor is the
        // third presenter argument and beneficiaryInteractor the sixth. Since they share a type,
        // swapping them still compiles but wires the wrong interactor.
        BeneficiaryInteractor beneficiaryInteractor3 =
            module.primaryBeneficiaryInteractor;
        ScopeCache distributionCache =
            module.scopeCache;
        MzUseCaseProvider mzUseCaseProvider =
            module.mzUseCase;
        BeneficiaryInteractor beneficiaryInteractor4 =
            module.beneficiaryInteractor;
        mb.d_2<ModifyIdScreenRegistry> modifyIdScreenRegistryProvider =
            module.configProvider;
        // The auth session provider comes from the app component, while every other dependency
        // comes from the activity module.
        mb.d_2<AuthSessionSource> authSessionSourceProvider =
            component.authSessionProvider;
        mb.d_2<DocumentHelper> documentHelperProvider = module.documentHelperProvider;
        mb.d_2<SessionConfig> sessionConfigProvider = module.sessionProvider;
        TemplateUseCaseProvider templateUseCaseProvider =
            module.templateUseCase;
        DistributionInteractor distributionInteractor =
            module.distributionInteractor;
        HtUseCase htUseCase = module.htUseCase;
        mb.d_2<FeedbackSounds> feedbackSoundsProvider = module.feedbackSoundsProvider;
        mb.d_2<StringResources> stringResourcesProvider = module.stringResourcesProvider;
        // The presenter receives providers for the registry, auth session, document helper,
        // session config, sounds and strings, not values taken from them. Nothing is read from
        // those providers at this point.
        this.presenter =
            new DistributionPresenter(cmUseCaseProvider,
                cgUseCaseProvider,
                beneficiaryInteractor3,
                distributionCache,
                mzUseCaseProvider,
                beneficiaryInteractor4,
                modifyIdScreenRegistryProvider,
                authSessionSourceProvider,
                documentHelperProvider,
                sessionConfigProvider,
                templateUseCaseProvider,
                distributionInteractor,
                htUseCase,
                feedbackSoundsProvider,
                stringResourcesProvider,
                0);
        return;

      default:
        this.component = component;
        this.module = module;
        UseCaseFactory cmUseCaseProvider2 =
            module.cmUseCase;
        CgUseCaseProvider cgUseCaseProvider2 =
            module.cgUseCase;
        BeneficiaryInteractor beneficiaryInteractor5 =
            module.primaryBeneficiaryInteractor;
        ScopeCache distributionCache2 =
            module.scopeCache;
        MzUseCaseProvider mzUseCaseProvider2 =
            module.mzUseCase;
        BeneficiaryInteractor beneficiaryInteractor6 =
            module.beneficiaryInteractor;
        mb.d_2<ModifyIdScreenRegistry> modifyIdScreenRegistryProvider2 =
            module.configProvider;
        mb.d_2<AuthSessionSource> authSessionSourceProvider2 =
            component.authSessionProvider;
        mb.d_2<DocumentHelper> documentHelperProvider2 = module.documentHelperProvider;
        mb.d_2<SessionConfig> sessionConfigProvider2 = module.sessionProvider;
        TemplateUseCaseProvider templateUseCaseProvider2 =
            module.templateUseCase;
        DistributionInteractor distributionInteractor2 =
            module.distributionInteractor;
        HtUseCase htUseCase2 = module.htUseCase;
        mb.d_2<FeedbackSounds> feedbackSoundsProvider2 = module.feedbackSoundsProvider;
        mb.d_2<StringResources> stringResourcesProvider2 = module.stringResourcesProvider;
        this.presenter =
            new DistributionPresenter(cmUseCaseProvider2,
                cgUseCaseProvider2,
                beneficiaryInteractor5,
                distributionCache2,
                mzUseCaseProvider2,
                beneficiaryInteractor6,
                modifyIdScreenRegistryProvider2,
                authSessionSourceProvider2,
                documentHelperProvider2,
                sessionConfigProvider2,
                templateUseCaseProvider2,
                distributionInteractor2,
                htUseCase2,
                feedbackSoundsProvider2,
                stringResourcesProvider2,
                0);
        return;
    }
  }

  @Override
  public final void inject(Object screen) {
    // The screen is cast to the class chosen by kind. A screen of the other class throws
    // ClassCastException.
    switch(kind) {

      case 0:
        NGBeneficiaryIdentificationScreen beneficiaryIdentification =
            (NGBeneficiaryIdentificationScreen)
                screen;
        ActivityInjector module = this.module;
        beneficiaryIdentification.androidInjector =
            module.androidInjector();
        // These three values are read from their providers on each inject call, while the
        // presenter was built once in the constructor.
        beneficiaryIdentification.authSessionSource = component.authSessionProvider.get();
        beneficiaryIdentification.sessionConfig = module.sessionProvider.get();
        beneficiaryIdentification.documentHelper = module.documentHelperProvider.get();
        beneficiaryIdentification.vmFactory =
            new ProviderHolder<>(mb.a_2.a(presenter));
        return;

      default:
        NGDistributePinsBeneficiaryScreen distributePinsBeneficiary =
            (NGDistributePinsBeneficiaryScreen)
                screen;
        ActivityInjector module2 = this.module;
        distributePinsBeneficiary.androidInjector =
            module2.androidInjector();
        distributePinsBeneficiary.authSessionSource = component.authSessionProvider.get();
        distributePinsBeneficiary.sessionConfig = module2.sessionProvider.get();
        distributePinsBeneficiary.documentHelper = module2.documentHelperProvider.get();
        distributePinsBeneficiary.vmFactory =
            new ProviderHolder<>(mb.a_2.a(presenter));
        return;
    }
  }
}
