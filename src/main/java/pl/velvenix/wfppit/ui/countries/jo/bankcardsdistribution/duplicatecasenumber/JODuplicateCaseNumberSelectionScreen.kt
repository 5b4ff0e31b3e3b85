package pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.duplicatecasenumber

import app.ui.SimpleListItemData
import pl.velvenix.wfppit.main.BaseFragment

/**
 * Jordan's bank card distribution's choice among the beneficiaries who share a case number, declared nowhere and
 * opened by nothing (README): written bare from its one caller, ComposeActionFunction's list case, with the
 * rows it reads.
 */
class JODuplicateCaseNumberSelectionScreen : BaseFragment()

data class DuplicateCaseNumberState(val items: List<SimpleListItemData> = emptyList())
