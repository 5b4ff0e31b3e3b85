/*
 * Shows transaction diagnostics, namely pending and synced-today counts, a variant filter, a paged
 * list of transactions and a button that sends diagnostic logs, inside a fragment whose whole view
 * is a ComposeView. onCreateView returns an empty ComposeView, and onViewCreated first obtains the
 * view model and then sets the content, so the view model exists before any composition reads it.
 * The content reads two streams from the view model: LiveData of DiagnosticsState, which drives
 * the counts, filter label, filter sheet and send controls, and a paging flow, which fills the
 * list. Every user action, whether back, filter toggle, variant choice, sheet dismissal, send or
 * cancel, goes to the view model, which produces the next state.
 */
package pl.velvenix.wfppit.ui.common.screens.diagnostics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.FilterList
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey

import factory.ViewModelFactoryProvider

import buttons.CancelButton
import buttons.PrimaryButton
import buttons.SCIconButton
import buttons.SearchAppBar

import javax.inject.Inject

import metrics.SummaryMetric

import pl.velvenix.wfppit.domain.model.TransactionVariant
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R

import theme.ColorsLocal
import theme.dimens

import transactions.TransactionListItemState

import viewmodel.obtainViewModel

class PSTransactionDiagnosticsScreen : BaseFragment() {

    /**
     * Injected before onViewCreated runs, since obtaining the view model there reads it; if it is
     * unset, the lateinit access throws.
     */
    @Inject
    lateinit var vmFactory: ViewModelFactoryProvider<PSTransactionDiagnosticsViewModel>

