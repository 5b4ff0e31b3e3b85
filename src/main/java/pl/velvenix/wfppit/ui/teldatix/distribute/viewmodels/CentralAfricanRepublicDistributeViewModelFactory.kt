/*
 * Builds a CentralAfricanRepublicDistributeViewModel for Dagger. It holds a Provider for each
 * injected dependency and resolves them only when get() runs. The resolved values go positionally
 * into the view model's constructor. A few collaborators are not injected and are instead created
 * inline on every call.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.viewmodels

import dagger.internal.Factory
import dagger.internal.Provider

import kotlin.collections.f0_2

import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryInteractorFactory
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryViewModelInteractors
import pl.velvenix.wfppit.domain.interactors.distribution.Distribute
import pl.velvenix.wfppit.domain.interactors.finalcheck.FinalCheckViewModelUseCase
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
 * Holds thirteen providers. Nothing is resolved when the factory is constructed, so the dependency
 * graph is only walked when get() is called.
 */
class CentralAfricanRepublicDistributeViewModelFactory(
    val paymentInstrument: Provider<PaymentInstrumentInteractors>,
    val paymentInstrumentSelector: Provider<PaymentListViewModelInteractors>,
    val distribute: Provider<Distribute>,
    val finalCheck: Provider<FinalCheckViewModelUseCase>,
    val beneficiary: Provider<BeneficiaryViewModelInteractors>,
    val beneficiaryList: Provider<BeneficiaryInteractorFactory>,
    val settingsProvider: Provider<SettingsReader>,
    val session: Provider<SessionReader>,
    val presentationProvider: Provider<PresentationReader>,
    val custodianshipProvider: Provider<Custodianship>,
    val reportFactory: Provider<ReportFactory>,

    val storageProvider: Provider<FeedbackSounds>,
    val dataProvider: Provider<StringResources>
) : Factory<CentralAfricanRepublicDistributeViewModel> {

    /**
     * Each call resolves every provider exactly once and returns a new view model. Whether the
     * resolved dependencies are shared between calls depends on how they are bound, not on this
     * factory.
     */
    override fun get(): CentralAfricanRepublicDistributeViewModel {
        // Arguments are positional and must follow the constructor's parameter order. f0_2(),
        // kotlin.jvm.internal.a_2() and WitnessesHelper() do not come from a provider and are
        // created fresh here on every call.
        return CentralAfricanRepublicDistributeViewModel(
            paymentInstrument.get(),
            paymentInstrumentSelector.get(),
            distribute.get(),
            finalCheck.get(),
            beneficiary.get(),

            beneficiaryList.get(),
            f0_2(),
            settingsProvider.get(),

            session.get(),
            presentationProvider.get(),
            custodianshipProvider.get(),
            reportFactory.get(),

            kotlin.jvm.internal.a_2(),
            WitnessesHelper(),
            storageProvider.get(),
            dataProvider.get()
        )
    }
}
