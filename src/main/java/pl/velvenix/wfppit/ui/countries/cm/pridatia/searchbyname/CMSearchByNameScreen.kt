package pl.velvenix.wfppit.ui.countries.cm.pridatia.searchbyname

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.m_2
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModelProvider
import component.ApiComponent
import app.injection2.ViewModelFactory
import kotlin.jvm.internal.a_2
import app.ui.DisplayText
import app.ui.ListItem
import app.ui.SimpleListItemData
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.ui.countries.cf.pridatia.searchbyname.SearchByNameContent

class CMSearchByNameScreen : BaseFragment() {

    /**
     * Assigned in onCreateView; item taps read it, so they only work after the view exists.
     */
    lateinit var viewModel: CMSearchByNameViewModel

    lateinit var viewModelFactory: ViewModelFactory<CMSearchByNameViewModel>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Reading the lateinit factory throws UninitializedPropertyAccessException if it was not
        // assigned before the view is created.
        val factory = viewModelFactory
        val component = ApiComponent.of(this)
        viewModel = a_2.h(
            ViewModelProvider(this, factory),
            CMSearchByNameViewModel::class.java,
            component,
            container
        ) as CMSearchByNameViewModel
        return ComposeView(requireContext()).apply {
            setContent {
                // Each new state emission recomposes the content below.
                val state by viewModel.state.collectAsState()
                ComposeContent(state)
            }
        }
    }

    @Composable
    fun ComposeContent(state: CMSearchByNameState) {
        // The cursor starts at the end of the current search phrase.
        val searchValue = remember {
            // Remember has no key, so only the first state's phrase seeds the field. Later changes
            // to state.searchPhrase do not reset what the user typed.
            mutableStateOf(TextFieldValue(text = state.searchPhrase, selection = TextRange(state.searchPhrase.length)))
        }
        // Kept across recompositions so focus handling stays attached to the same field.
        val searchFocusRequester = remember { FocusRequester() }
        val isSearchFocused = remember { mutableStateOf(false) }
        Scaffold(modifier = m_2.c, topBar = { renderActionBarAndConnectionStatus() }) {
            SearchByNameContent(
                searchFocusRequester,
                this@CMSearchByNameScreen,
                state,
                isSearchFocused,
                searchValue
            )
        }
    }

    fun LazyListScope.beneficiaryItems(
        items: List<SimpleListItemData>,
        textValue: MutableState<TextFieldValue>
    ) {
        // The highlight reads textValue during composition, so every edit to the search field
        // recomposes the rows with the new match.
        items(items) { item ->
            ListItem(
                topText = item.topText,
                middleText = DisplayText.HighlightedText(
                    item.middleText,
                    textValue.value.text
                ),
                bottomText = item.bottomText,
                itemAction = {
                    viewModel.performPendingBeneficiaryValidation(item.id)
                }
            )
        }
    }
}
