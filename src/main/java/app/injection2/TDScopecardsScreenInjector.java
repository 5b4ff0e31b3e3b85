/*
 * Injects the five screens of a scope-card distribution flow, choosing the screen type by the
 * switching id fixed at construction: 0 to 3 pick the document-missing, choose-beneficiary,
 * distribution-scanner and document-verification screens, and any other id the search-by screen.
 * The constructor keeps the screen component and builds one TDScopecardsPresenter from its
 * providers and the app component's authSessionSource. inject then casts the target and sets the
 * same four fields on every screen type: Android injector, session configuration, document helper
 * and a view-model factory over that presenter.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution.TDScopecardsPresenter;
import pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution.TDScopecardsBeneficiaryDocumentMissingScreen;
import pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution.TDScopecardsChooseBeneficiaryScreen;
import pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution.TDScopecardsDistributionScannerScreen;
import pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution.TDScopecardsDocumentVerificationScreen;
import pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution.TDScopecardsSearchByScreen;

public final class TDScopecardsScreenInjector implements AndroidInjector {
    public final ActivityInjector component;
    /**
     * Built eagerly in the constructor, so the screen component's provider fields it reads must
     * already be set when this injector is created.
     */
    public final TDScopecardsPresenter scopePridaTia;
    public final int switching_id;

    /**
     * appComponent is used only in the constructor to read authSessionSource and is not kept in a
     * field.
     */
    public TDScopecardsScreenInjector(AppComponent appComponent, ActivityInjector screenComponent, int switchingId) {
        this.switching_id = switchingId;
        // Every case builds the same ScopePridaTiaFactory from the screen component's
        // dependencies plus the app component's injectionProvider and authSessionSource, so the id
        // does not change what is built. Each final field must still be assigned exactly once on
        // every path.
        switch (this.switching_id) {
            case 1:
                this.component = screenComponent;
                this.scopePridaTia = new TDScopecardsPresenter(this.component.countryUseCaseProvider, this.component.cardUseCase, this.component.beneficiaryInteractor, this.component.documentHelperProvider, this.component.feedbackSoundsProvider, appComponent.authSessionSource);
                return;
            case 2:
                this.component = screenComponent;
                this.scopePridaTia = new TDScopecardsPresenter(this.component.countryUseCaseProvider, this.component.cardUseCase, this.component.beneficiaryInteractor, this.component.documentHelperProvider, this.component.feedbackSoundsProvider, appComponent.authSessionSource);
                return;
            case 3:
                this.component = screenComponent;
                this.scopePridaTia = new TDScopecardsPresenter(this.component.countryUseCaseProvider, this.component.cardUseCase, this.component.beneficiaryInteractor, this.component.documentHelperProvider, this.component.feedbackSoundsProvider, appComponent.authSessionSource);
                return;
            case 4:
                this.component = screenComponent;
                this.scopePridaTia = new TDScopecardsPresenter(this.component.countryUseCaseProvider, this.component.cardUseCase, this.component.beneficiaryInteractor, this.component.documentHelperProvider, this.component.feedbackSoundsProvider, appComponent.authSessionSource);
                return;
            default:
                this.component = screenComponent;
                this.scopePridaTia = new TDScopecardsPresenter(this.component.countryUseCaseProvider, this.component.cardUseCase, this.component.beneficiaryInteractor, this.component.documentHelperProvider, this.component.feedbackSoundsProvider, appComponent.authSessionSource);
                return;
        }
    }

    @Override
    public void inject(Object obj) {
        // Each case casts first and then assigns androidInjector, configuration, documentHelper
        // and vmFactory, so a mismatched object throws ClassCastException before any field is set.
        switch (this.switching_id) {
            case 0:
                TDScopecardsBeneficiaryDocumentMissingScreen tDScopecardsBeneficiaryDocumentMissingScreen = (TDScopecardsBeneficiaryDocumentMissingScreen) obj;
                tDScopecardsBeneficiaryDocumentMissingScreen.androidInjector = this.component.androidInjector();
                // sessionProvider.get() and documentHelperProvider.get() run on each inject call,
                // so each screen receives what those providers return at that moment, not a value
                // fixed when this injector was built.
                tDScopecardsBeneficiaryDocumentMissingScreen.configuration = this.component.sessionProvider.get();
                tDScopecardsBeneficiaryDocumentMissingScreen.documentHelper = this.component.documentHelperProvider.get();
                // The view-model factory wraps the single scopePridaTia held by this
                // injector, so every screen injected by the same instance shares it.
                tDScopecardsBeneficiaryDocumentMissingScreen.vmFactory = new ViewModelFactory<>(DoubleCheck.provider(this.scopePridaTia));
                return;
            case 1:
                // The choose-beneficiary screen gets the same four fields as the other cases; only
                // the cast target changes.
                TDScopecardsChooseBeneficiaryScreen tDScopecardsChooseBeneficiaryScreen = (TDScopecardsChooseBeneficiaryScreen) obj;
                tDScopecardsChooseBeneficiaryScreen.androidInjector = this.component.androidInjector();
                tDScopecardsChooseBeneficiaryScreen.configuration = this.component.sessionProvider.get();
                tDScopecardsChooseBeneficiaryScreen.documentHelper = this.component.documentHelperProvider.get();
                tDScopecardsChooseBeneficiaryScreen.vmFactory = new ViewModelFactory<>(DoubleCheck.provider(this.scopePridaTia));
                return;
            case 2:
                // The cases are kept in step with the constructor's: each id set here needs the
                // same presenter, which is why the constructor's branches all build it alike.
                TDScopecardsDistributionScannerScreen tDScopecardsDistributionScannerScreen = (TDScopecardsDistributionScannerScreen) obj;
                tDScopecardsDistributionScannerScreen.androidInjector = this.component.androidInjector();
                tDScopecardsDistributionScannerScreen.configuration = this.component.sessionProvider.get();
                tDScopecardsDistributionScannerScreen.documentHelper = this.component.documentHelperProvider.get();
                tDScopecardsDistributionScannerScreen.vmFactory = new ViewModelFactory<>(DoubleCheck.provider(this.scopePridaTia));
                return;
            case 3:
                TDScopecardsDocumentVerificationScreen tDScopecardsDocumentVerificationScreen = (TDScopecardsDocumentVerificationScreen) obj;
                tDScopecardsDocumentVerificationScreen.androidInjector = this.component.androidInjector();
                tDScopecardsDocumentVerificationScreen.configuration = this.component.sessionProvider.get();
                tDScopecardsDocumentVerificationScreen.documentHelper = this.component.documentHelperProvider.get();
                tDScopecardsDocumentVerificationScreen.vmFactory = new ViewModelFactory<>(DoubleCheck.provider(this.scopePridaTia));
                return;
            default:
                // Ids 4 and above and negative ids land here; the constructor has a case 4 but
                // inject does not, so id 4 means the search-by screen.
                TDScopecardsSearchByScreen tDScopecardsSearchByScreen = (TDScopecardsSearchByScreen) obj;
                tDScopecardsSearchByScreen.androidInjector = this.component.androidInjector();
                tDScopecardsSearchByScreen.configuration = this.component.sessionProvider.get();
                tDScopecardsSearchByScreen.documentHelper = this.component.documentHelperProvider.get();
                // The factory and its DoubleCheck wrapper are new on each call, so the wrapper's
                // caching lasts for one screen instance while the wrapped presenter stays the
                // same.
                tDScopecardsSearchByScreen.vmFactory = new ViewModelFactory<>(DoubleCheck.provider(this.scopePridaTia));
                return;
        }
    }
}
