/*
 * Runs from the view's message queue after BitmapLoader finishes; stores the loaded bitmap on the
 * loader's view, refreshes it and invalidates it so it redraws.
 */
package com.cybevia.android.lib_common.widget;

import android.graphics.Bitmap;

class BitmapUpdater implements Runnable {
    final BitmapLoader loader;
    final Bitmap bitmap;

    BitmapUpdater(BitmapLoader loader, Bitmap bitmap) {
        this.loader = loader;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        loader.view.bitmapImg = bitmap;
        loader.view.refreshImage();
        loader.view.invalidate();
    }
}
