/*
 * Drives the card verification step of the scopecards distribution: the beneficiary's name and
 * document, an OTP send area, a card scan button, an optional verification-method chip group and a
 * witness list. Each state emission fills the beneficiary info and progress bar, then calls
 * refreshViews, which sets visibility and enablement from the current state and configuration.
 * onBackPressed first closes an open verification method. Otherwise it picks its route from the
 * previous back-stack destination, clearing state that belongs to the screen being returned to.
 */
package pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.distribution.ui.WitnessAdapter
import app.ui.binding.MlScopecardsCardVerificationBinding
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import databinding.VerificationMethodBinding
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView
import pl.velvenix.wfppit.ui.common.customviews.CardInfoView
import androidx.navigation.ui.NavigationUI
import androidx.navigation.fragment.NavHostFragment

class MLScopecardsCardVerificationScreen : MLScopecardsBaseScreen() {

    internal var binding: MlScopecardsCardVerificationBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return MlScopecardsCardVerificationBinding.inflate(inflater, container).also { binding = it }.root as ConstraintLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        NavigationUI.setupWithNavController(binding!!.toolbar as Toolbar, NavHostFragment.findNavController(this), operation)
        (binding!!.toolbar as Toolbar).setNavigationOnClickListener { onBackPressed() }

        // The adapter is created once with the configured witness count. The observer replaces its
        // list on every state change.
        val witnessAdapter = WitnessAdapter(configuration.configuration.distribution.witnesses.count, documentHelper())
        (binding!!.witnessesRecyclerView as RecyclerView).adapter = witnessAdapter

        (binding!!.sendOtpLayout as ConstraintLayout).setOnClickListener {
            getViewModel().setAction(SendOtpAction())
        }

        (binding!!.scanCardBtn as MaterialButton).setOnClickListener {
            findDocAndProceed(getViewModel(), null, requireContext())

        }

        (binding!!.changeBtn as MaterialButton).setOnClickListener { onBackPressed() }

        // The initial visibility of the method chooser checks only the sub type. refreshViews,
        // which runs on every state update and chip change, also requires a scanned payment
        // instrument.
        val enforceOtp = getViewModel().instrumentSettings.currentDocumentSubType() == PaymentInstrumentSubType.SCOPECARD
        (binding!!.verificationMethod as VerificationMethodBinding).container.visibility = if(enforceOtp) View.VISIBLE else View.GONE
        (binding!!.verificationMethod as VerificationMethodBinding).chipGroup.setOnCheckedChangeListener { group, checkedId -> refreshViews() }

        observe(getViewModel().state) {
            // Who collects and the ID they showed (the card check's state, as the R8 hub drew it).
            (binding!!.beneficiaryInfo as BeneficiaryInfoView).setBeneficiaryName(it.beneficiary?.fullName)
            (binding!!.beneficiaryInfo as BeneficiaryInfoView).setDocument(it.beneficiaryDocument?.value ?: it.beneficiary?.idNumber, it.beneficiaryDocument?.label ?: it.beneficiary?.idType)
            (binding!!.progressBar as View).visibility = if (it.isLoading) View.VISIBLE else View.GONE
            refreshViews()
            witnessAdapter.submitList(it.witnesses)
        }
    }

    override fun onBackPressed() {
        // An open verification method counts as its own step. Back clears the chosen method, its
        // result and the show flag, unchecks the chips and stays on this screen.
        if (getViewModel().currentState().showVerificationMethod) {
            val viewModel = getViewModel()
            viewModel.setState(viewModel.currentState().withVerificationMethod(null)
                    .withVerificationResult(null).withShowVerificationMethod(false))
            (binding!!.verificationMethod as VerificationMethodBinding).chipGroup.clearCheck()
            return
        }
        // The previous back-stack entry chooses the route. The ID edit screen and any unmatched
        // destination get the base back handling. The choose-beneficiary screen first gets
        // navigateBack(false). The document verification screen first loses the scanned document,
        // the scan result and the document image. The distribution start screen calls close()
        // instead of the base handling.
        val destination = findNavController().previousBackStackEntry?.destination?.id
        if (destination == R.id.modifyIdScreen) {
            super.onBackPressed()
        } else if (destination == R.id.mlScopecardsChooseBeneficiaryScreen) {
            getViewModel().navigateBack(false)
            super.onBackPressed()
        } else if (destination == R.id.mlScopecardsDocumentVerificationScreen) {
            val viewModel = getViewModel()
            viewModel.setState(viewModel.currentState().withScannedDocument(null).withScanResult(null)
                    .copy(documentImage = null))
            super.onBackPressed()
        } else if (destination == R.id.mlScopecardsDistributionStartScreen)
            getViewModel().close()
        else
            super.onBackPressed()
    }

    // Shows the scanned document section and the verification method once a payment instrument is known
    internal fun refreshViews() {
        // A non-null payment instrument counts as a scanned card here. Without one, the change
        // button, the card section and the method chooser are all hidden.
        val documentScanned = getViewModel().currentState().paymentInstrument != null
        (binding!!.changeBtn as MaterialButton).visibility = if(documentScanned) View.VISIBLE else View.GONE
        // For the SCOPECARD sub type, the change button stays disabled until the confirmation chip
        // is checked. Other sub types leave it enabled.
        val rememberChosenOtpMethod = getViewModel().instrumentSettings.currentDocumentSubType() == PaymentInstrumentSubType.SCOPECARD
        (binding!!.changeBtn as MaterialButton).isEnabled = if(rememberChosenOtpMethod) (binding!!.verificationMethod as VerificationMethodBinding).confirmationChip.isChecked else true
        (binding!!.cardSection as ConstraintLayout).visibility = if(documentScanned) View.VISIBLE else View.GONE
        (binding!!.verificationMethod as VerificationMethodBinding).container.visibility = if(documentScanned && rememberChosenOtpMethod)  View.VISIBLE else View.GONE

        val allowMultiple = configuration.configuration.distribution.witnesses.askForAll
        // The witness list hides only when askForAll is off and at least one witness exists. For
        // example, askForAll false with two witnesses hides it, while a null or empty list keeps
        // it visible. Card info visibility follows distributeCard.isEnabled alone.
        val hasWitnesses = !getViewModel().currentState().witnesses.isNullOrEmpty()
        (binding!!.cardInfo as CardInfoView).visibility = if(configuration.configuration.distributeCard.isEnabled) View.VISIBLE else View.GONE
        (binding!!.witnessesRecyclerView as RecyclerView).visibility = if(!allowMultiple && hasWitnesses) View.GONE else View.VISIBLE
    }

}
