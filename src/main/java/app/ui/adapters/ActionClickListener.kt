/*
 * Runs one of several click actions, chosen by the integer type fixed at construction. Each case
 * casts target and data to the exact types it expects, so a type paired with the wrong objects
 * throws a ClassCastException only when the view is tapped. Most cases pass the data to a callback
 * or view model reached through the target; others lower a basket quantity, open a settings screen
 * or close a dialog. Any type outside 0 to 10 treats target as a callback that takes a nullable
 * PopupWindow.
 */
package app.ui.adapters

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.PopupWindow
import androidx.compose.foundation.k_2
import basket.BasketItem
import boxes.BoxDraft
import counter.CounterCalculator
import functional.ValueCallback
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.ui.common.adapters.singleitem.model.StandaloneItem
import pl.velvenix.wfppit.ui.common.screens.home.HomeSubTypeAdapter
import pl.velvenix.wfppit.ui.teldatix.cards.TeldaTixDirections
import pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.ForDistributionCardsAdapter
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.CardsHeldListAdapter
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.SRFReceiveCardsAdapter
import ui.adapter.standalone.StandaloneViewHolder

class ActionClickListener(
    val target: Any,
    val type: Int,
    val data: Any?
) : View.OnClickListener {

    override fun onClick(view: View?) {

        when (type) {
            0 -> {
                // Case 0: PaymentCardAdapter entry
                val adapter = target as PaymentCardAdapter
                val paymentInstrument = data as PaymentInstrument
                // This is the same onItemDeleted callback that PaymentCardAdapter attaches to a
                // click on the whole row.
                adapter.onItemDeleted.invoke(paymentInstrument)
            }

            1 -> {
                val adapter = target as PaymentInstrumentAdapter
                val paymentInstrument = data as PaymentInstrument
                adapter.callbacks.onSelected(paymentInstrument)
            }

            2 -> {
                val viewHolder = target as StandaloneViewHolder
                val item = data as StandaloneItem
                val click = viewHolder.onItemClicked
                click.invoke(item)
            }

            3 -> {
                // Case 3: decrease size
                val location = target as BasketItem
                val viewModel = data as CounterCalculator

                if (location.selected) {
                    // Takes the quantity shown as text, subtracts one and clamps at zero: "3"
                    // becomes 2, and "0" stays 0. Text that is not a whole number makes toInt
                    // throw.
                    val item = (location.quantityText().toInt() - 1).coerceAtLeast(0)

                    location.quantity = item.toBigDecimal()
                    // When the quantity reaches zero the item is also deselected, so an item stays
                    // selected only while its quantity is positive.
                    if (item == 0)
                        location.selected = false
                    viewModel.refresh(location, viewModel.selection)

                    // canConfirm is read only after the new quantity, selection and refresh are
                    // applied, so the confirm state reflects the decrease. An unselected item
                    // ignores the tap entirely.
                    viewModel.confirmState.update(viewModel.canConfirm.invoke())
                }
            }

            4 -> {
                // Case 4: home screen category selection
                val adapter = target as HomeSubTypeAdapter
                val item = data as PaymentInstrumentSubType
                adapter
                    .itemClickListener.invoke(item)
            }

            5 -> {
                val adapter = target as ForDistributionCardsAdapter
                // This local hides the data property, so from here on data means the Box.
                val data = data as Box

                adapter.viewModel.navigator
                    .navigate(
                        TeldaTixDirections
                            .ShowForDistributionBoxDetailsScreen(data)
                    )
            }

            6 -> {
                val adapter = target as CardsHeldListAdapter
                // scannerHandler may be null, and then the tap does nothing with the draft.
                val item = data as BoxDraft

                (adapter.scannerHandler)?.invoke(item)
            }

            7 -> {
                val adapter = target as SRFReceiveCardsAdapter
                val box = data as Box
                adapter.sharedViewModel.openBox(box)
            }

            8 -> {
                val activity = target as MainActivity
                val ad = data as AlertDialog

                val intent =
                    Intent(Settings.ACTION_DATE_SETTINGS)

                // If no activity resolves the date settings intent, the general settings screen is
                // started instead.
                if (intent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(intent, null)
                } else {
                    activity.startActivity(Intent(Settings.ACTION_SETTINGS), null)
                }

                // The dialog is dismissed only after one of the two settings screens has been
                // started.
                ad.dismiss()
            }

            9 -> {
                val ms = target as k_2
                val ad = data as AlertDialog
                ms.f(ad)
            }

            10 -> {
                // If data is null or is not an Activity, only the dialog is dismissed. Otherwise
                // finishAffinity also finishes this activity and the activities below it in the
                // task that share its affinity.
                val ad = target as AlertDialog
                val activity = data as Context?

                ad.dismiss()
                (activity as? Activity)?.finishAffinity()
            }

            else -> {
                (target as ValueCallback<PopupWindow?, *>).invoke(data as PopupWindow?)
            }
        }

    }

}
