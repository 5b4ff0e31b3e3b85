package pl.velvenix.wfppit.mvvm

/**
 * Used when a view model is created without a view: every message is dropped.
 */
class NullMessageDisplayer : MessageDisplayer {
    override fun showLabel(labelProvider: MessageDisplayer.LabelProvider) {}

    override fun showError(labelProvider: MessageDisplayer.LabelProvider) {}

    override fun showLoading() {}

    override fun hideLoading() {}
}
