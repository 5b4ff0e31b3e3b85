/*
 * Shows a read-only summary after a phone number update and lets the user leave it with one
 * button. onCreateView inflates the layout, checks that every required child view exists and
 * builds the binding, or throws naming the first view that is missing. onViewCreated then creates
 * the view model and seeds its state with the card barcode and phone number from the navigation
 * arguments, plus the current user's name. It renders every state the view model emits into the
 * two summary items. The binding is cleared in onDestroyView, so it is usable only while the view
 * exists.
 */
package pl.velvenix.wfppit.ui.countries.mz.phonenumberupdate.confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import app.injection2.ViewModelFactory
import javax.inject.Inject
import phonenumberupdateconfirmation.ConfirmationViewModel
import phonenumberupdateconfirmation.ConfirmationViewState
import phonenumberupdateconfirmation.MZPhoneNumberUpdateConfirmationScreenArgs
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.mvvm.currentState
import pl.velvenix.wfppit.mvvm.setState
import pl.velvenix.wfppit.session.getCurrentUser
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.customviews.ConfirmationScreenItem
import viewbinding.ConfirmationScreenBinding

class MZPhoneNumberUpdateConfirmationScreen : BaseFragment() {
    /**
     * Must be set before onViewCreated runs, because reading an unset lateinit property there
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ConfirmationViewModel>
    /**
     * Non-null only from a successful onCreateView until onDestroyView; the observer and the click
     * handler below dereference it with !!.
     */
    private var binding : ConfirmationScreenBinding? = null
    lateinit var viewModel: ConfirmationViewModel
    /**
     * Supplies flowData, whose cardFlowData holds the barcode and phone number shown on this
     * screen.
     */
    private val navArgs : MZPhoneNumberUpdateConfirmationScreenArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.mz_phone_number_update_confirmation_screen, container, false)

        // Every required child view must be present, otherwise the first missing one is reported
        var missingId = R.id.confirmationInfoList
        // Each step stores its ID in missingId before the lookup, so a failed lookup leaves that
        // ID for the throw; for example, if the toolbar is absent, missingId is R.id.toolbar when
        // control reaches the exception.
        if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.confirmationInfoList) != null) {
            missingId = R.id.confirmationInfoScrollView
            if (ViewBindings.findChildViewById<NestedScrollView>(view, R.id.confirmationInfoScrollView) != null) {
                missingId = R.id.detailsInfo
                // Only detailsInfo, okBtn and updatedByInfo go into the binding; the scroll view,
                // message, containers and toolbar are only checked for presence.
                val cardInfo = ViewBindings.findChildViewById<ConfirmationScreenItem>(view, R.id.detailsInfo)
                if (cardInfo != null) {
                    missingId = R.id.message
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.message) != null) {
                        missingId = R.id.messageContainer
                        if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.messageContainer) != null) {
                            missingId = R.id.okBtn
                            val okBtn = ViewBindings.findChildViewById<MaterialButton>(view, R.id.okBtn)
                            if (okBtn != null) {
                                missingId = R.id.okBtnContainer
                                if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.okBtnContainer) != null) {
                                    missingId = R.id.toolbar
                                    if (ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar) != null) {
                                        missingId = R.id.updatedByInfo
                                        val updatedByInfo = ViewBindings.findChildViewById<ConfirmationScreenItem>(view, R.id.updatedByInfo)
                                        if (updatedByInfo != null) {
                                            // The cast requires the layout root to be a
                                            // ConstraintLayout; any other root type throws
                                            // ClassCastException.
                                            binding = ConfirmationScreenBinding(view as ConstraintLayout, cardInfo, okBtn, updatedByInfo)
                                            return view
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the missing ID for the error
        // text.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference here lets the destroyed view hierarchy be released while the
        // fragment instance itself may still exist.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model has to exist before the state is built, because both the current state
        // and the user come from it.
        viewModel = createViewModel(
            ViewModelProvider(this, viewModelFactory),
            ConfirmationViewModel::class.java,
            findNavController(),
            this.view
        )

        val cardFlowData = navArgs.flowData.cardFlowData
        // When getCurrentUser returns null, updatedBy stays null instead of holding a name.
        val user = getCurrentUser(viewModel.user)
        // copy keeps every field not listed here; a user with first name A and last name B gives
        // updatedBy "A B", with a single space between the names.
        val viewState = viewModel.currentState().copy(
            isLoading = false,
            cardBarcode = cardFlowData.barcode,
            updatedBy = user?.let { "${it.firstName} ${it.lastName}" },
            phoneNumber = cardFlowData.phoneNumber
        )

        viewModel.setState(viewState)

        // Both summary items are filled from the same emitted state, so they always show one
        // consistent snapshot.
        observe(viewModel.data) { viewState: ConfirmationViewState ->
            binding!!.detailsInfo.populate(viewState)
            binding!!.updatedByInfo.populate(viewState)
        }

        // OK only pops the back stack; it makes no further call to the view model.
        binding!!.okBtn.setOnClickListener {
            findNavController().popBackStack()
        }
    }
}
