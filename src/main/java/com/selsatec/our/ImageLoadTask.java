/*
 * A Runnable that opens the URL, decodes the stream into a Bitmap, caches it in the loader's
 * bitmapCache under the URL (even if the row has since moved on), and posts the display to the
 * view's thread.
 */
package com.selsatec.our;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

final class ImageLoadTask implements Runnable {

    final ImageLoader loader;
    final String url;
    final ImageView view;

    ImageLoadTask(ImageLoader loader, String url, ImageView view) {
        this.loader = loader;
        this.url = url;
        this.view = view;
    }

    @Override
    public void run() {
        final Bitmap bitmap;
        try (InputStream in = new URL(url).openStream()) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            Log.w("ImageLoader", e.toString());
            return;
        }
        // decodeStream returns null for data that is not a decodable image; then nothing is cached
        // or shown.
        if (bitmap == null) {
            return;
        }
        loader.bitmapCache.put(url, bitmap);
        view.post(new Runnable() {
            @Override
            public void run() {
                if (url.equals(view.getTag())) { // the row was not reused for another game
                    view.setImageBitmap(bitmap);
                }
            }
        });
    }
}
