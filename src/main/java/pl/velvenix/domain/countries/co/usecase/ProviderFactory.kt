/*
 * Builds one object per call to get(), and the integer i, fixed at construction, picks which of 30
 * branches runs. Codes 0 to 28 each name one type to construct, and any other code falls into a
 * second Retrofit branch. Every branch calls get() once on each of the two injected providers,
 * casts the results to the constructor's parameter types and passes them in. So a provider pair
 * only works with the code it was wired for. Six branches also create a middle or leading argument
 * themselves. Nothing is cached, so each call yields a fresh object.
 */
package pl.velvenix.domain.countries.co.usecase

import android.content.Context
import app.callbacks.ResultCallback
import app.distribution.model4.CardItemMapper
import casenumbers.CaseNumberMapper
import com.google.android.gms.internal.mlkit_vision_barcode.th_2
import corepository.CoUseCaseInput
import app.ui.adapters.DatabaseFunction
import gtrepository.ItemRepository
import repository.TypeRepository
import handlers.BackPressCallback
import app.util.AppHelpers
import htrepository.ItemCatalog
import app.items.ItemQueryService
import infomappers.InfoMapper
import injection.ScreenInjectorFactory
import interactors.DocumentInteractor
import jorepository.DistributionRepository
import jorepository.DistributionSource
import lbrepository.LbItemRepository
import app.data.sources.SessionRepository
import app.phoneverification.MgUseCaseInput
import app.repository.ItemQueries
import app.repository.ItemStore
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import pl.velvenix.domain.countries.cf.usecase.CfCardUseCase
import pl.velvenix.domain.countries.cm.usecase.CmCardUseCase
import pl.velvenix.domain.countries.gt.usecase.GetTypesUseCase
import pl.velvenix.domain.countries.gt.usecase.GtCardUseCase
import pl.velvenix.domain.countries.ht.usecase.GetItemsUseCase
import pl.velvenix.domain.countries.jo.usecase.JoCardUseCase
import pl.velvenix.domain.countries.jo.usecase.JoDistributionUseCase
import pl.velvenix.domain.countries.lb.usecase.LoadSessionUseCase
import pl.velvenix.domain.countries.mg.usecase.MgUseCase
import pl.velvenix.domain.countries.mz.usecase.SimcardsUseCase
import pl.velvenix.domain.countries.td.usecase.TdUseCase
import pl.velvenix.domain.countries.template.usecase.HouseholdDistributionAvailabilityResults
import pl.velvenix.domain.countries.template.usecase.SendVerificationResultUseCaseImpl
import pl.velvenix.domain.countries.zw.usecase.ZwCardUseCase
import pl.velvenix.wfppit.data.CancelledDistributionRepository
import pl.velvenix.wfppit.data.PaymentInstrumentsRepository
import pl.velvenix.wfppit.data.SessionCache
import pl.velvenix.wfppit.data.SyncRepository
import pl.velvenix.wfppit.data.TokenStorage
import pl.velvenix.wfppit.data.VerificationDataRepository
import pl.velvenix.wfppit.data.db.dao.CancelledDistributionDao
import pl.velvenix.wfppit.data.db.dao.DaoStatementFunction
import pl.velvenix.wfppit.data.db.dao.PaymentInstrumentDao
import pl.velvenix.wfppit.data.db.dao.SyncDao
import pl.velvenix.wfppit.data.db.dao.VerificationDataDao
import pl.velvenix.wfppit.data.network.CGVerificationApi
import pl.velvenix.wfppit.data.network.PaymentInstrumentApi
import pl.velvenix.wfppit.data.network.RecordApi
import pl.velvenix.wfppit.domain.interactors.box.BoxInteractor
import pl.velvenix.wfppit.domain.interactors.login.LoginInteractor
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.FlowSession
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.session.SessionStorage
import pl.velvenix.wfppit.ui.common.interactor.GetScopecardErrorMsgInteractor
import pl.velvenix.wfppit.ui.countries.bf.verification.interactor.BfSendVerificationResultInteractor
import pl.velvenix.wfppit.ui.countries.bf.verification.photocheck.DorleTraPhotoCheckViewModel
import pl.velvenix.wfppit.ui.countries.cf.pridatia.cardscanner.CFCardScannerViewModel
import pl.velvenix.wfppit.ui.countries.cf.pridatia.householdbeneficiaryselection.CFHouseholdBeneficiarySelectionViewModel
import pl.velvenix.wfppit.ui.countries.cm.pridatia.householdbeneficiaryselection.CMHouseholdBeneficiarySelectionViewModel
import pl.velvenix.wfppit.ui.countries.gt.pridatia.cardscanner.GTCardScannerViewModel
import pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.casenumberscanner.JoCaseNumberScannerViewModel
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.lorratra.documentscanner.DocumentScannerViewModel
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.duplicateidselection.DuplicateIdSelectionViewModel
import pl.velvenix.wfppit.ui.countries.template.verification.bankcards.cardverification.BankCardVerificationViewModel
import pl.velvenix.wfppit.ui.countries.template.verification.interactors.SendVerificationResultInteractor
import pl.velvenix.wfppit.ui.countries.zw.pridatia.householdbeneficiaryselection.ZWHouseholdBeneficiarySelectionViewModel
import pl.velvenix.wfppit.utils.DocumentHelper
import pl.velvenix.wfppit.utils.NetworkMonitor
import pl.velvenix.wfppit.utils.SessionInitializer
import pl.velvenix.wfppit.utils.StringResources
import retrofit2.Retrofit
import tdrepository.TdUseCaseInput
import templaterepository.VerificationRepository

