/*
 * Holds the single-thread executor and the 24-entry bitmap cache that list rows share for loading
 * icons.
 */
package com.selsatec.our;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.risecore.async.AsyncExecutor;

/**
 * 加载图片，带内存缓存（LRUCache）
 */
public final class ImageLoader {

    AsyncExecutor executor = new AsyncExecutor(1);
    LruCache<String, Bitmap> bitmapCache = new BitmapCache(this);// 图片LRU缓存

}
