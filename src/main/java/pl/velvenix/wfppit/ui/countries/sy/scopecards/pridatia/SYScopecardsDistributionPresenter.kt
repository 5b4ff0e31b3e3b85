package pl.velvenix.wfppit.ui.countries.sy.scopecards.pridatia

import javax.inject.Provider
import pl.velvenix.database.PIT2Database
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiaries
import pl.velvenix.wfppit.domain.interactors.distribution.Distribute
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetForDistributionPIByBarcode
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.ui.teldatix.distribute.viewmodels.SyriaDistributeViewModel
import pl.velvenix.wfppit.utils.StringResources

/**
 * The view model of Syria's scope card distribution as SYScopecardsDistributionInjector
 * hands it on (its PridaTiaPresenter's case 1): a new one on every get(), from the activity's providers.
 */
class SYScopecardsDistributionPresenter(
    private val beneficiaryInteractor: Provider<GetBeneficiaries>,
    private val pit2Database: Provider<PIT2Database>,
    private val countryUseCase: Provider<Distribute>,
    private val sessionReader: Provider<out AuthSessionSource>,
    private val stringResources: Provider<out StringResources>,
) : Provider<SyriaDistributeViewModel> {
    override fun get(): SyriaDistributeViewModel = SyriaDistributeViewModel(beneficiaryInteractor.get(),
        GetForDistributionPIByBarcode(pit2Database.get().boxTabDao()), countryUseCase.get(), sessionReader.get(), stringResources.get())
}