/**
 * One instance serves one code, because i and both providers are fixed vals. Building a different
 * type needs a separate ProviderFactory with its own providers and code.
 */
public class ProviderFactory(
  @JvmField public val firstProvider: mb.d_2<*>,
  @JvmField public val secondProvider: mb.d_2<*>,
  @JvmField public val i: Int,
) : mb.b_2<Any> {
  // Same as the primary constructor; the leading argument is ignored.
  public constructor(
    unused: Any?,
    firstProvider: mb.d_2<*>,
    secondProvider: mb.d_2<*>,
    i: Int,
  ) : this(firstProvider, secondProvider, i)

  /**
   * Queries both providers in the order the branch lists them, then casts and constructs. For i =
   * 5 it calls firstProvider.get() and secondProvider.get(), then returns MgUseCase(first as
   * MgUseCaseInput, second as ResultCallback). A null or wrongly typed provider value makes the
   * cast throw after both providers were queried but before any object is built.
   */
  public override fun `get`(): Any {
      var result: Any? = null
      // Used when the session has no base URL.
      val baseUrl = "https://staging.server.example/"
      // Matching is by exact value with no fall-through, so exactly one constructor runs per call.
      when (i) {
        0 -> {
          val instance: GetCardForDistributionUseCase
          val value0: Any? = firstProvider.get()
          val value1: Any? = secondProvider.get()
          instance = GetCardForDistributionUseCase(value0 as CoUseCaseInput,
              value1 as ResultCallback)
          result = instance
        }
        1 -> {
          val instance: GetTypesUseCase
          val value0: Any? = firstProvider.get()
          val value1: Any? = secondProvider.get()
          instance = GetTypesUseCase(value0 as TypeRepository, value1 as ItemRepository)
          result = instance
        }
        2 -> {
          val instance: GetItemsUseCase
          val value0: Any? = firstProvider.get()
          val value1: Any? = secondProvider.get()
          instance = GetItemsUseCase(value0 as ItemCatalog, value1 as ItemQueryService)
          result = instance
        }
        3 -> {
          val instance: JoDistributionUseCase
          val value0: Any? = firstProvider.get()
          val value1: Any? = secondProvider.get()
          instance = JoDistributionUseCase(value0 as DistributionRepository,
              value1 as DistributionSource)
          result = instance
        }
        4 -> {
          val instance: LoadSessionUseCase
          val value0: Any? = firstProvider.get()
          val value1: Any? = secondProvider.get()
          instance = LoadSessionUseCase(value0 as LbItemRepository, value1 as SessionRepository)
          result = instance
        }
        5 -> {
          val instance: MgUseCase
          val value0: Any? = firstProvider.get()
          val value1: Any? = secondProvider.get()
          // ResultCallback is the second argument for codes 0, 5, 7 and 8, and each time it comes
          // from the second provider.
          instance = MgUseCase(value0 as MgUseCaseInput, value1 as ResultCallback)
          result = instance
        }
        6 -> {
          val instance: SimcardsUseCase
          val value0: Any? = firstProvider.get()
          val value1: Any? = secondProvider.get()
          instance = SimcardsUseCase(value0 as ItemQueries, value1 as ItemStore)
          result = instance
        }
        7 -> {
          val instance: TdUseCase
          val value0: Any? = firstProvider.get()
          val value1: Any? = secondProvider.get()
          instance = TdUseCase(value0 as TdUseCaseInput, value1 as ResultCallback)
          result = instance
        }
        8 -> {
          val instance: SendVerificationResultUseCaseImpl
          val value0: Any? = firstProvider.get()
          val value1: Any? = secondProvider.get()
          instance = SendVerificationResultUseCaseImpl(value0 as VerificationRepository,
              value1 as ResultCallback)
          result = instance
        }
        9 -> {
          val instance: CancelledDistributionRepository
          val value0: Any? = firstProvider.get()
          val value1: Any? = secondProvider.get()
          instance = CancelledDistributionRepository(value0 as CancelledDistributionDao,
              value1 as AuthSessionSource)
          result = instance
        }
        10 -> {
          val instance: SyncRepository
          val value0: Any? = firstProvider.get()
          val value1: Any? = secondProvider.get()
          instance = SyncRepository(value0 as SyncDao, value1 as RecordApi)
          result = instance
        }
        11 -> {
          val instance: PaymentInstrumentsRepository
          val value0: Any? = firstProvider.get()
          val value1: Any? = secondProvider.get()
          instance = PaymentInstrumentsRepository(value0 as PaymentInstrumentDao,
              value1 as PaymentInstrumentApi)
          result = instance
        }
        12 -> {
          val instance: VerificationDataRepository
          val value0: Any? = firstProvider.get()
          val value1: Any? = secondProvider.get()
          instance = VerificationDataRepository(value0 as VerificationDataDao,
              value1 as CGVerificationApi)
          result = instance
        }
        // The repository argument is whatever the first provider yields. An instance built under
        // code 11 is reused here only if that provider itself returns it.
        13 -> {
          val instance: BoxInteractor
          val value0: Any? = firstProvider.get()
          val value1: Any? = secondProvider.get()
          instance = BoxInteractor(value0 as PaymentInstrumentsRepository,
              value1 as BackPressCallback)
          result = instance
        }
        14 -> {
          val instance: ScreenInjectorFactory
          val value0: Any? = firstProvider.get()
          val value1: Any? = secondProvider.get()
          instance = ScreenInjectorFactory(value0 as SessionCache, value1 as BackPressCallback)
          result = instance
        }
        15 -> {
          val instance: LoginInteractor
          val value0: Any? = firstProvider.get()
          val value1: Any? = secondProvider.get()
          // AuthSessionSource is the second argument for codes 9, 15, 22 and 23, but in 23 it
          // comes from firstProvider instead.
          instance = LoginInteractor(value0 as TokenStorage, value1 as AuthSessionSource)
          result = instance
        }
        16 -> {
          val instance: DorleTraPhotoCheckViewModel
          val value0: Any? = firstProvider.get()
          val value1: Any? = secondProvider.get()
          instance = DorleTraPhotoCheckViewModel(value0 as BfSendVerificationResultInteractor,
              value1 as StringResources)
          result = instance
        }
        17 -> {
          val instance: CFCardScannerViewModel
          val value0: Any? = firstProvider.get()
          val value1: Any? = secondProvider.get()
          // Unlike branches 16 and 24, StringResources is the first argument here, taken from
          // firstProvider.
          instance = CFCardScannerViewModel(value0 as StringResources,
              value1 as GetScopecardErrorMsgInteractor)
          result = instance
        }
        18 -> {
          val instance: CFHouseholdBeneficiarySelectionViewModel
          val value0: Any? = firstProvider.get()
          // AppHelpers is created with no arguments instead of being injected, so each call gets
          // its own new helper.
          val value1: Any? = AppHelpers()
          val value2: Any? = secondProvider.get()
          instance = CFHouseholdBeneficiarySelectionViewModel(value0 as CfCardUseCase,
              value1 as AppHelpers, value2 as StringResources)
          result = instance
        }
        19 -> {
          val instance: CMHouseholdBeneficiarySelectionViewModel
          val value0: Any? = firstProvider.get()
          // A new th_2 is built from the constant 19 on each call, while the provider pair still
          // supplies the first and last arguments.
          val value1: Any? = th_2(19)
          val value2: Any? = secondProvider.get()
          instance = CMHouseholdBeneficiarySelectionViewModel(value0 as CmCardUseCase,
              value1 as th_2, value2 as StringResources)
          result = instance
        }
        20 -> {
          val instance: GTCardScannerViewModel
          val value0: Any? = firstProvider.get()
          // As in branch 19, the middle argument is built locally from a fixed constant and is not
          // injected.
          val value1: Any? = InfoMapper(0)
          val value2: Any? = secondProvider.get()
          instance = GTCardScannerViewModel(value0 as GtCardUseCase, value1 as InfoMapper,
              value2 as StringResources)
          result = instance
        }
        21 -> {
          val instance: JoCaseNumberScannerViewModel
          val value0: Any? = firstProvider.get()
          val value1: Any? = CaseNumberMapper(23)
          val value2: Any? = secondProvider.get()
          instance = JoCaseNumberScannerViewModel(value0 as JoCardUseCase,
              value1 as CaseNumberMapper, value2 as StringResources)
          result = instance
        }
        22 -> {
          val instance: DocumentScannerViewModel
          val value0: Any? = firstProvider.get()
          val value1: Any? = secondProvider.get()
          instance = DocumentScannerViewModel(value0 as SessionConfig,
              value1 as AuthSessionSource)
          result = instance
        }
        23 -> {
          val instance: DuplicateIdSelectionViewModel
          // Here the locally built object comes first and the provider values shift to the second
          // and third parameters. That is why firstProvider must yield an AuthSessionSource and
          // secondProvider a NetworkMonitor.
          val value0: Any? = HouseholdDistributionAvailabilityResults()
          val value1: Any? = firstProvider.get()
          val value2: Any? = secondProvider.get()
          instance = DuplicateIdSelectionViewModel(value0 as HouseholdDistributionAvailabilityResults,
              value1 as AuthSessionSource, value2 as NetworkMonitor)
          result = instance
        }
        24 -> {
          val instance: BankCardVerificationViewModel
          val value0: Any? = firstProvider.get()
          val value1: Any? = secondProvider.get()
          instance = BankCardVerificationViewModel(value0 as SendVerificationResultInteractor,
              value1 as StringResources)
          result = instance
        }
        25 -> {
          val instance: ZWHouseholdBeneficiarySelectionViewModel
          val value0: Any? = firstProvider.get()
          // CardItemMapper is created fresh per call with no arguments, like AppHelpers in branch
          // 18.
          val value1: Any? = CardItemMapper()
          val value2: Any? = secondProvider.get()
          instance = ZWHouseholdBeneficiarySelectionViewModel(value0 as ZwCardUseCase,
              value1 as CardItemMapper, value2 as StringResources)
          result = instance
        }
        26 -> {
          val instance: SessionInitializer
          val value0: Any? = firstProvider.get()
          val value1: Any? = secondProvider.get()
          // The Context comes from the second provider, and this branch does nothing to choose or
          // convert it.
          instance = SessionInitializer(value0 as FlowSession, value1 as Context)
          result = instance
        }
        27 -> {
          val instance: DocumentInteractor
          val value0: Any? = firstProvider.get()
          val value1: Any? = secondProvider.get()
          // Arguments go in reverse of fetch order: the second provider's DocumentHelper comes
          // first and the first provider's StringResources second. Wiring the providers the other
          // way round would fail both casts.
          instance = DocumentInteractor(value1 as DocumentHelper, value0 as StringResources)
          result = instance
        }
        28 -> {
          val instance: Retrofit
          val value0: Any? = firstProvider.get()
          val value1: Any? = secondProvider.get()
          // A value that is not an OkHttpClient throws here, before any builder exists.
          val okHttpClient: OkHttpClient = value0 as OkHttpClient
          // The value must be a SessionStorage, and it is held as a FlowSession. Only getBaseUrl
          // is called on it.
          val sessionReader: FlowSession = value1 as SessionStorage
          // Read once per get() call, so a Retrofit built earlier keeps whatever URL was current
          // when it was built.
          val sessionBaseUrl: String? = sessionReader.getBaseUrl()
          val contentType = "application/json".toMediaType()
          // This argument is the only difference from the else branch, which passes
          // DatabaseFunction(24). Every other step of the two Retrofit builds matches.
          val format: vc.n_2 = vc.o_2.a(DaoStatementFunction(12))
          val builder: Retrofit.Builder = Retrofit.Builder()
          // If getBaseUrl returns null, the fallback declared above is used; if it returns a URL,
          // that URL wins. Retrofit throws from this call for a string that does not parse or does
          // not end with a slash.
          builder.baseUrl(sessionBaseUrl ?: baseUrl)
          builder.client(okHttpClient)
          // Combines the JSON media type with the object made above. Since this is the only
          // converter factory added, Retrofit uses it for every request and response body it
          // converts.
          val converterFactory = ib.a_2(contentType, ib.b_2.a_2(format))
          builder.addConverterFactory(converterFactory)
          // build() succeeds here because a base URL is always set just above, and Retrofit's
          // builder throws without one.
          instance = builder.build()
          result = instance
        }
        else -> {
          val instance: Retrofit
          val value0: Any? = firstProvider.get()
          val value1: Any? = secondProvider.get()
          val okHttpClient: OkHttpClient = value0 as OkHttpClient
          val sessionReader: FlowSession = value1 as SessionStorage
          val sessionBaseUrl: String? = sessionReader.getBaseUrl()
          val contentType = "application/json".toMediaType()
          // Any code not listed therefore gets a Retrofit configured through DatabaseFunction(24)
          // instead of DaoStatementFunction(12).
          val format: vc.n_2 = vc.o_2.a(DatabaseFunction(24))
          val builder: Retrofit.Builder = Retrofit.Builder()
          builder.baseUrl(sessionBaseUrl ?: baseUrl)
          builder.client(okHttpClient)
          val converterFactory = ib.a_2(contentType, ib.b_2.a_2(format))
          builder.addConverterFactory(converterFactory)
          instance = builder.build()
          result = instance
        }
      }
      // Never throws, because each branch, else included, assigns a non-null instance. The
      // assertion only narrows the type to Any.
      return result!!
  }
}
