/*
 * Maps an integer id to one of thirty constructions: each branch calls container.get() once, casts
 * the result to the type the target constructor needs, and builds an interactor, use case, view
 * model, dialog or helper from it. Because the cast is chosen only by id, each factory must be
 * given a container that yields the matching type; a mismatched pairing fails at the cast, and
 * only when get() runs. Ids 0 to 28 have their own branches, and every other id falls through to
 * SyncHelper.
 */
package pl.velvenix.wfppit.domain.interactors.beneficiary

import mb.Provider2
import mb.Provider3
import app.mapping.LoggerFactory
import pl.velvenix.domain.countries.cg.usecase.CGDuplicateIdsUseCase
import pl.velvenix.domain.countries.mg.usecase.GetCardToDistributionUseCase
import pl.velvenix.domain.countries.so.usecase.GetHouseholdUseCase
import pl.velvenix.domain.countries.ss.usecase.SSDuplicateIdsUseCase
import pl.velvenix.domain.countries.template.usecase.FetchBeneficiaryUseCase
import pl.velvenix.wfppit.data.BeneficiariesRepository
import pl.velvenix.wfppit.data.BoxRepository
import pl.velvenix.wfppit.data.DisbursementRepository
import pl.velvenix.wfppit.data.DisbursementTransactionsRepository
import pl.velvenix.wfppit.data.PSDisbursementRepository
import pl.velvenix.wfppit.data.PaymentInstrumentsRepository
import pl.velvenix.wfppit.data.VerificationDataRepository
import pl.velvenix.wfppit.domain.interactors.box.BoxInteractor
import pl.velvenix.wfppit.domain.interactors.countryspecific.CGCountrySpecificActions
import pl.velvenix.wfppit.domain.interactors.disbursement.DisbursementInteractor
import pl.velvenix.wfppit.domain.interactors.disbursement.DisbursementTransactionDistributedCheckerImpl
import pl.velvenix.wfppit.domain.interactors.disbursement.DisbursementTransactionSourceImpl
import pl.velvenix.wfppit.domain.interactors.disbursement.transactions.RepositoryDisbursementTransactionFetcher
import pl.velvenix.wfppit.domain.interactors.disbursement.ps.PSDisbursementTransactionFetcher
import pl.velvenix.wfppit.domain.interactors.disbursement.td.TDDisbursementTransactionFetcher
import pl.velvenix.wfppit.domain.interactors.distributionsite.DistributionSiteNameProvider
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetPaymentInstruments
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentInteractor
import pl.velvenix.wfppit.domain.interactors.verification.cg.CGVerificationInteractor
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.FlowSession
import pl.velvenix.wfppit.session.SessionUtils
import pl.velvenix.wfppit.ui.countries.bf.verification.cardverification.CardVerificationViewModel
import pl.velvenix.wfppit.ui.countries.bf.verification.interactor.SendVerificationResultInteractor
import pl.velvenix.wfppit.ui.countries.bf.verification.nocard.DorleTraNoCardViewModel
import pl.velvenix.wfppit.ui.countries.cg.pridatia.duplicateidselection.CGDuplicateIdSelectionViewModel
import pl.velvenix.wfppit.ui.countries.jo.verification.interactors.JOVerificationInteractor
import pl.velvenix.wfppit.ui.countries.jo.verification.noidentity.JOVerificationNoIdentityViewModel
import pl.velvenix.wfppit.ui.countries.pridatia.duplicateidselection2.MGDuplicateIdSelectionViewModel
import pl.velvenix.wfppit.ui.countries.ne.verification.cardverification.NEScopecardVerificationViewModel
import pl.velvenix.wfppit.ui.countries.ne.verification.nocard.NEVerificationNoCardViewModel
import pl.velvenix.wfppit.ui.countries.pe.pridatia.cardverificationsuccess.PECardVerificationSuccessViewModel
import pl.velvenix.wfppit.ui.countries.pe.pridatia.interactors.PEPridaTiaInteractor
import pl.velvenix.wfppit.ui.countries.so.verification.simcards.householdscanner.SOHouseholdScannerViewModel
import pl.velvenix.wfppit.ui.countries.ss.pridatia.duplicateidselection.SSDuplicateIdSelectionViewModel
import pl.velvenix.wfppit.ui.countries.sy.verification.fullnumbervailidation.cardvalidationresult.SYCardValidationResultViewModel
import pl.velvenix.wfppit.ui.countries.sy.verification.interactors.EvriTraInteractor
import pl.velvenix.wfppit.ui.countries.sy.verification.startingscreen.EvriTraStartingViewModel
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.cardverificationsuccess.TDCardVerificationSuccessViewModel
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.interactors.TDSimPridaTiaInteractor
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardverificationsuccess.SolteTiaCardVerificationSuccessViewModel
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.interactors.GalroViaDistributionInteractor
import pl.velvenix.wfppit.ui.countries.template.verification.scopecards.cardscanner.CardScannerViewModel
import pl.velvenix.wfppit.utils.ForceUpdateDialog
import pl.velvenix.wfppit.utils.SyncHelper
import interop.InteropUtils

