package pl.velvenix.wfppit.ui.countries.cd.distribution

import app.clicks.DocumentHelper
import javax.inject.Provider
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiaries
import pl.velvenix.wfppit.domain.interactors.distribution.Distribute
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetPIByBarcode
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.utils.FeedbackSounds
import pl.velvenix.wfppit.utils.StringResources
import registry.ModifyIdScreenRegistry

/**
 * The view model of DR Congo's card distribution as the injectors of its screens
 * (CDDistributionInjector, CDDistributionScreenInjector) hand it on: a new one on every get(), from
 * the activity's providers.
 */
class CDDistributionViewModelProvider(
    private val distribute: Provider<Distribute>,
    private val getPIByBarcode: Provider<GetPIByBarcode>,
    private val getBeneficiaries: Provider<GetBeneficiaries>,
    private val modifyIdScreenRegistry: Provider<ModifyIdScreenRegistry>,
    private val documentHelper: Provider<DocumentHelper>,
    private val configuration: Provider<SessionConfig>,
    private val soundResources: Provider<FeedbackSounds>,
    private val stringResources: Provider<StringResources>,
) : Provider<CDDistributionViewModel> {
    override fun get(): CDDistributionViewModel = CDDistributionViewModel(distribute.get(), getBeneficiaries.get(),
        modifyIdScreenRegistry.get(), documentHelper.get(), configuration.get(), soundResources.get(), stringResources.get(),
        getPIByBarcode.get())
}
