/*
 * LRU cache of at most 24 bitmaps, keyed by image URL, which recycles each bitmap as it is
 * evicted, removed or replaced.
 */
package com.selsatec.our;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

final class BitmapCache extends LruCache<String, Bitmap> {

    final ImageLoader owner;

    BitmapCache(ImageLoader owner) {
        super(24);
        this.owner = owner;
    }

    @Override
    protected final void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
        if (oldValue != null) {
            oldValue.recycle();
        }
    }
}
