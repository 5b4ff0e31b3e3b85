/*
 * Lets the user enter a new phone number for a card and save it, or cancel. onCreateView checks
 * that every required child view exists and builds the binding, or throws naming the first missing
 * view. onViewCreated creates the view model, then stores the flow data from the navigation
 * arguments on it. It seeds the state with the card barcode and current number, and subscribes to
 * state updates. The save button hands off to SaveNumberClickListener, which reads this screen's
 * binding and view model, so both have to be set before a click.
 */
package pl.velvenix.wfppit.ui.countries.mz.phonenumberupdate.editnumber

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.binding.MzPhoneNumberUpdateEditScreenBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.mvvm.currentState
import pl.velvenix.wfppit.mvvm.setState
import pl.velvenix.wfppit.productiontest.R

class MZPhoneNumberUpdateEditScreen : BaseFragment() {

    /**
     * Must be set before onViewCreated, because reading an unset lateinit property there throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<MZPhoneNumberUpdateEditViewModel>

    /**
     * Not private because SaveNumberClickListener reads the phone number field through it; it is
     * non-null only between onCreateView and onDestroyView.
     */
    var binding: MzPhoneNumberUpdateEditScreenBinding? = null
    /**
     * Also read by SaveNumberClickListener; it is assigned in onViewCreated before the save
     * listener is attached, so a click always finds it set.
     */
    lateinit var viewModel: MZPhoneNumberUpdateEditViewModel

    /**
     * Carries the flow data whose cardFlowData supplies the barcode and the number currently on
     * the card.
     */
    val navArgs : MZPhoneNumberUpdateEditScreenArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.mz_phone_number_update_edit_screen, container, false)

        // Every required child view must be present, otherwise the first missing one is reported
        var missingId = R.id.cancelBtn
        // Each step stores its ID in missingId before the lookup, so the throw names the first
        // absent view; for example, a missing progress bar leaves R.id.progressBar.
        val cancelBtn = ViewBindings.findChildViewById<MaterialButton>(view, R.id.cancelBtn)
        if (cancelBtn != null) {
            missingId = R.id.cardIcon
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.cardIcon) != null) {
                missingId = R.id.cardLabel
                if (ViewBindings.findChildViewById<TextView>(view, R.id.cardLabel) != null) {
                    missingId = R.id.cardValue
                    // Of the checked views, only cancelBtn, cardValue, phoneNumberEditText,
                    // progressBar and saveBtn go into the binding; the icon, labels and toolbar
                    // are only checked for presence.
                    val cardValue = ViewBindings.findChildViewById<TextView>(view, R.id.cardValue)
                    if (cardValue != null) {
                        missingId = R.id.phoneNumberEditText
                        val phoneNumberEditText = ViewBindings.findChildViewById<EditText>(view, R.id.phoneNumberEditText)
                        if (phoneNumberEditText != null) {
                            missingId = R.id.phoneNumberLabel
                            if (ViewBindings.findChildViewById<TextView>(view, R.id.phoneNumberLabel) != null) {
                                missingId = R.id.phoneNumberPlusLabel
                                if (ViewBindings.findChildViewById<TextView>(view, R.id.phoneNumberPlusLabel) != null) {
                                    missingId = R.id.progressBar
                                    val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar)
                                    if (progressBar != null) {
                                        missingId = R.id.saveBtn
                                        val saveBtn = ViewBindings.findChildViewById<MaterialButton>(view, R.id.saveBtn)
                                        if (saveBtn != null) {
                                            missingId = R.id.toolbar
                                            if (ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar) != null) {
                                                // The cast requires the layout root to be a
                                                // ConstraintLayout; any other root type throws
                                                // ClassCastException.
                                                binding = MzPhoneNumberUpdateEditScreenBinding(view as ConstraintLayout, cancelBtn, cardValue, phoneNumberEditText, progressBar, saveBtn)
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
        }
        // getResourceName gives the full package:type/entry name of the missing ID for the error
        // text.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view hierarchy can be released; any later !! access on the
        // binding would throw.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model must exist before the flow data and state can be stored on it below.
        viewModel = createViewModel(
            ViewModelProvider(this, viewModelFactory),
            MZPhoneNumberUpdateEditViewModel::class.java,
            findNavController(),
            this.view
        )

        val flowData = navArgs.mzPhoneNumberUpdateFlowData
        // Stored on the view model because the save listener later copies it, with the new number,
        // into the confirmation arguments.
        viewModel.phoneNumberUpdateFlowData = flowData


        // copy keeps all other state fields; isLoading is reset to false and the barcode and
        // number come from the arguments.
        val viewState = viewModel.currentState().copy(
            isLoading = false,
            cardBarcode = flowData.cardFlowData.barcode,
            phoneNumber = flowData.cardFlowData.phoneNumber
        )

        viewModel.setState(viewState)

        observe(viewModel.data, ScreenUpdateContinuation(this))

        (binding!!.saveBtn as MaterialButton).setOnClickListener(SaveNumberClickListener(this))
        (binding!!.cancelBtn as MaterialButton).setOnClickListener {
            // Cancel pops the back stack without calling the view model, so nothing is saved.
            findNavController().popBackStack()
        }
    }
}
