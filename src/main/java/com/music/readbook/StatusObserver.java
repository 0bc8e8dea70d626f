/*
 * Observes MusicStatusLiveData through the service's lifecycle after observePlayStatus registers
 * it; a status of 3 dismisses the global float window, and null or any other value is ignored.
 */
package com.music.readbook;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.music.windowUtil.MusicFloatWindow;

class StatusObserver implements Observer<Integer> {
   final ReadBookService service;

    StatusObserver(ReadBookService service) {
        this.service = service;
    }

    @Override
    public void onChanged(@Nullable Integer status) {
        if (status == null) {
            return;
        }
        switch (status) {
            case 3:
                MusicFloatWindow.getInstance().dismiss();
                break;
            default:
                break;
        }
    }
}