// The id selects which instance get() creates from the provided dependency
@Suppress("USELESS_CAST")
class BeneficiaryInteractorFactory(
    private val container: Provider3,
    private val id: Int
) : Provider2 {

    /**
     * sessionUtils is ignored and id is fixed at 29, which has no branch of its own, so get() on
     * such a factory always builds a SyncHelper from an AuthSessionSource.
     */
    constructor(sessionUtils: SessionUtils, container: Provider3) : this(container, 29)

    /**
     * Nothing is cached: every call reads the container again and returns a new instance.
     */
    override fun get(): Any {
        // id is fixed at construction, so a given factory always takes the same branch.
        return when (this.id) {
            // The second cast to the same type changes nothing; it is what the class-level
            // USELESS_CAST suppression covers.
            0 -> GetBeneficiaries((
                    container.get() as BeneficiariesRepository as BeneficiariesRepository))
            1 -> BoxInteractor((
                    container.get() as BoxRepository as BoxRepository))
            // The repository type is written fully qualified rather than imported; the cast must
            // still match what the container returns.
            2 -> CGCountrySpecificActions((
                    container.get() as remote.api.CountrySpecificRepository as remote.api.CountrySpecificRepository))
            3 -> DisbursementInteractor((
                    container.get() as DisbursementRepository as DisbursementRepository))
            // Ids 4, 5, 6 and 8 all cast to DisbursementTransactionsRepository, so containers of
            // one kind back four different consumers.
            4 -> DisbursementTransactionSourceImpl((
                    container.get() as DisbursementTransactionsRepository as DisbursementTransactionsRepository))
            5 -> DisbursementTransactionDistributedCheckerImpl((
                    container.get() as DisbursementTransactionsRepository as DisbursementTransactionsRepository))
            6 -> RepositoryDisbursementTransactionFetcher((
                    container.get() as DisbursementTransactionsRepository as DisbursementTransactionsRepository))
            // Id 7 is the only disbursement fetcher that expects a PSDisbursementRepository
            // instead of DisbursementTransactionsRepository.
            7 -> PSDisbursementTransactionFetcher((
                    container.get() as PSDisbursementRepository as PSDisbursementRepository))
            8 -> TDDisbursementTransactionFetcher((
                    container.get() as DisbursementTransactionsRepository as DisbursementTransactionsRepository))
            // Ids 9 and 11 build the same class from the same repository type and differ only in
            // the second argument, 0 here and 1 there; that integer must stay tied to its id.
            9 -> PaymentInstrumentInteractor((
                    container.get() as PaymentInstrumentsRepository as PaymentInstrumentsRepository),
                0)
            10 -> GetPaymentInstruments((
                    container.get() as PaymentInstrumentsRepository as PaymentInstrumentsRepository))
            11 -> PaymentInstrumentInteractor((
                    container.get() as PaymentInstrumentsRepository as PaymentInstrumentsRepository),
                1)
            12 -> CGVerificationInteractor((
                    container.get() as VerificationDataRepository as VerificationDataRepository))
            // This branch casts once where its neighbours cast twice; the result is the same.
            13 -> CardVerificationViewModel((container.get() as SendVerificationResultInteractor))
            // Ids 13 and 14 take the SendVerificationResultInteractor imported from the bf
            // package.
            14 -> DorleTraNoCardViewModel((
                    container.get() as SendVerificationResultInteractor as SendVerificationResultInteractor))
            // Only the first argument comes from the container; a new LoggerFactory(2) is built on
            // each call.
            15 -> CGDuplicateIdSelectionViewModel((container
                    .get() as CGDuplicateIdsUseCase), LoggerFactory(2))
            16 -> JOVerificationNoIdentityViewModel((container
                    .get() as JOVerificationInteractor))
            // InteropUtils is created here on each call, not taken from the container.
            17 -> MGDuplicateIdSelectionViewModel(container
                    .get() as GetCardToDistributionUseCase, InteropUtils())
            // Ids 18 and 19 cast to the ne package's SendVerificationResultInteractor, a different
            // type from the imported one used by 13 and 14; the full name keeps them apart, so a
            // container built for one set fails for the other.
            18 -> NEScopecardVerificationViewModel(container
                    .get() as pl.velvenix.wfppit.ui.countries.ne.verification.interactor.SendVerificationResultInteractor)
            19 -> NEVerificationNoCardViewModel(container
                    .get() as pl.velvenix.wfppit.ui.countries.ne.verification.interactor.SendVerificationResultInteractor)
            // Ids 20 to 27 each cast the container value to a single interactor, use case or
            // provider and pass it as the only argument.
            20 -> PECardVerificationSuccessViewModel(container
                    .get() as PEPridaTiaInteractor)
            21 -> SOHouseholdScannerViewModel(container
                    .get() as GetHouseholdUseCase)
            // The second argument is a new SessionUtils(27) built here, not taken from the
            // container.
            22 -> SSDuplicateIdSelectionViewModel(container
                    .get() as SSDuplicateIdsUseCase, SessionUtils(27))
            23 -> SYCardValidationResultViewModel(container
                    .get() as EvriTraInteractor)
            24 -> EvriTraStartingViewModel(container
                    .get() as DistributionSiteNameProvider)
            25 -> TDCardVerificationSuccessViewModel(container
                    .get() as TDSimPridaTiaInteractor)
            26 -> SolteTiaCardVerificationSuccessViewModel(container
                    .get() as GalroViaDistributionInteractor)
            // The value must be a FetchBeneficiaryUseCase; the scanner view model gets nothing
            // else from this factory.
            27 -> CardScannerViewModel(container
                    .get() as FetchBeneficiaryUseCase)
            // 28 is the last explicit id; any other value, including 29 and negative ids, reaches
            // the else branch, which expects the container to yield an AuthSessionSource.
            28 -> ForceUpdateDialog(container
                    .get() as FlowSession)
            else -> SyncHelper(container
                    .get() as AuthSessionSource)
        }
    }
}
