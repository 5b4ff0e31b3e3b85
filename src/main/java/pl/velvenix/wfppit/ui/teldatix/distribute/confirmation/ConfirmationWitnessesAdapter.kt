package pl.velvenix.wfppit.ui.teldatix.distribute.confirmation

import app.clicks.DocumentHelper
import app.distribution.ui.WitnessAdapter

/** The confirmation's witness list (WitnessAdapter) under the name Zimbabwe's bank-account confirmation gives it. */
typealias ConfirmationWitnessesAdapter = WitnessAdapter

/** Its arguments in the order that screen gives them: the document names, then the beneficiary type (1: a single witness). */
fun ConfirmationWitnessesAdapter(documentHelper: DocumentHelper, beneficiaryType: Int?) = WitnessAdapter(beneficiaryType, documentHelper)
