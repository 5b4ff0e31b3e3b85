/*
 * Shows a search-by-name screen for beneficiaries inside a fragment. onCreateView builds the view
 * model from viewModelFactory and the found scope holder, then hosts Compose content that
 * recomposes whenever the view model's searchParams flow emits. renderContent lays out a Scaffold:
 * top-bar buttons forward to the view model, and the body is a content lambda that shares the
 * text, focus and focused state remembered here. BeneficiaryListItem draws one result row,
 * highlighting the typed text and asking the view model to validate the tapped beneficiary.
 * viewModelFactory must be assigned before onCreateView, and rows may only be clicked after
 * viewModel has been set there.
 */
package pl.velvenix.wfppit.ui.countries.cg.pridatia.searchbyname

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import composeutils.Lowered
import pl.velvenix.wfppit.ui.countries.bf.pridatia.searchbyname.SearchByNameContentLambda
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModelProvider
import app.injection2.ViewModelFactory
import pl.velvenix.wfppit.mvvm.createViewModel
import app.ui.DisplayText
import app.ui.ListItem
import app.ui.SimpleListItemData
import navigation.findScopeHolder
import pl.velvenix.wfppit.main.BaseFragment

class CGSearchByNameScreen : BaseFragment() {

    /**
     * lateinit: reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelFactory<CGSearchByNameViewModel>

    lateinit var viewModel: CGSearchByNameViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val scopHolder = findScopeHolder(this)
        viewModel =
            createViewModel(ViewModelProvider(this, viewModelFactory), CGSearchByNameViewModel::class.java, scopHolder, container)
        return ComposeView(requireContext()).apply {
            // collectAsState makes each new searchParams value recompose renderContent with it.
            setContent {
                renderContent(
                    viewModel.searchParams.collectAsState().value,
                )
            }
        }
    }

    @Composable
    fun renderContent(
        searchParams: SearchParams
    ) {
        // remember has no keys, so the field is seeded from the first searchParams only; later
        // emissions do not overwrite what the user typed. The cursor starts at the end: for the
        // query "Ana" the selection is TextRange(3).
        val textState = remember {
            mutableStateOf(
                TextFieldValue(
                    text = searchParams.query,
                    selection = TextRange(searchParams.query.length)
                )
            )
        }

        val focusRequester = remember { FocusRequester() }

        // Starts false and is handed to the content lambda, which reads and updates it together
        // with focusRequester.
        val focused = remember { mutableStateOf(false) }

        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                SearchByNameTopBar(
                    onBackButtonPressed = { viewModel.onBackPressed() },
                    onIdCardScanButtonClicked = {
                        viewModel.onIdCardScanButtonClicked()
                    },
                    onButtonScanButtonClicked = {
                        viewModel.onButtonScanButtonClicked()
                    },
                )
            },
            content = Lowered.composable(SearchByNameContentLambda(
                focusRequester,
                this,
                searchParams,
                focused,
                textState,
                1) as (PaddingValues, Composer, Int) -> Unit)
        )
    }

    /**
     * Keeps a reference to the screen so that viewModel is read at click time, not when the row is
     * built.
     */
    class BeneficiaryListItem(
        private val items: List<SimpleListItemData>,
        private val screen: CGSearchByNameScreen,
        private val textState: MutableState<TextFieldValue>
    ) {
        @Composable
        operator fun invoke(
            scope: LazyItemScope,
            index: Int
        ) {
            // index must lie within items, or the lookup throws IndexOutOfBoundsException.
            val e = items[index]
            ListItem(
                topText = e.topText,
                text = DisplayText.HighlightedText(
                    e.middleText,
                    textState.value.text
                ),
                bottomText = e.bottomText,
                onClick = {
                    screen.viewModel.performPendingBeneficiaryValidation(
                        beneficiaryId = e.id
                    )
                }
            )
        }
    }
}
