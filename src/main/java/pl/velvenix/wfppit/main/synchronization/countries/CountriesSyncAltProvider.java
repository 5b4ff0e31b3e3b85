/*
 * Builds one of two country sync processors on each get() call, chosen by the final variant field
 * that the constructor fixes. The first constructor sets 0 and yields a CGSyncProcessorImpl. The
 * second sets 1 and yields a TeSync. Constructors only store the nineteen providers; none is asked
 * for a value until get() runs, and each is asked again on every call. get() then pulls one value
 * from each provider its branch uses, casts it to the processor's parameter type and passes it by
 * position. A field with a given name feeds a different argument in each branch.
 */
package pl.velvenix.wfppit.main.synchronization.countries;

import pl.velvenix.domain.common.distribution.usecases.DistributionUseCase;
import pl.velvenix.domain.common.distribution.usecases.DistributionUseCaseProvider;

public final class CountriesSyncAltProvider implements inject.Factory {
  // Selects which country sync processor get() builds.
  public final int variant;

  /**
   * Both variants share these slots but use them differently. In variant 0 this one supplies the
   * sixteenth processor argument, an AnalyticsUseCase. In variant 1 it supplies the first, a
   * CommonSyncInteractor. Retyping or moving one slot therefore affects both branches.
   */
  public final inject.Provider firstProvider;

  public final inject.Provider secondProvider;

  public final inject.Provider thirdProvider;

  public final inject.Provider fourthProvider;

  /**
   * This slot is typed as a Factory, not a Provider. Variant 0 casts it to CoServiceProvider
   * before calling get(), which matches the type the first constructor takes here. Variant 1 calls
   * get() on it directly; there it holds the UseCaseFactory from the second constructor.
   */
  public final inject.Factory fifthProvider;

  public final inject.Provider sixthProvider;

  public final inject.Provider seventhProvider;

  public final inject.Provider eighthProvider;

  public final inject.Provider ninthProvider;

  public final inject.Provider tenthProvider;

  public final inject.Provider eleventhProvider;

  public final inject.Provider twelfthProvider;

  public final inject.Provider thirteenthProvider;

  public final inject.Provider fourteenthProvider;

  public final inject.Provider fifteenthProvider;

  public final inject.Provider sixteenthProvider;

  public final inject.Provider seventeenthProvider;

  public final inject.Provider eighteenthProvider;

  public final inject.Provider nineteenthProvider;

