/*
 * Builds one of three country sync processors each time get() runs, picked by the variant fixed in
 * the constructor. The third constructor sets 0 for CFSyncProcessorImpl, the second sets 1 for
 * JOSyncProcessorImpl, and the first sets 2, which the default branch turns into
 * NESyncProcessorImpl. Constructors only keep the seventeen providers. get() fetches and casts one
 * value per argument, so each call yields a new processor. Each constructor takes its parameters
 * in the exact order its processor reads the fields, which is why the parameter lists jump between
 * field numbers.
 */
package pl.velvenix.wfppit.main.synchronization.countries;

import pl.velvenix.domain.common.distribution.usecases.DistributionUseCase;
import pl.velvenix.domain.common.distribution.usecases.DistributionUseCaseProvider;

public final class CountriesSyncProvider implements inject.Factory {
  // Selects which country sync processor get() builds.
  public final int variant;

  /**
   * The source of this slot depends on the variant. Variant 2 stores a SecurityAndSyncFactory here
   * and its value is cast to NeSyncInteractor. Variants 0 and 1 store a CommonSyncFactory and cast
   * its value to CommonSyncInteractor.
   */
  public final inject.Factory firstProvider;

  /**
   * Variant 2 stores a NeUseCaseProvider here, cast to NeSyncUseCase. Variant 1 stores a
   * CommonSyncFactory, cast to JoSyncInteractor. Variant 0 stores a SecurityAndSyncFactory, cast
   * to CommonDownloadInteractor.
   */
  public final inject.Factory secondProvider;

  /**
   * The variant 2 processor takes this slot as its last argument, a ResultCallback, while the
   * other two take it third. That is why the first constructor receives it as its final parameter.
   */
  public final inject.Provider thirdProvider;

  public final inject.Provider fourthProvider;

  public final inject.Provider fifthProvider;

  public final inject.Provider sixthProvider;

  /**
   * Variants 0 and 2 also move this slot toward the end of the argument list, where it supplies a
   * ResultCallback or a CoroutinesScopes. Variant 1 passes it seventh as a JoDistributionUseCase.
   */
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

  /**
   * The parameter order follows NESyncProcessorImpl's arguments in get(). seventhProvider and
   * thirdProvider leave numeric order and come last, seventh before third.
   */
  public CountriesSyncProvider(app.di2.SecurityAndSyncFactory firstProvider,
      usecase.NeUseCaseProvider secondProvider,
      pl.velvenix.wfppit.domain.interactors.sync.SyncInteractorProvider fourthProvider,
      app.di2.UseCaseFactory fifthProvider,
      pl.velvenix.wfppit.domain.interactors.sync.SyncScreenProvider sixthProvider,
      pl.velvenix.wfppit.domain.interactors.box.CountryScreenProvider eighthProvider,
      inject.Provider ninthProvider, inject.Provider tenthProvider,
      pl.velvenix.wfppit.domain.interactors.sync.SyncUseCaseProvider eleventhProvider,
      pl.velvenix.wfppit.data.DataRepository twelfthProvider,
      pl.velvenix.wfppit.domain.interactors.login.LoginProvider thirteenthProvider,
      pl.velvenix.domain.countries.cg.usecase.CountryUseCaseProvider fourteenthProvider,
      inject.Provider fifteenthProvider,
      pl.velvenix.domain.common.analytics.usecase.AnalyticsUseCaseProvider sixteenthProvider,
      pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution.SimcardsDistributionPresenter seventeenthProvider,
      inject.Provider seventhProvider, inject.Provider thirdProvider) {
    // The switch has no case 2; this value reaches NESyncProcessorImpl only because it is neither
    // 0 nor 1. A case 2 added to get() would take over this constructor's result.
    this.variant = 2;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
    this.sixthProvider = sixthProvider;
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
    this.seventhProvider = seventhProvider;
    this.thirdProvider = thirdProvider;
  }

