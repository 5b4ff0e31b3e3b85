package pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution

import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.utils.StringResources

/*
 * The names the flow's screens give the shared models.
 */

val Beneficiary.isMain: Boolean get() = isMainBeneficiary

fun StringResources.getString(id: Int, vararg args: Any?): String = getFormattedString(id, *args)
