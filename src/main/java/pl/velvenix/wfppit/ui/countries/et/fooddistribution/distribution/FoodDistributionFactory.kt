package pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution

import javax.inject.Provider
import pl.velvenix.database.PIT2Database
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiaries
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetPIByHouseholdId
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby.NESearchByVerifyFlowViewModel

/**
 * The view model of Niger's card distribution search screens as
 * NESearchScreenInjector hands it on: a new one on every get(), from the activity's providers.
 */
class FoodDistributionFactory(
    private val beneficiaryInteractor: Provider<GetBeneficiaries>,
    private val pit2Database: Provider<PIT2Database>,
    private val sessionReader: Provider<out AuthSessionSource>,
) : Provider<NESearchByVerifyFlowViewModel> {
    override fun get(): NESearchByVerifyFlowViewModel = NESearchByVerifyFlowViewModel(beneficiaryInteractor.get(),
        GetPIByHouseholdId(pit2Database.get().boxTabDao()), pit2Database.get().distributionDao(), sessionReader.get())
}
