/*
 * Last screen of the distribution flow: it reports that the food was handed out and lists what was
 * distributed. onCreateView builds the binding only when every required view exists. onViewCreated
 * sets the fixed texts and keeps the items list in step with flowViewModel. The OK button and the
 * back button both end the flow through finishFlow.
 */
package pl.velvenix.wfppit.ui.countries.td.fooddistribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import app.ui.binding.TdFoodDistributionConfirmationScreenBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import javax.inject.Inject
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.ui.common.customviews.ConfirmationScreenItem

class GarsaTixDistributionConfirmationScreen : GarsaTixDistributionBaseScreen() {

    @Inject
    lateinit var authSessionSource: AuthSessionSource

    /**
     * Valid only from onCreateView to onDestroyView; the !! uses below throw outside that span.
     */
    var binding: TdFoodDistributionConfirmationScreenBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.td_food_distribution_confirmation_screen, container, false)
        // Holds the id of the required view being looked up, reported if it is missing
        var missingId = R.id.confirmationInfoList
        // Lookups run in a fixed order, and missingId moves ahead before each one, so the error
        // names the first missing view. confirmationInfoList, confirmationInfoScrollView,
        // messageContainer, okBtnContainer and toolbar are only checked for presence, not bound.
        if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.confirmationInfoList) != null) {
            missingId = R.id.confirmationInfoScrollView
            if (ViewBindings.findChildViewById<NestedScrollView>(view, R.id.confirmationInfoScrollView) != null) {
                missingId = R.id.distributionInfo
                val distributionInfo = ViewBindings.findChildViewById<ConfirmationScreenItem>(view, R.id.distributionInfo)
                if (distributionInfo != null) {
                    missingId = R.id.distributionItemsInfo
                    val distributionItemsInfo = ViewBindings.findChildViewById<ConfirmationScreenItem>(view, R.id.distributionItemsInfo)
                    if (distributionItemsInfo != null) {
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
                                                // Reached only after all ten lookups succeed; the
                                                // root must be a ConstraintLayout or the cast
                                                // throws.
                                                val layout = view as ConstraintLayout
                                                binding = TdFoodDistributionConfirmationScreenBinding(
                                                    layout,
                                                    distributionInfo,
                                                    distributionItemsInfo,
                                                    message,
                                                    okBtn,
                                                    toolbarTitle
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
        }
        // Every failed lookup ends up here and reports the resource name of the view that stopped
        // the chain.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view references once the view is destroyed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.toolbarTitle.text = getString(R.string.distribution_complete)
        binding!!.message.text = getString(R.string.food_successfully_distributed)

        binding!!.distributionItemsInfo.setTitle(getString(R.string.food_distribution))
        // OK ends the flow instead of going back to the previous screen.
        binding!!.okBtn.setOnClickListener { finishFlow() }
        // The items list is rebuilt from getDistributionItemsInfoParts on each new flow state
        // while the view exists.
        observe(flowViewModel.data) { flowData ->
            binding!!.distributionItemsInfo.infoParts = getDistributionItemsInfoParts(flowData)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dispatcher = requireActivity().onBackPressedDispatcher
        // Back takes the same finishFlow path as OK instead of popping to the previous screen. The
        // callback is tied to this fragment's lifecycle and is skipped if the fragment is no
        // longer added.
        dispatcher.addCallback(this) {
            if (isAdded) {
                finishFlow()
            }
        }
    }
}
