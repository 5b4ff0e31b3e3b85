/*
 * Builds one of twenty-one kinds of object on each call to get, choosing the constructor by the
 * integer id fixed at construction. Each constructor receives the single dependency obtained from
 * the wrapped provider. That dependency is cast to whatever type the chosen branch needs, so the
 * id and the provider must be paired correctly or get throws ClassCastException. Nothing is
 * cached: every call to get calls provider.get again and creates a new instance.
 */
package pl.velvenix.wfppit.domain.interactors.disbursement

import android.content.Context
import android.content.SharedPreferences

import app.distribution.model4.CardItemMapper
import app.provider2.ItemMapper
import app.util.AppHelpers
import app.dispatch2.TaggedHolder

import com.google.android.gms.internal.mlkit_vision_barcode.th_2

import inject.Provider2
import inject.Provider3

import pl.velvenix.domain.common.distribution.usecases.ReturnedBoxUseCase
import pl.velvenix.wfppit.data.BeneficiaryRepository
import pl.velvenix.wfppit.data.DisbursementTransactionRepository
import pl.velvenix.wfppit.data.PaymentInstrumentsRepository
import pl.velvenix.wfppit.data.VerificationDataRepository
import pl.velvenix.wfppit.main.LocaleHelper
import pl.velvenix.wfppit.main.mesh.MeshController
import pl.velvenix.wfppit.ui.common.screens.mesh.meshsearchhubdialog.MeshSearchHubDialogViewModel
import pl.velvenix.wfppit.utils.NetworkMonitor
import pl.velvenix.wfppit.utils.StringResources

/**
 * Creates the object selected by [id] from the dependency supplied by [provider].
 */
class SwitchingProvider(
    private val provider: Provider3<*>,
    private val id: Int,
) : Provider2<Any> {

    /**
     * The module argument is ignored and the id is fixed at 3, so this form always builds a
     * LocaleHelper and needs a provider that yields SharedPreferences.
     */
    constructor(module: io.sentry.config.b_2, provider: Provider3<*>) : this(provider, 3)

    /**
     * Ids 0 to 19 each select one branch. Any other value, including a negative one, falls to the
     * last branch, which wraps a VerificationDataRepository in TaggedHolder.
     */
    override fun get(): Any = when (id) {
        0 -> BeneficiaryDao2(provider.get() as BeneficiaryRepository)
        // For example, id 1 with a provider returning a DisbursementTransactionRepository yields a
        // new DisbursementTransactionFetcherImpl around that repository.
        1 -> DisbursementTransactionFetcherImpl(provider.get() as DisbursementTransactionRepository)
        2 -> pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentsInteractor(
            provider.get() as PaymentInstrumentsRepository
        )
        3 -> LocaleHelper(provider.get() as SharedPreferences)
        4 -> MeshSearchHubDialogViewModel(provider.get() as MeshController)
        5 -> pl.velvenix.wfppit.ui.countries.bf.verification.addcomment.AddCommentViewModel(
            provider.get() as pl.velvenix.wfppit.ui.countries.bf.verification.interactor.VerificationInteractor
        )
        // The second constructor argument is created fresh here, not taken from the provider, so
        // it is a new instance for every view model.
        6 -> pl.velvenix.wfppit.ui.countries.cf.pridatia.duplicateidselection.DuplicateIdSelectionViewModel(
            provider.get() as pl.velvenix.domain.countries.cf.usecase.SelectDuplicateIdUseCase,
            AppHelpers()
        )
        // Branches 7, 9, 11, 13, 14 and 16 all construct this same view model class. They differ
        // only in which country's interactor type the dependency is cast to.
        7 -> pl.velvenix.wfppit.ui.countries.lb.pridatia.cardverificationsuccess.CardVerificationSuccessViewModel(
            provider.get() as pl.velvenix.wfppit.ui.countries.cm.pridatia.interactors.PridaTiaInteractor
        )
        // The second argument is built here from a fixed constant rather than from the provider.
        8 -> pl.velvenix.wfppit.ui.countries.cm.pridatia.duplicateidselection.DuplicateIdSelectionViewModel(
            provider.get() as pl.velvenix.domain.countries.cm.usecase.SelectDuplicateIdUseCase,
            th_2(19)
        )
        9 -> pl.velvenix.wfppit.ui.countries.lb.pridatia.cardverificationsuccess.CardVerificationSuccessViewModel(
            provider.get() as pl.velvenix.wfppit.ui.countries.ht.pridatia.interactors.PridaTiaInteractor
        )
        10 -> pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.duplicatecasenumber.DuplicateCaseNumberViewModel(
            provider.get() as StringResources
        )
        11 -> pl.velvenix.wfppit.ui.countries.lb.pridatia.cardverificationsuccess.CardVerificationSuccessViewModel(
            provider.get() as pl.velvenix.wfppit.ui.countries.jo.pindistribution.interactors.PinDistributionInteractor
        )
        12 -> pl.velvenix.wfppit.ui.countries.jo.verification.bankcardverification.BankCardVerificationViewModel(
            provider.get() as pl.velvenix.wfppit.ui.countries.jo.verification.interactors.VerificationInteractor
        )
        13 -> pl.velvenix.wfppit.ui.countries.lb.pridatia.cardverificationsuccess.CardVerificationSuccessViewModel(
            provider.get() as pl.velvenix.wfppit.ui.countries.lb.pridatia.interactors.PridaTiaInteractor
        )
        14 -> pl.velvenix.wfppit.ui.countries.lb.pridatia.cardverificationsuccess.CardVerificationSuccessViewModel(
            provider.get() as pl.velvenix.wfppit.ui.countries.mg.pridatia.interactors.PridaTiaInteractor
        )
        15 -> pl.velvenix.wfppit.ui.countries.ne.verification.cardverified.CardVerifiedViewModel(
            provider.get() as pl.velvenix.wfppit.ui.countries.ne.verification.interactor.VerificationInteractor
        )
        16 -> pl.velvenix.wfppit.ui.countries.lb.pridatia.cardverificationsuccess.CardVerificationSuccessViewModel(
            provider.get() as pl.velvenix.wfppit.ui.countries.template.pridatia.interactors.PridaTiaInteractor
        )
        // The mapper is constructed per call alongside the provided use case.
        17 -> pl.velvenix.wfppit.ui.countries.zw.pridatia.duplicateidselection.DuplicateIdSelectionViewModel(
            provider.get() as pl.velvenix.domain.countries.zw.usecase.SelectDuplicateIdUseCase,
            CardItemMapper()
        )
        // The item mapper is built here with a fixed argument, while the use case comes from the
        // provider.
        18 -> pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.boxdetails.BoxDetailsViewModel(
            provider.get() as ReturnedBoxUseCase,
            ItemMapper(16)
        )
        // The provider must yield an Android Context for this id.
        19 -> NetworkMonitor(provider.get() as Context)
        else -> TaggedHolder(provider.get() as VerificationDataRepository)
    }
}
