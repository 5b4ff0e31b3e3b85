/*
 * Hosts the search by name in a Compose fragment. onCreateView builds the view model, observes its
 * LiveData and redraws ScreenContent with each state. ScreenContent keeps the field's text, a
 * focus requester and a focus flag in remembered state, and draws a scaffold whose back arrow goes
 * to the view model's navigator. It hands the body to SearchByNameContentLambda together with this
 * screen, the current state and those remembered holders.
 */
package pl.velvenix.wfppit.ui.countries.bf.pridatia.searchbyname

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.injection2.ViewModelFactory
import composeutils.Lowered
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R

/**
 * Burkina Faso's search by name (what the hubs that name it use: its view
 * model's searchQuery and navigator; its content, the search field over the list of the beneficiaries found,
 * is the lowered SearchByNameContentLambda's case 0).
 */
class BFSearchByNameScreen : BaseFragment() {

    /**
     * Must be set before onCreateView reads it; an unset lateinit throws there.
     */
    lateinit var viewModelFactory: ViewModelFactory<BFSearchByNameViewModel>

    lateinit var viewModel: BFSearchByNameViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), BFSearchByNameViewModel::class.java, findNavController(), container)
        return ComposeView(requireContext()).apply {
            setContent {
                // Starts from viewModel.value, so the first frame shows the current query and list
                // before LiveData emits anything.
                val state by viewModel.data.observeAsState(viewModel.value)
                ScreenContent(state)
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun ScreenContent(state: BFSearchByNameViewState) {
        // Built from state.query only on the first composition, with the cursor placed after the
        // last character: a query of "abc" puts it at 3. Later states do not overwrite what has
        // been typed.
        val queryState = remember { mutableStateOf(TextFieldValue(state.query, TextRange(state.query.length))) }
        val focusRequester = remember { FocusRequester() }
        // Records whether the field has focus; it starts false and is passed to the content
        // lambda, which updates it.
        val focused = remember { mutableStateOf(false) }
        // The back arrow calls the view model navigator's navigateBack.
        Scaffold(modifier = Modifier.fillMaxSize(), topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.search_by_name)) },
                navigationIcon = {
                    IconButton(onClick = { viewModel.navigator.navigateBack() }) { Icon(painterResource(R.drawable.back_arrow_blue_icon), null) }
                },
            )
        }, content = Lowered.composable(SearchByNameContentLambda(focusRequester, this, state, focused, queryState, 0)
            as (PaddingValues, Composer, Int) -> Unit))
    }
}
