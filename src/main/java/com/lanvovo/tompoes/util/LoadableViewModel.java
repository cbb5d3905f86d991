/*
 * Abstract AndroidViewModel that holds a load-once flag and the LiveData for results;
 * LiveDataLoaderHelper.init loads only while the flag is false and then sets it, so later inits
 * reuse the loaded data.
 */
package com.lanvovo.tompoes.util;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

/**
 * ViewModel for maintaining the state.
 * @param <T> The data object type.
 */
public abstract class LoadableViewModel<T> extends AndroidViewModel {

    public boolean initialized;

    public LoadableViewModel(final Application application) {
        super(application);
    }

    public synchronized final void setInitialized(final boolean initialized) {
        this.initialized = initialized;
    }

    public synchronized final boolean isInitialized() {
        return initialized;
    }

    /**
     * LiveDataLoaderHelper posts each load result here, or null when the load throws.
     */
    public abstract MutableLiveData<T> getMutableLiveData();
}
