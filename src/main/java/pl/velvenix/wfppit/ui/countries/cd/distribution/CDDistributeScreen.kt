/*
 * Opens a distribution by resetting the shared distribution state and showing a grid of three
 * document types to start from. onCreateView binds the layout by hand. onViewCreated clears the
 * previous scan state and registry, links the toolbar to navigation and fills the grid. onResume
 * hides the soft keyboard each time the screen comes back.
 */
package pl.velvenix.wfppit.ui.countries.cd.distribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import app.ui.binding.GridScreenBinding
import pl.velvenix.wfppit.productiontest.R
import androidx.navigation.ui.NavigationUI
import androidx.navigation.fragment.NavHostFragment

class CDDistributeScreen : CDDistributeBaseScreen() {

    var binding: GridScreenBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                savedInstanceState: Bundle?): View {
        // Required views are looked up one by one; the first missing one decides which ID the
        // exception names.
        val view = inflater.inflate(R.layout.cd_distribute_screen, container, false)
        val id: Int
        val titleView = ViewBindings.findChildViewById<TextView>(view, R.id.distributeToolbarTitle)
        if (titleView != null) {
            val gridView = ViewBindings.findChildViewById<GridView>(view, R.id.gridView)
            if (gridView != null) {
                if (ViewBindings.findChildViewById<TextView>(view, R.id.selectIdTitle) != null) {
                    val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
                    if (toolbar != null) {
                        // All four views were found. selectIdTitle is only checked for presence
                        // and is not kept in the binding.
                        binding = GridScreenBinding(view as ConstraintLayout, gridView, toolbar)
                        return binding!!.root
                    } else {
                        id = R.id.toolbar
                    }
                } else {
                    id = R.id.selectIdTitle
                }
            } else {
                id = R.id.gridView
            }
        } else {
            id = R.id.distributeToolbarTitle
        }
        // getResourceName gives the full package:type/name form, for example the gridView entry
        // when the grid is absent.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        activity?.let { WindowCompat.getInsetsController(it.window, it.window.decorView).hide(WindowInsetsCompat.Type.ime()) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every visit starts from an empty ScannerState and a cleared registry, so nothing from an
        // earlier distribution carries over; a null registry is simply skipped.
        distributionViewModel.setState(ScannerState.emptyState())
        distributionViewModel.registry?.clear()

        // Setup the toolbar
        NavigationUI.setupWithNavController(binding!!.toolbar, NavHostFragment.findNavController(this), appBarConfiguration())
        // The grid offers these three documents in this order, each looked up by key through
        // documentHelper.
        binding!!.gridView.adapter = CDGridDocumentTypeAdapter(
            distributionViewModel,
            screenComponent,
            listOf(
                documentHelper.findDocument("PERSONAL_ID"),
                documentHelper.findDocument("SEARCH_BY_FIELDS"),
                documentHelper.findDocument("MULTIPLE_DOCUMENTS")
            )
        )
    }


}
