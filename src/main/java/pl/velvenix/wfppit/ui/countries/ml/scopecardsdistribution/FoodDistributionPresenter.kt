package pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution

import androidx.lifecycle.ViewModel
import app.clicks.DocumentHelper
import javax.inject.Provider
import pl.velvenix.wfppit.data.db.dao.DisbursementTransactionDao
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiaries
import pl.velvenix.wfppit.domain.interactors.distribution.Distribute
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetPIByBarcode
import pl.velvenix.wfppit.main.mesh.MeshApi
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.ui.countries.ps.fooddistribution.PSFoodTeldaTixViewModel
import pl.velvenix.wfppit.utils.FeedbackSounds

/**
 * The view model the injectors that import it from this package hand to their
 * screens: a new one on every get(). PsFoodDistributionInjector builds it for Palestine's food
 * distribution (over the disbursement transactions and the mesh), MLScopecardsDistributionInjector
 * and ScopeCardsMembersInjector for Mali's scope card distribution.
 */
@Suppress("UNCHECKED_CAST")
class FoodDistributionPresenter<VM : ViewModel> private constructor(
    private val create: () -> ViewModel,
) : Provider<VM> {
    constructor(transactionDao: Provider<DisbursementTransactionDao>, meshApi: Provider<MeshApi>) :
        this({ PSFoodTeldaTixViewModel(transactionDao.get(), meshApi.get()) })

    constructor(
        distribute: Provider<Distribute>,
        getPIByBarcode: Provider<GetPIByBarcode>,
        getBeneficiaries: Provider<GetBeneficiaries>,
        documentHelper: Provider<DocumentHelper>,
        soundResources: Provider<FeedbackSounds>,
        session: Provider<AuthSessionSource>,
    ) : this({
        MLScopecardsDistributionViewModel(distribute.get(), getBeneficiaries.get(), getPIByBarcode.get(),
            documentHelper.get(), session.get(), soundResources.get())
    })

    override fun get(): VM = create() as VM
}
