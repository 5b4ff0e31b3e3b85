/*
 * A fragment that hosts a Compose screen for the ID check. onCreateView reads ZWPridaTiaFlowData
 * from its arguments and seeds the Compose state with the collector's name and household text. It
 * then gives that state and the fragment itself to DuplicateIdSelectionContent as the Scaffold
 * body. The navigating methods forward the same flowData unchanged under one key. The cancel pair
 * only flip showLeaveDialog, and onLeaveConfirmed unwinds to zwVerifyMethodScreen. flowData must
 * be set in onCreateView before any of these methods runs.
 */
package pl.velvenix.wfppit.ui.countries.zw.pridatia.documentverification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.ui.components.SectionTitle
import composeutils.Lowered
import documentverification.ZWDocumentVerificationState
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.pridatia.duplicateidselection2.DuplicateIdSelectionContent
import pl.velvenix.wfppit.ui.countries.zw.pridatia.ZWLorraTraOperationType
import pl.velvenix.wfppit.ui.countries.zw.pridatia.ZWPridaTiaFlowData
import zwdocument.ZWDocumentVerificationViewModel

/**
 * Zimbabwe's ID check (SearchByNameDestinations' ShowDocumentVerificationScreen): the
 * collector found by name, drawn by the content (DuplicateIdSelectionContent's else case, any
 * arity its switch does not list): Verify ID goes on to the card check, Add witness to the witness form, Edit
 * ID to the ID form, Cancel asks before the flow is left.
 */
class ZWDocumentVerificationScreen : BaseFragment() {

    /** The state StartingScreenClickHandler's case 24 sets. */
    val viewModel = ZWDocumentVerificationViewModel()
    /**
     * Set in onCreateView. Reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var flowData: ZWPridaTiaFlowData
    /**
     * Snapshot state: each assignment of a new copy recomposes the content. The initial value is
     * replaced in onCreateView before the content is set.
     */
    private var state by mutableStateOf(ZWDocumentVerificationState("", ""))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The typed getParcelable(String) is deprecated on newer Android versions, and the
        // suppression covers only the next statement. The !! throws if the argument is missing.
        @Suppress("DEPRECATION")
        flowData = requireArguments().getParcelable<ZWPridaTiaFlowData>("zimbabwePridaTiaFlowData")!!
        val details = flowData.cardDetails
        // Fills the state from the card details before the first composition, so the first frame
        // already shows the collector.
        state = ZWDocumentVerificationState(details.beneficiaryFullName, details.householdInfo)
        return ComposeView(requireContext()).apply {
            setContent {
                // The cast gives what Lowered.composable returns the content-lambda type that
                // Scaffold expects. The fragment is passed along with the current state.
                Scaffold(Modifier.fillMaxSize(), topBar = { SectionTitle(stringResource(R.string.verified_id_document)) },
                    content = Lowered.composable(DuplicateIdSelectionContent(ELSE_CASE, state, this@ZWDocumentVerificationScreen)
                        as (PaddingValues, Composer, Int) -> Unit))
            }
        }
    }

    /**
     * Passes flowData on unchanged under the key the other Zimbabwe screens use.
     */
    fun onVerifyIdClick() =
        findNavController().navigate(R.id.showCardVerificationScreen, bundleOf("zimbabwePridaTiaFlowData" to flowData))

    fun onDravoDorClick() =
        findNavController().navigate(R.id.showDravoDorScreen, bundleOf("zimbabwePridaTiaFlowData" to flowData))

    /**
     * Edit sends the same flow data plus ZWLorraTraOperationType.EDIT under
     * "lorraTraOperationType".
     */
    fun onEditIdClick() = findNavController().navigate(R.id.showLorraTraScreen, bundleOf("zimbabwePridaTiaFlowData" to flowData,
        "lorraTraOperationType" to ZWLorraTraOperationType.EDIT))

    /**
     * Only sets the flag in state; nothing navigates until onLeaveConfirmed.
     */
    fun onCancelClick() { state = state.copy(showLeaveDialog = true) }

    /**
     * Clearing the flag leaves the user on this screen, with flowData untouched.
     */
    fun onLeaveDialogDismiss() { state = state.copy(showLeaveDialog = false) }

    /**
     * With inclusive false, zwVerifyMethodScreen stays and every screen above it is removed. If it
     * is not on the back stack, nothing is popped.
     */
    fun onLeaveConfirmed() { findNavController().popBackStack(R.id.zwVerifyMethodScreen, false) }

    private companion object {
        /**
         * Passed to DuplicateIdSelectionContent together with the state and the fragment.
         */
        const val ELSE_CASE = 29
    }
}
