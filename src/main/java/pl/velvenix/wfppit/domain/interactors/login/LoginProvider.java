/*
 * Builds one of three objects on demand (a LoginInteractor, a SyncLoginInteractor or a SyncUnits),
 * chosen by the kind that each constructor fixes. Each constructor stores its dependency providers
 * in four slots. get() reads kind, pulls a value from each slot, casts it to the type the target
 * constructor takes and constructs a new instance on every call. Each constructor lists its
 * parameters in the argument order of the object it builds, which is how the slots line up with
 * the arguments.
 */
package pl.velvenix.wfppit.domain.interactors.login;

import app.callbacks.ResultCallback;
import di.ValueFactory;
import di.ValueProvider;
import dispatch.GetCardForDistributionUseCase;
import app.dispatch2.TaggedHolder;
import app.usecase.UseCaseFactory;
import usecase.UseCaseProvider;

import pl.velvenix.domain.countries.cg.usecase.CardLimitRule;
import pl.velvenix.domain.countries.cg.usecase.CountryUseCaseProvider;
import pl.velvenix.domain.countries.co.usecase.ProviderFactory;
import pl.velvenix.wfppit.data.LoginDataSource;
import pl.velvenix.wfppit.data.PaymentInstrumentsRepository;
import pl.velvenix.wfppit.data.UserRepository;
import pl.velvenix.wfppit.data.network.LoginApiHelper;
import pl.velvenix.wfppit.domain.interactors.dailycounters.DailyCountersInteractor;
import pl.velvenix.wfppit.domain.interactors.sync.SyncLoginInteractor;
import pl.velvenix.wfppit.domain.interactors.sync.SyncUnits;
import pl.velvenix.wfppit.session.AuthSessionSource;
import pl.velvenix.wfppit.session.SessionStorage;

public final class LoginProvider implements ValueFactory {
  public final ValueProvider primary;

  /**
   * This holds a factory whose concrete class differs per kind: ProviderFactory for kind 0,
   * CountryUseCaseProvider for kind 1 and UseCaseFactory for kind 2. get() casts it back to that
   * class before calling get(), so storing another class here would throw ClassCastException.
   */
  public final ValueFactory secondary;

  public final ValueProvider tertiary;

  public final ValueProvider quaternary;

  // Selects which object get() builds.
  public final int kind;

  public LoginProvider(ValueProvider primary, UseCaseProvider quaternary, UseCaseFactory secondary,
      ValueProvider tertiary) {
    this.kind = 2;
    this.primary = primary;
    this.quaternary = quaternary;
    this.secondary = secondary;
    this.tertiary = tertiary;
  }

  public LoginProvider(ValueProvider primary, ProviderFactory secondary, ValueProvider tertiary,
      ValueProvider quaternary) {
    this.kind = 0;
    this.primary = primary;
    this.secondary = secondary;
    this.tertiary = tertiary;
    this.quaternary = quaternary;
  }

  public LoginProvider(CardLimitRule primary, ValueProvider tertiary, CountryUseCaseProvider secondary,
      ValueProvider quaternary) {
    this.kind = 1;
    this.primary = primary;
    this.tertiary = tertiary;
    this.secondary = secondary;
    this.quaternary = quaternary;
  }

  @Override
  public Object get() {
    // Every constructor fixes kind at 0, 1 or 2 and the field is final, so the default branch is
    // reached only through the first constructor. That constructor stores the UseCaseProvider and
    // UseCaseFactory that the default branch's casts need.
    switch (this.kind) {
        case 0:
            return new LoginInteractor((UserRepository) this.primary.get(), (BaseScreen) ((ProviderFactory) this.secondary).get(), (LoginApiHelper) this.tertiary.get(), (SessionStorage) this.quaternary.get());
        case 1:
            return new SyncLoginInteractor((LoginDataSource) this.primary.get(), (PaymentInstrumentsRepository) this.tertiary.get(), (DailyCountersInteractor) ((CountryUseCaseProvider) this.secondary).get(), (AuthSessionSource) this.quaternary.get());
        default:
            return new SyncUnits((AuthSessionSource) this.primary.get(), (TaggedHolder) ((UseCaseProvider) this.quaternary).get(), (GetCardForDistributionUseCase) ((UseCaseFactory) this.secondary).get(), (ResultCallback) this.tertiary.get());
    }
  }
}
