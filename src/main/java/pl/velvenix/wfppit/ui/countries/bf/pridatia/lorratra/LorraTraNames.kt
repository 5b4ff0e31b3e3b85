package pl.velvenix.wfppit.ui.countries.bf.pridatia.lorratra

import pl.velvenix.wfppit.domain.model.Document
import pl.velvenix.wfppit.ui.countries.bf.pridatia.BFPeldaDorData

// The names Burkina Faso's ID form reads the collector's record and the document types under.

val BFPeldaDorData.documentType: String? get() = idType

val BFPeldaDorData.documentNumber: String? get() = idNumber

val Document.nameResId: Int get() = nameRes
