package pl.velvenix.wfppit.ui.countries.ns.pinsdistribution

import javax.inject.Provider
import pl.velvenix.database.PIT2Database
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiaries
import pl.velvenix.wfppit.domain.interactors.distribution.Distribute
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetForDistributionPIByBarcode
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetPIByBarcode
import pl.velvenix.wfppit.session.AuthSessionSource

/**
 * The view model of Northwest Syria's PIN distribution as the injectors of its screens
 * (PinsDistributionInjectorFactory, NSPinsDistributionScannersInjector) hand it on (their SimcardsDistributionPresenter's
 * case 1): a new one on every get(), from the activity's providers.
 */
class NSPinsDistributionPresenter(
    private val beneficiaryInteractor: Provider<GetBeneficiaries>,
    private val cardUseCase: Provider<GetPIByBarcode>,
    private val countryUseCase: Provider<Distribute>,
    private val pit2Database: Provider<PIT2Database>,
    private val sessionReader: Provider<out AuthSessionSource>,
) : Provider<BaseNSPinsTeldaTixViewModel> {
    override fun get(): BaseNSPinsTeldaTixViewModel = BaseNSPinsTeldaTixViewModel(beneficiaryInteractor.get(), cardUseCase.get(),
        GetForDistributionPIByBarcode(pit2Database.get().boxTabDao()), countryUseCase.get(), sessionReader.get())
}
