package pl.velvenix.wfppit.mvvm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import kotlinx.coroutines.Job;

/**
 * A view model whose screen state is one value, observed through data. Setting value publishes it
 * at once, so it must be set on the main thread.
 */
public abstract class ObservableViewModel<T extends Loadable> extends BaseViewModel {
    private final MutableLiveData<T> data;

    /**
     * The work started by launchLoadingSingular, while it runs.
     */
    Job singularJob;

    public ObservableViewModel(T initialValue) {
        data = new MutableLiveData<>(initialValue);
    }

    public LiveData<T> getData() {
        return data;
    }

    public T getValue() {
        return data.getValue();
    }

    public void setValue(T value) {
        data.setValue(value);
    }
}
