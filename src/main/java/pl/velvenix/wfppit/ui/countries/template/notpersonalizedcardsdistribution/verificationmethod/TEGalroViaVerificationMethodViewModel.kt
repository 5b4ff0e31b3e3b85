/*
 * Keeps the verification-method view state in step with the mesh connection. On construction it
 * collects the mesh processor's observable as a flow in viewModelScope, so the collection stops
 * when the view model is cleared. Each new target rewrites all four mesh fields of the state. A
 * Named target gives the connected text, a manager label and the icon; any other target gives the
 * connect prompt and the button.
 */
package pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.verificationmethod

import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import navigation.NavigationTarget
import pl.velvenix.wfppit.main.mesh.MeshProcessor
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.utils.StringResources

class TEGalroViaVerificationMethodViewModel @Inject constructor(
    private val stringResources: StringResources,
    meshProcessor: MeshProcessor,
) : ObservableViewModel<TEGalroViaVerificationMethodViewState>(
    TEGalroViaVerificationMethodViewState()
) {

    init {
        // distinctUntilChanged skips repeats of an equal target, so the state is rewritten only
        // when the target changes.
        meshProcessor.getMeshObservable().asFlow().distinctUntilChanged()
            .onEach { target ->
                when (target) {
                    is NavigationTarget.Named -> value = value.run {
                        copy(meshInfoDescription = stringResources.getString(R.string.you_re_connected_to_nearby_devices))
                            .copy(
                                meshInfoConnectedTo = stringResources.getFormattedString(
                                    R.string.manager_user,
                                    target.value.substringBefore(' ')
                                )
                            )
                            .copy(isMeshInfoBtnVisible = false)
                            .copy(isMeshInfoIconVisible = true)
                    }

                    else -> value = value.run {
                        // Clearing meshInfoConnectedTo to null marks that no connection is shown.
                        copy(meshInfoDescription = stringResources.getString(R.string.connect_to_nearby_devices))
                            .copy(meshInfoConnectedTo = null)
                            .copy(isMeshInfoBtnVisible = true)
                            .copy(isMeshInfoIconVisible = false)
                    }
                }
            }
            .launchIn(viewModelScope)
    }

}
