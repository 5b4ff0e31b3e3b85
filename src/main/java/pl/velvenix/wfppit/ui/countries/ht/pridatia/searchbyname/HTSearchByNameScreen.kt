/*
 * Fragment that builds its view model through an injected factory and renders a Compose screen
 * driven by the view model's live UI state. Nothing is drawn until that state has a value. The
 * query text, focus requester and focus flag are then held across recompositions and passed, with
 * the state, to the search content inside a scaffold with a top bar. viewModelFactory must be
 * assigned before onCreateView runs, or the lateinit read throws.
 */
package pl.velvenix.wfppit.ui.countries.ht.pridatia.searchbyname

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModelProvider

import app.injection2.ViewModelFactory
import pl.velvenix.wfppit.main.BaseFragment
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import composeutils.Lowered
import androidx.navigation.fragment.findNavController
import pl.velvenix.wfppit.mvvm.createViewModel

class HTSearchByNameScreen : BaseFragment() {

    lateinit var viewModelFactory: ViewModelFactory<HTSearchByNameViewModel>
    lateinit var viewModel: HTSearchByNameViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view model is created with this fragment's nav controller and parent container.
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), HTSearchByNameViewModel::class.java, findNavController(), container)
        return ComposeView(requireContext()).apply {
            setContent {
                // A null state returns from the content lambda early, so the screen stays empty
                // until the LiveData emits.
                val uiState = viewModel.uiState.observeAsState().value ?: return@setContent
                content(uiState)
            }
        }
    }

    @Composable
    fun content(uiState: HTSearchByNameViewState) {
        // Because of remember, only the first state seeds the field, and later query changes do
        // not reset it. The cursor goes to the end: for query "abc", the selection is 3..3.
        val queryState = remember {
            mutableStateOf(
                TextFieldValue(
                    text = uiState.query,
                    selection = TextRange(uiState.query.length, uiState.query.length)
                )
            )
        }
        val focusRequester = remember {
            FocusRequester()
        }

        // Starts false on every fresh composition.
        val hasFocus = remember {
            mutableStateOf(false)
        }

        // The search content is cast to a function taking padding, a composer and an int before
        // the scaffold uses it.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                TopBar(fragment = this@HTSearchByNameScreen)
            },
            content = Lowered.composable(SearchByNameContent(focusRequester, this@HTSearchByNameScreen, uiState, hasFocus, queryState, 0)
                as (PaddingValues, Composer, Int) -> Unit)
        )
    }

}
