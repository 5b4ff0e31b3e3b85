/*
 * Small helpers for the ID form: getDocument forwards to DocumentHelper.findDocument, nameResId
 * exposes a document's nameRes, and ZWLorraTraTopBar shows state.title with a back arrow.
 */
package pl.velvenix.wfppit.ui.countries.zw.pridatia.lorratra

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import pl.velvenix.wfppit.domain.model.Document
import pl.velvenix.wfppit.utils.DocumentHelper
import zwaddeditid.ZWLorraTraState

/** The names Zimbabwe's ID form reads the document types by. */
internal fun DocumentHelper.getDocument(id: String): Document? = findDocument(id)

/**
 * A getter with no backing field, read from nameRes on each access.
 */
internal val Document.nameResId: Int get() = nameRes

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ZWLorraTraTopBar(state: ZWLorraTraState, onBackClick: () -> Unit) {
    // The bar holds no state of its own: the title comes from state and the back arrow only calls
    // onBackClick.
    TopAppBar(title = { Text(state.title) }, navigationIcon = {
        IconButton(onClick = onBackClick) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
    })
}
