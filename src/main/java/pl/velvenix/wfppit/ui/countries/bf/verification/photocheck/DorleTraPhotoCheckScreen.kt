/*
 * Fragment that shows the identifier being checked and a yes/no photo-match choice, then offers to
 * proceed, send a failed result, or add a comment. onCreateView builds the binding by hand.
 * onViewCreated then obtains the view model, seeds it from the navigation arguments and wires the
 * listeners, and onDestroyView clears the binding. Every listener dereferences the binding with
 * !!, so it must only fire while the view exists. The chip choice writes the verification status
 * into the view model's dorleTraFlowData, which the send, proceed and comment actions all read.
 */
package pl.velvenix.wfppit.ui.countries.bf.verification.photocheck

import androidx.viewbinding.ViewBindings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider

import app.ui.binding.BfVerificationPhotoCheckScreenBinding
import app.ui.binding.NeScopecardVerificationScreenBinding


import androidx.navigation.ui.setupWithNavController
import com.google.android.material.chip.Chip
import com.google.android.material.button.MaterialButton

import app.ui.handlers.ScreenActionHandler

import app.injection2.ViewModelFactory

import javax.inject.Inject

import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.ui.common.models.VerificationStatusType
import pl.velvenix.wfppit.ui.common.models.VerificationUnsuccessfulReason


import androidx.navigation.NavArgsLazy

import androidx.navigation.fragment.findNavController

import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.bf.verification.DorleTraFlowType

class DorleTraPhotoCheckScreen : BaseFragment() {
  /**
   * This must be injected before onViewCreated hands it to ViewModelProvider. Reading it
   * uninjected throws UninitializedPropertyAccessException.
   */
  @Inject
  lateinit var vmFactory: ViewModelFactory<DorleTraPhotoCheckViewModel>

  /**
   * The binding is non-null only between onCreateView and onDestroyView. Clearing it stops the
   * fragment from keeping destroyed views.
   */
  var binding: BfVerificationPhotoCheckScreenBinding? = null
  lateinit var viewModel: DorleTraPhotoCheckViewModel
  /**
   * The arguments are parsed on the first read of value, so missing arguments throw
   * IllegalStateException at that read, not when the fragment is created.
   */
  val navArgsLazy: NavArgsLazy<DorleTraPhotoCheckScreenArgs> =
      NavArgsLazy(DorleTraPhotoCheckScreenArgs::class) {
    arguments ?: throw IllegalStateException("Fragment $this has null arguments")
  }