  /**
   * The parameter order is exactly the order in which CGSyncProcessorImpl receives its arguments
   * in get(): sixth through thirteenth, then fifth, then fourteenth through nineteenth, then first
   * through fourth. A new dependency must go in the same position in both places. The values sit
   * in Provider-typed fields, so a provider that returns the wrong type only fails when get()
   * casts it.
   */
  public CountriesSyncAltProvider(pl.velvenix.wfppit.domain.interactors.sync.common.CommonSyncFactory sixthProvider,
      app.di2.SecurityAndSyncFactory seventhProvider,
      app.di2.CgDownloadFactory eighthProvider, app.di2.CgUploadFactory ninthProvider,
      pl.velvenix.domain.common.analytics.usecase.AnalyticsUseCaseProvider tenthProvider,
      DistributionUseCaseProvider eleventhProvider,
      inject.Provider twelfthProvider,
      pl.velvenix.data.countries.so.SwitchingProvider thirteenthProvider,
      app.providers.co.CoServiceProvider fifthProvider, inject.Provider fourteenthProvider,
      pl.velvenix.wfppit.domain.interactors.sync.SyncUseCaseProvider fifteenthProvider,
      pl.velvenix.wfppit.data.DataRepository sixteenthProvider,
      pl.velvenix.wfppit.domain.interactors.login.LoginProvider seventeenthProvider,
      pl.velvenix.domain.countries.cg.usecase.CountryUseCaseProvider eighteenthProvider,
      inject.Provider nineteenthProvider,
      pl.velvenix.domain.common.analytics.usecase.AnalyticsUseCaseProvider firstProvider,
      pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution.SimcardsDistributionPresenter secondProvider,
      inject.Provider thirdProvider, inject.Provider fourthProvider) {
    // Selects the CGSyncProcessorImpl branch of get().
    this.variant = 0;
    this.sixthProvider = sixthProvider;
    this.seventhProvider = seventhProvider;
    this.eighthProvider = eighthProvider;
    this.ninthProvider = ninthProvider;
    this.tenthProvider = tenthProvider;
    this.eleventhProvider = eleventhProvider;
    this.twelfthProvider = twelfthProvider;
    this.thirteenthProvider = thirteenthProvider;
    this.fifthProvider = fifthProvider;
    this.fourteenthProvider = fourteenthProvider;
    this.fifteenthProvider = fifteenthProvider;
    this.sixteenthProvider = sixteenthProvider;
    this.seventeenthProvider = seventeenthProvider;
    this.eighteenthProvider = eighteenthProvider;
    this.nineteenthProvider = nineteenthProvider;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  /**
   * Parameters come in the order TeSync receives them, first through nineteenth, and feed the
   * default branch of get().
   */
  public CountriesSyncAltProvider(pl.velvenix.wfppit.domain.interactors.sync.common.CommonSyncFactory firstProvider,
      app.di2.SecurityAndSyncFactory secondProvider,
      pl.velvenix.wfppit.data.DataRepository thirdProvider,
      DistributionUseCaseProvider fourthProvider, usecase.UseCaseFactory fifthProvider,
      DistributionUseCaseProvider sixthProvider, inject.Provider seventhProvider,
      pl.velvenix.data.countries.so.SwitchingProvider eighthProvider, app.providers.co.CoServiceProvider ninthProvider,
      inject.Provider tenthProvider,
      pl.velvenix.wfppit.domain.interactors.sync.SyncUseCaseProvider eleventhProvider,
      pl.velvenix.wfppit.data.DataRepository twelfthProvider,
      pl.velvenix.wfppit.domain.interactors.login.LoginProvider thirteenthProvider,
      pl.velvenix.domain.countries.cg.usecase.CountryUseCaseProvider fourteenthProvider,
      inject.Provider fifteenthProvider,
      pl.velvenix.domain.common.analytics.usecase.AnalyticsUseCaseProvider sixteenthProvider,
      pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution.SimcardsDistributionPresenter seventeenthProvider,
      inject.Provider eighteenthProvider, inject.Provider nineteenthProvider) {
    // Any value other than 0 falls to the default branch, so 1 selects TeSync only because it is
    // not 0.
    this.variant = 1;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
    this.sixthProvider = sixthProvider;
    this.seventhProvider = seventhProvider;
    this.eighthProvider = eighthProvider;
    this.ninthProvider = ninthProvider;
    this.tenthProvider = tenthProvider;
    this.eleventhProvider = eleventhProvider;
    this.twelfthProvider = twelfthProvider;
    this.thirteenthProvider = thirteenthProvider;
    this.fourteenthProvider = fourteenthProvider;
    this.fifteenthProvider = fifteenthProvider;
    this.sixteenthProvider = sixteenthProvider;
    this.seventeenthProvider = seventeenthProvider;
    this.eighteenthProvider = eighteenthProvider;
    this.nineteenthProvider = nineteenthProvider;
  }

  @Override
  public Object get() {
    // Every call constructs a new processor and calls get() once on each provider that the branch
    // reads. Whether those values are shared instances depends on the providers, not on this
    // factory.
    switch (variant) {
      case 0:
      // The casts are checked at run time: if a provider yields another type, this line throws
      // ClassCastException before any processor exists. fifthProvider goes ninth, between the
      // CommonCleanupInteractor from thirteenthProvider and the value from fourteenthProvider.
      return new CGSyncProcessorImpl((pl.velvenix.wfppit.domain.interactors.sync.common.CommonSyncInteractor) sixthProvider.get(), (pl.velvenix.wfppit.domain.interactors.sync.cg.CgSyncInteractor) seventhProvider.get(), (pl.velvenix.wfppit.domain.interactors.sync.cg.CgDownloadInteractor) eighthProvider.get(), (pl.velvenix.wfppit.domain.interactors.sync.cg.CgUploadInteractor) ninthProvider.get(), (pl.velvenix.domain.countries.cg.usecase.CgSyncUseCase) tenthProvider.get(), (DistributionUseCase) eleventhProvider.get(), (pl.velvenix.wfppit.session.SessionManager) twelfthProvider.get(), (pl.velvenix.wfppit.domain.interactors.sync.common.CommonCleanupInteractor) thirteenthProvider.get(), (pl.velvenix.domain.common.distribution.usecases.DistributionSyncUseCase) ((app.providers.co.CoServiceProvider) fifthProvider).get(), (androidx.work.z_2) fourteenthProvider.get(), (pl.velvenix.wfppit.domain.interactors.sync.SyncStatusInteractor) fifteenthProvider.get(), (pl.velvenix.wfppit.domain.interactors.sync.SyncErrorInteractor) sixteenthProvider.get(), (pl.velvenix.wfppit.domain.interactors.sync.SyncUpdateInteractor) seventeenthProvider.get(), (pl.velvenix.wfppit.domain.interactors.sync.SyncLogInteractor) eighteenthProvider.get(), (pl.velvenix.wfppit.utils.SyncHelper) nineteenthProvider.get(), (pl.velvenix.domain.common.analytics.usecase.AnalyticsUseCase) firstProvider.get(), (pl.velvenix.wfppit.domain.interactors.sync.SyncAnalyticsInteractor) secondProvider.get(), (coroutines.CoroutinesScopes) thirdProvider.get(), (app.callbacks.ResultCallback) fourthProvider.get());

      default:
      // Reads the fields strictly in numeric order, matching the second constructor. Here
      // fifthProvider is used through its Factory type with no extra cast.
      return new TeSync((pl.velvenix.wfppit.domain.interactors.sync.common.CommonSyncInteractor) firstProvider.get(), (pl.velvenix.wfppit.domain.interactors.sync.common.CommonDownloadInteractor) secondProvider.get(), (pl.velvenix.wfppit.domain.interactors.sync.common.CommonUploadInteractor) thirdProvider.get(), (pl.velvenix.domain.countries.template.usecase.TemplateSyncUseCase) fourthProvider.get(), (pl.velvenix.domain.countries.template.usecase.TemplateDistributionUseCase) fifthProvider.get(), (DistributionUseCase) sixthProvider.get(), (pl.velvenix.wfppit.session.SessionManager) seventhProvider.get(), (pl.velvenix.wfppit.domain.interactors.sync.common.CommonCleanupInteractor) eighthProvider.get(), (pl.velvenix.domain.common.distribution.usecases.DistributionSyncUseCase) ninthProvider.get(), (androidx.work.z_2) tenthProvider.get(), (pl.velvenix.wfppit.domain.interactors.sync.SyncStatusInteractor) eleventhProvider.get(), (pl.velvenix.wfppit.domain.interactors.sync.SyncErrorInteractor) twelfthProvider.get(), (pl.velvenix.wfppit.domain.interactors.sync.SyncUpdateInteractor) thirteenthProvider.get(), (pl.velvenix.wfppit.domain.interactors.sync.SyncLogInteractor) fourteenthProvider.get(), (pl.velvenix.wfppit.utils.SyncHelper) fifteenthProvider.get(), (pl.velvenix.domain.common.analytics.usecase.AnalyticsUseCase) sixteenthProvider.get(), (pl.velvenix.wfppit.domain.interactors.sync.SyncAnalyticsInteractor) seventeenthProvider.get(), (coroutines.CoroutinesScopes) eighteenthProvider.get(), (app.callbacks.ResultCallback) nineteenthProvider.get());
    }
  }
}
