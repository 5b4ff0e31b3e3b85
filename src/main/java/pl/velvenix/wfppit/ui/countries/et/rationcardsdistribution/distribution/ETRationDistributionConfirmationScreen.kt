/*
 * Builds and drives the final screen of a ration card distribution, shown once a card has been
 * handed out. The binding is made by hand in onCreateView, checking each required view in turn and
 * failing with the id of the first one that is missing. onViewCreated sets the fixed texts, then
 * fills the collector and distributor rows from the view model's data and the current session
 * user. The OK button and the system back press both call the same confirm action on the view
 * model, so leaving the screen always goes through that action.
 */
package pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution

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
import backpress.addBackPressedCallback
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import app.ui.binding.DistributionConfirmationScreenBinding
import javax.inject.Inject
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.getCurrentUser
import pl.velvenix.wfppit.ui.common.customviews.ConfirmationScreenItem

class ETRationDistributionConfirmationScreen : ETRationDistributionBaseScreen() {


    private var binding: DistributionConfirmationScreenBinding? = null

    @Inject
    lateinit var session: AuthSessionSource

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each check below sets missingId before it looks up a view, so when a lookup fails the
        // variable still names the view that was not found; if the message view is absent, for
        // example, missingId stays R.id.message.
        val view = inflater.inflate(R.layout.et_ration_distribution_confirmation_screen, container, false)
        // Id of the first required view that is missing from the layout
        var missingId = R.id.collectorInfo
        val collectorInfo = ViewBindings.findChildViewById<ConfirmationScreenItem>(view, R.id.collectorInfo)
        if (collectorInfo != null) {
            missingId = R.id.confirmationInfoList
            // The list, scroll view, containers and toolbar are only checked for presence; they
            // are not stored in the binding.
            if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.confirmationInfoList) != null) {
                missingId = R.id.confirmationInfoScrollView
                if (ViewBindings.findChildViewById<NestedScrollView>(view, R.id.confirmationInfoScrollView) != null) {
                    missingId = R.id.distributorInfo
                    val distributorInfo = ViewBindings.findChildViewById<ConfirmationScreenItem>(view, R.id.distributorInfo)
                    if (distributorInfo != null) {
                        missingId = R.id.message
                        val message = ViewBindings.findChildViewById<TextView>(view, R.id.message)
                        if (message != null) {
                            missingId = R.id.messageContainer
                            if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.messageContainer) != null) {
                                missingId = R.id.okBtn
                                val okBtn = ViewBindings.findChildViewById<MaterialButton>(view, R.id.okBtn)
                                if (okBtn != null) {
                                    missingId = R.id.okBtnContainer
                                    if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.okBtnContainer) != null) {
                                        missingId = R.id.toolbar
                                        if (ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar) != null) {
                                            missingId = R.id.toolbarTitle
                                            val toolbarTitle = ViewBindings.findChildViewById<TextView>(view, R.id.toolbarTitle)
                                            if (toolbarTitle != null) {
                                                // The layout's root must be a ConstraintLayout,
                                                // otherwise this cast throws ClassCastException.
                                                val root = view as ConstraintLayout
                                                binding = DistributionConfirmationScreenBinding(
                                                    root,
                                                    collectorInfo,
                                                    distributorInfo,
                                                    message,
                                                    okBtn,
                                                    toolbarTitle
                                                )
                                                return root
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null; the resource name makes the
        // exception message readable instead of a bare numeric id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here means the observer and click listeners must not run after the
        // view is destroyed, since they use binding!!.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.toolbarTitle.text = getString(R.string.distribution_complete)
        binding!!.message.text = getString(R.string.card_successfully_distributed)

        binding!!.okBtn.setOnClickListener {
            viewModel.onConfirmButtonPressed()
        }
        // Each emission rewrites both rows; the distributor is read from the session at that
        // moment, not captured once.
        observe(viewModel.data) {
            binding!!.collectorInfo.setValue(value = it.beneficiary?.name)
            val user = getCurrentUser(session)
            // Missing name parts are skipped before joining, so a first name "Ann" with a null
            // last name gives "Ann", and a null user gives an empty string.
            binding!!.distributorInfo.setValue(value = listOfNotNull(user?.firstName, user?.lastName).joinToString(" "))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back press is handled like the OK button, so the user cannot step back into the
        // distribution flow from this screen; the callback is tied to this fragment's lifecycle.
        requireActivity().onBackPressedDispatcher.addBackPressedCallback(this) {
            viewModel.onConfirmButtonPressed()
        }
    }

}
