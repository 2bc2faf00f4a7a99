/*
 * Base for list view models whose source query is chosen by a Bundle: a subclass assigns data in
 * setData, and getRowsById moves one forwarding observer from the old source to the new one, so
 * getCurrentRows gives the UI the same LiveData while the query behind it changes.
 */
package com.zallario.fapi.wcpredictor.viewmodels;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.NonNull;

import java.util.List;

public abstract class BaseViewModel<T> extends AndroidViewModel {
    protected LiveData<List<T>> data;
    private MutableLiveData<List<T>> currentRows = new MutableLiveData<>();
    private final Observer<List<T>> observer = dataRows -> currentRows.setValue(dataRows);

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<List<T>> getCurrentRows() {
        return currentRows;
    }
    public void getRowsById(@NonNull Bundle bundle) {
        if(data != null) {
            // Detaching first stops the old query from writing into currentRows after the switch.
            data.removeObserver(observer);
        }
        setData(bundle);
        if(data != null) {
            data.observeForever(observer);
        }
    }
    protected abstract void setData(@NonNull Bundle bundle);

    @Override
    protected void onCleared() {
        super.onCleared();
        if(data != null) {
            data.removeObserver(observer);
        }
    }
}
