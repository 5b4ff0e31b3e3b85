package pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.cardverification

import pl.velvenix.wfppit.domain.model.Document
import pl.velvenix.wfppit.utils.DocumentHelper
import pl.velvenix.wfppit.utils.StringResources

/*
 * The names the SIM card verification reads document labels and numbered strings under.
 */

fun DocumentHelper.findByType(type: String): Document? = findDocument(type)

val Document.labelRes: Int get() = nameRes

fun StringResources.getFormattedString(resourceId: Int, number: Int): String = getFormattedString(resourceId, number)
