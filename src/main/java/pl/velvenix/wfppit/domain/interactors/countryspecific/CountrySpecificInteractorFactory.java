/*
 * Builds, on each get() call, one of two interactors chosen by the id fixed at construction: id 0
 * yields a CountrySpecificInteractor and any other id a FoodDistributionInteractor. Both branches
 * take the session from the first provider. In the id 0 branch the other three providers are cast
 * to concrete provider classes, and in the other branch the second one is, so the objects passed
 * in must match the id or the cast throws ClassCastException.
 */
package pl.velvenix.wfppit.domain.interactors.countryspecific;

import pl.velvenix.domain.countries.mz.usecase.MzUseCaseProvider;
import pl.velvenix.domain.countries.template.usecase.TemplateUseCaseProvider;
import pl.velvenix.wfppit.data.FoodRepository;
import pl.velvenix.wfppit.data.FoodStorage;
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryInteractorFactory;
import pl.velvenix.wfppit.domain.interactors.dailycounters.DailyCountersInteractor;
import pl.velvenix.wfppit.domain.interactors.dailycounters.SearchByNameViewModelFactory;
import pl.velvenix.wfppit.session.AuthSessionSource;
import pl.velvenix.wfppit.ui.teldatix.food.interactors.FoodDistributionInteractor;

// Provides one of several dependencies, selected by id.
public final class CountrySpecificInteractorFactory implements mb.b_2 {
  /**
   * Selects the branch in get(). Only 0 is matched explicitly, so every other value, negatives
   * included, builds a FoodDistributionInteractor.
   */
  public final int id;

  public final mb.d_2 firstProvider;

  public final mb.b_2 secondProvider;

  public final mb.d_2 thirdProvider;

  public final mb.d_2 fourthProvider;

  public CountrySpecificInteractorFactory(mb.d_2 firstProvider, mb.b_2 secondProvider,
      mb.b_2 thirdProvider, mb.b_2 fourthProvider, int id) {
    this.id = id;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  @Override
  public final Object get() {
    switch (id) {
      case 0: {
        AuthSessionSource session = (AuthSessionSource) firstProvider.get();
        // With id 0 the second, third and fourth providers must be MzUseCaseProvider,
        // TemplateUseCaseProvider and BeneficiaryInteractorFactory instances. A provider of
        // another class fails these casts after the session has already been fetched but before
        // the interactor is constructed.
        CountryUseCases countryUseCases = (CountryUseCases) ((MzUseCaseProvider) secondProvider).get();
        JOCountrySpecificActions joActions = (JOCountrySpecificActions) ((TemplateUseCaseProvider) thirdProvider).get();
        CGCountrySpecificActions cgActions = (CGCountrySpecificActions) ((BeneficiaryInteractorFactory) fourthProvider).get();
        return new CountrySpecificInteractor(session, countryUseCases, joActions, cgActions);
      }
      default: {
        AuthSessionSource session = (AuthSessionSource) firstProvider.get();
        // The second provider must be a SearchByNameViewModelFactory built with id 0, because only
        // that branch returns a DailyCountersInteractor. With id 1, 2 or any other value it
        // returns a view model and this cast throws.
        DailyCountersInteractor dailyCounters = (DailyCountersInteractor) ((SearchByNameViewModelFactory) secondProvider).get();
        FoodRepository foodRepository = (FoodRepository) thirdProvider.get();
        FoodStorage foodStorage = (FoodStorage) fourthProvider.get();
        return new FoodDistributionInteractor(session, dailyCounters, foodRepository, foodStorage);
      }
    }
  }
}
