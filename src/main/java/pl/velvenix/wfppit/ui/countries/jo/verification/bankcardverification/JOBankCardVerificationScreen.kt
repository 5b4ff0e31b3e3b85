/*
 * Runs the bank card verification step: the user types the card's last four digits, answers
 * whether the card photo matches, and sends the result. onCreateView inflates the layout and
 * builds the binding by hand. onViewCreated wires the toolbar, creates the view model, seeds it
 * from the navigation arguments and hooks each input to a view-model callback. The state's
 * isPhotoMatchEnabled flag drives enableInputs and disableInputs, and the send button hands off to
 * SendResultClickListener, which reads the public viewModel field.
 */
package pl.velvenix.wfppit.ui.countries.jo.verification.bankcardverification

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
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import app.ui.binding.NeScopecardVerificationScreenBinding.PhotoMatch as PhotoMatchBinding
import app.ui.binding.JoBankCardVerificationScreenBinding as WitnessesListScreenBinding
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.customviews.DigitsInputView
import functional.Action
import pl.velvenix.wfppit.ui.countries.bf.pridatia.householdscanner.ScreenActionCallback
import functional.ValueCallback
import androidx.navigation.ui.NavigationUI

class JOBankCardVerificationScreen : BaseFragment() {
  @Inject
  lateinit var vmFactory: ViewModelFactory<JOBankCardVerificationViewModel>

  /**
   * Set in onCreateView and cleared in onDestroyView; the methods below assert it non-null with
   * !!, so calling them after onDestroyView throws.
   */
  var binding: WitnessesListScreenBinding? = null

  lateinit var viewModel: JOBankCardVerificationViewModel

