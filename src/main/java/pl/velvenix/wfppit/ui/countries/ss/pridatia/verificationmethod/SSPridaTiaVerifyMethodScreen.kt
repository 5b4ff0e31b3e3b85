/*
 * Shows a screen of three tiles, each of which opens a different verification screen through a
 * generated navigation action. onCreateView inflates the layout, checks that every required child
 * exists and stores the binding. onViewCreated then builds the view model from the injected
 * factory and attaches the tile click listeners. onDestroyView clears the binding. Because
 * onViewCreated dereferences the binding with !!, it depends on onCreateView having returned
 * successfully first.
 */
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

import androidx.viewbinding.ViewBindings

import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.ui.common.customviews.TileView

import databinding.SSCardsDistributionVerifyMethodBinding

import app.injection2.ViewModelFactory as ViewModelFactoryProvider

internal class SSPridaTiaVerifyMethodScreen : BaseFragment() {

    /**
     * Field injection must fill this before onViewCreated runs; reading a lateinit property that
     * was never set throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var viewModelFactory: ViewModelFactoryProvider<SSCardsDistributionVerifyMethodViewModel>
    private lateinit var viewModel: SSCardsDistributionVerifyMethodViewModel
    /**
     * Non-null only from a successful onCreateView until onDestroyView, which is the only window
     * in which onViewCreated and the click listeners use it.
     */
    private var binding: SSCardsDistributionVerifyMethodBinding? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its views, for example while it sits on the back stack, so
        // keeping the binding would keep the whole destroyed hierarchy reachable.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navController = findNavController()
        // A ViewModelProvider scoped to this fragment returns the same instance when the fragment
        // is recreated, instead of building a new one each time.
        viewModel = createViewModel(
            ViewModelProvider(this, viewModelFactory),
            SSCardsDistributionVerifyMethodViewModel::class.java,
            navController,
            this.view
        )

        // The distribution-document tile opens the VerifyByCardid destination, the ATM tile opens
        // VerifyByAtm and the card-id tile opens VerifyByCardKey.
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
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.ss_cards_distribution_verify_method, container, false)
        // Every required child must exist; the id last looked up names the missing one.
        var id = R.id.verifyWithATM
        val verifyWithATM = ViewBindings.findChildViewById<TileView>(view, R.id.verifyWithATM)
        if (verifyWithATM != null) {
            id = R.id.verifyWithDistributionDocument
            val verifyWithDistributionDocument = ViewBindings.findChildViewById<TileView>(view, R.id.verifyWithDistributionDocument)
            if (verifyWithDistributionDocument != null) {
                id = R.id.verifyWithCardId
                val verifyWithCardId = ViewBindings.findChildViewById<TileView>(view, R.id.verifyWithCardId)
                if (verifyWithCardId != null) {
                    id = R.id.ssVerifyMethodSearchBy
                    // The search-by label, the toolbar and the title are only checked for
                    // presence; the binding does not keep them.
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.ssVerifyMethodSearchBy) != null) {
                        id = R.id.toolbar
                        if (ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar) != null) {
                            id = R.id.ssVerifyMethodTitle
                            if (ViewBindings.findChildViewById<TextView>(view, R.id.ssVerifyMethodTitle) != null) {
                                // The layout's root must be a ConstraintLayout, otherwise this
                                // cast throws ClassCastException.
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
        // For example, if only the toolbar is missing, id still holds R.id.toolbar, so the message
        // gives that id's full resource name.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

}
