/*
 * Renders one box row by inflating its own layout once, then filling it through bind, which takes
 * a view type and a possibly null box. bind picks one of four presentations: plain details, held
 * cards, an outgoing hand-over with a status badge and a destination, or an incoming box with
 * accept, deny or undo buttons and an origin. Every branch calls updateBoxDetails, and most also
 * tint the stroke on the details background. bind only changes the views its own branch touches,
 * so anything an earlier bind set on other views stays as it was.
 */
package pl.velvenix.wfppit.ui.common.customviews

import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import databinding.LayoutItemBoxBinding

import org.joda.time.format.DateTimeFormat

import pl.velvenix.domain.common.types.Office
import pl.velvenix.domain.common.units.models.Unit
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.formatNumber
import pl.velvenix.wfppit.utils.ViewUtils
import pl.velvenix.wfppit.utils.tintStroke

class BoxItemView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    /**
     * Colours and icons are resolved once, when the view is constructed, and reused by every
     * HAND_OVER bind.
     */
    val buttonGreenColor = resources.getColor(R.color.buttonGreen, null)
    val buttonRedColor = resources.getColor(R.color.buttonRed, null)
    val buttonOrangeColor = resources.getColor(R.color.buttonOrange, null)

    val acceptedIcon = resources.getDrawable(R.drawable.ic_accepted, null)
    val pendingIcon = resources.getDrawable(R.drawable.ic_pending, null)
    val deniedIcon = resources.getDrawable(R.drawable.ic_denied, null)

    /**
     * Assigned once in init, so the non-null binding getter cannot fail after construction.
     */
    private val _binding: LayoutItemBoxBinding?

    val binding: LayoutItemBoxBinding
        get() = _binding!!

    init {
        // Inflated with attachToRoot false and then added by hand, so the layout root becomes a
        // child of this FrameLayout and the binding wraps that root.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_item_box, this, false)
        addView(view)
        _binding = LayoutItemBoxBinding.bind(view)
    }

    var onAcceptClickListener: (() -> kotlin.Unit)? = null

    /**
     * Invoked when moreBtn is tapped on a rejected HAND_OVER box; while it is null the tap does
     * nothing.
     */
    var onReportAsLostClickListener: (() -> kotlin.Unit)? = null

    /**
     * Leaves the date text untouched when the box or its creation string is null. Otherwise the
     * full timestamp with milliseconds and numeric offset is parsed and printed again as
     * day.month.year. Joda places the parsed instant in the default time zone, so near midnight
     * the printed day can differ from the one written in the string. A string that does not match
     * the input pattern makes parseDateTime throw.
     */
    private fun setDateTextView(box: Box?) {

        val pattern = "dd.MM.yyyy"
        val dateString = box?.createdAt() ?: return
        val dateInputPattern = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"

        val dateInputFormat = DateTimeFormat.forPattern(dateInputPattern)
        val jodaTimeByJson = dateInputFormat.parseDateTime(dateString)
        val formatter = DateTimeFormat.forPattern(pattern)

        val formattedDateString = formatter.print(jodaTimeByJson)

        binding.date.text = formattedDateString
    }

    private fun setForDistributionBoxItems(box: Box?) {
        updateBoxDetails(box, "")
    }

    private fun setSimpleBoxItems(box: Box?) {
        binding.moreBtn.visibility = View.GONE
        binding.handOverBtn.visibility = View.VISIBLE

        updateBoxDetails(box, "")
        setVerticalStroke(R.color.backgroundGray)
    }

    /**
     * color is a colour resource id, not a colour value, as every caller passes an R.color entry.
     * The details background must be a LayerDrawable, or the cast throws ClassCastException.
     */
    private fun setVerticalStroke(color: Int) {
        val drawable = binding.boxDetails.background as LayerDrawable
        tintStroke(drawable, context, color)
    }

    /**
     * With a null box, the image url and the number passed on are null as well.
     */
    fun updateBoxDetails(box: Box?, ownLocation: String?) {
        binding.boxDetails.showBox(box, ownLocation)
        ViewUtils.loadImage(binding.cardType, box?.imageUrl(), box?.number())
        val number = formatNumber(box?.number())
        binding.numberOfValue.text = number
    }

    /**
     * searchedBoxNumber is only used by HAND_OVER, where it becomes ownLocation. showActionButtons
     * only affects HAND_OVER and canBeAccepted only affects RECEIVE. offices and units only feed
     * the two location texts.
     */
    fun bind(
        type: BoxItemViewType,
        box: Box?,
        showActionButtons: Boolean = true,
        offices: List<Office> = listOf(),
        units: List<Unit> = listOf(),
        canBeAccepted: Boolean = true,
        searchedBoxNumber: String = ""
    ) {
        when (type) {
            BoxItemViewType.FOR_DISTRIBUTION -> setForDistributionBoxItems(box)
            BoxItemViewType.CARDS_HELD -> setSimpleBoxItems(box)
            BoxItemViewType.HAND_OVER -> {
                binding.toFromTextAndDate.visibility = View.VISIBLE
                binding.handOverViewGroup.visibility = View.VISIBLE

                updateBoxDetails(box, searchedBoxNumber)

                binding.toFromLabel.text = context.getString(R.string.to_label)

                // A newly created distribution shows the custodian instead of the destination
                if (box != null && box.operationType() == "DISTRIBUTION" && box.status() == "CREATE") {
                    // An empty instrument list or a missing custodianship leaves the text null.
                    binding.toFromText.text = box.paymentInstruments().firstOrNull()?.lastCustodianship?.fromUserName
                } else {
                    // singleOrNull gives null when no entry or more than one entry matches the id,
                    // so duplicate ids hide that name.
                    val office = offices.singleOrNull { it.id == box?.toOfficeId() }
                    val unit = units.singleOrNull { it.id == box?.toUnitId() }

                    // Joins both names as office - unit. When only one is known, that one is
                    // shown, and when neither is known the text is null. For example, office North
                    // and unit Desk 2 give North - Desk 2.
                    binding.toFromText.text = unit?.name?.let { u ->
                        office?.name?.let { o ->
                            "$o - $u"
                        } ?: u
                    } ?: office?.name
                }

                setDateTextView(box)

                when (box?.status()) {
                    "ACCEPT" -> {
                        binding.moreBtn.visibility = View.GONE
                        binding.cancelHandOverBtn.visibility = View.GONE
                        binding.actionIcon.setImageDrawable(acceptedIcon)
                        binding.actionLabel.setTextColor(buttonGreenColor)
                        binding.actionLabel.text = resources.getString(R.string.accepted)
                        setVerticalStroke(R.color.buttonGreen)
                    }
                    "REJECT" -> {
                        // Only a rejected box offers the more button, and its tap reports the box
                        // as lost through onReportAsLostClickListener.
                        binding.moreBtn.visibility = when {
                            showActionButtons -> View.VISIBLE
                            else -> View.GONE
                        }
                        binding.moreBtn.setOnClickListener { onReportAsLostClickListener?.invoke() }
                        binding.cancelHandOverBtn.visibility = View.GONE
                        binding.actionIcon.setImageDrawable(deniedIcon)
                        binding.actionLabel.setTextColor(buttonRedColor)
                        binding.actionLabel.text = resources.getString(R.string.denied)
                        setVerticalStroke(R.color.buttonRed)
                    }
                    "CREATE" -> {
                        binding.moreBtn.visibility = View.GONE
                        // A pending box can still be cancelled when action buttons are allowed.
                        binding.cancelHandOverBtn.visibility = when {
                            showActionButtons -> View.VISIBLE
                            else -> View.GONE
                        }
                        binding.actionIcon.setImageDrawable(pendingIcon)
                        binding.actionLabel.setTextColor(buttonOrangeColor)
                        binding.actionLabel.text = resources.getString(R.string.pending)
                        setVerticalStroke(R.color.buttonOrange)
                    }
                    else -> {
                        // Any other status, including a null box, hides the whole hand-over group
                        // and clears the label.
                        binding.moreBtn.visibility = View.GONE
                        binding.cancelHandOverBtn.visibility = View.GONE
                        binding.handOverViewGroup.visibility = View.GONE
                        binding.actionLabel.text = ""
                        setVerticalStroke(R.color.backgroundGray)
                    }
                }
            }
            BoxItemViewType.RECEIVE -> {
                binding.toFromTextAndDate.visibility = View.VISIBLE
                binding.buttonsLayout.visibility = View.VISIBLE

                // A rejected hand-over or return shows the denied label and the undo button
                if (box != null && box.operationType() == "HANDOVER" && box.status() == "REJECT" ||
                    box != null && box.operationType() == "RETURN" && box.status() == "REJECT"
                ) {

                    // && binds tighter than ||, so the test above matches a rejected HANDOVER or a
                    // rejected RETURN.
                    binding.deniedTextView.visibility = View.VISIBLE
                    binding.undoBtn.visibility = View.VISIBLE
                    binding.denyBtn.visibility = View.GONE
                    binding.acceptBtn.visibility = View.GONE

                } else {
                    binding.deniedTextView.visibility = View.GONE
                    binding.undoBtn.visibility = View.GONE
                    binding.denyBtn.visibility = when {
                        // INVISIBLE rather than GONE keeps the deny button's space in the layout.
                        !canBeAccepted -> View.INVISIBLE
                        else -> View.VISIBLE
                    }
                    binding.acceptBtn.visibility = View.VISIBLE
                }

                updateBoxDetails(box, "")
                binding.toFromLabel.text = context.getString(R.string.from_label)

                // Incoming boxes name their origin, so the from ids are matched instead of the to
                // ids, with the same joining rules as the hand-over case.
                val office = offices.singleOrNull { it.id == box?.fromOfficeId() }
                val unit = units.singleOrNull { it.id == box?.fromUnitId() }

                binding.toFromText.text = unit?.name?.let { u ->
                    office?.name?.let { o ->
                        "$o - $u"
                    } ?: u
                } ?: office?.name
                setDateTextView(box)

                setVerticalStroke(R.color.backgroundGray)
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
