/*
 * A fragment that shows the no-access message with a logout button. It inflates its layout by hand
 * and throws if either required view is missing. After the view exists it takes the view model
 * from the activity scope and sends logout taps to it. It also asks for access rights again
 * whenever the network monitor reports a connection. onViewCreated reads binding with !!, so it
 * relies on onCreateView having set it first.
 */
package pl.velvenix.wfppit.ui.common.screens.noaccess

import androidx.viewbinding.ViewBindings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import app.ui.binding.ButtonBinding
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.main.MainActivityViewModel
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.utils.NetworkMonitor

class NoAccessScreen : BaseFragment() {

    @Inject
    lateinit var vmFactory: ViewModelFactory<MainActivityViewModel>
    @Inject
    lateinit var networkStatusHelper: NetworkMonitor

    /**
     * Set only in onCreateView. It keeps the root and the logout button; the text view is checked
     * for presence but not stored.
     */
    var binding: ButtonBinding? = null
    lateinit var viewModel: MainActivityViewModel

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        val view = inflater.inflate(R.layout.no_access_screen, group, false)
        // Every required view of the layout must be present
        val logoutButton: MaterialButton? = ViewBindings.findChildViewById(view, R.id.noAccessLogoutBtn)
        val noAccessTextView: TextView? = ViewBindings.findChildViewById(view, R.id.noAccessTextView)
        if (logoutButton == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.noAccessLogoutBtn)}")
        }

        if (noAccessTextView == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.noAccessTextView)}")
        }

        // The cast assumes the layout root is a ConstraintLayout, and it throws ClassCastException
        // if the root is any other type.
        val constraintLayout = view as ConstraintLayout
        binding = ButtonBinding(constraintLayout, logoutButton)

        return constraintLayout
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val factory = vmFactory
        val holder = findNavController()
        // The activity's own view model, so the activity follows its logout and navigation.
        viewModel = createViewModel(ViewModelProvider(requireActivity(), factory), MainActivityViewModel::class.java, holder, this.view)

        binding!!.button.setOnClickListener {
            viewModel.logout()
        }

        // Only a true value triggers a new access check, so regaining connection can lift the
        // block, while a false value does nothing.
        observe(networkStatusHelper.isConnected) { isConnected ->
            if (isConnected) {
                viewModel.checkAccessRights()
            }
        }
    }
}