  /**
   * Supplies verificationFlowData, the source of the document number and of the reference card
   * number.
   */
  private val navArgs: BankCardVerificationScreenArgs by navArgs()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    val root = inflater.inflate(R.layout.jo_bank_card_verification_screen, container, false)
    // Holds the id of the first required view that could not be found
    var missingId = R.id.cardDigitalInputView
    val cardDigitalInputView = ViewBindings.findChildViewById<DigitsInputView>(root, R.id.cardDigitalInputView)
    if (cardDigitalInputView != null) {
      missingId = R.id.cardFieldLabel
      val cardFieldLabel = ViewBindings.findChildViewById<TextView>(root, R.id.cardFieldLabel)
      if (cardFieldLabel != null) {
        missingId = R.id.cardFieldLayout
        // Some views are only checked for presence and are not kept in the binding.
        if (ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.cardFieldLayout) != null) {
          missingId = R.id.cardValidationImageView
          val cardValidationImageView =
            ViewBindings.findChildViewById<ImageView>(root, R.id.cardValidationImageView)
          if (cardValidationImageView != null) {
            missingId = R.id.digitsInputContainer
            if (ViewBindings.findChildViewById<FrameLayout>(root, R.id.digitsInputContainer) != null) {
              missingId = R.id.documentIcon
              if (ViewBindings.findChildViewById<ImageView>(root, R.id.documentIcon) != null) {
                missingId = R.id.documentLabel
                if (ViewBindings.findChildViewById<TextView>(root, R.id.documentLabel) != null) {
                  missingId = R.id.documentLayout
                  if (ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.documentLayout) != null) {
                    missingId = R.id.documentValue
                    val documentValue = ViewBindings.findChildViewById<TextView>(root, R.id.documentValue)
                    if (documentValue != null) {
                      missingId = R.id.photoMatchLayout
                      val photoMatchLayout = ViewBindings.findChildViewById<View>(root, R.id.photoMatchLayout)
                      if (photoMatchLayout != null) {
                        // The photo match section is wrapped in its own nested binding built from
                        // that view.
                        val photoMatchView = PhotoMatchBinding.bind(photoMatchLayout)
                        missingId = R.id.sendResultBtn
                        val sendResultBtn = ViewBindings.findChildViewById<MaterialButton>(root, R.id.sendResultBtn)
                        if (sendResultBtn != null) {
                          missingId = R.id.toolbar
                          val toolbar = ViewBindings.findChildViewById<Toolbar>(root, R.id.toolbar)
                          if (toolbar != null) {
                            missingId = R.id.toolbarTitle
                            if (ViewBindings.findChildViewById<TextView>(root, R.id.toolbarTitle) != null) {
                              // The binding needs a ConstraintLayout root; a layout with any other
                              // root type throws ClassCastException here.
                              val layout = root as ConstraintLayout
                              binding =
                                WitnessesListScreenBinding(
                                  layout,
                                  cardDigitalInputView,
                                  cardFieldLabel,
                                  cardValidationImageView,
                                  documentValue,
                                  photoMatchView,
                                  sendResultBtn,
                                  toolbar,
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
        }
      }
    }
    // Reached only when some lookup returned null.
    val resourceName = root.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // onCreateView either sets the binding or throws, so it is non-null here.
    val binding = binding!!
    NavigationUI.setupWithNavController(binding.toolbar, findNavController(), appBarConfiguration())
    viewModel =
      createViewModel(
        ViewModelProvider(this, vmFactory),
        JOBankCardVerificationViewModel::class.java,
        findNavController(),
        this.view,
      ) as JOBankCardVerificationViewModel
    // Flow data is stored on the view model first, because the onComplete check and the send
    // listener both read it.
    viewModel.verificationFlowData = navArgs.verificationFlowData
    // The document number comes from the arguments and any earlier card match result is cleared,
    // so a recreated view starts unmatched.
    viewModel.value =
      viewModel.value.copy(
        documentNumber = navArgs.verificationFlowData.documentNumber,
        isCardLastFourMatched = null,
      )
    observe(viewModel.data) { state ->
      if (state.isPhotoMatchEnabled) enableInputs() else disableInputs()
    }
    with(binding.cardDigitalInputView) {
      onInputChanged = ValueCallback {
        viewModel.onCardNumberChanged(it)
      }
      // Matched only if the input is complete and equals the last four characters of the stored
      // card number. For card number 4111111111111234, the input 1234 matches. A null card number
      // makes takeLast null, so any non-null input fails.
      onComplete = Action { val isMatched = isComplete() && getInput() == viewModel.verificationFlowData.cardNumber?.takeLast(4)
        viewModel.onCardLastFourMatched(isMatched)
        ScreenActionCallback(this@JOBankCardVerificationScreen, 24).invoke()
      }
      focusFirstAndShowKeyboard()
    }
    // A check on the yes chip reports a match; any other checked id reports false.
    binding.photoMatchView.photoMatchPicker.setOnCheckedChangeListener { _, checkedId ->
      viewModel.onCardImageMatched(checkedId == binding.photoMatchView.yesChip.id)
    }
    binding.sendResultBtn.setOnClickListener(SendResultClickListener(this))
  }

  /**
   * Dims the photo match title and picker to half opacity and disables both chips, so no match
   * answer can be given.
   */
  fun disableInputs() {
    binding!!.photoMatchView.photoMatchTitle.alpha = 0.5f
    binding!!.photoMatchView.photoMatchPicker.alpha = 0.5f
    binding!!.photoMatchView.yesChip.isEnabled = false
    binding!!.photoMatchView.noChip.isEnabled = false
  }

  /**
   * Restores full opacity and re-enables both chips; this and disableInputs are called from the
   * observer on isPhotoMatchEnabled.
   */
  fun enableInputs() {
    binding!!.photoMatchView.photoMatchTitle.alpha = 1.0f
    binding!!.photoMatchView.photoMatchPicker.alpha = 1.0f
    binding!!.photoMatchView.yesChip.isEnabled = true
    binding!!.photoMatchView.noChip.isEnabled = true
  }
}
