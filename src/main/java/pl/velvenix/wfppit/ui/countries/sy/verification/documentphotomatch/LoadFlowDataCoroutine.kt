/*
 * Fills in the photo-match screen state. It hides navigation, loads the distribution site name
 * through the view model's suspending provider, copies the required document number from the flow
 * data and sets the owner label from a string resource.
 */
package pl.velvenix.wfppit.ui.countries.sy.verification.documentphotomatch

import kotlinx.coroutines.CoroutineScope
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.sy.verification.EvriTraFlowData

class LoadFlowDataCoroutine(
    private val viewModel: EvriTraDocumentPhotoMatchViewModel,
    private val flowData: EvriTraFlowData,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The state is taken before the site name is loaded and published once at the end.
        val state =
            viewModel.value.run {
                copy(showNavigate = false)
            }

        // This is the call that can suspend; the site name comes from the view model's provider,
        // not from the flow data.
        val distributionSiteName = viewModel.distributionSiteNameProvider()

        val stateWithSite =
            state.run {
                copy(distributionSite = distributionSiteName)
            }
        // If the document number is null, the throw happens before this assignment, so
        // viewModel.value stays unchanged.
        viewModel.value =
            stateWithSite.run {
                copy(
                    documentNumber =
                        flowData.documentNumber
                            ?: throw Exception(
                                "documentNumber can not be null",
                            ),
                )
            }.run {
                copy(cardOwner = viewModel.context.getString(R.string.identifier_number))
            }
    }
}
