/*
 * A fragment for searching the collector by name. onCreateView builds the view model through the
 * injected factory and sets Compose content that observes viewModel.data. Content keeps the query
 * text, a focus requester and a focused flag in remember, so they survive recomposition but not
 * the view's recreation. It passes them with the view state to SearchByNameContentLambda, which
 * draws the body. The back arrow in the top bar calls the navigator's navigateUp.
 */
package pl.velvenix.wfppit.ui.countries.zw.pridatia.searchbyname

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.focus.FocusRequester
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.injection2.ViewModelFactory
import composeutils.Lowered
import pl.velvenix.wfppit.ui.countries.bf.pridatia.searchbyname.SearchByNameContentLambda
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R

/**
 * Zimbabwe's second tile: the collector is searched by name among the site's beneficiaries (the search field
 * over the list is the lowered bf SearchByNameContentLambda's case 4).
 */
class ZWSearchByNameScreen : BaseFragment() {

    /**
     * Filled by injection before onCreateView uses it. Reading it unset throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ZWSearchByNameViewModel>

    /**
     * Assigned in onCreateView. Content and the back arrow both read it.
     */
    lateinit var viewModel: ZWSearchByNameViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The provider is scoped to this fragment, and createViewModel also receives the nav
        // controller and the container.
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), ZWSearchByNameViewModel::class.java, findNavController(), container)
        return ComposeView(requireContext()).apply {
            setContent {
                // Starts from viewModel.value, so the first frame has state before LiveData emits.
                val viewState by viewModel.data.observeAsState(viewModel.value)
                Content(viewState)
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Content(viewState: ZWSearchByNameViewState) {
        // Seeded from viewState.query only on the first composition. Later changes to
        // viewState.query do not overwrite what is in the field.
        val query = remember { mutableStateOf(TextFieldValue(viewState.query)) }
        // One FocusRequester kept for the screen and shared with the body.
        val focusRequester = remember { FocusRequester() }
        // Starts false and is handed to the body, which may change it.
        val focused = remember { mutableStateOf(false) }
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                TopAppBar(title = { Text(stringResource(R.string.search_by_name)) }, navigationIcon = {
                    IconButton(onClick = { viewModel.navigator.navigateUp() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) }
                })
            },
            content = Lowered.composable(SearchByNameContentLambda(focusRequester, this, viewState, focused, query, 4)
                as (PaddingValues, Composer, Int) -> Unit),
        )
    }
}
