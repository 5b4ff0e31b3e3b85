package pl.velvenix.wfppit.ui.teldatix.cards.returned.details

import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.ui.teldatix.cards.CardsScreenViewModel

/**
 * The returned page's details, with the factory CardsScreenInjector's case 0 hands it. No line in
 * the build opens it: its direction (TeldaTixDirections.ShowReturnedDetailsScreen) is built nowhere.
 */
class ReturnedDetailsScreen : BaseFragment() {
    @Inject
    lateinit var vmFactory: ViewModelFactory<CardsScreenViewModel>
}
