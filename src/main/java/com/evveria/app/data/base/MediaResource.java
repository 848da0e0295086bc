/*
 * Holds a bitmap together with a size value. Either constructor argument may be left out, and size
 * defaults to 0. Nothing here checks that size matches the bitmap.
 */
package com.evveria.app.data.base;

import android.graphics.Bitmap;

public class MediaResource {
    private Bitmap bitmap;
    private long size;

    public MediaResource() {
    }

    public MediaResource(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public MediaResource(Bitmap bitmap, long size) {
        this.bitmap = bitmap;
        this.size = size;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
