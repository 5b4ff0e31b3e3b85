/*
 * Shows the final confirmation of a scopecards distribution. The OK button and back both call
 * close() on the view model, while a showOpenQueue flag in the state redirects to the open queue
 * screen instead.
 */
package pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.MlScopecardsConfirmationBinding as ConfirmationScreenBinding
import pl.velvenix.wfppit.productiontest.R

class MLScopecardsConfirmationScreen : MLScopecardsBaseScreen() {

    var binding: ConfirmationScreenBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ConfirmationScreenBinding.inflate(inflater, container).also { binding = it }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observe(getViewModel().state) {
            // Anything but true keeps this screen. The navigate action is dispatched on every
            // state emission in which the flag is true.
            if(it.showOpenQueue == true) {
                getViewModel().setAction(NavigateAction(R.id.openQueue))
            }
        }

        binding!!.okButton.setOnClickListener {
            getViewModel().close()
        }
    }

    override fun onBackPressed() {
        getViewModel().close()
    }

}
