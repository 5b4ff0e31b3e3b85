package pl.velvenix.wfppit.ui.countries.cd.distribution

import app.distribution.ui.WitnessAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.camera.core.impl.i0_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PhotoMatchBinding
import app.clicks.ActionClickListener
import app.clicks.ViewClickHandler
import com.google.android.gms.internal.mlkit_vision_barcode.eg
import com.google.android.gms.internal.mlkit_vision_barcode.th_2
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import eb.i_2
import pl.velvenix.wfppit.data.db.dao.ScreenCallbackLambda
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.customviews.CardInfoView

internal class CDPridaTiaCardVerificationScreen : CDDistributeBaseScreen() {
    /**
     * A null state counts as no card scanned and no payment instrument.
     */
    var state: ScannerState? = null
    private var binding: eg? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View {
        binding = eg.a(inflater, container)
        return binding!!.a as ConstraintLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        th_2.t(binding!!.j as Toolbar, i_2.q(this), this.appBarConfiguration())
        (binding!!.j as Toolbar).setNavigationOnClickListener(BackNavigationListener(this, 1))
        val witnessAdapter = WitnessAdapter(appComponent().settings().distribution.witnessConfig.items, parentSessionCallbacks())
        (binding!!.k as RecyclerView).adapter = witnessAdapter
        (binding!!.i as ConstraintLayout).setOnClickListener(ViewClickHandler(23, this))
        (binding!!.c as MaterialButton).setOnClickListener(ActionClickListener(27, this))
        (binding!!.f as MaterialButton).setOnClickListener(BackNavigationListener(this, 0))
        ((binding!!.g as PhotoMatchBinding).photoMatchPicker as ChipGroup).setOnCheckedChangeListener(i0_2(19, this))

        observe(viewModel.data, ScreenCallbackLambda(this, 15, witnessAdapter))
    }

    /**
     * Back works in two stages: first it undoes a card scan, then it leaves the screen.
     */
    override fun onBackPressed() {
        val state = state
        // A scanned card is cleared together with the photo-match choice, and the screen stays
        // open.
        if (state?.cardScanned == true) {
            viewModel.setValue(
                    viewModel
                            .value
                            .withScannedInstrument(null)
                            .withScannedCode(null)
                            .withCardScanned(false))
            ((binding!!.g as PhotoMatchBinding).photoMatchPicker as ChipGroup).b()
            return
        }

        // Each branch fits the state to the screen reached by going back; null and modifyIdScreen
        // leave it unchanged.
        when (i_2.q(this).d()?.k?.k?.e) {
            null -> {
            }
            R.id.modifyIdScreen -> {
            }
            R.id.cdChooseBeneficiaryScreen -> viewModel.resetSelection(false)
            // Going back to document verification drops the beneficiary, document code and
            // verified document, so all of them are chosen again.
            R.id.cdDocumentVerificationScreen -> viewModel.setValue(
                    viewModel
                            .value
                            .withBeneficiary(null)
                            .withDocumentCode(null)
                            .copy(verifiedDocument = null))
            // The distribute screen is not popped to; the whole flow is exited instead, so super
            // is skipped.
            R.id.cdDistributeScreen -> {
                viewModel.exitDistribution()
                return
            }
            else -> {
            }
        }
        // Reached for every destination except the distribute screen.
        super.onBackPressed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Must run only while the view exists, because binding!! throws after onDestroyView. The
     * confirm button is enabled only while the yes chip is checked.
     */
    fun updateViews() {
        // The button, the info area and the photo-match picker appear only once a payment
        // instrument is set.
        val shouldShowCardScanned = state?.paymentInstrument != null
        val visibilityState = if (shouldShowCardScanned) View.VISIBLE else View.GONE

        (binding!!.f as MaterialButton).visibility = visibilityState
        (binding!!.f as MaterialButton).isEnabled = ((binding!!.g as PhotoMatchBinding).yesChip as Chip).isChecked
        (binding!!.e as ConstraintLayout).visibility = visibilityState
        ((binding!!.g as PhotoMatchBinding).rootLayout as ConstraintLayout).visibility = visibilityState

        val isManual = appComponent().settings().distribution.witnessConfig.isManual
        val witnesses = viewModel.value.witnesses
        // The list is hidden only when witnesses are already present and the mode is not manual
        val showWitnessesRecyclerView = isManual || witnesses.isNullOrEmpty()
        (binding!!.d as CardInfoView).visibility = if (appComponent().settings().distribution.showCardInfo) View.VISIBLE else View.GONE
        (binding!!.k as RecyclerView).visibility = if (showWitnessesRecyclerView) View.VISIBLE else View.GONE
    }
}
