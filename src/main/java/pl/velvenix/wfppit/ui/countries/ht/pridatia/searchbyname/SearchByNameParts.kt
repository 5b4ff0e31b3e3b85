package pl.velvenix.wfppit.ui.countries.ht.pridatia.searchbyname

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.ui.DisplayText
import app.ui.ListItem
import app.ui.SimpleListItemData
import functional.ValueCallback
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.text

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBar(fragment: Fragment) {
    TopAppBar(title = { Text(R.string.search_by_name.text()) }, navigationIcon = {
        IconButton(onClick = { fragment.findNavController().navigateUp() }) { Icon(painterResource(R.drawable.arrow_blue_icon), null) }
    })
}

/**
 * The rows of the beneficiaries found, the part of each name that matches what is typed highlighted (the
 * result list of the lowered SearchByNameContent's cases, as the screens draw it); a tap hands the one
 * picked to onSelect. It is a ValueCallback and a function both, as the contents cast their lists.
 */
fun searchResults(beneficiaries: List<SimpleListItemData>, queryState: MutableState<TextFieldValue>, onSelect: (String) -> Unit): Any =
    object : ValueCallback<Any?, Any?>, (Any?) -> Any? {
        override fun invoke(scope: Any?): Any? = (scope as LazyListScope).run {
            items(beneficiaries.size) { index ->
                val item = beneficiaries[index]
                // Highlights the part of the middle text that matches the current query
                ListItem(
                    topText = item.topText,
                    text = DisplayText.HighlightedText(item.middleText, queryState.value.text),
                    bottomText = item.bottomText,
                    onClick = {
                        onSelect(item.id)
                    }
                )
            }
        }
    }
