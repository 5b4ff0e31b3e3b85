package lorratra

import pl.velvenix.wfppit.domain.model.Document
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.ui.countries.mg.pridatia.MGLorraTraOperationType
import pl.velvenix.wfppit.ui.countries.mg.pridatia.MGPridaTiaFlowData
import pl.velvenix.wfppit.utils.DocumentHelper
import pl.velvenix.wfppit.utils.StringResources

/**
 * Madagascar's ID form for a collector without an ID: the flow data and operation its arguments give,
 * and the documents the country's presets accept.
 */
class LorraTraViewModel(
    val documentHelper: DocumentHelper,
    val stringResources: StringResources,
) : ObservableViewModel<LorraTraViewState>(LorraTraViewState()) {
    lateinit var cardTeldaTixData: MGPridaTiaFlowData
    lateinit var operationType: MGLorraTraOperationType
}

/** The name shown for a document, under the name the ID form reads it. */
val Document.labelResId: Int get() = nameRes
