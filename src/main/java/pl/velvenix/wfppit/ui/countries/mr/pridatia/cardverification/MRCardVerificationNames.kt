package pl.velvenix.wfppit.ui.countries.mr.pridatia.cardverification

import pl.velvenix.wfppit.domain.model.Document
import pl.velvenix.wfppit.utils.DocumentResolver
import pl.velvenix.wfppit.utils.StringResources

/*
 * The names MR's card check reads the documents and strings under.
 */

internal fun DocumentResolver.resolve(key: String): Document? = resolveBy(key)

internal val Document.nameResId: Int get() = nameRes

internal fun StringResources.getString(id: Int, vararg args: Any?): String = getFormattedString(id, *args)
