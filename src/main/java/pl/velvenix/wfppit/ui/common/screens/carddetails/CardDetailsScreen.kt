package pl.velvenix.wfppit.ui.common.screens.carddetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.q0_2
import com.google.android.gms.internal.mlkit_vision_barcode.th_2
import kotlin.jvm.internal.a_2
import app.injection.NavArgsLazy
import navhost.NavControllers
import app.injection2.ViewModelFactory
import io.sentry.instrumentation.file.b_2
import app.ui.binding.CardDetailsBinding
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.utils.applyText
import pl.velvenix.wfppit.utils.formatDateTimeWithUtc
import pl.velvenix.wfppit.utils.formatValue
import cardscreen.BackPressCallback
import cardscreen.CardDetailsArgs

class CardDetailsScreen : BaseFragment() {

    lateinit var vmFactory: ViewModelFactory<BackPressCallback>

    var binding: CardDetailsBinding? = null
    private var detailsBinding: b_2? = null

    /**
     * Arguments are parsed on first access; reading them when the fragment has no arguments throws
     * IllegalStateException naming this fragment.
     */
    private val args by NavArgsLazy(CardDetailsArgs::class) {
        q_3 ?: throw IllegalStateException("Fragment ${this@CardDetailsScreen} has null arguments")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Both bindings are assigned here and dereferenced with !! in onViewCreated, so that
        // method depends on this one having run first.
        binding = CardDetailsBinding.bind(inflater, container)

        detailsBinding = b_2.a(binding!!.cardDetails.a as LinearLayout)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        th_2.t(binding!!.toolbar, NavControllers.findNavController(this), toolbarConfiguration())
        @Suppress("UNUSED_VARIABLE")
        val viewModel = a_2.h(
            q0_2(this, vmFactory),
            BackPressCallback::class.java,
            NavControllers.findNavController(this),
            S
        ) as BackPressCallback
        val instrument = args.instrument
        // With no instrument, the toolbar title and card fields keep their layout text; only the
        // background below is always applied.
        if (args.instrument != null) {
            val instrumentName = formatValue(U(), instrument?.type, 1)
            // A missing number yields an empty string, giving a title like "<name> #: " with
            // nothing after it; number "123" gives "<name> #: 123".
            val number = instrument?.number() ?: ""
            (binding!!.toolbarTitle).text = "$instrumentName #: $number"
            detailsBinding!!.c.text = "$instrumentName #:"
            detailsBinding!!.b.text = instrument?.number()
            binding!!.cardType.applyText(instrument?.type, 1)
            binding!!.cardStatus.text = "status"
            binding!!.cardActivation.text = "activation"
            binding!!.cardExpire.text = "expire"
            binding!!.boxNo.text = instrument?.boxNumber
            // Any null in this chain leaves the date text null.
            binding!!.cardDate.text =
                instrument?.custodianship?.displayName()?.formatDateTimeWithUtc()
        }
        detailsBinding!!.d.background =
            U().getDrawable(R.drawable.background_round_lightgray_border)
    }
}
