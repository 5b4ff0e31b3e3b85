package pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution

import javax.inject.Provider
import pl.velvenix.wfppit.data.db.dao.DisbursementTransactionDao
import pl.velvenix.wfppit.main.mesh.MeshApi
import pl.velvenix.wfppit.ui.countries.ps.fooddistribution.PSFoodTeldaTixViewModel

/**
 * The view model of Palestine's food distribution as the first commit's PsFoodDistributionInjector
 * hands it to its screens (the injectors import it from this package): a new one on every get(),
 * over the disbursement transactions and the mesh.
 */
class FoodDistributionPresenter(
    private val transactionDao: Provider<DisbursementTransactionDao>,
    private val meshApi: Provider<MeshApi>,
) : Provider<PSFoodTeldaTixViewModel> {
    override fun get(): PSFoodTeldaTixViewModel = PSFoodTeldaTixViewModel(transactionDao.get(), meshApi.get())
}
