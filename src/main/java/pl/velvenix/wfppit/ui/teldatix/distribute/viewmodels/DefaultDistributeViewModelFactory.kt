/*
 * Builds a DefaultDistributeViewModel for Dagger, with the same pattern as
 * CentralAfricanRepublicDistributeViewModelFactory but many more use cases. It stores a Provider
 * for each of 22 injected dependencies. On get() it resolves them and passes them, together with a
 * few objects created inline, into the view model's constructor in a fixed positional order.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.viewmodels

import dagger.internal.Factory
import dagger.internal.Provider

import kotlin.collections.f0_2

import mz.MzUseCase

import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryInteractorFactory
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryViewModelInteractors
import pl.velvenix.wfppit.domain.interactors.beneficiary.CgUseCase
import pl.velvenix.wfppit.domain.interactors.beneficiary.HtUseCase
import pl.velvenix.wfppit.domain.interactors.beneficiary.Source
import pl.velvenix.wfppit.domain.interactors.distribution.Distribute
import pl.velvenix.wfppit.domain.interactors.distribution.DistributionUseCase
import pl.velvenix.wfppit.domain.interactors.finalcheck.FinalCheckViewModelUseCase
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.BeneficiaryPolicyUseCase
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.CountryUseCase
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentBeneficiaryUseCase
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentHtUseCase
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentInteractors
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentListViewModelInteractors
import pl.velvenix.wfppit.session.Custodianship
import pl.velvenix.wfppit.session.SessionReader
import pl.velvenix.wfppit.utils.FeedbackSounds
import pl.velvenix.wfppit.utils.StringResources

import presentation.PresentationReader

import report.ReportFactory

import settings.SettingsReader

import witnesses.WitnessesHelper

/**
 * The order of this parameter list does not match the argument order in get(). For example,
 * beneficiaryList is declared after htUseCase but is passed after the first inline a_2() value.
 * Adding or moving a dependency therefore means editing both places consistently.
 */
class DefaultDistributeViewModelFactory(
    val countryUseCase: Provider<CountryUseCase>,
    val paymentInstrument: Provider<PaymentInstrumentInteractors>,
    val paymentInstrumentList: Provider<PaymentListViewModelInteractors>,
    val beneficiaryUseCase: Provider<PaymentInstrumentBeneficiaryUseCase>,
    val distribute: Provider<Distribute>,
    val finalCheck: Provider<FinalCheckViewModelUseCase>,
    val beneficiary: Provider<BeneficiaryViewModelInteractors>,
    val beneficiarySource: Provider<Source>,
    val cgUseCase: Provider<CgUseCase>,
    val htUseCase: Provider<HtUseCase>,
    val beneficiaryList: Provider<BeneficiaryInteractorFactory>,
    val mzUseCase: Provider<MzUseCase>,
    val beneficiaryPolicyUseCase: Provider<BeneficiaryPolicyUseCase>,
    val settingsProvider: Provider<SettingsReader>,
    val session: Provider<SessionReader>,
    val presentationProvider: Provider<PresentationReader>,
    val custodianshipProvider: Provider<Custodianship>,
    val reportFactory: Provider<ReportFactory>,
    val distribution: Provider<DistributionUseCase>,
    val htUseCaseProvider: Provider<PaymentInstrumentHtUseCase>,
    val storageProvider: Provider<FeedbackSounds>,
    val dataProvider: Provider<StringResources>
) : Factory<DefaultDistributeViewModel> {

    /**
     * Returns a fresh view model on every call and resolves each of the 22 providers exactly once
     * per call.
     */
    override fun get(): DefaultDistributeViewModel {
        // The constructor takes 26 positional arguments. These are the 22 resolved providers,
        // kotlin.jvm.internal.a_2() twice (as the 11th and 23rd arguments), f0_2() as the 15th and
        // a new WitnessesHelper() as the 24th.
        return DefaultDistributeViewModel(
            countryUseCase.get(),
            paymentInstrument.get(),
            paymentInstrumentList.get(),
            beneficiaryUseCase.get(),
            distribute.get(),
            finalCheck.get(),
            beneficiary.get(),
            beneficiarySource.get(),
            cgUseCase.get(),
            htUseCase.get(),

            kotlin.jvm.internal.a_2(),
            beneficiaryList.get(),
            mzUseCase.get(),
            beneficiaryPolicyUseCase.get(),
            f0_2(),
            settingsProvider.get(),
            session.get(),
            presentationProvider.get(),
            custodianshipProvider.get(),
            reportFactory.get(),
            distribution.get(),
            htUseCaseProvider.get(),
            kotlin.jvm.internal.a_2(),
            WitnessesHelper(),
            storageProvider.get(),
            dataProvider.get()
        )
    }
}
