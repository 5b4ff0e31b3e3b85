/*
 * Shows the initial mesh hub screen, whose button leads to the mesh hub screen. onCreateView
 * inflates mesh_hub_initial_screen, checks that four required views exist and stores a
 * ButtonBinding. onViewCreated runs after that, so it can read the binding with !! to create the
 * view model and set the click handler. onDestroyView clears the binding, and the next
 * onCreateView builds a new one.
 */
package pl.velvenix.wfppit.ui.common.screens.mesh.meshhubinitialscreen

import androidx.viewbinding.ViewBindings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActionOnlyNavDirections
import com.google.android.material.button.MaterialButton
import app.ui.binding.ButtonBinding
import app.injection2.ViewModelFactory
import javax.inject.Inject
import meshhubinitial.MeshHubInitialViewModel
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import androidx.navigation.fragment.NavHostFragment

class MeshHubInitialScreen : BaseFragment() {

    @Inject
    lateinit var vmFactory: ViewModelFactory<MeshHubInitialViewModel>

    var binding: ButtonBinding? = null

    lateinit var viewModel: MeshHubInitialViewModel

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false, so the container only supplies layout params, and the fragment
        // manager adds the returned root itself.
        val view = inflater.inflate(R.layout.mesh_hub_initial_screen, container, false)
        // Id reported when a required view of the layout is missing
        var missingId = R.id.searchDevicesBtn
        // missingId is updated before each lookup, so a failed check falls through to the throw
        // naming that view. For example, if the toolbar is absent, the message names R.id.toolbar.
        val searchDevicesBtn = ViewBindings.findChildViewById(view, R.id.searchDevicesBtn) as MaterialButton?
        if (searchDevicesBtn != null) {
            missingId = R.id.searchDevicesDescription
            if (ViewBindings.findChildViewById(view, R.id.searchDevicesDescription) as TextView? != null) {
                missingId = R.id.toolbar
                if (ViewBindings.findChildViewById(view, R.id.toolbar) as Toolbar? != null) {
                    missingId = R.id.toolbarTitle
                    if (ViewBindings.findChildViewById(view, R.id.toolbarTitle) as TextView? != null) {
                        // Only the root and searchDevicesBtn go into the binding, while the
                        // description, toolbar and title are only required to exist.
                        val root = view as ConstraintLayout
                        binding = ButtonBinding(root, searchDevicesBtn)
                        return root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This drops the view references once the view is gone, and a click after this point would
        // not reach the binding.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This.view is the view onCreateView returned, because onViewCreated runs after it is set.
        viewModel = createViewModel(
                ViewModelProvider(this, vmFactory),
                MeshHubInitialViewModel::class.java,
                NavHostFragment.findNavController(this),
                this.view
        )

        binding!!.run {
            button.setOnClickListener {
                // ActionOnlyNavDirections carries just the action id with no arguments, so the hub
                // screen receives nothing from here.
                viewModel.navigator.navigate(ActionOnlyNavDirections(R.id.showMeshHubScreen))
            }
        }
    }
}
