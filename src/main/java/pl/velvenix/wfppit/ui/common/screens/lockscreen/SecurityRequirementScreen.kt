/*
 * Shown by LockedScreen when the device has no screen lock; it blocks back presses and offers a
 * single button wired to a ScreenActionListener.
 */
package pl.velvenix.wfppit.ui.common.screens.lockscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.databinding.SecurityRequirementsScreenBinding
import pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution.ScreenActionListener

class SecurityRequirementScreen: BaseFragment() {
    private var binding: SecurityRequirementsScreenBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewBinding = SecurityRequirementsScreenBinding.inflate(inflater, container, false)
        binding = viewBinding
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ScreenActionListener case 12 handles the tap, with this fragment passed as the screen it
        // acts on.
        binding!!.goToSettingsButton.setOnClickListener(ScreenActionListener(12, this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate with this fragment as owner, so the blocker is removed when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, BackPressBlocker(true))
    }
}
