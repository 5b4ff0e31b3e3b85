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
import androidx.compose.ui.text.style.m_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.M_2
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import javax.inject.Inject
import pl.velvenix.wfppit.data.ViewModelFactories
import pl.velvenix.wfppit.data.network.ViewBindingUtils
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.ui.common.customviews.TileView
import s6.ViewModelFactoryProvider

class ZWPridaTiaVerifyMethodScreen : BaseFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactoryProvider<VerifyMethodViewModel>
    lateinit var viewModel: VerifyMethodViewModel

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: ZWPridaTiaVerifyMethodBinding? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment holds no views after its view is destroyed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val factory = viewModelFactory
        val navController: NavController = m_2.n(this)
        val fragmentView = this.view
        // The view model is scoped to the navigation graph's back stack entry
        val backStackEntry: NavBackStackEntry by lazy { m_2.n(this).getBackStackEntry(2131363551) }
        // The binding!! calls after this rely on onCreateView having set the binding before
        // onViewCreated runs.
        viewModel = ViewModelFactories.getViewModel(
            M_2(backStackEntry.G(), factory, 0),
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
        // Not attached here because the fragment adds the returned view to the container itself.
        val view = inflater.inflate(2131558785, container, false)
        // Each lookup updates this before the check, so the exception names the first required
        // view that is absent.
        var missingId = 2131362794
        val firstTileView = ViewBindingUtils.findChildViewById(view, 2131362794) as TileView?
        if (firstTileView != null) {
            missingId = 2131362932
            val secondTileView = ViewBindingUtils.findChildViewById(view, 2131362932) as TileView?
            if (secondTileView != null) {
                missingId = 2131363436
                if ((ViewBindingUtils.findChildViewById(view, 2131363436) as TextView?) != null) {
                    missingId = 2131363446
                    if ((ViewBindingUtils.findChildViewById(view, 2131363446) as Toolbar?) != null) {
                        missingId = 2131363448
                        if ((ViewBindingUtils.findChildViewById(view, 2131363448) as TextView?) != null) {
                            // The layout's root must be a ConstraintLayout, or this cast throws.
                            val root = view as ConstraintLayout
                            // The last argument selects this layout's variant of the shared binding class
                            binding = ZWPridaTiaVerifyMethodBinding(root, firstTileView, secondTileView, 23)
                            return root
                        }
                    }
                }
            }
        }
        // Reached only when one of the five required views is absent; the returned root always
        // carries every one of them.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
