/*
 * Shows a Compose name-search screen inside a fragment: it creates the view model, collects its
 * rendered state and draws a search field above a pull-to-refresh result list. Edits go to
 * viewModel.onQueryChanged. The field's text is local remembered state, which changes only when
 * the view model emits a QueryChanged action. Submitting from the keyboard or by pulling to
 * refresh sends the query from the last rendered state. Tapping a result passes its id to
 * performPendingBeneficiaryValidation.
 */
package pl.velvenix.wfppit.ui.countries.cf.pridatia.searchbyname

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.mvvm.createViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.DisplayText
import app.ui.ListItem
import pl.velvenix.wfppit.main.BaseFragment
import androidx.navigation.fragment.findNavController

class CFSearchByNameScreen : BaseFragment() {

  /**
   * Must be injected before onCreateView runs, because reading an unset lateinit property throws.
   */
  @Inject lateinit var viewModelFactory: ViewModelFactory<CFSearchByNameViewModel>

  lateinit var viewModel: CFSearchByNameViewModel

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    // Assigned before setContent, because every composable below reads viewModel; the nav
    // controller and container are handed to createViewModel.
    viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), CFSearchByNameViewModel::class.java, findNavController(), container)
    return ComposeView(requireContext()).apply {
      setContent {
        // collectAsState recomposes the screen whenever the view model's render flow emits a new
        // state.
        val currentState = viewModel.render().collectAsState().value
        MaterialTheme {
          SearchByNameContent(currentState)
        }
      }
    }
  }

  @OptIn(ExperimentalMaterial3Api::class)
  @Composable
  @Suppress("LongMethod")
  fun SearchByNameContent(state: SearchByNameState) {
    // remember builds this only once from the first state's query, with the cursor at the end
    // (query "Ann" gives TextRange(3)); later state.query changes do not reset it.
    val query = remember { mutableStateOf(TextFieldValue(state.query, TextRange(state.query.length))) }
    val focusRequester = remember { FocusRequester() }
    // True while the text field has focus; the "Search" label is hidden then.
    val isActive: MutableState<Boolean> = remember { mutableStateOf(false) }

    Scaffold(
      modifier = Modifier.fillMaxSize(),
      topBar = {
        TopAppBar(
          title = { Text("Search by name") }
        )
      },
      content = { paddings ->
        LaunchedEffect(true) {
          // The effect key is constant, so this collection starts once and is cancelled with the
          // effect's scope when the content leaves composition.
          viewModel.actions.onEach {
            when (it) {
              is SearchByNameEvents.QueryChanged -> query.value = query.value.copy(text = it.q)
            }
          }.launchIn(this)
        }

        Column(
          modifier = Modifier
            .padding(paddings)
        ) {
          // Only the text is passed, so the selection held in query does not reach the field.
          SearchField(
            modifier = Modifier
              .padding(vertical = 12.dp)
              .fillMaxWidth(),
            value = query.value.text,
            label = if (isActive.value) null else "Search",
            hint = "Name or Surname",
            onValueChange = viewModel::onQueryChanged,
            keyboardOptions = KeyboardOptions(
              autoCorrect = false,
              keyboardType = KeyboardType.Ascii,
              capitalization = KeyboardCapitalization.Words,
              imeAction = ImeAction.Search
            ),
            modifierTextField = Modifier
              .onFocusChanged {
                // Updated on every focus change, which makes the label reappear when focus leaves
                // the field.
                isActive.value = it.isFocused
              }
              .focusRequester(focusRequester),
            keyboardActions = KeyboardActions(onSearch = {
              viewModel.onSearchSubmitted(state.query)
              focusRequester.freeFocus()
            }),
            singleLine = true
          )
          // The refresh indicator reflects viewModel.isLoading at composition time. Refreshing
          // resubmits state.query, not the locally held text.
          SwipeRefresh(
            state = rememberSwipeRefreshState(viewModel.isLoading.value),
            onRefresh = {
              viewModel.onSearchSubmitted(state.query)
            }
          ) {
            // Chooses loading, success or failure content from the rendered search result.
            when (val content = state.displayableSearchResult.render()) {
              is ContentBlock.Loading -> LoadingContentBlock()
              is SuccessContentBlock -> {
                // Each row highlights the current local query text inside its middle text, and its
                // click sends the item's id.
                LazyColumn {
                  items(content.items) { item ->
                    ListItem(
                      topText = item.topText,
                      text = DisplayText.HighlightedText(item.middleText, query.value.text),
                      bottomText = item.bottomText,
                      onClick = { viewModel.performPendingBeneficiaryValidation(item.id) }
                    )
                  }
                }
              }
              is FailureContentBlock -> ErrorContentBlock()
            }
          }
        }
      }
    )
  }
}
