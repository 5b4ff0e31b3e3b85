/*
 * Lists the documents of the current distribution state, where tapping a document opens a scanner
 * for it, and shows the selected document's label and value. onCreateView finds each required
 * child view by id and builds the binding by hand, and fails with the name of the first view it
 * cannot find. onViewCreated sets up the toolbar, the adapter and the proceed button, then
 * observes the shared view model's state to drive them. onDestroyView clears the binding and the
 * adapter, and both are made again with each new view.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.uniqueidentifier

import androidx.viewbinding.ViewBindings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import app.ui.binding.UniqueIdentifierScreenBinding
import app.clicks.ActionClickListener
import com.google.android.material.button.MaterialButton
import app.clicks.BaseDistributeFragment
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import pl.velvenix.wfppit.productiontest.R
import uniqueidentifiers.UniqueIdentifiersAdapter

class UniqueIdentifierScreen : BaseDistributeFragment() {
    var adapter: UniqueIdentifiersAdapter? = null
    var binding: UniqueIdentifierScreenBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching, because the fragment returns the root itself.
        val view = inflater.inflate(R.layout.unique_identifier_screen, container, false)
        // Tracks the id of the first required child view that could not be found
        var missingId = R.id.addUniqueIdentifierLabel
        // Each view is looked up in turn, and missingId moves on before each lookup, so it always
        // names the first view not found. The label and the icon are checked for presence but are
        // not kept in the binding.
        if ((ViewBindings.findChildViewById(view, R.id.addUniqueIdentifierLabel) as TextView?) != null) {
            missingId = R.id.documentIcon
            if ((ViewBindings.findChildViewById(view, R.id.documentIcon) as ImageView?) != null) {
                missingId = R.id.documentLabel
                val documentLabel = ViewBindings.findChildViewById(view, R.id.documentLabel) as TextView?
                if (documentLabel != null) {
                    missingId = R.id.documentValue
                    val documentValue = ViewBindings.findChildViewById(view, R.id.documentValue) as TextView?
                    if (documentValue != null) {
                        missingId = R.id.proceedBtn
                        val proceedBtn = ViewBindings.findChildViewById(view, R.id.proceedBtn) as MaterialButton?
                        if (proceedBtn != null) {
                            missingId = R.id.progressBar
                            val progressBar = ViewBindings.findChildViewById(view, R.id.progressBar) as ProgressBar?
                            if (progressBar != null) {
                                missingId = R.id.toolbar
                                val toolbar = ViewBindings.findChildViewById(view, R.id.toolbar) as Toolbar?
                                if (toolbar != null) {
                                    missingId = R.id.uniqueIdentifiersRecyclerView
                                    val recyclerView =
                                        ViewBindings.findChildViewById(view, R.id.uniqueIdentifiersRecyclerView) as RecyclerView?
                                    if (recyclerView != null) {
                                        val layout = view as ConstraintLayout
                                        binding = UniqueIdentifierScreenBinding(
                                            layout, documentLabel, documentValue, proceedBtn,
                                            progressBar, toolbar, recyclerView
                                        )
                                        return layout
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed, so the message names that view's resource: for
        // example the toolbar's, if every view before it was found.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.toolbar.setupWithNavController(findNavController(), appBarConfiguration())
        binding!!.toolbar.setNavigationOnClickListener { onBackPressed() }

        // A new adapter is made for each view and attached before the state is observed, so the
        // state always reaches a list that already has its adapter. A tapped document is scanned.
        adapter = UniqueIdentifiersAdapter { document -> distributeSharedVm.openScanner(ScanType.UNIQUE_IDENTIFIER_SCAN, document) }
        binding!!.uniqueIdentifiersRecyclerView.adapter = adapter

        // Once every document has its value the flow goes on to the beneficiary's screen.
        (binding!!.proceedBtn as MaterialButton).setOnClickListener(ActionClickListener(19, this))

        // Each state redraws the whole screen. A null document list counts as empty, and with no
        // documents none() is true, so the proceed button is shown.
        observe(distributeSharedVm.data) { state ->
            val documents = state.documents.orEmpty()
            binding!!.progressBar.visibility = if (state.isLoading) View.VISIBLE else View.GONE
            // Proceeding is offered only when every document already has a value.
            binding!!.proceedBtn.visibility = if (documents.none { it.value.isBlank() }) View.VISIBLE else View.GONE
            // The selected document takes precedence over the state's document; with neither, the
            // label is blank.
            val selected = state.selectedDocument ?: state.document
            binding!!.documentLabel.text = selected?.let { it.label + ":" } ?: ""
            // For a SEARCH_BY_FIELDS document, or when no document is selected, the selected
            // beneficiary's name is shown; any other type shows its own value.
            binding!!.documentValue.text = selected?.value.takeUnless { selected?.type == "SEARCH_BY_FIELDS" } ?: state.selectedBeneficiary?.name
            // Each item is passed as a copy, so the adapter's list holds objects separate from the
            // state's.
            adapter?.submitList(documents.map { it.copy() })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Cleared along with the binding, so the adapter is not kept beyond the view that used it.
        adapter = null
    }
}
