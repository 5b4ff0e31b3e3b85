package pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution

import javax.inject.Provider
import pl.velvenix.wfppit.data.db.dao.DisbursementTransactionDao
import pl.velvenix.wfppit.main.mesh.MeshApi
import pl.velvenix.wfppit.ui.countries.td.fooddistribution.GarsaTixTeldaTixViewModel

/**
 * The view model of Chad's food distribution as GarsaTixDistributionInjector hands
 * it on (the injector imports it from this package): a new one on every get(), over the disbursement
 * transactions and the mesh.
 */
class ScopePridaTiaPresenter(
    private val transactionDao: Provider<DisbursementTransactionDao>,
    private val meshApi: Provider<MeshApi>,
) : Provider<GarsaTixTeldaTixViewModel> {
    override fun get(): GarsaTixTeldaTixViewModel = GarsaTixTeldaTixViewModel(transactionDao.get(), meshApi.get())
}
