package pl.velvenix.wfppit.ui.countries.cd.distribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.WelbeViaBinding
import app.clicks.ActionClickListener
import app.clicks.ViewClickHandler
import com.google.android.gms.internal.mlkit_vision_barcode.th_2
import eb.i_2
import app.ui.handlers.ScreenActionHandler
import pl.velvenix.wfppit.productiontest.R

internal class CDBeneficiaryDocumentMissingScreen : CDDistributeBaseScreen() {
    private var binding: WelbeViaBinding? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View {
        binding = WelbeViaBinding.inflate(inflater, container)
        return binding!!.root as ConstraintLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        th_2.t(binding!!.toolbar, i_2.q(this), this.appBarConfiguration())
        binding!!.toolbar.setNavigationOnClickListener(NavigateBackListener(this, 0))

        (binding!!.dravoDorBtn as Button).setOnClickListener(ViewClickHandler(22, this))
        (binding!!.addIdBtn as Button).setOnClickListener(ActionClickListener(26, this))
        observe(viewModel.data, ScreenActionHandler(6, this))
    }

    override fun onBackPressed() {
        // The pop has to run first; reading the destination before it would still give this
        // screen.
        super.onBackPressed()
        // After popping, the current destination is the screen we returned to
        val navigationHost = i_2.q(this)
        // With no current destination, nothing is reset.
        val destId = navigationHost.b.g()?.k?.e ?: return
        // The selection is reset only when returning to the distribute or choose-beneficiary
        // screen; any other destination keeps it.
        if (destId == R.id.cdDistributeScreen || destId == R.id.cdChooseBeneficiaryScreen) {
            viewModel.resetSelection(true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared here, so every binding!! access above is valid only between onCreateView and
        // onDestroyView.
        binding = null
    }
}