  /**
   * Parameters follow field numbering exactly, first through seventeenth, which is also the
   * argument order of JOSyncProcessorImpl.
   */
  public CountriesSyncProvider(pl.velvenix.wfppit.domain.interactors.sync.common.CommonSyncFactory firstProvider,
      pl.velvenix.wfppit.domain.interactors.sync.common.CommonSyncFactory secondProvider,
      usecase.UseCaseFactory thirdProvider, inject.Provider fourthProvider,
      pl.velvenix.data.countries.so.SwitchingProvider fifthProvider,
      DistributionUseCaseProvider sixthProvider,
      pl.velvenix.domain.common.analytics.usecase.AnalyticsUseCaseProvider seventhProvider,
      inject.Provider eighthProvider,
      pl.velvenix.wfppit.domain.interactors.sync.SyncUseCaseProvider ninthProvider,
      pl.velvenix.wfppit.data.DataRepository tenthProvider,
      pl.velvenix.wfppit.domain.interactors.login.LoginProvider eleventhProvider,
      pl.velvenix.domain.countries.cg.usecase.CountryUseCaseProvider twelfthProvider,
      inject.Provider thirteenthProvider,
      pl.velvenix.domain.common.analytics.usecase.AnalyticsUseCaseProvider fourteenthProvider,
      pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution.SimcardsDistributionPresenter fifteenthProvider,
      inject.Provider sixteenthProvider, inject.Provider seventeenthProvider) {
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
  }

  /**
   * The parameter order matches CFSyncProcessorImpl's arguments. seventhProvider is skipped in the
   * sequence and taken last, where its value becomes the ResultCallback.
   */
  public CountriesSyncProvider(pl.velvenix.wfppit.domain.interactors.sync.common.CommonSyncFactory firstProvider,
      app.di2.SecurityAndSyncFactory secondProvider,
      DistributionUseCaseProvider thirdProvider,
      DistributionUseCaseProvider fourthProvider, inject.Provider fifthProvider,
      pl.velvenix.data.countries.so.SwitchingProvider sixthProvider,
      app.providers.co.CoServiceProvider eighthProvider, inject.Provider ninthProvider,
      pl.velvenix.wfppit.domain.interactors.sync.SyncUseCaseProvider tenthProvider,
      pl.velvenix.wfppit.data.DataRepository eleventhProvider,
      pl.velvenix.wfppit.domain.interactors.login.LoginProvider twelfthProvider,
      pl.velvenix.domain.countries.cg.usecase.CountryUseCaseProvider thirteenthProvider,
      inject.Provider fourteenthProvider,
      pl.velvenix.domain.common.analytics.usecase.AnalyticsUseCaseProvider fifteenthProvider,
      pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution.SimcardsDistributionPresenter sixteenthProvider,
      inject.Provider seventeenthProvider, inject.Provider seventhProvider) {
    this.variant = 0;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
    this.sixthProvider = sixthProvider;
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
    this.seventhProvider = seventhProvider;
  }