  // Binds the required views; reports the first missing one by its resource name.
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val view = inflater.inflate(R.layout.bf_verification_photo_check_screen, container, false)
    // missingId is advanced before each lookup. When a lookup fails, return@run leaves only the
    // run block, so control falls through to the throw with the id of the view that was not found.
    var missingId = R.id.addCommentBtn
    run {
      val addCommentBtn = ViewBindings.findChildViewById(view, R.id.addCommentBtn) as MaterialButton? ?: return@run
      missingId = R.id.documentIcon
      // documentIcon, documentLayout and toolbarTitle are only checked for presence; they are not
      // passed to the binding.
      ViewBindings.findChildViewById(view, R.id.documentIcon) as ImageView? ?: return@run
      missingId = R.id.documentLabel
      val documentLabel = ViewBindings.findChildViewById(view, R.id.documentLabel) as TextView? ?: return@run
      missingId = R.id.documentLayout
      ViewBindings.findChildViewById(view, R.id.documentLayout) as ConstraintLayout? ?: return@run
      missingId = R.id.documentValue
      val documentValue = ViewBindings.findChildViewById(view, R.id.documentValue) as TextView? ?: return@run
      missingId = R.id.photoMatchLayout
      val photoMatchView: View = ViewBindings.findChildViewById(view, R.id.photoMatchLayout) ?: return@run
      // The included photo-match layout gets its own nested binding, which gives access to its
      // chip group and its yes chip.
      val photoMatchLayout = NeScopecardVerificationScreenBinding.PhotoMatch.bind(photoMatchView)
      missingId = R.id.proceedBtn
      val proceedBtn = ViewBindings.findChildViewById(view, R.id.proceedBtn) as MaterialButton? ?: return@run
      missingId = R.id.sendResultBtn
      val sendResultBtn = ViewBindings.findChildViewById(view, R.id.sendResultBtn) as MaterialButton? ?: return@run
      missingId = R.id.toolbar
      val toolbar = ViewBindings.findChildViewById(view, R.id.toolbar) as Toolbar? ?: return@run
      missingId = R.id.toolbarTitle
      ViewBindings.findChildViewById(view, R.id.toolbarTitle) as TextView? ?: return@run
      // Reaching this line means every lookup succeeded. The root is cast to ConstraintLayout, so
      // a layout with a different root type would throw ClassCastException.
      val root = view as ConstraintLayout
      binding = BfVerificationPhotoCheckScreenBinding(root, addCommentBtn, documentLabel, documentValue,
          photoMatchLayout, proceedBtn, sendResultBtn, toolbar)
      // This returns from onCreateView itself, so the throw below runs only when a view was
      // missing.
      return root
    }
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding!!.toolbar.setupWithNavController(findNavController(), appBarConfiguration())
    // createViewModel returns a general type, hence the cast. apply seeds the view model before
    // the observer is attached below.
    viewModel = (createViewModel(ViewModelProvider(this, vmFactory), DorleTraPhotoCheckViewModel::class.java,
        findNavController(), this.view) as DorleTraPhotoCheckViewModel).apply {
      // The flow data must be set first, because the when below branches on its type.
      this.dorleTraFlowData = navArgsLazy.value.dorleTraFlowData
      // Example: for CARD_ID_ONLY with a null cardNumber, identifierType becomes the card label
      // and identifierNumber becomes the empty string through orEmpty().
      value = when (dorleTraFlowData.type) {
        DorleTraFlowType.TWO_IDENTIFIERS -> value.copy(
            identifierType = stringResources.getString(R.string.document_number_label),
            identifierNumber = dorleTraFlowData.documentNumber.orEmpty(),
        )
        DorleTraFlowType.CARD_ID_ONLY -> value.copy(
            identifierType = stringResources.getString(R.string.card_label),
            identifierNumber = dorleTraFlowData.cardNumber.orEmpty(),
        )
      }
    }
    // Observation starts only after the initial identifier state has been written above.
    observe(viewModel.data, ScreenActionHandler(4, this))

    // Example: picking the yes chip shows only Proceed, sets the status to SUCCESSFUL and clears
    // the reason. Any other checked id flips all three buttons and records PHOTO_NOT_MATCHED.
    binding!!.photoMatchLayout.photoMatchPicker.setOnCheckedChangeListener { group, checkedId ->
      // Anything other than the yes chip counts as "no".
      val isYesSelected = group.findViewById<Chip>(checkedId) == binding!!.photoMatchLayout.yesChip
      binding!!.proceedBtn.visibility = if (isYesSelected) View.VISIBLE else View.GONE
      binding!!.sendResultBtn.visibility = if (isYesSelected) View.GONE else View.VISIBLE
      binding!!.addCommentBtn.visibility = if (isYesSelected) View.GONE else View.VISIBLE
      // The listener replaces the view model's flow data with a copy, so later send, proceed or
      // comment actions carry the chosen status.
      viewModel.dorleTraFlowData = viewModel.dorleTraFlowData.copy(
          verificationStatus = if (isYesSelected) VerificationStatusType.SUCCESSFUL else VerificationStatusType.UNSUCCESSFUL,
          unsuccessfulReason = if (isYesSelected) null else VerificationUnsuccessfulReason.PHOTO_NOT_MATCHED)
    }

    binding!!.sendResultBtn.setOnClickListener(SendResultClickListener(this))

    binding!!.proceedBtn.setOnClickListener(ProceedClickListener(this))

    binding!!.addCommentBtn.setOnClickListener {
      // The dialog receives the current flow data, including any status picked through the chips.
      viewModel.navigator.navigate(DorleTraPhotoCheckScreenDirections.OpenVerificationAddCommentDialog(viewModel.dorleTraFlowData))
    }
  }
}
