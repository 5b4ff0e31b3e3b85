/*
 * Builds a new ration view model on each get(), pulling every dependency from its provider at that
 * moment. Both payment instrument lookups read through pit2's boxTabDao. The beneficiary lookup
 * reads through a repository that joins the first database's beneficiaryDao with pit2's
 * distributionDao.
 */
package pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution

import javax.inject.Provider
import pl.velvenix.database.PIT2Database
import pl.velvenix.wfppit.data.BeneficiariesRepository
import pl.velvenix.wfppit.data.db.PITDatabase
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiariesByHouseholdId
import pl.velvenix.wfppit.domain.interactors.distribution.Distribute
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetForDistributionPIByBarcode
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetPIByHouseholdId
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.utils.FeedbackSounds
import pl.velvenix.wfppit.utils.StringResources

/**
 * The view model of Ethiopia's ration card distribution as EtRationDistributionInjector
 * hands it on (its HomeViewModelFactory's ration case): a new one on every get(), from the activity's providers.
 */
class ETRationDistributionPresenter(
    private val pitDatabase: Provider<PITDatabase>,
    private val pit2Database: Provider<PIT2Database>,
    private val sessionReader: Provider<out AuthSessionSource>,
    private val stringResources: Provider<out StringResources>,
    private val feedbackSounds: Provider<out FeedbackSounds>,
    private val distribute: Provider<Distribute>,
) : Provider<ETRationTeldaTixViewModel> {
    override fun get(): ETRationTeldaTixViewModel {
        // The database is fetched once, so the repository and both lookups take their DAOs from
        // the same PIT2Database object.
        val pit2 = pit2Database.get()
        // The arguments follow the view model's constructor order. Of the two boxTabDao lookups,
        // one finds a card by barcode and the other by household id.
        return ETRationTeldaTixViewModel(
            GetBeneficiariesByHouseholdId(BeneficiariesRepository(pitDatabase.get().beneficiaryDao(), pit2.distributionDao())),
            GetForDistributionPIByBarcode(pit2.boxTabDao()), GetPIByHouseholdId(pit2.boxTabDao()), sessionReader.get(),
            stringResources.get(), feedbackSounds.get(), distribute.get())
    }
}
