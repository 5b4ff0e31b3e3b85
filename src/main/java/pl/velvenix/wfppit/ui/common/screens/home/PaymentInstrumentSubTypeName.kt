package pl.velvenix.wfppit.ui.common.screens.home

import android.content.Context
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionConfiguration

/**
 * The label the home screen shows for a payment instrument sub type. R.array.payment_instrument_sub_types
 * lists the labels in the order of PaymentInstrumentSubType.
 */
fun PaymentInstrumentSubType.getName(context: Context, configuration: SessionConfiguration): String =
    context.resources.getStringArray(R.array.payment_instrument_sub_types)[ordinal]
