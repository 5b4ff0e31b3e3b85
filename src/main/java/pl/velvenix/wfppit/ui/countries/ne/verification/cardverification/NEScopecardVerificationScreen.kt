/*
 * Fragment that shows scope card verification for the household whose flow data arrives in the
 * navigation arguments. onViewCreated creates the view model, gives it the flow data and seeds the
 * view state, then starts rendering. It then wires the last-four-digits field, the photo-match
 * chips and the buttons to the view model or to listener classes that receive the fragment. The
 * binding exists only between onCreateView and onDestroyView, and every !! access assumes that
 * window.
 */
package pl.velvenix.wfppit.ui.countries.ne.verification.cardverification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import functional.Action
import functional.ValueCallback
import app.ui.binding.NeScopecardVerificationScreenBinding
import app.injection2.ViewModelFactory
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.ui.countries.ne.verification.currentViewState
import pl.velvenix.wfppit.ui.countries.ne.verification.updateViewState
import pl.velvenix.wfppit.ui.countries.pridatia.duplicateidselection2.DuplicateIdSelectionScreenAction
import androidx.navigation.ui.NavigationUI

class NEScopecardVerificationScreen : BaseFragment() {
    /**
     * lateinit: this must be injected before onViewCreated runs, or the view model cannot be
     * created.
     */
    lateinit var vmFactory: ViewModelFactory<NEScopecardVerificationViewModel>

    /**
     * This is null outside the view's lifetime. disableCardInputs and the listeners dereference it
     * with !!, so calling them after onDestroyView throws.
     */
    var binding: NeScopecardVerificationScreenBinding? = null

    lateinit var viewModel: NEScopecardVerificationViewModel

    private val navArgs: NEScopecardVerificationScreenArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = NeScopecardVerificationScreenBinding.bind(
        inflater.inflate(R.layout.ne_scopecard_verification_screen, container, false)
    ).also {
        binding = it
    }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference stops the fragment from holding views after they are destroyed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        NavigationUI.setupWithNavController(binding!!.toolbar, findNavController(), appBarConfiguration())

        viewModel = createViewModel(
            ViewModelProvider(this, vmFactory),
            NEScopecardVerificationViewModel::class.java,
            findNavController(),
            this.view
        )

        val verificationFlowData = navArgs.neVerificationFlowData
        // The flow data is set before the renderer is attached and before onLastFourDigitsEntered
        // runs, because both may read it.
        viewModel.verificationFlowData = verificationFlowData
        // A null match result marks the last four digits as not yet checked. The household number
        // comes from the navigation arguments.
        viewModel.updateViewState(
            viewModel.currentViewState().copy(
                isCardLastFourMatched = null,
                scannedHouseholdNumber = verificationFlowData.householdNumber
            )
        )
        observe(viewModel.data, ScreenStateRenderer(this))

        // A scanned card number (or the card the last-four scanner read) prefills its last four
        // digits and checks them at once. Without one, the user types them.
        val cardLastFour =
            (viewModel.verificationFlowData.scannedCardLastFour ?: viewModel.verificationFlowData.scannedCardNumber)?.takeLast(4)
        // scannedCardLastFour wins when both values are set. For example, "0001234567895678" gives
        // "5678", while a shorter value such as "12" is kept whole.
        if (cardLastFour != null) {
            binding!!.cardDate.setDigits(cardLastFour)
            viewModel.onLastFourDigitsEntered(cardLastFour, binding!!.cardDate.isComplete())
        } else {
            binding!!.cardDate.focusFirstAndShowKeyboard()
        }
        // These are assigned after the prefill, so setDigits cannot reach them; the explicit call
        // above stands in. onComplete, and so the refocus after a mismatch, never fires for prefilled
        // digits.
        binding!!.cardDate.onInputChanged = ValueCallback {
            viewModel.onLastFourDigitsEntered(it, binding!!.cardDate.isComplete())
        }
        binding!!.cardDate.onComplete = Action {
            DuplicateIdSelectionScreenAction(this, 6).invoke()
        }
        binding!!.cardStatus.photoMatchPicker.setOnCheckedChangeListener(ChipSelectionListener(this))
        binding!!.cardDetails.setOnClickListener(SendResultClickListener(this))
        binding!!.cardType.setOnClickListener {
            viewModel.onProceedClick()
        }
        binding!!.addCommentBtn.setOnClickListener {
            viewModel.onAddCommentClick()
        }
        binding!!.scanScopecardBtn.setOnClickListener {
            viewModel.onScanScopecardClick()
        }
    }

    /**
     * Dims the photo-match title and picker to half opacity and disables both chips. It needs a
     * live binding.
     */
    fun disableCardInputs() {
        binding!!.cardStatus.photoMatchTitle.alpha = 0.5f
        binding!!.cardStatus.photoMatchPicker.alpha = 0.5f
        binding!!.cardStatus.yesChip.isEnabled = false
        binding!!.cardStatus.noChip.isEnabled = false
    }
}
