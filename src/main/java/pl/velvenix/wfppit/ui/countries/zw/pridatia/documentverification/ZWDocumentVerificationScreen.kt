package pl.velvenix.wfppit.ui.countries.zw.pridatia.documentverification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.compose.wrappers.LabelValueRow
import app.ui.components.SectionTitle
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.zw.pridatia.ZWLorraTraOperationType
import pl.velvenix.wfppit.ui.countries.zw.pridatia.ZWPridaTiaFlowData
import zwdocument.ZWDocumentVerificationViewModel

/**
 * Zimbabwe's ID check (written from SearchByNameDestinations' ShowDocumentVerificationScreen): the
 * collector found by name and the ID on their record; the ID shown matches and the card check
 * follows, or the ID is edited on the ID form.
 */
class ZWDocumentVerificationScreen : BaseFragment() {

    /** The state StartingScreenClickHandler's case 24 sets. */
    val viewModel = ZWDocumentVerificationViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        @Suppress("DEPRECATION")
        val flowData = requireArguments().getParcelable<ZWPridaTiaFlowData>("zimbabwePridaTiaFlowData")!!
        val details = flowData.cardDetails
        return ComposeView(requireContext()).apply {
            setContent {
                Scaffold(Modifier.fillMaxSize(), topBar = { SectionTitle(stringResource(R.string.verified_id_document)) }) { padding ->
                    Column(Modifier.padding(padding).padding(16.dp)) {
                        LabelValueRow(label = stringResource(R.string.name).uppercase(), value = details.beneficiaryFullName)
                        LabelValueRow(label = stringResource(R.string.household_information).uppercase(), value = details.householdInfo)
                        LabelValueRow(label = stringResource(R.string.document_number).uppercase(), value = details.document.orEmpty())
                        Spacer(Modifier.weight(1f))
                        Button(onClick = { findNavController().navigate(R.id.showCardVerificationScreen, bundleOf("zimbabwePridaTiaFlowData" to flowData)) },
                            modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.mg_id_document_matches)) }
                        OutlinedButton(onClick = {
                            findNavController().navigate(R.id.showLorraTraScreen, bundleOf("zimbabwePridaTiaFlowData" to flowData,
                                "lorraTraOperationType" to ZWLorraTraOperationType.EDIT))
                        }, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.edit_id)) }
                    }
                }
            }
        }
    }
}
