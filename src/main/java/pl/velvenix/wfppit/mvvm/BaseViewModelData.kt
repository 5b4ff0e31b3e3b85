package pl.velvenix.wfppit.mvvm

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.channels.Channel
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * A view model whose screen state is one value (state, observed through data), with the one-off
 * events its screen acts on (eventChannel) and a message shown on the screen until hidden
 * (messageDisplay). The state is set on the main thread.
 */
abstract class BaseViewModelData<T : Any>(initialState: T) : BaseViewModel() {

    private val stateData = MutableLiveData(initialState)

    val data: LiveData<T> get() = stateData

    var state: T
        get() = stateData.value!!
        set(value) {
            stateData.value = value
        }

    /** The state replaced, as South Sudan's household choice sets it. */
    @JvmName("replaceState")
    fun setState(state: T) {
        this.state = state
    }

    val eventChannel = Channel<Any>(Channel.BUFFERED)

    val messageDisplay = MessageDisplay(this)

    val logger: Logger = LoggerFactory.getLogger(javaClass)
}

/**
 * The message a view model shows on its screen (label, observed by the screen) until it is hidden;
 * loading goes to the screen's own displayer.
 */
class MessageDisplay(private val viewModel: BaseViewModel) : MessageDisplayer {

    val label = MutableLiveData<MessageDisplayer.LabelProvider?>()

    fun show(@StringRes res: Int) = showError(MessageDisplayer.StringResProvider(res))

    fun hide() {
        label.value = null
    }

    override fun showLabel(labelProvider: MessageDisplayer.LabelProvider) {
        label.value = labelProvider
    }

    override fun showError(labelProvider: MessageDisplayer.LabelProvider) {
        label.value = labelProvider
    }

    override fun showLoading() = viewModel.messageDisplayer.showLoading()

    override fun hideLoading() = viewModel.messageDisplayer.hideLoading()
}
