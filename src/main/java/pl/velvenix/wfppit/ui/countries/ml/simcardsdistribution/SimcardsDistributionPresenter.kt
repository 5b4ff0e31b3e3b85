package pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution

import app.clicks.DocumentHelper
import javax.inject.Provider
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiaries
import pl.velvenix.wfppit.domain.interactors.distribution.Distribute
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetPIByBarcode
import pl.velvenix.wfppit.utils.FeedbackSounds

/**
 * The view model MLSimcardsInjector and MLSimcardsDistributionInjector hand to Mali's
 * SIM card screens: a new one on every get() (the screens keep the first in the flow graph's entry).
 */
class SimcardsDistributionPresenter(
    private val distribute: Provider<Distribute>,
    private val getPIByBarcode: Provider<GetPIByBarcode>,
    private val getBeneficiaries: Provider<GetBeneficiaries>,
    private val documentHelper: Provider<DocumentHelper>,
    private val soundResources: Provider<FeedbackSounds>,
) : Provider<MLSimcardsDistributionViewModel> {
    /**
     * As MLSimcardsDistributionInjector builds it: the activity's providers in its order and the case of
     * the provider (0, this view model); the view model reads five of them.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(distribute: Provider<Distribute>, getPIByBarcode: Provider<GetPIByBarcode>, getBeneficiaries: Provider<GetBeneficiaries>,
        modifyIdScreenRegistry: Provider<*>, authSessionSource: Provider<*>, documentHelper: Provider<DocumentHelper>,
        sessionConfig: Provider<*>, soundResources: Provider<FeedbackSounds>, stringResources: Provider<*>, case: Int,
    ) : this(distribute, getPIByBarcode, getBeneficiaries, documentHelper, soundResources)

    override fun get() = MLSimcardsDistributionViewModel(distribute.get(), getBeneficiaries.get(), getPIByBarcode.get(),
        documentHelper.get(), soundResources.get())
}
