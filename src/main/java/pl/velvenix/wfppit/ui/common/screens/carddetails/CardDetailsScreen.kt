/*
 * Shows the details of an instrument that arrives through navigation arguments, in a fragment
 * whose toolbar is wired to the nav controller. onCreateView inflates the screen binding and binds
 * the nested card-details layout from its cardDetails include. Both bindings are kept in nullable
 * fields that onViewCreated dereferences with !!, so onCreateView must run first. onViewCreated
 * then creates a SessionListViewModel through the injected factory and fills the text views from
 * the instrument when one is present.
 */
package pl.velvenix.wfppit.ui.common.screens.carddetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import app.injection2.ViewModelFactory
import app.ui.binding.CardDetailsScreenBinding
import app.ui.binding.LayoutCardDetailsBinding
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.utils.applyText
import pl.velvenix.wfppit.utils.formatDateTimeWithUtc
import pl.velvenix.wfppit.utils.formatValue
import cardscreen.CardDetailsArgs
import sessionlist.SessionListViewModel

class CardDetailsScreen : BaseFragment() {

    /**
     * Must be assigned before onViewCreated runs, because reading an unset lateinit property
     * throws UninitializedPropertyAccessException.
     */
    lateinit var vmFactory: ViewModelFactory<SessionListViewModel>

    var binding: CardDetailsScreenBinding? = null
    private var detailsBinding: LayoutCardDetailsBinding? = null

    /**
     * Parsed lazily from the fragment arguments on first access; a fragment without arguments
     * throws IllegalStateException at that point.
     */
    private val args by NavArgsLazy(CardDetailsArgs::class) {
        arguments ?: throw IllegalStateException("Fragment ${this@CardDetailsScreen} has null arguments")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = CardDetailsScreenBinding.bind(inflater, container)

        // The nested binding is created from the root of the included cardDetails view, so it
        // refers to views inside the screen binding rather than to a separate inflation.
        detailsBinding = LayoutCardDetailsBinding.bind(binding!!.cardDetails.root)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // appBarConfiguration comes from BaseFragment and decides whether the toolbar shows an up
        // arrow for this destination.
        NavigationUI.setupWithNavController(binding!!.toolbar, findNavController(), appBarConfiguration())
        @Suppress("UNUSED_VARIABLE")
        val viewModel = createViewModel(
            ViewModelProvider(this, vmFactory),
            SessionListViewModel::class.java,
            findNavController(),
            this.view
        )
        val instrument = args.instrument
        // With no instrument, every text view keeps its layout text, and only the background
        // change below still happens.
        if (args.instrument != null) {
            val instrumentName = formatValue(requireContext(), instrument?.type, 1)
            // The number falls back to an empty string, so a missing barcode gives a toolbar title
            // like "Name #: ".
            val number = instrument?.barcode ?: ""
            (binding!!.toolbarTitle).text = "$instrumentName #: $number"
            detailsBinding!!.cardLabel.text = "$instrumentName #:"
            detailsBinding!!.cardNumber.text = instrument?.barcode
            binding!!.cardType.applyText(instrument?.type, 1)
            // These three fields get fixed literal text and do not depend on the instrument.
            binding!!.cardStatus.text = "status"
            binding!!.cardActivation.text = "activation"
            binding!!.cardExpire.text = "expire"
            binding!!.boxNo.text = instrument?.boxNumber
            // Any null link in the chain (custodianship, createdAt) makes the whole expression
            // null.
            binding!!.cardDate.text =
                instrument?.lastCustodianship?.createdAt?.formatDateTimeWithUtc()
        }
        // Runs whether or not an instrument was passed, so the number container always gets the
        // rounded light-gray border.
        detailsBinding!!.cardNumberContainer.background =
            requireContext().getDrawable(R.drawable.background_round_lightgray_border)
    }
}
