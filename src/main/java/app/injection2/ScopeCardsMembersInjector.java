/*
 * Builds one food-distribution presenter per injector instance and hands it, wrapped in a fresh
 * ViewModelFactory, to whichever of six ML scope-card screen types the index picks. The
 * constructor must run first: it fixes the index, keeps the activity-level injector and creates
 * the presenter from that injector's use-case, interactor and helper fields plus the app
 * component's auth session source. Each inject call then casts its argument to the type bound to
 * the index and sets its android injector, configuration, document helper and factory, and the
 * modify-ID screen also receives a registry. Every screen injected through one instance shares the
 * same presenter object.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import di.Providers;
import pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution.FoodDistributionPresenter;
import pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution.MLScopecardsDravoDorScreen;
import pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution.MLScopecardsCardVerificationScreen;
import pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution.MLScopecardsConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution.MLScopecardsDistributionStartScreen;
import pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution.MLScopecardsModifyIdScreen;
import pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution.MLScopecardsWitnessesListScreen;

// Injects the ML scope cards screen selected by index; all of them share one presenter setup.
public final class ScopeCardsMembersInjector implements AndroidInjector {
   /**
    * Chooses the target type in inject: 0 is MLScopecardsDravoDorScreen, 1 card verification, 2
    * confirmation, 3 distribution start, 4 modify ID, and any other value, negative included, the
    * witnesses list. For example index 7 lands in the default branch and expects an
    * MLScopecardsWitnessesListScreen.
    */
   public final int index;

   /**
    * Activity-level injector whose providers are read during each inject call, so values such as
    * the session configuration are fetched then, not at construction.
    */
   public final ActivityInjector component;

   /**
    * Built once in the constructor and reused by every inject call on this instance, so all
    * screens injected by one injector work against one presenter.
    */
   public final FoodDistributionPresenter scopeCardsDelegate;

   /**
    * The appComponent is read only for its authSessionSource, and everything else comes from
    * activityInjector. Each switch branch, the default included, assigns the same two values, so
    * the index chosen here does not change what is built.
    */
   public ScopeCardsMembersInjector(AppComponent appComponent, ActivityInjector activityInjector, int index) {
      this.index = index;
      switch(this.index) {
         case 0:
            this.component = activityInjector;
            // The providers are passed without calling get().
            this.scopeCardsDelegate = new FoodDistributionPresenter(activityInjector.countryUseCaseProvider, activityInjector.cardUseCase, activityInjector.beneficiaryInteractor, activityInjector.documentHelperProvider, activityInjector.feedbackSoundsProvider, appComponent.authSessionSource);
            return;
         case 1:
            this.component = activityInjector;
            this.scopeCardsDelegate = new FoodDistributionPresenter(activityInjector.countryUseCaseProvider, activityInjector.cardUseCase, activityInjector.beneficiaryInteractor, activityInjector.documentHelperProvider, activityInjector.feedbackSoundsProvider, appComponent.authSessionSource);
            return;
         case 2:
            this.component = activityInjector;
            this.scopeCardsDelegate = new FoodDistributionPresenter(activityInjector.countryUseCaseProvider, activityInjector.cardUseCase, activityInjector.beneficiaryInteractor, activityInjector.documentHelperProvider, activityInjector.feedbackSoundsProvider, appComponent.authSessionSource);
            return;
         case 3:
            this.component = activityInjector;
            this.scopeCardsDelegate = new FoodDistributionPresenter(activityInjector.countryUseCaseProvider, activityInjector.cardUseCase, activityInjector.beneficiaryInteractor, activityInjector.documentHelperProvider, activityInjector.feedbackSoundsProvider, appComponent.authSessionSource);
            return;
         case 4:
            this.component = activityInjector;
            this.scopeCardsDelegate = new FoodDistributionPresenter(activityInjector.countryUseCaseProvider, activityInjector.cardUseCase, activityInjector.beneficiaryInteractor, activityInjector.documentHelperProvider, activityInjector.feedbackSoundsProvider, appComponent.authSessionSource);
            return;
         case 5:
            this.component = activityInjector;
            this.scopeCardsDelegate = new FoodDistributionPresenter(activityInjector.countryUseCaseProvider, activityInjector.cardUseCase, activityInjector.beneficiaryInteractor, activityInjector.documentHelperProvider, activityInjector.feedbackSoundsProvider, appComponent.authSessionSource);
            return;
         default:
            this.component = activityInjector;
            this.scopeCardsDelegate = new FoodDistributionPresenter(activityInjector.countryUseCaseProvider, activityInjector.cardUseCase, activityInjector.beneficiaryInteractor, activityInjector.documentHelperProvider, activityInjector.feedbackSoundsProvider, appComponent.authSessionSource);
      } 
   }

   /**
    * Obj must be an instance of the screen type bound to index: any other type throws
    * ClassCastException at the first cast, and null throws NullPointerException at the first field
    * write, so in both cases no field is set.
    */
   @Override
   public final void inject(Object obj) {
      switch(this.index) {
         // A new ViewModelFactory is made on every call, but it wraps the presenter already held
         // in scopeCardsDelegate rather than building another one.
         case 0:
            ((MLScopecardsDravoDorScreen)obj).androidInjector = this.component.androidInjector();
            ((MLScopecardsDravoDorScreen)obj).configuration = this.component.sessionProvider.get();
            ((MLScopecardsDravoDorScreen)obj).documentHelper = this.component.documentHelperProvider.get();
            ((MLScopecardsDravoDorScreen)obj).vmFactory = new ViewModelFactory<>(Providers.lazy(this.scopeCardsDelegate));
            // Each branch returns instead of falling through; without it control would reach the
            // next case and recast obj to an unrelated screen type, throwing ClassCastException.
            return;
         case 1:
            ((MLScopecardsCardVerificationScreen)obj).androidInjector = this.component.androidInjector();
            ((MLScopecardsCardVerificationScreen)obj).configuration = this.component.sessionProvider.get();
            ((MLScopecardsCardVerificationScreen)obj).documentHelper = this.component.documentHelperProvider.get();
            ((MLScopecardsCardVerificationScreen)obj).vmFactory = new ViewModelFactory<>(Providers.lazy(this.scopeCardsDelegate));
            return;
         case 2:
            ((MLScopecardsConfirmationScreen)obj).androidInjector = this.component.androidInjector();
            ((MLScopecardsConfirmationScreen)obj).configuration = this.component.sessionProvider.get();
            ((MLScopecardsConfirmationScreen)obj).documentHelper = this.component.documentHelperProvider.get();
            ((MLScopecardsConfirmationScreen)obj).vmFactory = new ViewModelFactory<>(Providers.lazy(this.scopeCardsDelegate));
            return;
         case 3:
            ((MLScopecardsDistributionStartScreen)obj).androidInjector = this.component.androidInjector();
            ((MLScopecardsDistributionStartScreen)obj).configuration = this.component.sessionProvider.get();
            ((MLScopecardsDistributionStartScreen)obj).documentHelper = this.component.documentHelperProvider.get();
            ((MLScopecardsDistributionStartScreen)obj).vmFactory = new ViewModelFactory<>(Providers.lazy(this.scopeCardsDelegate));
            return;
         // Only the modify-ID screen also needs modifyIdScreenRegistry, taken from configProvider;
         // the other branches set just the four shared fields.
         case 4:
            ((MLScopecardsModifyIdScreen)obj).androidInjector = this.component.androidInjector();
            ((MLScopecardsModifyIdScreen)obj).configuration = this.component.sessionProvider.get();
            ((MLScopecardsModifyIdScreen)obj).documentHelper = this.component.documentHelperProvider.get();
            ((MLScopecardsModifyIdScreen)obj).vmFactory = new ViewModelFactory<>(Providers.lazy(this.scopeCardsDelegate));
            ((MLScopecardsModifyIdScreen)obj).modifyIdScreenRegistry = this.component.configProvider.get();
            return;
         // Reached for index 5 and every value outside 0 to 4, so a caller must pair such indexes
         // with a witnesses-list screen.
         default:
            ((MLScopecardsWitnessesListScreen)obj).androidInjector = this.component.androidInjector();
            ((MLScopecardsWitnessesListScreen)obj).configuration = this.component.sessionProvider.get();
            ((MLScopecardsWitnessesListScreen)obj).documentHelper = this.component.documentHelperProvider.get();
            ((MLScopecardsWitnessesListScreen)obj).vmFactory = new ViewModelFactory<>(Providers.lazy(this.scopeCardsDelegate));
      } 
   }
}
