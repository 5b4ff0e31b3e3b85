/*
 * Maps an integer id to one of 29 object constructions, each wired from two injected providers.
 * get() runs a when on id, calls factory1.get() and factory2.get(), casts each result to the
 * constructor parameter it fills, and returns the new object typed as Any. Nothing is cached, so
 * every get() call builds a new instance and queries both providers again. The caller must pair
 * each id with providers whose products match that branch's casts, because a mismatch surfaces
 * only as a ClassCastException when get() runs.
 */
package pl.velvenix.domain.countries.cm.usecase

import lorratra.LorraTraViewModel
import barcode.BarcodeParser
import app.callbacks.ResultCallback
import cardverification.CardVerificationViewModel
import casenumber.CaseNumberParser
import cmdistribution.CardDistributionQueries
import cmdistribution.CardDistributionRepository
import distribution.DistributionViewModel
import gtdistribution.GTCardDistributionRepository
import app.haiti.cardflow.HTCardVerificationViewModel
import htdistribution.HTCardDistributionRepository
import io.sentry.config.b_2
import lbdistribution.SyveVexRepository
import mzdistribution.RenreRiaRepository
import pe.lorratra.PELorraTraViewModel
import app.sync3.PinDravoDorViewModel
import pl.velvenix.domain.countries.cd.usecase.CDGetForDistributionCardByBarcodeUseCase
import pl.velvenix.domain.countries.gt.usecase.GTSendCardDistributionUseCaseImpl
import pl.velvenix.domain.countries.ht.usecase.HTSendCardDistributionUseCaseImpl
import pl.velvenix.domain.countries.jo.usecase.GetCaseByNumberUseCase
import pl.velvenix.domain.countries.lb.usecase.LBSendCardDistributionUseCaseImpl
import pl.velvenix.domain.countries.mz.usecase.MZSendCardDistributionUseCaseImpl
import pl.velvenix.domain.countries.td.usecase.DuplicateIdSelectionUseCase
import pl.velvenix.domain.countries.td.usecase.GetDistributionCardUseCase
import pl.velvenix.domain.countries.template.usecase.GetForDistributionCardByBarcodeUseCase
import pl.velvenix.domain.countries.template.usecase.TECardDistributionUseCaseImpl
import pl.velvenix.domain.countries.template.usecase.TEDuplicateIdSelectionUseCase
import pl.velvenix.domain.countries.zw.usecase.ZWCardDistributionUseCaseImpl
import pl.velvenix.wfppit.data.BeneficiariesRepository
import pl.velvenix.wfppit.data.CGVerificationRepository
import pl.velvenix.wfppit.data.PaymentInstrumentsRepository
import pl.velvenix.wfppit.data.TdSupportRepository
import pl.velvenix.wfppit.data.db.dao.BeneficiaryDao
import pl.velvenix.wfppit.data.db.dao.CGVerificationDao
import pl.velvenix.wfppit.data.db.dao.SyncErrorLogDao
import pl.velvenix.wfppit.data.db.dao.TdSupportDao
import pl.velvenix.wfppit.data.network.BeneficiaryApi
import pl.velvenix.wfppit.data.network.CGVerificationApi
import pl.velvenix.wfppit.data.network.SyncErrorLogRepository
import pl.velvenix.wfppit.data.network.SyncErrorLogsApi
import pl.velvenix.wfppit.data.network.TdSupportApi
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetPIByBarcode
import pl.velvenix.wfppit.main.mesh.MeshProvider
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.LambdaGroup
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.ui.common.interactor.GetScopecardErrorMsgInteractor
import pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.cardscanner.CDSimcardsCardScannerViewModel
import pl.velvenix.wfppit.ui.countries.jo.pindistribution.casenumberscanner.CaseNumberScannerViewModel
import pl.velvenix.wfppit.ui.countries.rw.verification.bankcards.cardverification.RWBankCardVerificationCardLastFourViewModel
import pl.velvenix.wfppit.ui.countries.rw.verification.interactors.SendVerificationResultInteractor
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.cardscanner.TDCardScannerViewModel
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.duplicateidselection.TDDuplicateIdSelectionViewModel
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardscanner.TESolteTiaCardScannerViewModel
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.verificationmethod.TEGalroViaVerificationMethodViewModel
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.duplicateidselection.TEDuplicateIdSelectionViewModel
import pl.velvenix.wfppit.ui.countries.zw.pridatia.cardscanner.ZWCardScannerViewModel
import pl.velvenix.wfppit.utils.DocumentHelper
import pl.velvenix.wfppit.utils.NetworkMonitor
import pl.velvenix.wfppit.utils.StringResources
import provider.Provider2
import provider.Provider3
import search.SearchViewModel
import tedistribution.TECardDistributionQueries
import tedistribution.TECardDistributionRepository
import verificationsummary.VerificationSummaryViewModel
import zwdistribution.ZWCardDistributionQueries
import zwdistribution.ZWCardDistributionRepository

