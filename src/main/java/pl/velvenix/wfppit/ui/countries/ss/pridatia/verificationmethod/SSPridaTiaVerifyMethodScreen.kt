package pl.velvenix.wfppit.ui.countries.ss.pridatia.verificationmethod

import verifymethod.SSCardsDistributionVerifyMethodViewModel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import javax.inject.Inject

import org.slf4j.helpers.a_2

import pl.velvenix.wfppit.data.ViewModelBinder
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.ui.common.customviews.TileView

import databinding.SSCardsDistributionVerifyMethodBinding

import factory.ViewModelFactoryProvider

/**
 * Offers three verification routes; each tile click only navigates to its own destination.
 */
internal class SSPridaTiaVerifyMethodScreen : BaseFragment() {

    @Inject lateinit var viewModelFactory: ViewModelFactoryProvider<SSCardsDistributionVerifyMethodViewModel>
    private lateinit var viewModel: SSCardsDistributionVerifyMethodViewModel
    /**
     * Non-null only from a successful onCreateView until onDestroyView, so the view callbacks may
     * assert it with !!.
     */
    private var binding: SSCardsDistributionVerifyMethodBinding? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared because the fragment can outlive its view; a kept binding would hold the
        // destroyed views.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navController = findNavController()
        viewModel = ViewModelBinder.bind(
            owner = ViewModelProvider(this, viewModelFactory),
            vmClass = SSCardsDistributionVerifyMethodViewModel::class.java,
            navController = navController,
            root = this.view
        )

        binding!!.verifyWithDistributionDocument.setOnClickListener {
            navController.navigate(SSPridaTiaVerifyMethodScreenDirections.actionSscarddistributionverifymethodToSsPridaTiaVerifyByCardid())
        }

        binding!!.verifyWithATM.setOnClickListener {
            navController.navigate(SSPridaTiaVerifyMethodScreenDirections.actionSscarddistributionverifymethodToSsPridaTiaVerifyByAtm())
        }

        binding!!.verifyWithCardId.setOnClickListener {
            navController.navigate(SSPridaTiaVerifyMethodScreenDirections.actionSscarddistributionverifymethodToSsPridaTiaVerifyByCardKey())
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(2131558736, container, false)
        // Every required child must exist; the id last looked up names the missing one.
        var id = 2131362429
        val verifyWithATM = a_2.c<TileView>(view, 2131362429)
        if (verifyWithATM != null) {
            id = 2131362798
            val verifyWithDistributionDocument = a_2.c<TileView>(view, 2131362798)
            if (verifyWithDistributionDocument != null) {
                id = 2131362936
                val verifyWithCardId = a_2.c<TileView>(view, 2131362936)
                if (verifyWithCardId != null) {
                    id = 2131363444
                    // This text and the toolbar checked next must exist, but neither is kept in
                    // the binding.
                    if (a_2.c<TextView>(view, 2131363444) != null) {
                        id = 2131363454
                        if (a_2.c<Toolbar>(view, 2131363454) != null) {
                            id = 2131363456
                            if (a_2.c<TextView>(view, 2131363456) != null) {
                                // This cast holds only while the inflated root is a
                                // ConstraintLayout; any other root throws ClassCastException.
                                val root = view as ConstraintLayout
                                binding = SSCardsDistributionVerifyMethodBinding(
                                    root,
                                    verifyWithATM,
                                    verifyWithDistributionDocument,
                                    verifyWithCardId
                                )
                                return root
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. Lookups run in order, so id names the first
        // missing child, and later ids are never tried.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

}
