/*
 * Builds one dependency per call: get reads the wrapped provider, casts its result to the type the
 * chosen branch needs and either constructs a view model, repository, use case or selector around
 * it or pulls a DAO from a database. A provider whose object doesn't match the cast for its
 * switchingId fails with ClassCastException at the first get. Each instance is fixed to one branch
 * for its lifetime, so the same factory class covers all 30 bindings.
 */
package app.simcards

import api.HtApi
import app.bf.data.BfCardRepository
import app.bf.data.BfUseCaseOutput
import app.cf.api.CfApi
import app.confirmation.TEZINLIConfirmationViewModel
import app.countries.CountryRepository
import app.teldatix.menu.CountryFlowSelector
import app.network.sendandreceive.SendAndReceiveApi
import app.sessiondetails.SessionDetailsViewModel
import app.sessionstate.SessionStateViewModel
import app.sync.api.ItemRepository
import app.usecase.UnitsSourceImpl
import distribution.repository.DistributionSiteRepository
import distribution.repository.GovernorateRepository
import pl.velvenix.data.common.distribution.ItemTypeRepositoryImpl
import pl.velvenix.data.common.distribution.ItemsRepositoryImpl
import pl.velvenix.data.common.sendandreceive.SendAndReceiveRepositoryImpl
import pl.velvenix.database.PIT2Database
import pl.velvenix.database.dao.BoxTabDao
import pl.velvenix.database.dao.ItemTypeDao
import pl.velvenix.domain.common.distribution.usecases.FindItemUseCase
import pl.velvenix.domain.common.distribution.usecases.GetCountryItemsUseCase
import pl.velvenix.domain.common.distribution.usecases.GetDistributionUseCase
import pl.velvenix.domain.common.distribution.usecases.SearchItemsUseCase
import pl.velvenix.domain.common.distribution.usecases.UpdateCountryItemsUseCase
import pl.velvenix.domain.common.distribution.usecases.UploadItemsUseCase
import pl.velvenix.domain.common.phonenumberupdate.usecase.SyncPhoneUpdateItemsUseCaseImpl
import pl.velvenix.domain.countries.bf.usecase.BfOutputUseCase
import pl.velvenix.domain.countries.bf.usecase.GetCardByBarcodeUseCase
import pl.velvenix.domain.countries.cd.usecase.CDGetForDistributionCardByHouseholdIdUseCaseImpl
import pl.velvenix.domain.countries.cf.usecase.CGVerificationSharedFlowViewModel
import pl.velvenix.domain.countries.cg.usecase.GetDistributionSitesUseCase
import pl.velvenix.domain.countries.cg.usecase.PinForDistributionResult
import pl.velvenix.domain.countries.cg.usecase.SelectDistributionSiteUseCase
import pl.velvenix.wfppit.data.db.PITDatabase
import pl.velvenix.wfppit.session.AuthSessionSource
import remote.api.CountryItemApi
import remote.api.DistributionApi
import remote.api.ItemSearchApi
import remote.api.ItemUploadApi

// The switchingId selects which dependency is built from the wrapped provider.
@Suppress("MaxLineLength")
class ProviderFactory(private val provider: mb.d_2<*>, private val switchingId: Int) :
  mb.b_2<Any> {
  /**
   * Each branch calls provider.get() exactly once. For example, switchingId 4 casts the result to
   * CountryRepository and returns a UnitsSourceImpl wrapping it.
   */
  override fun get(): kotlin.Any {
    // There is no range check: 29 and any other value outside 0 to 28, negatives included, reach
    // the else branch and build a PinForDistributionResult.
    return when (switchingId) {
      0 -> TDSimcardsConfirmationViewModel(provider.get() as AuthSessionSource)
      1 -> SessionStateViewModel((provider.get() as AuthSessionSource))
      2 -> SessionDetailsViewModel((provider.get() as AuthSessionSource))
      3 -> CountryFlowSelector(provider.get() as AuthSessionSource)
      4 -> UnitsSourceImpl((provider.get() as CountryRepository))
      5 -> TEZINLIConfirmationViewModel((provider.get() as AuthSessionSource))
      // Ids 6 to 9 read DAOs from PITDatabase and ids 10 to 12 from PIT2Database, so each of these
      // expects its provider to yield the matching database.
      6 -> (provider.get() as PITDatabase).transactionDao()
      7 -> (provider.get() as PITDatabase).activityDao()
      8 -> (provider.get() as PITDatabase).distributionDao()
      9 -> (provider.get() as PITDatabase).syncDao()
      10 -> (provider.get() as PIT2Database).beneficiaryDao()
      11 -> (provider.get() as PIT2Database).boxTabDao()
      12 -> (provider.get() as PIT2Database).recordDao()
      // Ids 13 and 14 build repositories over a DAO, which the provider supplies as a DAO
      // instance, not a database.
      13 -> ItemTypeRepositoryImpl((provider.get() as ItemTypeDao))
      14 -> ItemsRepositoryImpl((provider.get() as BoxTabDao))
      15 -> SendAndReceiveRepositoryImpl((provider.get() as SendAndReceiveApi))
      // Ids 16 to 22 build use cases, each over a single API object taken from the provider.
      16 -> SearchItemsUseCase((provider.get() as ItemSearchApi))
      17 -> GetCountryItemsUseCase((provider.get() as CountryItemApi))
      18 -> UpdateCountryItemsUseCase((provider.get() as CountryItemApi))
      19 -> GetDistributionUseCase((provider.get() as DistributionApi))
      20 -> FindItemUseCase((provider.get() as ItemSearchApi))
      21 -> UploadItemsUseCase((provider.get() as ItemUploadApi))
      22 -> SyncPhoneUpdateItemsUseCaseImpl((provider.get() as HtApi))
      23 -> BfOutputUseCase((provider.get() as BfUseCaseOutput))
      24 -> GetCardByBarcodeUseCase((provider.get() as BfCardRepository))
      25 -> CDGetForDistributionCardByHouseholdIdUseCaseImpl((provider.get() as ItemRepository))
      26 -> CGVerificationSharedFlowViewModel((provider.get() as CfApi))
      27 -> GetDistributionSitesUseCase((provider.get() as DistributionSiteRepository))
      28 -> SelectDistributionSiteUseCase((provider.get() as DistributionSiteRepository))
      else -> PinForDistributionResult((provider.get() as GovernorateRepository))
    }
  }
}
