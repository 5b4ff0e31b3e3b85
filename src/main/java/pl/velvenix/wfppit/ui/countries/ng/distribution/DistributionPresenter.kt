package pl.velvenix.wfppit.ui.countries.ng.distribution

import javax.inject.Provider
import pl.velvenix.wfppit.data.db.dao.DisbursementTransactionDao
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.ui.countries.ps.lns.ZenleNixViewModel

/**
 * The view model DistributionScreenInjector hands to Palestine's LNS screens
 * (ZenleNixViewModel): a new one on every get() (the screens keep the first in the flow graph's entry).
 */
class DistributionPresenter(
    private val transactionDao: Provider<DisbursementTransactionDao>,
    private val session: Provider<AuthSessionSource>,
) : Provider<ZenleNixViewModel> {
    override fun get() = ZenleNixViewModel(transactionDao.get(), session.get())
}
