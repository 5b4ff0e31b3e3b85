/*
 * Click listener whose caseIndex picks the action: 0 spins the drawer sync icon and starts a sync,
 * 1 starts the send-and-receive flow with the screen's callback, 2 starts the final check flow,
 * and any other index starts disbursement distribution.
 */
package pl.velvenix.wfppit.ui.common.screens.home

import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.FlowType

class HomeScreenClickListener(private val screen: HomeScreen, private val caseIndex: Int): View.OnClickListener {
    override fun onClick(v: View) {
        when(caseIndex) {
            0 -> {
                (screen.drawerViewBinding!!.drawerSyncImage as ImageView).startAnimation(
                    AnimationUtils.loadAnimation(screen.requireContext(),
                        R.anim.rotation
                    )
                )

                // The empty lambda ignores the sync-required callback, so this listener adds
                // nothing when a sync turns out to be required.
                screen.vm.performSync(synchronizationRequiredHandler = {})
            }
            1 -> screen.vm.startFlowWithListener(FlowType.SEND_AND_RECEIVE, "", screen.callback)
            2 -> screen.vm.startFlow(FlowType.FINAL_CHECK)
            else -> screen.vm.startFlow(FlowType.DISBURSEMENT_DISTRIBUTION)
        }
    }
}
