/*
 * Inflates search_by_screen and gathers its toolbar, its name autocomplete field, its three field
 * groups and its progress bar into one holder. Each view is looked up once, so later reads need no
 * further search.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import app.ui.binding.requireView
import pl.velvenix.wfppit.productiontest.R

/**
 * The search by fields (search_by_screen) as Chad's scope card search binds it: its fields as the
 * autocomplete views they are.
 */
class SearchByScreenBinding(
    val root: View,
    val toolbar: Toolbar,
    val enterNameEditText: AutoCompleteTextView,
    val nameGroup: View,
    val phoneNumberGroup: View,
    val householdIdGroup: View,
    val progressBar: ProgressBar,
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): SearchByScreenBinding {
            // With attachToRoot false, the parent only supplies layout params, and the caller adds
            // the root to a hierarchy itself.
            val root = inflater.inflate(R.layout.search_by_screen, parent, false)
            return SearchByScreenBinding(root, root.requireView(R.id.toolbar), root.requireView(R.id.enterNameEditText),
                root.requireView(R.id.nameGroup), root.requireView(R.id.phoneNumberGroup), root.requireView(R.id.householdIdGroup),
                root.requireView(R.id.progressBar))
        }
    }
}
