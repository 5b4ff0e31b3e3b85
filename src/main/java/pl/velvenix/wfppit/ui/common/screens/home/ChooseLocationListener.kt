package pl.velvenix.wfppit.ui.common.screens.home

import android.os.Bundle
import pl.velvenix.wfppit.session.FlowType

/**
 * The location chooser's result on the home screen: the site picked becomes the session's site,
 * and the flow the chooser was opened for starts there.
 */
class ChooseLocationListener(private val screen: HomeScreen) : (String, Bundle) -> Unit {
    override operator fun invoke(requestKey: String, result: Bundle) {
        val siteId = result.getString("site_id_key") ?: return
        screen.sessionReader.setSiteId(siteId)
        screen.vm.openFlow(result.getSerializable("flowType") as FlowType)
    }
}
