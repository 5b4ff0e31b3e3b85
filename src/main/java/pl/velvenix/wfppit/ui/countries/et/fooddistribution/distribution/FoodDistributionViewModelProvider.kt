package pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution

import javax.inject.Provider
import pl.velvenix.database.PIT2Database
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiaries
import pl.velvenix.wfppit.domain.interactors.distribution.Distribute
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetForDistributionPIByBarcode
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetPIByBarcode
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.ui.countries.sy.scopecards.pinsdistribution.SYPinsTeldaTixViewModel

/**
 * The view model of Syria's scope card PIN distribution as the injectors of its
 * screens (PinsDistributionInjector, PinsDistributionScreenInjector) hand it on: a new one on every
 * get(), from the activity's providers.
 */
class FoodDistributionViewModelProvider(
    private val beneficiaryInteractor: Provider<GetBeneficiaries>,
    private val cardUseCase: Provider<GetPIByBarcode>,
    private val countryUseCase: Provider<Distribute>,
    private val pit2Database: Provider<PIT2Database>,
    private val sessionReader: Provider<out AuthSessionSource>,
) : Provider<SYPinsTeldaTixViewModel> {
    override fun get(): SYPinsTeldaTixViewModel = SYPinsTeldaTixViewModel(beneficiaryInteractor.get(), cardUseCase.get(),
        GetForDistributionPIByBarcode(pit2Database.get().boxTabDao()), countryUseCase.get(), sessionReader.get())
}
