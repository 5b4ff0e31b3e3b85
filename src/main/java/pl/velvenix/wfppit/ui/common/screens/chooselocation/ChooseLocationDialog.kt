/*
 * Shows a full-height bottom sheet that hosts a nested navigation graph for choosing a location.
 * onCreateView inflates the layout, checks each required child view, builds the binding, and then
 * sets the nested graph with showCurrentLocation and flowType as its start arguments.
 * onViewCreated wires the close button, the back button and a destination listener to that same
 * nested nav controller. onCreateDialog and onStart together make the sheet open expanded,
 * undimmed and stretched to its parent's full height. getNavController looks up the
 * NavHostFragment by container ID, so it works only after the layout has been inflated.
 */
package pl.velvenix.wfppit.ui.common.screens.chooselocation

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavArgsLazy
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBindings
import app.ui.binding.ChooseLocationDialogBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.utils.ApplyWindowInsetsListener
import location.chooser.ChooseLocationDestinationListener
import location.chooser.ChooseLocationDialogArgs

class ChooseLocationDialog : BottomSheetDialogFragment() {

    /**
     * Null until onCreateView succeeds; later callbacks dereference it with !!.
     */
    internal var binding: ChooseLocationDialogBinding? = null

    /**
     * Read lazily from the fragment arguments; null arguments throw IllegalStateException on first
     * access.
     */
    internal val argsDelegate by NavArgsLazy(ChooseLocationDialogArgs::class) {
        arguments ?: throw IllegalStateException("Fragment ${this@ChooseLocationDialog} has null arguments")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.choose_location_dialog, container, false)
        // Holds the ID of the first required view found missing. The checks run in a fixed order
        // and stop at the first gap, so only that one ID is reported at the end.
        var missingId = 0
        val backButton: android.widget.ImageView? =
            ViewBindings.findChildViewById<android.widget.ImageView>(view, R.id.backButton)
        if (backButton == null) {
            missingId = R.id.backButton
        } else {
            // The container and the barrier below are only checked for presence; neither is passed
            // to the binding.
            val fragmentContainerView: androidx.fragment.app.FragmentContainerView? =
                ViewBindings.findChildViewById<androidx.fragment.app.FragmentContainerView>(view, R.id.chooseLocationDialogNavHost)
            if (fragmentContainerView == null) {
                missingId = R.id.chooseLocationDialogNavHost
            } else {
                val closeBtn: android.widget.ImageView? =
                    ViewBindings.findChildViewById<android.widget.ImageView>(view, R.id.closeBtn)
                if (closeBtn == null) {
                    missingId = R.id.closeBtn
                } else {
                    val distributionSitesListToolbar: ConstraintLayout? =
                        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.distributionSitesListToolbar)
                    if (distributionSitesListToolbar == null) {
                        missingId = R.id.distributionSitesListToolbar
                    } else {
                        val distributionSitesListToolbarTitle: TextView? =
                            ViewBindings.findChildViewById<TextView>(view, R.id.distributionSitesListToolbarTitle)
                        if (distributionSitesListToolbarTitle == null) {
                            missingId = R.id.distributionSitesListToolbarTitle
                        } else {
                            val toolbar: Toolbar? = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
                            if (toolbar == null) {
                                missingId = R.id.toolbar
                            } else {
                                val toolbarTitle: TextView? =
                                    ViewBindings.findChildViewById<TextView>(view, R.id.toolbarTitle)
                                if (toolbarTitle == null) {
                                    missingId = R.id.toolbarTitle
                                } else {
                                    val toolbarsBarrier: androidx.constraintlayout.widget.Barrier? =
                                        ViewBindings.findChildViewById<Barrier>(view, R.id.toolbarsBarrier)
                                    if (toolbarsBarrier == null) {
                                        missingId = R.id.toolbarsBarrier
                                    } else {
                                        // The cast requires the layout root to be a
                                        // ConstraintLayout, otherwise it throws
                                        // ClassCastException.
                                        binding = ChooseLocationDialogBinding(
                                            view as ConstraintLayout,
                                            backButton,
                                            closeBtn,
                                            distributionSitesListToolbar,
                                            distributionSitesListToolbarTitle,
                                            toolbar,
                                            toolbarTitle
                                        )
                                        // Relies on the NavHostFragment already being registered
                                        // in childFragmentManager once the layout is inflated; the
                                        // cast inside getNavController throws if it is not.
                                        val navController = getNavController()
                                        val showCurrentLocation = argsDelegate.showCurrentLocation
                                        val flowType = argsDelegate.flowType
                                        // Start arguments of the nested location flow graph
                                        val graphArgs = Bundle()
                                        graphArgs.putBoolean("showCurrentLocation", showCurrentLocation)
                                        // Parcelable is checked before Serializable. An enum
                                        // FlowType is Serializable through java.lang.Enum, so it
                                        // takes the putSerializable branch, and the exception
                                        // fires only if FlowType is neither.
                                        if (Parcelable::class.java.isAssignableFrom(FlowType::class.java)) {
                                            graphArgs.putParcelable("flowType", flowType as Parcelable?)
                                        } else {
                                            if (!Serializable::class.java.isAssignableFrom(FlowType::class.java)) {
                                                throw UnsupportedOperationException(
                                                    FlowType::class.java.name +
                                                        " must implement Parcelable or Serializable or must be an Enum."
                                                )
                                            }
                                            graphArgs.putSerializable("flowType", flowType)
                                        }
                                        // Passing graphArgs to setGraph makes them the arguments
                                        // of the graph's start destination.
                                        navController.setGraph(
                                            navController.navInflater.inflate(
                                                R.xml.choose_location_flow_navigation
                                            ), graphArgs
                                        )
                                        val root = binding!!.root
                                        // Inset handling is attached to the binding root, which is
                                        // the same view returned to the fragment.
                                        ViewCompat.setOnApplyWindowInsetsListener(root, ApplyWindowInsetsListener(0, root, true))
                                        return binding!!.root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing, because the complete path returns above;
        // the message gives the resource name of missingId.
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(missingId)}")
    }

    override fun onStart() {
        super.onStart()
        // The sheet content's parent is stretched to MATCH_PARENT so the sheet fills the available
        // height; if the parent is not a ViewGroup, nothing changes.
        val parent = requireView().parent as? ViewGroup ?: return
        parent.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.closeBtn.setOnClickListener { dismiss() }
        // The listener gets this dialog, so it can react to each destination change inside the
        // nested graph.
        getNavController().addOnDestinationChangedListener(ChooseLocationDestinationListener(this))
        // Back moves up inside the nested graph rather than dismissing the dialog; closing happens
        // only through closeBtn.
        binding!!.backButton.setOnClickListener { getNavController().navigateUp() }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog =
            BottomSheetDialog(requireContext(), R.style.WfpBottomSheetDialogTheme)

        // displayCutout exists on WindowInsets only from API 28 (P), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val window = bottomSheetDialog.window
            // rootWindowInsets is null while the decor view is not attached, so the cutout is
            // checked when insets are dispatched to the decor view.
            if (window != null) {
                // The flag check means FLAG_LAYOUT_NO_LIMITS is set only the first time a cutout
                // is seen, not on every inset dispatch.
                window.decorView.setOnApplyWindowInsetsListener { v, insets ->
                    if (insets.displayCutout != null &&
                        window.attributes.flags and WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS == 0
                    ) {
                        window.setFlags(
                            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                        )
                    }
                    // The insets are still passed to the decor view's own handling, and its result
                    // is what the listener returns.
                    v.onApplyWindowInsets(insets)
                }
            }
        }

        // Starts fully expanded. Because the peek height equals the display height in pixels, a
        // collapsed sheet would be as tall as the screen.
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetDialog.behavior.peekHeight = resources.displayMetrics.heightPixels
        // A dim amount of 0 leaves the content behind the sheet undarkened.
        bottomSheetDialog.window?.setDimAmount(0f)

        return bottomSheetDialog
    }

    /**
     * Finds the host by its container ID in the child fragment manager and casts without a null
     * check, so calling it before the view exists throws.
     */
    fun getNavController(): NavController {
        return ((childFragmentManager.findFragmentById(R.id.chooseLocationDialogNavHost)) as NavHostFragment).navController
    }

    companion object
}
