package pl.velvenix.wfppit.ui.countries.cg.verification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.internal.mlkit_vision_barcode.n1_2
import com.google.android.gms.internal.mlkit_vision_barcode.th_2
import com.google.android.gms.internal.mlkit_vision_common.wa_2
import com.google.android.material.button.MaterialButton
import app.clicks.ViewClickHandler
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.customviews.ConfirmationScreenItem

/**
 * The view model comes from the verification flow graph's back stack entry, so this screen reads
 * the same state the input screen filled in.
 */
class CGVerificationConfirmationScreen : BaseVerificationScreen() {

    private var binding: n1_2? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val viewRoot = inflater.inflate(R.layout.cg_verification_confirmation_screen, container, false)

        // Every required view must be present; the id of the first missing one is reported
        var missingId: Int
        run {
            // missingId is assigned before each lookup so the exception names the view that
            // failed, not the one before it.
            missingId = R.id.distributionInfo
            val distributionInfo = wa_2.C<ConfirmationScreenItem>(viewRoot, missingId) ?: return@run
            missingId = R.id.message
            val message = wa_2.C<TextView>(viewRoot, missingId) ?: return@run
            missingId = R.id.messageContainer
            val messageContainer = wa_2.C<FrameLayout>(viewRoot, missingId) ?: return@run
            missingId = R.id.okBtn
            val okBtn = wa_2.C<MaterialButton>(viewRoot, missingId) ?: return@run
            missingId = R.id.okBtnContainer
            // Looked up only to require its presence; it is not passed to the binding.
            wa_2.C<FrameLayout>(viewRoot, missingId) ?: return@run
            missingId = R.id.toolbar
            val toolbar = wa_2.C<Toolbar>(viewRoot, missingId) ?: return@run
            missingId = R.id.toolbarTitle
            wa_2.C<TextView>(viewRoot, missingId) ?: return@run

            // Assumes the layout's root is a ConstraintLayout; any other root throws
            // ClassCastException.
            val root = viewRoot as ConstraintLayout
            binding = n1_2(root, distributionInfo, message, messageContainer, okBtn, toolbar)
            // Returning here leaves onCreateView, so the throw below runs only when a lookup
            // returned null.
            return root
        }
        throw NullPointerException("Missing required view with ID: " + viewRoot.resources.getResourceName(missingId))
    }

    override fun D() {
        super.D()
        // After this the binding is null, and any later binding!! throws.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Relies on onCreateView having set the binding.
        val binding = this.binding!!
        th_2.t(binding.c as Toolbar, eb.i_2.q(this), appBarConfiguration())
        (binding.d as ConfirmationScreenItem).setTitle(m(R.string.user))
        (binding.d as ConfirmationScreenItem).setDescription(viewModel.userProvider.getUserName())

        observe(viewModel.stateFlow, BaseFragment_callback(this, 1))

        (binding.b as MaterialButton).setOnClickListener(ViewClickHandler(28, this))
    }

    override fun z(savedInstanceState: Bundle?) {
        super.z(savedInstanceState)
        n7.a_2.f(T().onBackPressedDispatcher, this, CGVerificationInputCallback(this, 0))
    }
}
