/*
 * Shows the StandaloneItem passed under "item" in the card details layout. The toolbar is wired to
 * the nav controller, and the title, number, type, status, box and date are filled from the item.
 */
package pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.itemdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import app.ui.binding.CardDetailsScreenBinding
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.ui.common.adapters.singleitem.model.StandaloneItem
import pl.velvenix.wfppit.utils.ViewUtils

/**
 * One returned item of a pit-2 box (BoxDetailsScreenDirections.ShowItemDetailsScreen, its "item"),
 * shown in the card details' views (its injector sets only androidInjector).
 */
class ItemDetailsScreen : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; every !! read depends on that window.
     */
    private var binding: CardDetailsScreenBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CardDetailsScreenBinding.bind(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        NavigationUI.setupWithNavController(binding!!.toolbar, findNavController(), appBarConfiguration())
        // A missing "item", or one of another type, makes !! throw.
        val item = BundleCompat.getParcelable(requireArguments(), "item", StandaloneItem::class.java)!!
        val label = ViewUtils.getSubTypeLabel(requireContext(), item.subType, 1)
        // Prefers the scopecard number and falls back to the barcode; label L and number N give
        // the title "L #: N".
        val number = item.scopecardNumber ?: item.barcode
        binding!!.toolbarTitle.text = "$label #: $number"
        binding!!.cardDetails.cardLabel.text = "$label #:"
        binding!!.cardDetails.cardNumber.text = number
        binding!!.cardType.text = label
        // Shows the enum constant's raw name, not a localized text.
        binding!!.cardStatus.text = item.currentStatus.name
        binding!!.boxNo.text = item.boxNumber
        binding!!.cardDate.text = item.lastActionDate
    }
}
