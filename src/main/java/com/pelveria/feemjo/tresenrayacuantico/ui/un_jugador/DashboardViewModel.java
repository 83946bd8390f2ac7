/*
 * Holds one text value as LiveData, set once in the constructor and handed out only through the
 * read-only LiveData type its getter returns.
 */
package com.pelveria.feemjo.tresenrayacuantico.ui.un_jugador;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class DashboardViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public DashboardViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is dashboard fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
