package pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController

/**
 * The type of ID the collector search's Verify ID checks (its ID type): the one picked is kept in
 * the flow's state, which the collector search reads when it opens the ID verification.
 */
class SelectVerifyIdTypeScreen : BaseMZScopecardsDistributeFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                Column(Modifier.padding(16.dp)) {
                    IdType.values().forEach { idType ->
                        TextButton(onClick = { onIdTypeChosen(idType) }, modifier = Modifier.fillMaxWidth()) {
                            Text(idType.name)
                        }
                    }
                }
            }
        }

    private fun onIdTypeChosen(idType: IdType) {
        viewModel.value = viewModel.value.withIdType(idType)
        findNavController().popBackStack()
    }
}
