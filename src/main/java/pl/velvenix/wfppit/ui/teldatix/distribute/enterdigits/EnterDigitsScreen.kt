package pl.velvenix.wfppit.ui.teldatix.distribute.enterdigits

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import app.clicks.BaseDistributeFragment
import app.ui.binding.EnterDigitsScreenBinding

/**
 * The card's last four digits typed in instead of its barcode scanned (the pins distribution): the
 * shared view model checks them against the household's instrument.
 */
class EnterDigitsScreen : BaseDistributeFragment() {
    var binding: EnterDigitsScreenBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EnterDigitsScreenBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.toolbar.setupWithNavController(findNavController(), appBarConfiguration())
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        // A digit typed moves on to the next field.
        binding.digits.zipWithNext().forEach { (field, next) ->
            field.doAfterTextChanged { if (it?.length == 1) next.requestFocus() }
        }
        binding.confirmBtn.setOnClickListener { numberSelectedAction() }
    }

    /**
     * The fields joined in order; empty ones add nothing.
     */
    fun numberSelectedAction() {
        val digits = binding!!.digits.joinToString("") { it.text.toString() }
        distributeSharedVm.processCardLastDigits(digits)
    }
}
