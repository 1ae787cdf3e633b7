package com.selrodor.live.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.selrodor.live.model.CUEData;
import com.selrodor.live.utils.device.CUEUtils;

/** The cue data of the screen, loaded once (downloaded, then read) per view-model. */
public class CUEDataViewModel extends AndroidViewModel {
    private final LiveData<CUEData> cueData;

    public CUEDataViewModel(Application application) {
        super(application);
        cueData = CUEUtils.loadData(application);
    }

    public LiveData<CUEData> getCueData() {
        return cueData;
    }
}
