/*
 * Inflates the verification-method screen, checks that its required child views exist and wraps
 * them in a binding, then wires the screen to a shared view model. onCreateView must run first: it
 * sets the binding that onViewCreated dereferences with !!, and onDestroyView clears it again. The
 * view model comes from the store of a back stack entry, and the two tiles get click listeners
 * built with this fragment.
 */
package pl.velvenix.wfppit.ui.countries.zw.pridatia.verificationmethod

import D1.ZWPridaTiaVerifyMethodBinding
import F7.VerifyMethodOtherTileClickListener
import F7.VerifyMethodTileClickListener
import F7.VerifyMethodViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import javax.inject.Inject
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.data.network.ViewBindingUtils
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.ui.common.customviews.TileView
import app.injection2.ViewModelFactory as ViewModelFactoryProvider

class ZWPridaTiaVerifyMethodScreen : BaseFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactoryProvider<VerifyMethodViewModel>
    /**
     * Assigned only in onViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: VerifyMethodViewModel

    /**
     * Non-null only from a successful onCreateView until onDestroyView.
     */
    private var binding: ZWPridaTiaVerifyMethodBinding? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy while the fragment instance
        // may still be kept.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val factory = viewModelFactory
        val navController: NavController = findNavController()
        val fragmentView = this.view
        // The view model is scoped to the navigation graph's back stack entry
        val backStackEntry: NavBackStackEntry by lazy { findNavController().getBackStackEntry(R.id.showZimbabweScopecardsTeldaTix) }
        // The result is cast; the tile listeners set right after rely on the binding from
        // onCreateView.
        viewModel = createViewModel(
            ViewModelProvider(backStackEntry.viewModelStore, factory),
            VerifyMethodViewModel::class.java,
            navController,
            fragmentView
        ) as VerifyMethodViewModel

        (binding!!.firstTileView as TileView).setOnClickListener(VerifyMethodTileClickListener(0, this))
        (binding!!.secondTileView as TileView).setOnClickListener(VerifyMethodOtherTileClickListener(0, this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.zw_pridatia_verify_method, container, false)
        // Holds the ID being checked and advances after each found view, so on failure it names
        // the first missing one, e.g. secondTileView if only the first tile exists.
        var missingId = R.id.firstTileView
        val firstTileView = ViewBindingUtils.findChildViewById(view, R.id.firstTileView) as TileView?
        if (firstTileView != null) {
            missingId = R.id.secondTileView
            val secondTileView = ViewBindingUtils.findChildViewById(view, R.id.secondTileView) as TileView?
            if (secondTileView != null) {
                missingId = R.id.zwVerifyMethodSearchBy
                // The search-by text, toolbar and title are only checked for presence, not kept in
                // the binding.
                if ((ViewBindingUtils.findChildViewById(view, R.id.zwVerifyMethodSearchBy) as TextView?) != null) {
                    missingId = R.id.toolbar
                    if ((ViewBindingUtils.findChildViewById(view, R.id.toolbar) as Toolbar?) != null) {
                        missingId = R.id.zwVerifyMethodTitle
                        if ((ViewBindingUtils.findChildViewById(view, R.id.zwVerifyMethodTitle) as TextView?) != null) {
                            // Assumes the layout root is a ConstraintLayout; any other root throws
                            // ClassCastException.
                            val root = view as ConstraintLayout
                            // The last argument selects this layout's variant of the shared binding class
                            binding = ZWPridaTiaVerifyMethodBinding(root, firstTileView, secondTileView, 23)
                            return root
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/name form for the error message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
