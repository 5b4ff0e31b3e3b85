/*
 * Builds one object chosen by id, taking each dependency from the three injected providers and
 * casting it to the type its constructor needs. Ids 0 to 3 yield sync use cases, and each of them
 * takes a session source and a result callback. Any other id yields a CardsHeldViewModel whose
 * paging flow depends on the session configuration. If a provider yields the wrong type, get
 * throws a ClassCastException when it is called.
 */
package pl.velvenix.wfppit.domain.interactors.sync.common

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import boxes.BoxPagingRepository
import app.callbacks.ResultCallback
import di.BackPressCallback
import repository.ItemRepositoryBase
import kotlinx.coroutines.flow.emptyFlow
import app.di2.BackPressCallbackProvider
import pl.velvenix.domain.common.types.SendAndReceiveTab
import pl.velvenix.domain.countries.template.usecase.TemplateUseCaseProvider
import pl.velvenix.wfppit.data.DataRepository
import pl.velvenix.wfppit.data.DataSource
import pl.velvenix.wfppit.data.DataStore
import pl.velvenix.wfppit.data.network.SRFBoxTab
import pl.velvenix.wfppit.domain.interactors.sync.et.EtSyncUseCase
import pl.velvenix.wfppit.domain.interactors.sync.jo.JoSyncUseCase
import pl.velvenix.wfppit.domain.interactors.sync.ps.PsSyncUseCase
import pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases.PagedSendAndReceiveUseCase
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.CardsHeldScreenData
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.CardsHeldViewModel
import providers.Provider2
import providers.Provider3

class UseCaseFactory(
    private val id: Int,
    private val switchingProvider: Provider2,
    private val stringProvider: Provider3,
    private val callbackProvider: Provider3,
) : Provider2 {
    /**
     * Each call builds a new instance; nothing is kept between calls.
     */
    override fun get(): Any {
        when (id) {
            // The repository comes back untyped, so it is cast to ItemRepositoryBase<Any?> and the
            // use case is built over Any?.
            0 ->
                return SyncDistributionItemsUseCaseImpl(
                    switchingProvider.get() as ItemRepositoryBase<Any?>,
                    stringProvider.get() as AuthSessionSource,
                    callbackProvider.get() as ResultCallback,
                )
            // Here the first provider is itself cast to DataRepository before get is called, while
            // case 0 calls get on it directly.
            1 ->
                return EtSyncUseCase(
                    (switchingProvider as DataRepository).get() as DataSource,
                    stringProvider.get() as AuthSessionSource,
                    callbackProvider.get() as ResultCallback,
                )
            2 ->
                return JoSyncUseCase(
                    (switchingProvider as BackPressCallbackProvider).get() as BackPressCallback,
                    stringProvider.get() as AuthSessionSource,
                    callbackProvider.get() as ResultCallback,
                )
            3 ->
                return PsSyncUseCase(
                    (switchingProvider as TemplateUseCaseProvider).get() as DataStore,
                    stringProvider.get() as AuthSessionSource,
                    callbackProvider.get() as ResultCallback,
                )
            else -> {
                // In this branch the providers supply a box repository, a paged use case and the
                // session configuration instead of a session source and a callback.
                val boxRepository = (switchingProvider as TemplateUseCaseProvider).get() as BoxPagingRepository
                val getSendAndReceiveTabBoxesFlowUseCase = stringProvider.get() as PagedSendAndReceiveUseCase
                val configuration = callbackProvider.get() as SessionConfig
                return CardsHeldViewModel(
                        CardsHeldScreenData(false)
                    )
                    .apply {
                        // Both flows start empty, so the flow not chosen below still has a value
                        // to collect.
                        boxesFlow = emptyFlow()
                        cardsFlow = emptyFlow()
                        // Only one flow gets real data: the cards-held tab from the paged use case
                        // when send-and-receive is enabled, otherwise held boxes from the
                        // repository. cachedIn binds the cached pages to the scope of this view
                        // model, which is the receiver inside apply.
                        if (configuration.configuration.sendAndReceiveEnabled) {
                            cardsFlow = getSendAndReceiveTabBoxesFlowUseCase.invoke(SendAndReceiveTab.CARDS_HELD).cachedIn(viewModelScope)
                        } else {
                            boxesFlow =
                                boxRepository
                                    .pagingFlow(SRFBoxTab.HELD)
                                    .cachedIn(viewModelScope)
                        }
                    }
            }
        }
    }
}
