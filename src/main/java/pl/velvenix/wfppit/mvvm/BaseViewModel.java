package pl.velvenix.wfppit.mvvm;

import androidx.lifecycle.ViewModel;

/**
 * A view model that navigates and shows messages. Both are set by createViewModel each time a
 * screen obtains the view model, so they always belong to the screen that is showing.
 */
public abstract class BaseViewModel extends ViewModel {
    private Navigator navigator;
    private MessageDisplayer messageDisplayer;

    public Navigator getNavigator() {
        return navigator;
    }

    public void setNavigator(Navigator navigator) {
        this.navigator = navigator;
    }

    public MessageDisplayer getMessageDisplayer() {
        return messageDisplayer;
    }

    public void setMessageDisplayer(MessageDisplayer messageDisplayer) {
        this.messageDisplayer = messageDisplayer;
    }
}
