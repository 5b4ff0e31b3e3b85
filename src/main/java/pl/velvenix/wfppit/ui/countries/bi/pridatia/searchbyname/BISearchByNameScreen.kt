/*
 * Hosts a Compose search-by-name screen inside a fragment, driven by the view model's observed
 * state. The view model must be built before any content renders, and nothing renders while the
 * observed state is null. The search field's text, focus and button-validity holders are
 * remembered once and then passed to the shared search content.
 */
package pl.velvenix.wfppit.ui.countries.bi.pridatia.searchbyname

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModelProvider
import pl.velvenix.wfppit.main.BaseFragment
import di.ViewModelFactoryProvider

class BISearchByNameScreen : BaseFragment() {
    /**
     * Must be assigned before onCreateView runs, or reading this lateinit property throws.
     */
    lateinit var viewModelFactory: ViewModelFactoryProvider<BISearchByNameViewModel>
    lateinit var viewModel: BISearchByNameViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProvider(this, viewModelFactory)[BISearchByNameViewModel::class.java]
        return ComposeView(requireContext()).apply {
            setContent {
                // Recomposes on each new state; a null value leaves the screen blank.
                viewModel.observeStateAsComposable().value?.let {
                    renderContent(state = it)
                }
            }
        }
    }

    @Composable
    fun renderContent(state: BISearchByNameState) {
        // Cursor starts at the end of the prefilled search text.
        val textFieldValueState = remember {
            // Keyed on nothing, so only the first state's text seeds the field, and later changes
            // to state.text do not reset what the user typed.
            mutableStateOf(TextFieldValue(text = state.text, selection = TextRange(state.text.length, state.text.length)))
        }
        val focusRequester = remember { androidx.compose.ui.focus.FocusRequester() }
        // Starts false, so validity is reported as unmet until the search content updates it.
        val validButtonState = remember { mutableStateOf(false) }
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = { TopBar() },
            content = { SearchContent(focusRequester = focusRequester, text = textFieldValueState, validityState = validButtonState, state = state) }
        )
    }
}
