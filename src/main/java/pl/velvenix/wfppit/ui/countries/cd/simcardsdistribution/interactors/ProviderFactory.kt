/*
 * A dependency provider that builds one of three objects on each call to get, pulling every
 * dependency from its nine providers and casting it to the constructor's parameter type. The id
 * picks the target: 0 builds the CD card interactor, 1 builds the MZ one, and any other value
 * builds the receive-cards view model. The secondary constructor always sets id to 2, so it serves
 * only that view model.
 */
package pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.interactors

import coroutines.CoroutinesScopes
import app.sync2.DistributedItemSync
import inject.Provider2
import inject.Provider3
import kotlin.collections.f0_2
import kotlin.jvm.internal.a_2
import mapper.MZWitnessMapper
import pl.velvenix.domain.common.distribution.usecases.IncrementDeviceDailyCounterUseCase
import pl.velvenix.domain.countries.cd.usecase.CDSaveBeneficiaryDocumentUseCase
import pl.velvenix.domain.countries.cd.usecase.CDSaveCardDistributionLocallyUseCase
import pl.velvenix.domain.countries.cd.usecase.SendCardDistributionUseCase
import pl.velvenix.domain.countries.mz.usecase.MZSaveBeneficiaryDocumentUseCase
import pl.velvenix.domain.countries.mz.usecase.MZSaveCardDistributionLocallyUseCase
import pl.velvenix.domain.countries.mz.usecase.MZSendCardDistributionUseCase
import pl.velvenix.wfppit.data.network.OfficeHelper
import pl.velvenix.wfppit.domain.interactors.boxpi.BoxPiInteractor
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.ChangeCustodianship
import pl.velvenix.wfppit.domain.interactors.sync.SetForceSyncWorker
import pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases.PagedSendAndReceiveUseCase
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.interactors.MZSimcardsDistributeCardInteractorImpl
import pl.velvenix.wfppit.ui.sendreceiveflow.SRFRefreshHelper
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.SRFReceiveCardsSharedViewModel
import repository.ReceiveCardsRepository
import usecase.ReceiveCardsUseCase

/**
 * Builds one of several objects from the given providers; [id] selects which one
 * and how the providers are interpreted.
 */
class ProviderFactory(
    private val firstProvider: Provider3,
    private val secondProvider: Provider3,
    private val thirdProvider: Provider3,
    private val fourthProvider: Provider3,
    private val fifthProvider: Provider3,
    private val sixthProvider: Provider3,
    private val seventhProvider: Provider3,
    private val eighthProvider: Provider3,
    private val ninthProvider: Provider3,
    private val id: Int,
) : Provider2 {

    /**
     * Arguments are positional but the parameter names are shuffled, so the second argument lands
     * in seventhProvider, the sixth in eighthProvider, and so on; the else branch of get reads
     * them back in this same order, so the Nth argument here becomes the Nth view model argument,
     * e.g. the second one is passed as the ReceiveCardsRepository.
     */
    constructor(
        firstProvider: Provider3,
        seventhProvider: Provider3,
        secondProvider: Provider3,
        thirdProvider: Provider3,
        fourthProvider: Provider3,
        eighthProvider: Provider3,
        ninthProvider: Provider3,
        fifthProvider: Provider3,
        sixthProvider: Provider3,
    ) : this(
        firstProvider,
        secondProvider,
        thirdProvider,
        fourthProvider,
        fifthProvider,
        sixthProvider,
        seventhProvider,
        eighthProvider,
        ninthProvider,
        2
    )

    /**
     * Every call asks the providers again, so whether the results share dependencies depends on
     * those providers; a provider returning the wrong type fails here with ClassCastException.
     */
    override fun get(): Any {
        // Any id other than 0 or 1 falls to the view model branch, e.g. id 2 from the secondary
        // constructor, or an id of 7.
        return when (id) {
            // The two mapper arguments are not taken from providers, so the eighth and ninth
            // providers fill the session config and the coroutine scopes.
            0 -> CDSimcardsDistributeCardInteractorImpl(
                firstProvider.get() as CDSaveCardDistributionLocallyUseCase,
                secondProvider.get() as DistributedItemSync,
                thirdProvider.get() as IncrementDeviceDailyCounterUseCase,
                fourthProvider.get() as SendCardDistributionUseCase,
                fifthProvider.get() as CDSaveBeneficiaryDocumentUseCase,
                sixthProvider.get() as AuthSessionSource,
                seventhProvider.get() as SetForceSyncWorker,
                f0_2(0),
                a_2(0),
                eighthProvider.get() as SessionConfig,
                ninthProvider.get() as CoroutinesScopes
            )
            // Uses the same provider slots as the CD branch, but each slot is cast to the MZ use
            // case type where the two differ.
            1 -> MZSimcardsDistributeCardInteractorImpl(
                firstProvider.get() as MZSaveCardDistributionLocallyUseCase,
                secondProvider.get() as DistributedItemSync,
                thirdProvider.get() as IncrementDeviceDailyCounterUseCase,
                fourthProvider.get() as MZSendCardDistributionUseCase,
                fifthProvider.get() as MZSaveBeneficiaryDocumentUseCase,
                sixthProvider.get() as AuthSessionSource,
                seventhProvider.get() as SetForceSyncWorker,
                io.sentry.config.b_2(),
                MZWitnessMapper(),
                eighthProvider.get() as SessionConfig,
                ninthProvider.get() as CoroutinesScopes
            )
            else -> SRFReceiveCardsSharedViewModel(
                firstProvider.get() as AuthSessionSource,
                seventhProvider.get() as ReceiveCardsRepository,
                secondProvider.get() as PagedSendAndReceiveUseCase,
                thirdProvider.get() as ReceiveCardsUseCase,
                fourthProvider.get() as SessionConfig,
                eighthProvider.get() as ChangeCustodianship,
                ninthProvider.get() as BoxPiInteractor,
                fifthProvider.get() as OfficeHelper,
                sixthProvider.get() as SRFRefreshHelper
            )
        }
    }
}
