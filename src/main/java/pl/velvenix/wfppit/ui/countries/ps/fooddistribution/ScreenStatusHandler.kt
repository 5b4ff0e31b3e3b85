/*
 * Callback shared by two screens that picks its work by id and casts screen to match. Id 0 ignores
 * value. On the basket screen it goes up while the state is in edit mode and otherwise finishes
 * the distribution. Any other id expects value to be a ConnectionStatus and updates the personal
 * id screen's mesh panel to reflect it.
 */
package pl.velvenix.wfppit.ui.countries.ps.fooddistribution

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui.binding.TdFoodMeshInfoBinding
import com.google.android.material.button.MaterialButton
import nearby.ConnectionStatus

import pl.velvenix.wfppit.productiontest.R

class ScreenStatusHandler(private val screen: PSFoodDistributionBaseScreen, private val id: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (id) {
            0 -> {
                val model = (screen as PSFoodDistributionBasketScreen).disbursementTeldaTixVM
                if (model.currentState().isEditMode) {
                    model.navigator.navigateUp()
                } else {
                    model.finishDistribution()
                }
            }

            else -> {
                val personalIdScreen = screen as PSFoodDistributionByPersonalIdScreen
                // Any value that is not a ConnectionStatus makes this cast throw.
                val status = value as ConnectionStatus
                // The manager label shows only while connected. The connect button and the
                // connected icon swap visibility with the connection state.
                val connected = status is ConnectionStatus.Connected
                ((personalIdScreen.binding!!.meshInfo as TdFoodMeshInfoBinding).meshManagerText as TextView).visibility =
                    if (connected) View.VISIBLE else View.GONE
                // Inside this branch status is smart-cast to Connected, which gives access to
                // userName.
                if (status is ConnectionStatus.Connected) {
                    ((personalIdScreen.binding!!.meshInfo as TdFoodMeshInfoBinding).meshStatusText as TextView).text =
                        personalIdScreen.getString(R.string.you_re_connected_to_nearby_devices)
                    // Only the first word of the manager's name is shown
                    ((personalIdScreen.binding!!.meshInfo as TdFoodMeshInfoBinding).meshManagerText as TextView).text =
                        personalIdScreen.getString(R.string.manager_user, status.userName.split(" ")[0])
                    ((personalIdScreen.binding!!.meshInfo as TdFoodMeshInfoBinding).meshConnectBtn as MaterialButton).visibility = View.GONE
                    ((personalIdScreen.binding!!.meshInfo as TdFoodMeshInfoBinding).meshConnectedIcon as ImageView).visibility = View.VISIBLE
                } else {
                    ((personalIdScreen.binding!!.meshInfo as TdFoodMeshInfoBinding).meshStatusText as TextView).text =
                        personalIdScreen.getString(R.string.connect_to_nearby_devices)
                    ((personalIdScreen.binding!!.meshInfo as TdFoodMeshInfoBinding).meshConnectBtn as MaterialButton).visibility = View.VISIBLE
                    ((personalIdScreen.binding!!.meshInfo as TdFoodMeshInfoBinding).meshConnectedIcon as ImageView).visibility = View.GONE
                }
            }
        }
    }
}
