package pl.velvenix.wfppit.ui.teldatix.distribute.selectcollector

import androidx.viewbinding.ViewBindings

import app.dispatch3.ActionDispatcher
import app.dispatch3.ScreenClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.SelectCollectorBinding
import com.google.android.gms.internal.mlkit_vision_barcode.th_2
import com.google.android.gms.internal.mlkit_vision_common.wa_2
import com.google.android.material.button.MaterialButton
import distribute.ActionClickListener
import app.clicks.BaseDistributeFragment
import app.clicks.ViewClickHandler
import navigation.NavigationUtils
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.productiontest.R

/**
 * Lets the user choose a collector. Views are bound by hand in onCreateView, and onCreateView
 * throws if any required child view is absent.
 */
class SelectCollectorScreen : BaseDistributeFragment() {
    var binding: SelectCollectorBinding? = null
    var selectedPosition: Int = -1
    var beneficiaries: List<Beneficiary> = emptyList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment attaches the returned root itself.
        val view = inflater.inflate(R.layout.select_collector_screen, container, false)
        // Tracks the id of the first required child view that could not be found
        var missingId = R.id.addCollectorBtn
        val addCollectorBtn = ViewBindings.findChildViewById(view, R.id.addCollectorBtn) as TextView?
        if (addCollectorBtn != null) {
            missingId = R.id.householdIcon
            // householdIcon, householdLabel and selectCollectorFromListLabel are only checked for
            // presence. They are not kept in the binding.
            if ((ViewBindings.findChildViewById(view, R.id.householdIcon) as ImageView?) != null) {
                missingId = R.id.householdLabel
                if ((ViewBindings.findChildViewById(view, R.id.householdLabel) as TextView?) != null) {
                    missingId = R.id.householdValue
                    val householdValue = ViewBindings.findChildViewById(view, R.id.householdValue) as TextView?
                    if (householdValue != null) {
                        missingId = R.id.proceedBtn
                        val proceedBtn = ViewBindings.findChildViewById(view, R.id.proceedBtn) as MaterialButton?
                        if (proceedBtn != null) {
                            missingId = R.id.progressBar
                            val progressBar = ViewBindings.findChildViewById(view, R.id.progressBar) as ProgressBar?
                            if (progressBar != null) {
                                missingId = R.id.selectCollectorFromListLabel
                                if ((ViewBindings.findChildViewById(view, R.id.selectCollectorFromListLabel) as TextView?) != null) {
                                    missingId = R.id.selectCollectorSpinner
                                    val spinner = ViewBindings.findChildViewById(view, R.id.selectCollectorSpinner) as Spinner?
                                    if (spinner != null) {
                                        missingId = R.id.toolbar
                                        val toolbar = ViewBindings.findChildViewById(view, R.id.toolbar) as Toolbar?
                                        if (toolbar != null) {
                                            // The layout root must be a ConstraintLayout, or this
                                            // cast throws ClassCastException.
                                            val layout = view as ConstraintLayout
                                            binding = SelectCollectorBinding(
                                                layout, addCollectorBtn, householdValue, proceedBtn,
                                                progressBar, spinner, toolbar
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
        }
        // getResourceName gives the full "package:type/entry" name of the first id not found. The
        // check order above decides which id is reported.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        th_2.t(binding!!.toolbar as Toolbar, NavigationUtils.findNavController(this), appBarConfiguration())
        (binding!!.toolbar as Toolbar).setNavigationOnClickListener(ActionClickListener(17, this))

        // -1 means no position has been chosen, and only then are collectors loaded. A view
        // recreated after a choice skips loadCollectors here.
        if (selectedPosition == -1) {
            viewModel().loadCollectors()
        }

        // Events are observed again on each new view, because the binding and listeners are
        // recreated with it.
        observeEvents(viewModel().events, ActionDispatcher(22, this))

        (binding!!.proceedBtn as MaterialButton).setOnClickListener(ScreenClickListener(13, this))

        binding!!.addCollectorBtn.setOnClickListener(ViewClickHandler(11, this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Reloads view model data on every resume, including the first.
     */
    override fun onScreenResumed() {
        viewModel().reload()
    }
}