  @Override
  public Object get() {
    // Each branch calls get() on all seventeen providers in its own order and casts each result. A
    // provider wired with the wrong type shows up as a ClassCastException on this call, and no
    // processor is returned.
    switch (variant) {
      case 0:
      // Here the arguments run first to sixth, then eighth to seventeenth, with seventhProvider
      // last. Its value must be a ResultCallback here, while JOSyncProcessorImpl reads the same
      // slot as a JoDistributionUseCase.
      return new CFSyncProcessorImpl((pl.velvenix.wfppit.domain.interactors.sync.common.CommonSyncInteractor) firstProvider.get(), (pl.velvenix.wfppit.domain.interactors.sync.common.CommonDownloadInteractor) secondProvider.get(), (pl.velvenix.domain.countries.cf.usecase.CfSyncUseCase) thirdProvider.get(), (DistributionUseCase) fourthProvider.get(), (pl.velvenix.wfppit.session.SessionManager) fifthProvider.get(), (pl.velvenix.wfppit.domain.interactors.sync.common.CommonCleanupInteractor) sixthProvider.get(), (pl.velvenix.domain.common.distribution.usecases.DistributionSyncUseCase) eighthProvider.get(), (androidx.work.z_2) ninthProvider.get(), (pl.velvenix.wfppit.domain.interactors.sync.SyncStatusInteractor) tenthProvider.get(), (pl.velvenix.wfppit.domain.interactors.sync.SyncErrorInteractor) eleventhProvider.get(), (pl.velvenix.wfppit.domain.interactors.sync.SyncUpdateInteractor) twelfthProvider.get(), (pl.velvenix.wfppit.domain.interactors.sync.SyncLogInteractor) thirteenthProvider.get(), (pl.velvenix.wfppit.utils.SyncHelper) fourteenthProvider.get(), (pl.velvenix.domain.common.analytics.usecase.AnalyticsUseCase) fifteenthProvider.get(), (pl.velvenix.wfppit.domain.interactors.sync.SyncAnalyticsInteractor) sixteenthProvider.get(), (coroutines.CoroutinesScopes) seventeenthProvider.get(), (app.callbacks.ResultCallback) seventhProvider.get());

      case 1:
      // This is the only branch that reads the fields purely in numeric order.
      return new JOSyncProcessorImpl((pl.velvenix.wfppit.domain.interactors.sync.common.CommonSyncInteractor) firstProvider.get(), (pl.velvenix.wfppit.domain.interactors.sync.jo.JoSyncInteractor) secondProvider.get(), (pl.velvenix.domain.countries.jo.usecase.JoSyncUseCase) thirdProvider.get(), (pl.velvenix.wfppit.session.SessionManager) fourthProvider.get(), (pl.velvenix.wfppit.domain.interactors.sync.common.CommonCleanupInteractor) fifthProvider.get(), (DistributionUseCase) sixthProvider.get(), (pl.velvenix.domain.countries.jo.usecase.JoDistributionUseCase) seventhProvider.get(), (androidx.work.z_2) eighthProvider.get(), (pl.velvenix.wfppit.domain.interactors.sync.SyncStatusInteractor) ninthProvider.get(), (pl.velvenix.wfppit.domain.interactors.sync.SyncErrorInteractor) tenthProvider.get(), (pl.velvenix.wfppit.domain.interactors.sync.SyncUpdateInteractor) eleventhProvider.get(), (pl.velvenix.wfppit.domain.interactors.sync.SyncLogInteractor) twelfthProvider.get(), (pl.velvenix.wfppit.utils.SyncHelper) thirteenthProvider.get(), (pl.velvenix.domain.common.analytics.usecase.AnalyticsUseCase) fourteenthProvider.get(), (pl.velvenix.wfppit.domain.interactors.sync.SyncAnalyticsInteractor) fifteenthProvider.get(), (coroutines.CoroutinesScopes) sixteenthProvider.get(), (app.callbacks.ResultCallback) seventeenthProvider.get());

      default:
      // NeSyncInteractor comes from the Factory-typed firstProvider and NeSyncUseCase from
      // secondProvider. seventhProvider and thirdProvider supply the last two arguments,
      // CoroutinesScopes and ResultCallback.
      return new NESyncProcessorImpl((pl.velvenix.wfppit.domain.interactors.sync.ne.NeSyncInteractor) firstProvider.get(), (pl.velvenix.domain.countries.ne.usecase.NeSyncUseCase) secondProvider.get(), (pl.velvenix.wfppit.domain.interactors.sync.SyncHistoryInteractor) fourthProvider.get(), (pl.velvenix.wfppit.domain.interactors.sync.SyncCheckInteractor) fifthProvider.get(), (pl.velvenix.wfppit.domain.interactors.sync.SyncEntriesInteractor) sixthProvider.get(), (pl.velvenix.wfppit.domain.interactors.sync.SyncSettingsInteractor) eighthProvider.get(), (pl.velvenix.wfppit.session.SessionManager) ninthProvider.get(), (androidx.work.z_2) tenthProvider.get(), (pl.velvenix.wfppit.domain.interactors.sync.SyncStatusInteractor) eleventhProvider.get(), (pl.velvenix.wfppit.domain.interactors.sync.SyncErrorInteractor) twelfthProvider.get(), (pl.velvenix.wfppit.domain.interactors.sync.SyncUpdateInteractor) thirteenthProvider.get(), (pl.velvenix.wfppit.domain.interactors.sync.SyncLogInteractor) fourteenthProvider.get(), (pl.velvenix.wfppit.utils.SyncHelper) fifteenthProvider.get(), (pl.velvenix.domain.common.analytics.usecase.AnalyticsUseCase) sixteenthProvider.get(), (pl.velvenix.wfppit.domain.interactors.sync.SyncAnalyticsInteractor) seventeenthProvider.get(), (coroutines.CoroutinesScopes) seventhProvider.get(), (app.callbacks.ResultCallback) thirdProvider.get());
    }
  }
}