class UseCaseFactory2(
    @JvmField val factory1: Provider3,
    @JvmField val factory2: Provider3,
    @JvmField val id: Int,
) : Provider2 {

    // The leading argument is not used.
    constructor(ignored: Any?, factory1: Provider3, factory2: Provider3, id: Int) : this(factory1, factory2, id)

    // Builds the object selected by id from the two providers.
    override fun get(): Any = when (id) {
        // Ids 0 to 6 share one shape: factory1 yields a repository and factory2 either a queries
        // object or a ResultCallback. For example, id 2 expects an HTCardDistributionRepository
        // from factory1 and a ResultCallback from factory2.
        0 -> CMCardDistributionUseCaseImpl(
            factory1.get() as CardDistributionRepository,
            factory2.get() as CardDistributionQueries
        )

        1 -> GTSendCardDistributionUseCaseImpl(
            factory1.get() as GTCardDistributionRepository,
            factory2.get() as ResultCallback
        )

        2 -> HTSendCardDistributionUseCaseImpl(
            factory1.get() as HTCardDistributionRepository,
            factory2.get() as ResultCallback
        )

        3 -> LBSendCardDistributionUseCaseImpl(
            factory1.get() as SyveVexRepository,
            factory2.get() as ResultCallback
        )

        4 -> MZSendCardDistributionUseCaseImpl(
            factory1.get() as RenreRiaRepository,
            factory2.get() as ResultCallback
        )

        5 -> TECardDistributionUseCaseImpl(
            factory1.get() as TECardDistributionRepository,
            factory2.get() as TECardDistributionQueries
        )

        6 -> ZWCardDistributionUseCaseImpl(
            factory1.get() as ZWCardDistributionRepository,
            factory2.get() as ZWCardDistributionQueries
        )

        // Ids 7 to 10 pair a DAO from factory1 with an API from factory2. Kotlin evaluates
        // arguments left to right, so a wrong factory1 product fails its cast before factory2 is
        // ever called.
        7 -> BeneficiariesRepository(
            factory1.get() as BeneficiaryDao,
            factory2.get() as BeneficiaryApi
        )

        8 -> CGVerificationRepository(
            factory1.get() as CGVerificationDao,
            factory2.get() as CGVerificationApi
        )

        9 -> TdSupportRepository(
            factory1.get() as TdSupportDao,
            factory2.get() as TdSupportApi
        )

        10 -> SyncErrorLogRepository(
            factory1.get() as SyncErrorLogDao,
            factory2.get() as SyncErrorLogsApi
        )

        11 -> GetPIByBarcode(
            factory1.get() as PaymentInstrumentsRepository,
            factory2.get() as AuthSessionSource
        )

        // StringResources comes from factory1 and the barcode use case from factory2, while the
        // BarcodeParser is created new on each call rather than taken from a provider.
        12 -> CDSimcardsCardScannerViewModel(
            factory1.get() as StringResources,
            factory2.get() as CDGetForDistributionCardByBarcodeUseCase,
            BarcodeParser()
        )

        // Unlike id 12, factory1 here supplies the use case and factory2 the StringResources. A
        // new CaseNumberParser is created between the two provider calls, and factory1 is still
        // queried first.
        13 -> CaseNumberScannerViewModel(
            factory1.get() as GetCaseByNumberUseCase,
            CaseNumberParser(),
            factory2.get() as StringResources
        )

        14 -> RWBankCardVerificationCardLastFourViewModel(
            factory1.get() as SendVerificationResultInteractor,
            factory2.get() as StringResources
        )

        // The third argument comes from a b_2() call on every get(), not from either provider.
        15 -> TDCardScannerViewModel(
            factory1.get() as StringResources,
            factory2.get() as GetDistributionCardUseCase,
            b_2()
        )

        // A new DuplicateIdSelectionUseCase is built before either provider is queried. Ids 16 and
        // 19 have the same structure and differ only in which use case and view model classes they
        // build.
        16 -> TDDuplicateIdSelectionViewModel(
            DuplicateIdSelectionUseCase(),
            factory1.get() as SessionConfig,
            factory2.get() as DocumentHelper
        )

        // The third argument is a new LambdaGroup created with a fixed 19 on every call, not
        // obtained from a provider.
        17 -> TESolteTiaCardScannerViewModel(
            factory1.get() as StringResources,
            factory2.get() as GetForDistributionCardByBarcodeUseCase,
            LambdaGroup(19)
        )

        18 -> TEGalroViaVerificationMethodViewModel(
            factory1.get() as StringResources,
            factory2.get() as MeshProvider
        )

        19 -> TEDuplicateIdSelectionViewModel(
            TEDuplicateIdSelectionUseCase(),
            factory1.get() as SessionConfig,
            factory2.get() as DocumentHelper
        )

        20 -> ZWCardScannerViewModel(
            factory1.get() as StringResources,
            factory2.get() as GetScopecardErrorMsgInteractor
        )

        // Ids 21 to 27 and the else branch store StringResources in a local first because the
        // constructor takes NetworkMonitor first. This keeps factory1.get() running before
        // factory2.get(), as in every other branch, even though the arguments are passed in the
        // opposite order.
        21 -> {
            val stringResources = factory1.get() as StringResources
            PinDravoDorViewModel(factory2.get() as NetworkMonitor, stringResources)
        }

        22 -> {
            val stringResources = factory1.get() as StringResources
            SearchViewModel(factory2.get() as NetworkMonitor, stringResources)
        }

        23 -> {
            val stringResources = factory1.get() as StringResources
            LorraTraViewModel(factory2.get() as NetworkMonitor, stringResources)
        }

        24 -> {
            val stringResources = factory1.get() as StringResources
            PELorraTraViewModel(factory2.get() as NetworkMonitor, stringResources)
        }

        25 -> {
            val stringResources = factory1.get() as StringResources
            HTCardVerificationViewModel(factory2.get() as NetworkMonitor, stringResources)
        }

        26 -> {
            val stringResources = factory1.get() as StringResources
            VerificationSummaryViewModel(factory2.get() as NetworkMonitor, stringResources)
        }

        27 -> {
            val stringResources = factory1.get() as StringResources
            CardVerificationViewModel(factory2.get() as NetworkMonitor, stringResources)
        }

        else -> {
            // Any id not matched above, including negative values and anything over 27, ends up
            // here and builds a DistributionViewModel. An unknown id is therefore not rejected and
            // yields this object, provided both casts succeed.
            val stringResources = factory1.get() as StringResources
            DistributionViewModel(factory2.get() as NetworkMonitor, stringResources)
        }
    }
}
