package pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution

import pl.velvenix.wfppit.ui.countries.et.fooddistribution.finalcheck.ChooseCollectorArgs

/**
 * The name the food distribution's choice of collector gives its arguments (the final check's).
 */
typealias WitnessViewState = ChooseCollectorArgs
