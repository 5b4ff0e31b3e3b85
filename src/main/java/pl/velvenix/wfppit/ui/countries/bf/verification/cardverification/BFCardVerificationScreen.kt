/*
 * Runs the card-verification step of a verification flow. onCreateView inflates the layout and
 * builds the binding, and onViewCreated creates the view model, seeds its state from the
 * navigation argument and wires the input and button callbacks. State published by the view model
 * is drawn by CardStateObserver, while VerifyClickListener and ProceedClickListener read the
 * public viewModel field. The binding exists only between onCreateView and onDestroyView, so every
 * binding!! here and in the helpers assumes the view is alive.
 */
package pl.velvenix.wfppit.ui.countries.bf.verification.cardverification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import app.ui.binding.BfVerificaitonCardVerifyScreenBinding
import app.injection2.ViewModelFactory
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.customviews.DigitsInputView
import util.lastCharacters
import androidx.navigation.ui.NavigationUI
import androidx.navigation.fragment.NavHostFragment

class BFCardVerificationScreen : BaseFragment() {

    /**
     * Must be assigned before onViewCreated hands it to ViewModelProvider, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var vmFactory: ViewModelFactory<BFCardVerificationViewModel>
    /**
     * Public so CardStateObserver and the click listeners can reach the views; null outside the
     * view lifecycle.
     */
    var binding: BfVerificaitonCardVerifyScreenBinding? = null
    /**
     * Set in onViewCreated; the click listeners read it, so they depend on that having run.
     */
    lateinit var viewModel: BFCardVerificationViewModel
    /**
     * Parsed lazily through BFCardVerificationScreenArgs.fromBundle on first access, which happens
     * in onViewCreated.
     */
    private val navArgs: BFCardVerificationScreenArgs by NavArgsLazy(
        BFCardVerificationScreenArgs::class
    ) {
        arguments ?: throw IllegalStateException("Fragment " + this + " has null arguments")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(
            R.layout.bf_verificaiton_card_verify_screen,
            container,
            false
        )
        // Every view of the layout is required; the id of the first missing one is reported
        var missingId = R.id.cardDigitalInputView
        // Each failed lookup leaves the block with missingId still naming that view, and a full
        // set reaches return root, which returns from onCreateView itself. For example, if
        // cardFieldLayout is absent, missingId stays R.id.cardFieldLayout and the throw below
        // names it.
        run {
            val inputView = ViewBindings.findChildViewById<DigitsInputView>(root, missingId) ?: return@run
            missingId = R.id.cardFieldLabel
            val cardFieldLabel = ViewBindings.findChildViewById<TextView>(root, missingId) ?: return@run
            missingId = R.id.cardFieldLayout
            // Some views are looked up only to check they exist and are not passed to the binding.
            ViewBindings.findChildViewById<ConstraintLayout>(root, missingId) ?: return@run
            missingId = R.id.cardValidationImageView
            val validationImage = ViewBindings.findChildViewById<ImageView>(root, missingId) ?: return@run
            missingId = R.id.digitsInputContainer
            ViewBindings.findChildViewById<FrameLayout>(root, missingId) ?: return@run
            missingId = R.id.documentIcon
            ViewBindings.findChildViewById<ImageView>(root, missingId) ?: return@run
            missingId = R.id.documentLabel
            ViewBindings.findChildViewById<TextView>(root, missingId) ?: return@run
            missingId = R.id.documentLayout
            ViewBindings.findChildViewById<ConstraintLayout>(root, missingId) ?: return@run
            missingId = R.id.documentValue
            val documentValue = ViewBindings.findChildViewById<TextView>(root, missingId) ?: return@run
            missingId = R.id.proceedBtn
            val proceedButton = ViewBindings.findChildViewById<MaterialButton>(root, missingId) ?: return@run
            missingId = R.id.scan_card_last_four_btn
            val scanButton = ViewBindings.findChildViewById<MaterialButton>(root, missingId) ?: return@run
            missingId = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<Toolbar>(root, missingId) ?: return@run
            missingId = R.id.toolbarTitle
            ViewBindings.findChildViewById<TextView>(root, missingId) ?: return@run
            missingId = R.id.validationResultLabel
            val validationResultLabel = ViewBindings.findChildViewById<TextView>(root, missingId) ?: return@run
            missingId = R.id.verifyBtn
            val verifyButton = ViewBindings.findChildViewById<MaterialButton>(root, missingId) ?: return@run
            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            binding = BfVerificaitonCardVerifyScreenBinding(
                root as ConstraintLayout,
                inputView,
                cardFieldLabel,
                validationImage,
                documentValue,
                proceedButton,
                scanButton,
                toolbar,
                validationResultLabel,
                verifyButton,
            )

            return root
        }
        // Reached only when some lookup above returned null.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references, because the fragment can outlive its view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        NavigationUI.setupWithNavController(binding!!.toolbar, NavHostFragment.Companion.findNavController(this), appBarConfiguration)
        // The result is cast, so a factory that builds a different type fails here.
        viewModel = createViewModel(
            ViewModelProvider(this, vmFactory),
            BFCardVerificationViewModel::class.java,
            findNavController(),
            this.view
        ) as BFCardVerificationViewModel
        val args = navArgs.dorleTraFlowData
        viewModel.apply {
            verificationFlowData = args
            // Clearing isCardLastFourMatched makes the observer draw the neutral state until a
            // check runs, and the document number comes from the flow data.
            value =
                value.copy(isCardLastFourMatched = null).copy(
                    documentNumber = args.documentNumber
                )
        }
        // Tied to viewLifecycleOwner so updates stop before onDestroyView clears the binding.
        viewModel.data.observe(viewLifecycleOwner, CardStateObserver(this))
        // With a card number in the flow data, the result of lastCharacters(4, …) is typed in and
        // submitted along with whether the input reports itself complete; without one, the first
        // field is focused and the keyboard shown.
        args.cardNumber?.let { lastCharacters(4, it) }?.let {
            binding!!.inputView.setDigits(it)
            val inputComplete = binding!!.inputView.isComplete()
            viewModel.submitCardDigits(it, inputComplete)
        } ?: binding!!.inputView.focusFirstAndShowKeyboard()

        binding!!.inputView.setInputChangedCallback { digits, isComplete ->
            viewModel.onInputChanged(digits, isComplete)
        }
        // Completing the input triggers the card database check.
        binding!!.inputView.setInputCompleteCallback {
            viewModel.checkCardDatabase()
        }
        // The verify and proceed listeners run the same send-then-navigate steps.
        binding!!.progressBar.setOnClickListener(VerifyClickListener(this))
        binding!!.primaryButton.setOnClickListener(ProceedClickListener(this))
        binding!!.secondaryButton.setOnClickListener {
            viewModel.onCardScanButtonClick()
        }
    }
}
