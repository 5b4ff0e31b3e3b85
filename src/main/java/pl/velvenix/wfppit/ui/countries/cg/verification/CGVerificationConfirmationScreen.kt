/*
 * Shows the end of a verification with the signed-in user's full name and lets the user close it.
 * onCreateView checks the layout and builds a binding that lives until onDestroyView;
 * onViewCreated relies on that binding, wires the toolbar and observes the shared state. Pressing
 * OK replaces the shared state with a fresh CGVerificationEvent and pops back to
 * cgVerificationScreen, so the next verification starts empty.
 */
package pl.velvenix.wfppit.ui.countries.cg.verification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.viewbinding.ViewBindings
import app.ui.binding.CGVerificationConfirmationBinding
import com.google.android.material.button.MaterialButton
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.customviews.ConfirmationScreenItem
import state.CGVerificationEvent

class CGVerificationConfirmationScreen : BaseVerificationScreen() {

    var binding: CGVerificationConfirmationBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val viewRoot = inflater.inflate(R.layout.cg_verification_confirmation_screen, container, false)

        // Every required view must be present; the id of the first missing one is reported
        var missingId: Int
        // A missing view leaves the block through return@run with missingId still on that view's
        // id, falling through to the throw; reaching the end returns from onCreateView itself, so
        // the throw is skipped.
        run {
            missingId = R.id.distributionInfo
            val distributionInfo = ViewBindings.findChildViewById<ConfirmationScreenItem>(viewRoot, missingId) ?: return@run
            missingId = R.id.message
            val message = ViewBindings.findChildViewById<TextView>(viewRoot, missingId) ?: return@run
            missingId = R.id.messageContainer
            val messageContainer = ViewBindings.findChildViewById<FrameLayout>(viewRoot, missingId) ?: return@run
            missingId = R.id.okBtn
            val okBtn = ViewBindings.findChildViewById<MaterialButton>(viewRoot, missingId) ?: return@run
            missingId = R.id.okBtnContainer
            // okBtnContainer and toolbarTitle only have to exist; the binding does not keep them.
            ViewBindings.findChildViewById<FrameLayout>(viewRoot, missingId) ?: return@run
            missingId = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<Toolbar>(viewRoot, missingId) ?: return@run
            missingId = R.id.toolbarTitle
            ViewBindings.findChildViewById<TextView>(viewRoot, missingId) ?: return@run

            // Throws ClassCastException if the layout's root is not a ConstraintLayout.
            val root = viewRoot as ConstraintLayout
            binding = CGVerificationConfirmationBinding(root, distributionInfo, message, messageContainer, okBtn, toolbar)
            return root
        }
        throw NullPointerException("Missing required view with ID: " + viewRoot.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps no views past the view's lifetime; onViewCreated's !! relies
        // on onCreateView having set it again.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding!!
        NavigationUI.setupWithNavController(binding.toolbar, findNavController(), appBarConfiguration())
        binding.distributionInfo.setTitle(getString(R.string.user))
        binding.distributionInfo.setValue(value = viewModel.sessionReader.getUserFullName())

        // Each state the shared view model emits goes to a CGVerificationCallback built with this
        // screen and 1.
        observe(viewModel.data, CGVerificationCallback(this, 1))

        binding.okBtn.setOnClickListener {
            // The shared view model is scoped to the flow graph, so resetting it here also clears
            // what the verification screen will show when it returns.
            viewModel.value = CGVerificationEvent()
            // Passing false pops only the screens above cgVerificationScreen and keeps that screen
            // on the back stack.
            viewModel.navigator.popBackStack(R.id.cgVerificationScreen, false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with the fragment as owner in onCreate, so it lasts for the fragment's whole
        // lifecycle rather than one view; while enabled it takes over back presses and calls
        // CGVerificationInputCallback with 0 and a null value.
        requireActivity().onBackPressedDispatcher.addCallback(this) { CGVerificationInputCallback(this@CGVerificationConfirmationScreen, 0)(null) }
    }
}
