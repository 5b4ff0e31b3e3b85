/*
 * Holds the screen state and fetches the card's distribution status for a barcode. It turns that
 * status into a message and a label style. The screen sets flowData and the initial state first,
 * then calls loadDistributionStatus. That call raises isLoading, runs the use case, and merges the
 * result into the state.
 */
package pl.velvenix.wfppit.ui.countries.cg.pindistribution.pincardverificationresult

import coroutine.launch
import app.distribution.model3.CardDistributionResult
import pl.velvenix.domain.countries.cg.usecase.GetPinDistributionStatusUseCase
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.CGPinDistributionLabelStyle
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.CGPinsTeldaTixData
import pl.velvenix.wfppit.utils.DocumentHelper
import pl.velvenix.wfppit.utils.StringResources
import pl.velvenix.wfppit.utils.formatTimeWithUtc

class CGPinCardVerificationResultViewModel(
    val stringResources: StringResources,
    val documentHelper: DocumentHelper,
    val getPinDistributionStatusUseCase: GetPinDistributionStatusUseCase
) : ObservableViewModel<CGPinCardVerificationResultState>(CGPinCardVerificationResultState()) {
    /**
     * Accessing this before the screen assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var flowData: CGPinsTeldaTixData

    fun loadDistributionStatus(barcode: String) {
        launch {
            // Each step copies the current value, so fields that the screen set earlier are kept.
            value = value.copy(isLoading = true)
            try {
                val status = getPinDistributionStatusUseCase.execute(barcode)
                value = value.copy(
                    statusText = describeStatus(status),
                    statusStyle = when (status) {
                        CardDistributionResult.NoDistribution -> CGPinDistributionLabelStyle.Muted
                        is CardDistributionResult.CardDistributed -> CGPinDistributionLabelStyle.Highlighted
                    }
                )
            } finally {
                // The finally block clears isLoading even when execute throws. The exception is
                // not caught here, and statusText keeps its previous value.
                value = value.copy(isLoading = false)
            }
        }
    }

    private fun describeStatus(status: CardDistributionResult): String {
        return when (status) {
            CardDistributionResult.NoDistribution -> {
                stringResources.getString(R.string.card_matched)
            }
            is CardDistributionResult.CardDistributed -> {
                val distributionDate = status.distributionDateIso
                // Falls back to the raw value when the date cannot be formatted
                val formattedDate = if (!distributionDate.isNullOrBlank()) {
                    // If formatting throws, the raw string is shown; for example, "abc" is
                    // displayed as "abc".
                    runCatching { distributionDate.formatTimeWithUtc() }.getOrDefault(distributionDate)
                } else {
                    ""
                }
                stringResources.getFormattedString(
                    R.string.successfully_distributed,
                    if (formattedDate.isBlank()) "—" else formattedDate
                )
            }
        }
    }
}
