/*
 * Fetches a bitmap for the stored path through AlbumImageView.downloadBitmap, then posts a
 * BitmapUpdater so the view's message queue applies it.
 */
package com.cybevia.android.lib_common.widget;

import android.graphics.Bitmap;

class BitmapLoader implements Runnable {
    final AlbumImageView view;
    final String path;

    BitmapLoader(AlbumImageView view, String path) {
        this.view = view;
        this.path = path;
    }

    @Override
    public void run() {
        Bitmap bitmap = AlbumImageView.downloadBitmap(path);
        view.post(new BitmapUpdater(this, bitmap));
    }
}
