/*
 * Factory for the scope card view model. Each get() resolves all eight providers at that moment
 * and passes their instances to a fresh MZScopecardsDistributeViewModel. That view model's init
 * starts a beneficiaries refresh, so every get() also begins a load.
 */
package pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution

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
 * The view model MZScopecardsScreenInjector and MzScopecardsInjectorFactory hand to
 * Mozambique's scope card screens: a new one on every get() (the screens keep the first in the flow
 * graph's entry).
 */
class MzScopecardsDistributePresenter(
    private val distribute: Provider<Distribute>,
    private val getPIByBarcode: Provider<GetPIByBarcode>,
    private val getBeneficiaries: Provider<GetBeneficiaries>,
    private val modifyIdScreenRegistry: Provider<ModifyIdScreenRegistry>,
    private val documentHelper: Provider<DocumentHelper>,
    private val configuration: Provider<SessionConfig>,
    private val soundResources: Provider<FeedbackSounds>,
    private val stringResources: Provider<StringResources>,
) : Provider<MZScopecardsDistributeViewModel> {
    /**
     * The arguments follow the view model's constructor, which takes getBeneficiaries before
     * getPIByBarcode, unlike the order of the fields here. Swapping them would not compile,
     * because their types differ.
     */
    override fun get() = MZScopecardsDistributeViewModel(distribute.get(), getBeneficiaries.get(), getPIByBarcode.get(),
        modifyIdScreenRegistry.get(), documentHelper.get(), configuration.get(), soundResources.get(), stringResources.get())
}
