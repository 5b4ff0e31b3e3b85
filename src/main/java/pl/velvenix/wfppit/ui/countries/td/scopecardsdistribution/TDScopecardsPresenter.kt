package pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution

import app.clicks.DocumentHelper
import javax.inject.Provider
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiaries
import pl.velvenix.wfppit.domain.interactors.distribution.Distribute
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetPIByBarcode
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.utils.FeedbackSounds

/**
 * The view model of Chad's scope card distribution as the injectors of its screens
 * (TdScopecardsInjectorFactory, TDScopecardsScreenInjector) hand it on: a new one on every get(),
 * from the activity's providers.
 */
class TDScopecardsPresenter(
    private val distribute: Provider<Distribute>,
    private val getPIByBarcode: Provider<GetPIByBarcode>,
    private val getBeneficiaries: Provider<GetBeneficiaries>,
    private val documentHelper: Provider<DocumentHelper>,
    private val soundResources: Provider<FeedbackSounds>,
    private val session: Provider<AuthSessionSource>,
) : Provider<TDScopecardsDistributionViewModel> {
    override fun get(): TDScopecardsDistributionViewModel = TDScopecardsDistributionViewModel(distribute.get(),
        getBeneficiaries.get(), getPIByBarcode.get(), documentHelper.get(), session.get(), soundResources.get())
}
