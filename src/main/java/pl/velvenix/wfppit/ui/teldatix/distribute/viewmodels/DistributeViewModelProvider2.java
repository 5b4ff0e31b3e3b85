/*
 * Builds a new NigeriaDistributeViewModel on every get call and pulls each of its sixteen
 * dependencies from a stored provider at that moment. The constructor only stores the sixteen
 * suppliers, and get passes their results in a fixed order that matches the view model's
 * parameters. Five fields are concrete factory types, so their results are cast to the expected
 * type. The other eleven are typed Provider3 and need no cast.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.viewmodels;

import app.clicks.DocumentHelper;

import app.injection2.Gateway;

import registry.ModifyIdScreenRegistry;

import providers.Provider2;
import providers.Provider3;

import factory.FlowFactory;

import app.te.service.TeServiceFactory;

import pl.velvenix.domain.countries.cg.usecase.CountryUseCaseProvider;
import pl.velvenix.domain.countries.cm.usecase.UseCaseFactory2;
import pl.velvenix.domain.countries.ht.usecase.HtUseCase;
import pl.velvenix.domain.countries.mz.usecase.MzUseCaseProvider;
import pl.velvenix.domain.countries.template.usecase.TemplateUseCaseProvider;
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryInteractorFactory;
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryInteractor;
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiaries;
import pl.velvenix.wfppit.domain.interactors.distribution.Distribute;
import pl.velvenix.wfppit.domain.interactors.distribution.DistributionDataFactory;
import pl.velvenix.wfppit.domain.interactors.distribution.DistributionDataSource;
import pl.velvenix.wfppit.domain.interactors.finalcheck.AddFinalCheck;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetForDistributionPIByBarcode;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetPIByBarcode;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentFlow;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentHelper;
import pl.velvenix.wfppit.session.AuthSessionSource;
import pl.velvenix.wfppit.session.SessionConfig;
import pl.velvenix.wfppit.utils.FeedbackSounds;
import pl.velvenix.wfppit.utils.StringResources;

public final class DistributeViewModelProvider2 implements Provider2 {
    /**
     * Yields the GetPIByBarcode passed first. Its result is cast because the field is a concrete
     * factory type.
     */
    public final UseCaseFactory2 instrumentUseCaseProvider;
    public final Provider3<GetForDistributionPIByBarcode> instrumentProvider;
    /**
     * Its result is cast to PaymentInstrumentFlow and passed as the third argument.
     */
    public final BeneficiaryInteractorFactory beneficiaryProvider;
    public final Provider3<Distribute> distributeProvider;
    public final Provider3<AddFinalCheck> finalCheckProvider;
    /**
     * Result cast to BeneficiaryInteractor and passed sixth.
     */
    public final MzUseCaseProvider beneficiaryInteractorProvider;
    public final Provider3<GetBeneficiaries> beneficiaryAccountProvider;
    public final Provider3<ModifyIdScreenRegistry> userProvider;
    public final Provider3<AuthSessionSource> sessionProvider;
    /**
     * Supplies the DocumentHelper passed tenth.
     */
    public final Provider3<DocumentHelper> countryProvider;
    public final Provider3<SessionConfig> sessionAuthProvider;
    /**
     * Set from a TemplateUseCaseProvider and supplies the FlowFactory passed twelfth.
     */
    public final Provider3<FlowFactory> timeProvider;
    /**
     * Result cast to DistributionDataSource and passed thirteenth.
     */
    public final DistributionDataFactory distributionProvider;
    /**
     * Result cast to PaymentInstrumentHelper and passed fourteenth.
     */
    public final HtUseCase paymentInstrumentLookup;
    /**
     * Supplies the FeedbackSounds passed fifteenth.
     */
    public final Provider3<FeedbackSounds> stringsProvider;
    /**
     * Supplies the StringResources passed last.
     */
    public final Provider3<StringResources> resourceProvider;

    /**
     * Each parameter is stored in the field at the same position. The two
     * BeneficiaryInteractorFactory parameters feed different slots: the first yields a
     * PaymentInstrumentFlow and the second a GetBeneficiaries.
     */
    public DistributeViewModelProvider2(UseCaseFactory2 useCaseFactory2, CountryUseCaseProvider countryUseCaseProvider, BeneficiaryInteractorFactory beneficiaryInteractorFactory, Gateway gateway, TeServiceFactory teServiceFactory, MzUseCaseProvider mzUseCaseProvider, BeneficiaryInteractorFactory beneficiaryInteractorFactory2, Provider3 provider3, Provider3 provider32, Provider3 provider33, Provider3 provider34, TemplateUseCaseProvider templateUseCaseProvider, DistributionDataFactory distributionDataFactory, HtUseCase htUseCase, Provider3 provider35, Provider3 provider36) {
        this.instrumentUseCaseProvider = useCaseFactory2;
        this.instrumentProvider = countryUseCaseProvider;
        this.beneficiaryProvider = beneficiaryInteractorFactory;
        this.distributeProvider = gateway;
        this.finalCheckProvider = teServiceFactory;
        this.beneficiaryInteractorProvider = mzUseCaseProvider;
        this.beneficiaryAccountProvider = beneficiaryInteractorFactory2;
        this.userProvider = provider3;
        this.sessionProvider = provider32;
        this.countryProvider = provider33;
        this.sessionAuthProvider = provider34;
        this.timeProvider = templateUseCaseProvider;
        this.distributionProvider = distributionDataFactory;
        this.paymentInstrumentLookup = htUseCase;
        this.stringsProvider = provider35;
        this.resourceProvider = provider36;
    }

    @Override
    public final Object get() {
        // The argument order must follow the view model's constructor, because swapping two
        // providers of compatible types would still compile but wire in the wrong dependency. If a
        // cast factory returns a different type, a ClassCastException is thrown at this call.
        return new NigeriaDistributeViewModel((GetPIByBarcode) this.instrumentUseCaseProvider.get(), this.instrumentProvider.get(), (PaymentInstrumentFlow) this.beneficiaryProvider.get(), this.distributeProvider.get(), this.finalCheckProvider.get(), (BeneficiaryInteractor) this.beneficiaryInteractorProvider.get(), this.beneficiaryAccountProvider.get(), this.userProvider.get(), this.sessionProvider.get(), this.countryProvider.get(), this.sessionAuthProvider.get(), this.timeProvider.get(), (DistributionDataSource) this.distributionProvider.get(), (PaymentInstrumentHelper) this.paymentInstrumentLookup.get(), this.stringsProvider.get(), this.resourceProvider.get());
    }
}
