package pl.velvenix.wfppit.ui.common.screens.home

import android.content.Context
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionConfig

/**
 * The label the home screen shows for a payment instrument sub type: the country configuration's
 * own label for it, else the one R.array.payment_instrument_sub_types lists in the order of
 * PaymentInstrumentSubType.
 */
fun PaymentInstrumentSubType.getName(context: Context, configuration: SessionConfig): String =
    configuration.configuration.customPISubTypesLabels[this]?.let { context.getString(it) }
        ?: context.resources.getStringArray(R.array.payment_instrument_sub_types)[ordinal]
