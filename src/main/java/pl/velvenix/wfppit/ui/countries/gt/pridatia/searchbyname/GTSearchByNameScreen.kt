/*
 * Hosts a Compose search screen inside a fragment: it gets a view model from an injected factory,
 * draws its view state as a text field above a result list, and sends typed text and item clicks
 * back to that view model. viewModel must be assigned in onCreateView before any composition or
 * click callback reads it. The text field keeps its own local TextFieldValue so the cursor
 * position is preserved. Changes to state.text are copied into it by a LaunchedEffect, while a
 * flag guards against that sync being sent back as a new search.
 */
package pl.velvenix.wfppit.ui.countries.gt.pridatia.searchbyname

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.main.BaseFragment
import app.ui.DisplayText
import app.ui.ListItem

class GTSearchByNameScreen() : BaseFragment() {
  /**
   * Must be injected before onCreateView runs; reading the lateinit property earlier throws.
   */
  @Inject lateinit var viewModelFactory: ViewModelFactory<GTSearchByNameViewModel>

  /**
   * Set in onCreateView and read later by ScreenContent and by each click callback.
   */
  lateinit var viewModel: GTSearchByNameViewModel

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?,
  ): View {
    val createViewModelScope = findNavController()
    // Obtains the view model through the factory, scoped to this screen.
    viewModel =
        createViewModel(
            ViewModelProvider(this, viewModelFactory),
            GTSearchByNameViewModel::class.java,
            createViewModelScope,
            container,
        ) as GTSearchByNameViewModel

    return ComposeView(requireContext()).apply {
      // collectAsState recomposes ScreenContent with the latest value each time viewState emits.
      setContent { ScreenContent(viewModel.viewState.collectAsState().value) }
    }
  }

  @Suppress("LocalVariableName")
  @Composable
  fun ScreenContent(
      state: SearchByNameViewState,
  ) {
    // Remembered without keys, so state.text is read here only on first composition, with the
    // cursor at the end (for "anna" the selection is 4..4); later text changes arrive through the
    // LaunchedEffect below.
    val textState = remember {
      mutableStateOf(TextFieldValue(state.text, selection = TextRange(state.text.length)))
    }
    val focusRequester = remember { FocusRequester() }
    // Suppresses search updates while the text is being set from the state.
    val changedFromCode = remember { mutableStateOf(false) }

    Scaffold(modifier = Modifier.fillMaxSize(), topBar = { SearchByNameTopBar() }) {
      Column(modifier = Modifier.padding(it).background(MaterialTheme.colorScheme.primary)) {
        // onValueChange removes all whitespace, so typing "Jan Kow" leaves "JanKow". updateSearch
        // is called only when the stripped text differs from the current text, so moving the
        // cursor or typing only a space starts no search.
        TextField(
            modifier =
                Modifier.fillMaxWidth().padding(16.dp).focusRequester(focusRequester),
            value = textState.value,
            singleLine = true,
            placeholder = { Text("Name or surname") },
            textStyle =
                MaterialTheme.typography.bodyLarge.copy(
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontSize = 18.sp,
                ),
            colors =
                TextFieldDefaults.colors(
                    errorIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent,
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    cursorColor = MaterialTheme.colorScheme.onPrimary,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                ),
            onValueChange = {
              val newText = it.text.replace(Regex("\\s"), "")
              val changed = textState.value.text != newText
              textState.value =
                  it.copy(text = newText, selection = TextRange(it.selection.start, it.selection.end))
              if (changed && changedFromCode.value.not()) viewModel.updateSearch(newText)
            })

        LazyColumn(modifier = Modifier.fillMaxWidth()) {
          // When the list is empty, nothing is shown under the field.
          if (state.list.isNotEmpty()) {
            items(count = state.list.size) { index ->
              val entry = state.list[index]
              // The callback is remembered with the screen and entry as keys, so the same instance
              // is reused across recompositions until the entry changes.
              val screen = this@GTSearchByNameScreen

              // The highlight uses the local field text rather than state.text, so it follows the
              // user's typing at once.
              ListItem(
                  topText = entry.topText,
                  text =
                      DisplayText.HighlightedText(
                          entry.middleText,
                          highlightedText = textState.value.text,
                      ),
                  bottomText = entry.bottomText,
                  onClick = remember(screen, entry) { PendingValidationCallback(screen, entry.id) },
              )
            }
          }
        }

        // Runs on first composition and whenever state.text changes, replacing only the text and
        // keeping the current selection.
        LaunchedEffect(state.text) {
          changedFromCode.value = true
          textState.value = textState.value.copy(text = state.text)
          changedFromCode.value = false
        }

        // Keyed on Unit, so focus is requested once when the screen is first composed.
        LaunchedEffect(Unit) { focusRequester.requestFocus() }
      }
    }
  }

  /**
   * A plain function object holding the screen and an id; it reads screen.viewModel at click time,
   * so the callback can be built before the click happens.
   */
  private class PendingValidationCallback(
      val screen: GTSearchByNameScreen,
      val beneficiaryId: String
  ) : () -> Unit {
    override fun invoke() {
      val viewModel = screen.viewModel
      viewModel.performPendingBeneficiaryValidation(beneficiaryId)
    }
  }
}
