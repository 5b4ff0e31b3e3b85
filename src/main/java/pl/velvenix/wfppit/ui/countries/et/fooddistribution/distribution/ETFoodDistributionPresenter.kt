package pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution

import javax.inject.Provider
import pl.velvenix.wfppit.data.db.dao.DisbursementTransactionDao

/**
 * The view model of Ethiopia's food distribution as the injectors of its screens
 * (ETFoodDistributionInjector, ETFoodDistributionScreenInjector) hand it on: a new one on every
 * get(), over the disbursement transactions.
 */
class ETFoodDistributionPresenter(
    private val transactionDao: Provider<DisbursementTransactionDao>,
) : Provider<ETFoodTeldaTixViewModel> {
    override fun get(): ETFoodTeldaTixViewModel = ETFoodTeldaTixViewModel(transactionDao.get())
}
