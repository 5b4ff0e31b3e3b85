package pl.velvenix.wfppit.ui.countries.cd.distribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import bindings.ConfirmationScreenBinding
import app.dispatch3.ScreenClickListener
import app.ui.handlers.UiActionHandler
import pl.velvenix.wfppit.session.AuthSessionSource

internal class CDConfirmationScreen : CDDistributeBaseScreen() {
    private var binding: ConfirmationScreenBinding? = null

    lateinit var session: AuthSessionSource

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View {
        binding = ConfirmationScreenBinding.inflate(inflater, container)
        return binding!!.root as ConstraintLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(viewModel.data, UiActionHandler(10, this))
        binding!!.confirmBtn.setOnClickListener(ScreenClickListener(20, this))
    }

    /**
     * Back never pops this screen; it exits the distribution flow instead, and super is not
     * called.
     */
    override fun onBackPressed() {
        viewModel.exitDistribution()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any binding!! access throws until the view is created again.
        binding = null
    }
}