    /**
     * Assigned in onViewCreated and read by every click lambda in DiagnosticsContent; any read
     * before that assignment throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: PSTransactionDiagnosticsViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Returns an empty ComposeView; onViewCreated casts the view back to ComposeView, so
        // returning any other View type would make that cast fail.
        return ComposeView(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must come before setContent, because the composable body and its lambdas read viewModel
        // directly.
        viewModel = obtainViewModel(
            ViewModelProvider(this, vmFactory),
            PSTransactionDiagnosticsViewModel::class.java,
            NavHostFragment.findNavController(this),
            this.view,
        )

        (view as ComposeView).setContent {
            // viewModel.value is the initial state, used until the LiveData delivers its first
            // emission, so the first frame never sees a null state.
            val state by viewModel.data.observeAsState(viewModel.value)
            // Turns the view model's paging flow into LazyPagingItems, which loads pages as the
            // list asks for indices.
            val pagedItems = viewModel.pagedList.collectAsLazyPagingItems()

            DiagnosticsContent(
                state = state,
                pagedItems = pagedItems,
            )
        }
    }

    /**
     * Stateless apart from reading viewModel for callbacks: everything it draws comes from state
     * and pagedItems, so a new state emission simply recomposes it.
     */
    @Composable
    fun DiagnosticsContent(
        state: DiagnosticsState,
        pagedItems: androidx.paging.compose.LazyPagingItems<TransactionListItemState>,
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = colorResource(R.color.backgroundGray))
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
            ) {
                // The back icon navigates up through the view model's navigator, not through the
                // fragment's back stack directly.
                SearchAppBar(
                    title = stringResource(R.string.transaction_diagnostics_title),
                    icon = Icons.AutoMirrored.Filled.ArrowBack,
                    enabled = true,
                    onCloseClick = { viewModel.navigator.navigateUp() },
                )

                Text(
                    modifier = Modifier.padding(horizontal = dimens.d32, vertical = dimens.d8),
                    text = stringResource(R.string.transaction_diagnostics_subtitle),
                    color = ColorsLocal.current.darkGray,
                    style = MaterialTheme.typography.labelSmall,
                )

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dimens.d32),
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    // Both metrics render the counts from state as plain numbers, for example a
                    // pendingCount of 3 shows as "3".
                    SummaryMetric(
                        label = stringResource(R.string.transaction_diagnostics_pending_label),
                        value = state.pendingCount.toString(),
                        style = MaterialTheme.typography.labelSmall,
                    )
                    SummaryMetric(
                        label = stringResource(R.string.transaction_diagnostics_synced_today_label),
                        value = state.syncedTodayCount.toString(),
                        style = MaterialTheme.typography.labelSmall,
                    )
                }

                HorizontalDivider(color = colorResource(R.color.borderLightGray))

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dimens.d8),
                    horizontalArrangement = Arrangement.End,
                ) {
                    // Compares state.variant against each enum's value: if it equals
                    // TransactionVariant.FOOD.value, the active-filter string is formatted with
                    // the food option label. Any value other than the two listed falls back to the
                    // plain filter label.
                    val filterLabel = when (state.variant) {
                        TransactionVariant.FOOD.value -> {
                            val optionLabel = stringResource(R.string.transaction_diagnostics_filter_option_food)
                            stringResource(R.string.transaction_diagnostics_filter_button_active, optionLabel)
                        }

                        TransactionVariant.LNS.value -> {
                            val optionLabel = stringResource(R.string.transaction_diagnostics_filter_option_lns)
                            stringResource(R.string.transaction_diagnostics_filter_button_active, optionLabel)
                        }

                        else -> stringResource(R.string.transaction_diagnostics_filter_button)
                    }

                    // Tapping opens or closes the sheet through the view model; the sheet only
                    // appears once state.isFilterOpen changes.
                    SCIconButton(
                        text = filterLabel,
                        imageVector = Icons.Outlined.FilterList,
                        onButtonClick = { viewModel.toggleFilterSheet() },
                    )
                }

                // The sheet is composed only while isFilterOpen is true; choosing a variant or
                // dismissing it goes back to the view model, which decides whether the flag
                // clears.
                if (state.isFilterOpen) {
                    TransactionDiagnosticsFilterSheet(
                        selectedVariant = state.variant,
                        onVariantSelected = { variant -> viewModel.onVariantSelected(variant) },
                        onDismiss = { viewModel.closeFilterSheet() },
                    )
                }

                // itemCount is 0 both for an empty result and before the first page has loaded, so
                // the empty-state text also shows during the initial load.
                if (pagedItems.itemCount == 0) {
                    // weight(1f) lets this box take the leftover height, which keeps the send
                    // button pinned at the bottom just as the list's weight does.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxSize()
                            .wrapContentSize(),
                    ) {
                        Text(
                            text = stringResource(R.string.transaction_diagnostics_empty_state),
                            color = ColorsLocal.current.darkGray,
                            style = MaterialTheme.typography.labelSmall,
                        )
                    }
                } else {
                    Text(
                        modifier = Modifier.padding(
                            start = dimens.d32,
                            top = dimens.d24,
                            end = dimens.d32,
                            bottom = dimens.d16,
                        ),
                        text = stringResource(R.string.transaction_diagnostics_list_title),
                        color = ColorsLocal.current.gray,
                        style = MaterialTheme.typography.titleMedium,
                    )

                    LazyColumn(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        contentPadding = PaddingValues(
                            horizontal = dimens.d32,
                            vertical = dimens.d8,
                        ),
                        verticalArrangement = Arrangement.spacedBy(dimens.d8),
                    ) {
                        // Keys come from transactionId, so those ids must be unique within the
                        // loaded items; LazyColumn rejects a repeated key. Stable keys also let
                        // animateItem animate rows that move.
                        items(
                            count = pagedItems.itemCount,
                            key = pagedItems.itemKey { it.transactionId },
                            contentType = pagedItems.itemContentType { "transaction_diagnostics_row" },
                        ) { index ->
                            val row = pagedItems[index] ?: return@items

                            TransactionRow(
                                modifier = Modifier.animateItem(),
                                state = row,
                            )
                        }
                    }
                }

                // Enablement is the negation of state.canSend, the same flag that shows the cancel
                // button overlay below.
                PrimaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(dimens.d32),
                    text = stringResource(R.string.transaction_diagnostics_send_button),
                    isEnabled = !state.canSend,
                    onButtonClick = { viewModel.sendDiagnosticLogs() },
                )
            }

            // Drawn over the column while sending is in progress
            if (state.canSend) {
                // Because it comes after the Column inside the Box, it is drawn on top of the
                // whole screen content.
                CancelButton(
                    text = stringResource(R.string.cancel_text),
                    onClick = { viewModel.onCancelSyncClick() },
                )
            }
        }
    }
}
